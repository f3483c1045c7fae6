/*
 * Puts an ad container into a fresh frame as the dialog's content. Once the view exists, the
 * dialog closes itself if there is no ad to show. The container lives only in a field set by
 * newInstance.
 */
package com.welrafen.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.utils.AdContainerViewBinder

/**
 * Shows a loaded ad in a dialog. The container is not kept across a re-creation, so a re-created
 * dialog closes itself.
 */
class AdDialogFragment : DialogFragment() {

    private var adContainer: AdContainer? = null

    companion object {
        @JvmStatic
        fun newInstance(adContainer: AdContainer): AdDialogFragment =
            AdDialogFragment().apply { this.adContainer = adContainer }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adSlot = FrameLayout(inflater.context)
        AdContainerViewBinder.bindAdContainerView(adContainer, adSlot)
        return adSlot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing container and a container without an ad both close the dialog. The state-loss
        // variant does not throw when the host's state has already been saved.
        if (adContainer?.ad == null) dismissAllowingStateLoss()
    }
}
