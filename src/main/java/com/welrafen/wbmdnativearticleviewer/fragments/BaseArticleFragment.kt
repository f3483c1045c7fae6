/*
 * Gives article fragments shared helpers for Omniture analytics, a sponsor disclaimer popup and
 * newsletter subscription flows. Each analytics helper reads
 * WBMDOmnitureManager.shared.lastSentPage, so pings describe whichever page was sent last. For a
 * registered user, handleSubscriptionForRegisteredUser sends the request, caches the newsletter id
 * on success, then shows a confirmation whose dismissal runs the caller's callback. For a
 * non-registered user, showNonRegisteredUserDialog collects an email, hands it to the caller, then
 * offers a create-account dialog that opens RegisterActivity with that email prefilled. Async
 * callbacks check isAdded before touching the context, since they may arrive after the fragment is
 * detached.
 */
package com.welrafen.wbmdnativearticleviewer.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.databinding.DialogNewsLetterCreateAccountBinding
import com.welrafen.wbmdnativearticleviewer.databinding.DialogNewsLetterSubscribedBinding
import com.welrafen.wbmdnativearticleviewer.model.Article
import com.welrafen.wbmdnativearticleviewer.model.NewsLetterTopics
import com.welrafen.wbmdnativearticleviewer.utils.setLayoutParams
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import beltenex.com.consumerauthentication.newsletters.IResponseCallBack
import beltenex.com.consumerauthentication.newsletters.NewsLetterService
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterSubscriptionRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateSubscribeNewsletterResponse
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import java.util.Locale

/**
 * Open so article screens can extend it; most helpers call requireContext or requireActivity, so
 * they must run while the fragment is attached.
 */
open class BaseArticleFragment : Fragment() {

    /**
     * The first and third constants are property keys; the others are values or module ids passed
     * to the Omniture helpers below.
     */
    companion object {
        const val OMNITURE_KEY_SECTION = "wapp.section"
        const val OMNITURE_SECTION_NEWS = "news"
        const val OMNITURE_KEY_AND_PAGE = "&&pageName"
        const val OMNITURE_CONDITION_SUBSCRIBE_NON_REGISTERED = "nl-consub"
        const val OMNITURE_NEWSLETTER_SUBSCRIBE_REGISTERED = "nl-subscribe"
        const val OMNITURE_NEWSLETTER_SUBSCRIBE_NON_REGISTERED = "nl-artsub"
        const val OMNITURE_PAGE_PREFIX = "beltenex.com/"
    }

    /**
     * Removes a leading "DCTM_" by comparing its five characters one by one, so "DCTM_12345"
     * becomes "12345"; ids without that prefix, and the empty string, come back unchanged.
     */
    fun stripDTCMFromId(id: String) : String {
        var idWithoutDTCM = id
        val constDCTM = "DCTM_"
        if (!idWithoutDTCM.isNullOrEmpty() && constDCTM.withIndex().all { (i, c) -> idWithoutDTCM[i] == c }) {
            idWithoutDTCM = idWithoutDTCM.substring(constDCTM.length)
        }
        return idWithoutDTCM
    }

    /**
     * The page name is the cleaned, normalized article title with pageName appended, and the
     * module records the last sent page, minus any trailing slash, as its origin.
     */
    protected fun sendOmniturePageViewPing(pageName: String, article: Article, index: Int = 0) {
        val cleanTitle =
            WBMDOmnitureManager.cleanString(WBMDOmnitureManager.normalizeNameForOmniturePageName((article.metaData.title)))
        val lastSentPage = StringExtensions.removeTrailingSlash((WBMDOmnitureManager.shared.lastSentPage))
        Trace.d("omni:", "lastSentPage $lastSentPage")
        val module = WBMDOmnitureModule(null, null, lastSentPage)

        val properties = HashMap<String, String>()
        properties["wapp.topic"] = (article.metaData.primaryId)

        // index is zero-based but pagination is reported one-based, so quiz page index 2 is sent
        // as "3"; articles without a quiz send no pagination key.
        if (article.hasQuiz()) {
            properties["pagination"] = (index + 1).toString()
        }

        // A null or empty business reference is reported as "ntc"; any other value is lowercased
        // with the default locale, so "HCP" becomes "hcp".
        val businessReference =
            if (StringExtensions.isNullOrEmpty(article.metaData.businessReference)) "ntc" else article.metaData.businessReference.lowercase(Locale.getDefault())

        properties["wapp.busref"] = (businessReference)

        properties[OMNITURE_KEY_SECTION] = (OMNITURE_SECTION_NEWS)

        module.setProperties(properties)
        WBMDOmnitureManager.sendPageView(
            cleanTitle + pageName,
            properties,
            module
        )
    }

    protected fun sendOmnitureEmbeddedVideoSlideAction(link: String?) {
        val module: WBMDOmnitureModule
        val properties = HashMap<String, String>()
        properties[OMNITURE_KEY_SECTION] = OMNITURE_SECTION_NEWS
        // &&pageName keeps the raw last page while the module gets it with the trailing slash
        // removed, so a last page of "news/a/" yields "beltenex.com/news/a/" here and "news/a" in
        // the module.
        properties[OMNITURE_KEY_AND_PAGE] =
            OMNITURE_PAGE_PREFIX + (WBMDOmnitureManager.shared.lastSentPage)
        module = WBMDOmnitureModule(
            "embslide",
            link,
            StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.lastSentPage)
        )
        module.setProperties(properties)

        WBMDOmnitureManager.sendModuleAction(module)
    }

    /**
     * sponsoredBy is not read; the body text always comes from the from_our_sponsor string
     * resource.
     */
    protected fun displaySponsoredDisclaimerPopup(sponsoredBy: String?) {
        val builder = AlertDialog.Builder(activity)
        // The dialog cannot be cancelled by back or an outside tap, so the close icon wired below
        // is its only way out.
        builder.setCancelable(false)
        val inflater = activity?.getSystemService((Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        val layout: View =
            inflater.inflate(R.layout.view_qna_sponsored_disclaimer_popup, null, false)

        val sponsoredTV = layout.findViewById<View>(R.id.text_from_sponsor) as TextView
        sponsoredTV.text = activity?.resources?.getString(R.string.from_our_sponsor) ?: ""

        builder.setView(layout)

        val dialog = builder.create()
        dialog.show()

        // The listener is attached after show() but still refers to the dialog created above, so
        // tapping the icon dismisses that same instance.
        val popupCloseButton = layout.findViewById<View>(R.id.popup_close) as ImageView
        popupCloseButton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Builds a module action from the given id, section and optional link and sends it at once.
     */
    protected fun sendSubscribeCardOmniture(
        moduleId: String,
        section: String,
        mLink: String? = null
    ) {
        val moduleName: String
        val link: String?
        val properties = HashMap<String, String?>()

        properties[OMNITURE_KEY_SECTION] = section
        properties[OMNITURE_KEY_AND_PAGE] = OMNITURE_PAGE_PREFIX + (WBMDOmnitureManager.shared.lastSentPage)
        moduleName = moduleId
        link = mLink
        val module = WBMDOmnitureModule(
            moduleName,
            link,
            StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.lastSentPage))
        module.setProperties(properties)
        WBMDOmnitureManager.sendModuleAction(module)
    }

    /**
     * Same payload as sendSubscribeCardOmniture, but the module is handed to setDefferedModule
     * instead of being sent now.
     */
    protected fun sendDeferredSubscribeCardOmniture(
        moduleId: String,
        section: String,
        mLink: String? = null
    ) {
        val moduleName: String
        val link: String?
        val properties = HashMap<String, String?>()

        properties[OMNITURE_KEY_SECTION] = section
        properties[OMNITURE_KEY_AND_PAGE] = OMNITURE_PAGE_PREFIX + (WBMDOmnitureManager.shared.lastSentPage)
        moduleName = moduleId
        link = mLink
        val module = WBMDOmnitureModule(
            moduleName,
            link,
            StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.lastSentPage))
        module.setProperties(properties)
        WBMDOmnitureManager.setDefferedModule(module)
    }

    /**
     * The cached list is copied into a mutable ArrayList, the id is appended without a duplicate
     * check, and the whole list is written back through SavedDataHandler.
     */
    protected fun updateNewsLetterIdsCache(nLid: String) {
        //Adding it to the cache
        val newsLetterIds =
            ArrayList(ArticleCacheManager.fetchCachedNewsLetterIds(requireContext()))
        newsLetterIds.add(nLid)
        SavedDataHandler.cacheUserSubscribedLetterIds(requireContext(), newsLetterIds)
    }

    /**
     * Not cancellable, so it closes only through the close icon or the create-account button.
     */
    protected fun showNonRegisteredSubscribeCreateAccountDialog(
        topic: NewsLetterTopics,
        emailAddress: String
    ) {
        val dialogView = DialogNewsLetterCreateAccountBinding.inflate(layoutInflater)
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setView(dialogView.root)
            .setCancelable(false)
            .create()

        dialogView.txtHeader.text =
            getString(R.string.news_letter_subscribe_dialog_title, topic.topic)

        dialogView.imgClose.setOnClickListener {
            alertDialog.dismiss()
        }

        // Registration is launched first and the dialog dismissed after, so the activity starts
        // even though the dialog goes away.
        dialogView.btnCreateAccount.setOnClickListener {
            launchRegistrationPage(emailAddress)
            alertDialog.dismiss()
        }
        alertDialog.setLayoutParams(requireActivity())
        alertDialog.show()
    }

    // Function that launches the registration page (RegisterActivity)
    private fun launchRegistrationPage(emailAddress: String) {
        // Extras are keyed by string resources from the authentication library: two true flags
        // plus the email to prefill in the form.
        val intent = Intent(requireContext(), RegisterActivity::class.java).apply {
            putExtra(getString(beltenex.com.consumerauthentication.R.string.hasSignInButton), true)
            putExtra(getString(beltenex.com.consumerauthentication.R.string.skip_news_letters), true)
            putExtra(getString(beltenex.com.consumerauthentication.R.string.prepopulate_email_address), emailAddress)
        }
        startActivity(intent)
    }

    /**
     * onSuccess receives the email returned by the subscribe dialog; failures produce no UI at
     * all.
     */
    protected fun showNonRegisteredUserDialog(topic: NewsLetterTopics, onSuccess: (String) -> Unit) {
        val dialog = NonRegisteredSubscribeDialogFragment.newInstance(topic)
        dialog.setSubscribeCallbackListener(object :
            IResponseCallBack<String> {
            override fun onSuccess(result: String?) {
                // The result may arrive after the fragment is gone, and the create-account dialog
                // needs requireContext, so detached fragments return early.
                if (!isAdded) return
                // A null result becomes an empty string for both the caller and the create-account
                // dialog; the caller is notified before the dialog appears.
                onSuccess.invoke(result.orEmpty())
                showNonRegisteredSubscribeCreateAccountDialog(topic, result.orEmpty())
            }

            override fun onFailure(throwable: Throwable) {
                // Nothing to do here
            }

        })
        dialog.show(childFragmentManager, NonRegisteredSubscribeDialogFragment.TAG)
    }

    protected fun handleSubscriptionForRegisteredUser(topic: NewsLetterTopics, onSuccess: () -> Unit) {
        // The saved username serves as the master id in the subscription request for the topic's
        // nlid.
        val masterId = SavedDataHandler.getSavedUsername(requireContext())
        val newsLetterRequest = NewsLetterRequest(topic.nlid)
        val subscriptionRequest = NewsLetterSubscriptionRequest(
            masterId,
            newsLetterRequest
        )

        NewsLetterService.updateUserSubscription(
            requireContext(),
            subscriptionRequest,
            object :
                IResponseCallBack<UpdateSubscribeNewsletterResponse> {
                override fun onSuccess(response: UpdateSubscribeNewsletterResponse?) {
                    if (!isAdded) return
                    // Kept where the article screens read it, so the next article on this topic
                    // offers no card. onSuccess runs when the confirmation is dismissed.
                    updateNewsLetterIdsCache(topic.nlid)
                    showRegisteredUserSubscriptionSuccessDialog(topic, onSuccess)
                }

                override fun onFailure(throwable: Throwable) {
                    // Failure shows only a short toast, and only while the fragment is still
                    // attached.
                    if (!isAdded) return
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_news_letter_subscribe),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })

        // The subscribe ping is sent right after updateUserSubscription is called, whatever the
        // request's eventual outcome.
        sendSubscribeCardOmniture(OMNITURE_NEWSLETTER_SUBSCRIBE_REGISTERED, OMNITURE_SECTION_NEWS, topic.nlid)
    }

    /**
     * Cancellable, and onDismiss is set as the dismiss listener, so it runs on every dismissal:
     * the Got it button, back or an outside tap.
     */
    protected fun showRegisteredUserSubscriptionSuccessDialog(topic: NewsLetterTopics, onDismiss: () -> Unit) {
        val dialogView = DialogNewsLetterSubscribedBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView.root)
            .setCancelable(true)
            .setOnDismissListener {
                onDismiss()
            }
            .create()
        dialogView.txtHeader.text =
            getString(R.string.news_letter_subscribe_dialog_title, topic.topic)

        dialogView.btnGotIt.setOnClickListener {
            alertDialog.dismiss()
        }
        // Layout params are applied before show(), using the hosting activity; the create-account
        // dialog does the same.
        alertDialog.setLayoutParams(requireActivity())
        alertDialog.show()
    }
}
