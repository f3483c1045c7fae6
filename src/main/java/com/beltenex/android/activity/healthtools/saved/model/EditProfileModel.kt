/*
 * Mutable holder for a profile's email, password, integer gender and date of birth.
 */
package com.beltenex.android.activity.healthtools.saved.model

data class EditProfileModel(
        var emailAddress: String,
        var password: String,
        var gender: Int,
        var dateOfBirth: String
)
