/*
 * Shows a non-cancelable dialog that takes an email address and subscribes it to one newsletter
 * topic through NewsLetterService. newInstance stores the topic, and setViews wires the views from
 * it. The button is enabled only while the field holds a valid address. The button and the
 * keyboard Send action both call validateEmailAndSubscribe, which locks the button, shows progress
 * and sends the request. Success dismisses the dialog and hands the address to the listener.
 * Failure unlocks the button and shows an error. The terms line gets two clickable phrases that
 * open web pages.
 */
package com.welrafen.wbmdnativearticleviewer.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.databinding.DialogNonRegisteredSubscribeBinding
import com.welrafen.wbmdnativearticleviewer.model.NewsLetterTopics
import com.welrafen.wbmdnativearticleviewer.utils.hideKeyboard
import com.welrafen.wbmdnativearticleviewer.utils.isValidEmailAddress
import com.welrafen.wbmdnativearticleviewer.utils.setLayoutParams
import beltenex.com.consumerauthentication.newsletters.IResponseCallBack
import beltenex.com.consumerauthentication.newsletters.NewsLetterService
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.NewsLetterSubscriptionRequest
import beltenex.com.consumerauthentication.newsletters.service.registered.UpdateSubscribeNewsletterResponse

class NonRegisteredSubscribeDialogFragment : DialogFragment() {

    /**
     * Set only through setSubscribeCallbackListener. It is a plain field, so an instance that was
     * never given a listener reports success only by dismissing itself.
     */
    private var listener: IResponseCallBack<String>? = null

    private lateinit var binding: DialogNonRegisteredSubscribeBinding
    /**
     * Assigned only in newInstance. setViews checks isInitialized before any handler can read it,
     * so validateEmailAndSubscribe only runs when a topic is present.
     */
    private lateinit var currentTopic: NewsLetterTopics

    companion object {
        val TAG = NonRegisteredSubscribeDialogFragment::class.simpleName

        /**
         * The topic goes into a field, not the fragment arguments. Because isCancelable is false,
         * back presses and outside touches are ignored, and only the close icon or a successful
         * subscribe closes the dialog.
         */
        fun newInstance(topic: NewsLetterTopics) =
            NonRegisteredSubscribeDialogFragment().apply {
                isCancelable = false
                currentTopic = topic
            }
    }


    /**
     * The listener receives the submitted email address when the service reports success, so it
     * must be set before that callback arrives.
     */
    fun setSubscribeCallbackListener(listener: IResponseCallBack<String>) {
        this.listener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other method reads the lateinit binding, so none of them may run before
        // onCreateView has assigned it.
        binding = DialogNonRegisteredSubscribeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog exists and is skipped when the fragment has no activity, so the
        // helper always gets a non-null one.
        activity?.let { dialog?.setLayoutParams(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews()
    }

    override fun onResume() {
        super.onResume()

        // Clears any earlier failure message whenever the dialog resumes, so an error shown before
        // the app went to the background is gone on return.
        hideErrorMessage()
    }


    // REGION:: Setting / showing / hiding views data ================================================================>

    private fun setViews() {

        // The close icon is wired first, so a dialog the system re-creates without its topic can
        // still be closed though it is not cancelable.
        binding.imgClose.setOnClickListener { dismiss() }

        // Without a topic nothing else is wired, so the button, editor action and terms links have
        // no handlers.
        if (!::currentTopic.isInitialized)
            return

        // The button starts disabled and only the text watcher below can enable it.
        toggleButtonState(false)

        binding.edtEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit checks the whole text again, so deleting one character from a valid
            // address disables the button again.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isValidEmailAddress())
                    toggleButtonState(true)
                else
                    toggleButtonState(false)
            }
        })

        binding.txtTitle.text = currentTopic.title

        binding.btnSubscribe.setOnClickListener {

            // The keyboard is hidden first so the progress bar and any error stay visible.
            binding.edtEmailAddress.hideKeyboard(requireContext())

            hideErrorMessage()

            validateEmailAndSubscribe()
        }

        binding.edtEmailAddress.setOnEditorActionListener { _, actionId, _ ->
            // Send acts only as the button would: with a valid address and no request running.
            if (actionId == EditorInfo.IME_ACTION_SEND && binding.btnSubscribe.isEnabled) {
                validateEmailAndSubscribe()
            }

            // Returning true consumes every editor action, Send or not, so no default action
            // handling follows.
            true
        }

        initTermsText()
    }


    /**
     * The enabled flag and both colors always change together, so the button never looks enabled
     * while it ignores clicks, or the reverse.
     */
    private fun toggleButtonState(isEnabled: Boolean) {

        binding.btnSubscribe.isEnabled = isEnabled

        when {
            isEnabled -> {
                binding.btnSubscribe.setStrokeColorResource(R.color.webmdblue)
                binding.btnSubscribe.setBackgroundColor(ContextCompat
                    .getColor(requireContext(), com.welrafen.wbmdcommons.R.color.almost_beltenex_blue))
            }
            else -> {
                binding.btnSubscribe.setStrokeColorResource(R.color.disabled_text_color)
                binding.btnSubscribe.setBackgroundColor(ContextCompat
                    .getColor(requireContext(), R.color.disabled_text_color))
            }
        }
    }


    /**
     * Precondition: the terms string must contain both phrase strings, because indexOf returns -1
     * when a phrase is missing. Only the first occurrence of each phrase gets a span. For example,
     * with terms text "By subscribing you accept Terms and Privacy" and phrase "Terms", the span
     * covers indices 26 to 31.
     */
    fun initTermsText() {
        // Set terms text
        val termsText = getString(R.string.newsletter_subscribe_terms)
        val newsLetterTerms = getString(R.string.news_letter_terms_and_conditions)
        val privacyPolicy = getString(R.string.news_letter_privacy_policy)
        val spannableString = SpannableString(termsText)
        val termsAndConditionUrl =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    launchLink(getString(beltenex.com.consumerauthentication.R.string.terms_and_conditions_url))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link colouring but removes the underline.
                    ds.isUnderlineText = false
                }
            }
        val privacyPolicyURL =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    launchLink(getString(beltenex.com.consumerauthentication.R.string.privacy_policy_url))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

        spannableString.setSpan(
            termsAndConditionUrl, termsText.indexOf(newsLetterTerms),
            termsText.indexOf(newsLetterTerms) + newsLetterTerms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicyURL, termsText.indexOf(privacyPolicy),
            termsText.indexOf(privacyPolicy) + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the phrases would not respond.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTerms.text = spannableString
    }

    private fun launchLink(url: String) {
        // Opens the URL with an implicit ACTION_VIEW intent, so any app that handles the link can
        // show it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun hideErrorMessage() {
        binding.errorContainer.visibility = View.GONE
        // The text is cleared as well, so an empty message is left behind until the next
        // showErrorMessage.
        binding.txtError.text = ""
    }

    private fun showErrorMessage(msg: String) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.txtError.text = msg
    }

    // REGION:: END ==================================================================================================>


    private fun validateEmailAndSubscribe() {
        // The address is read once here and captured by the callback, so the listener gets exactly
        // what was submitted even if the field is edited later.
        val emailAddress = binding.edtEmailAddress.text.toString()

        // Disabling the button also blocks the Send action, which checks isEnabled, so only one
        // request runs at a time.
        toggleButtonState(false)
        binding.progressBar.visibility = View.VISIBLE

        NewsLetterService
            .updateUserSubscription(
                requireContext(),
                NewsLetterSubscriptionRequest(emailAddress, NewsLetterRequest(currentTopic.nlid)),
                object : IResponseCallBack<UpdateSubscribeNewsletterResponse> {
                    override fun onSuccess(result: UpdateSubscribeNewsletterResponse?) {

                        // The dialog is dismissed before the listener is told, so the progress bar
                        // is never hidden on this path. State loss is allowed: the answer may land
                        // while the app is in the background.
                        if (isAdded) dismissAllowingStateLoss()

                        // Runs even when the fragment is no longer added, so the caller still
                        // learns the subscription succeeded.
                        listener?.onSuccess(emailAddress)
                    }

                    override fun onFailure(throwable: Throwable) {
                        // getString and requireContext need an attached fragment, so the failure
                        // path does nothing once the dialog is gone.
                        if (!isAdded) return

                        binding.progressBar.visibility = View.GONE

                        toggleButtonState(true)

                        showErrorMessage(getString(R.string.error_news_letter_subscribe))
                    }
                }
            )
    }

}
