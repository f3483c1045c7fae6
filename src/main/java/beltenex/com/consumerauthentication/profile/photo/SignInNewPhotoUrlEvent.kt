package beltenex.com.consumerauthentication.profile.photo

/**
 * Published on the RxBus after sign-in with the user's profile photo URL (empty when none).
 */
data class SignInNewPhotoUrlEvent(val photoUrl: String)
