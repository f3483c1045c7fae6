package beltenex.com.consumerauthentication.ui_controllers

/*
* Login screen that never shows the sign up option.
* */
class LoginActivityWithoutSignUp : LoginActivity() {

    /**
     * Ignores the argument, so the sign up group is always hidden whatever the base passes.
     */
    override fun setSignUpVisible(visibility: Boolean) {
        super.setSignUpVisible(false)
    }

}
