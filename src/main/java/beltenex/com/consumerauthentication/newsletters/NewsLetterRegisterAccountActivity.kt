/*
 * Newsletter screen used during sign-up. It overrides the analytics page name and section, and
 * sends a page view tagged with that section and the previously sent page.
 */
package beltenex.com.consumerauthentication.newsletters

import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class NewsLetterRegisterAccountActivity : NewsLetterActivity() {
    override fun getOmniturPageName(): String = "sign-up/newsletters"

    override fun getOmnitureSection(): String = "reg"

    override fun sendPageViewOmniture() {
        WBMDOmnitureManager.sendPageView(
                getOmniturPageName(),
                hashMapOf("wapp.section" to getOmnitureSection()),
                WBMDOmnitureModule(null, null, WBMDOmnitureManager.shared.lastSentPage))
    }
}
