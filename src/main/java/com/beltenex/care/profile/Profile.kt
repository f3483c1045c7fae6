/*
 * Carries the profile screen's state: a loading flag, optional loaded ProfileData and optional
 * error text.
 */
package com.beltenex.care.profile

data class Profile(
    val loading: Boolean,
    val success: ProfileData?,
    val error: String?
)
