/*
 * Plain holder of the filename, token, and user and person identifiers for a photo upload, with no
 * serialization annotations.
 */
package beltenex.com.consumerauthentication.profile.photo.model

data class UploadUserPhotoRequest(

                                  val filename: String,
                                  val userID: String,
                                  val token: String,
                                  val personID: String





                                  )
