/*
 * Shared keys, request codes, gender codes and analytics event names for the authentication
 * screens.
 */
package beltenex.com.consumerauthentication.utils

object Constants {
    const val KEY_AUTHORIZATION = "Authorization"
    /**
     * The trailing space lets a token be appended directly to form the header value.
     */
    const val KEY_BEARER = "Bearer "

    const val KEY_SECTION = "wapp.section"
    const val SIGN_IN_REQUEST_CODE = 20
    const val REG_REQUEST_CODE = 10
    const val REG_SECTION = "reg"

    const val EXTRA_LINK = "EXTRA_LINK"
    const val EXTRA_TITLE = "EXTRA_TITLE"

    /**
     * ChooseGenderDialog maps its list rows to these codes, so their values must stay distinct.
     */
    const val FEMALE_GENDER = 2
    const val MALE_GENDER = 1

    const val FIREBASE_EVENT_REGISTER_NEWS_LETTER = "wbmd_nl_reg"
    const val FIREBASE_EVENT_NON_REGISTER_NEWS_LETTER = "wbmd_nl_nonreg"

    const val FIREBASE_EVENT_REGISTER_SUCCESS = "reg_success"
}
