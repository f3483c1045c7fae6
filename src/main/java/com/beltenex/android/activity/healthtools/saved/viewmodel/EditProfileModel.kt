/*
 * Holds four mutable profile fields, with data-class equality and copy.
 */
package com.beltenex.android.activity.healthtools.saved.viewmodel

data class EditProfileModel (
    var emailAddress: String,
    var password: String,
    var gender: Int,
    var dateOfBirth: String
) {

}
