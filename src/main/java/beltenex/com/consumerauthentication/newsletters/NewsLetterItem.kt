/*
 * Describes one newsletter choice by title, subtitle and numeric id, with a mutable checked flag.
 */
package beltenex.com.consumerauthentication.newsletters

data class NewsLetterItem(
    val title:String,
    val subtitle:String,
    val nlid:Int,
    var checked:Boolean = false
)
