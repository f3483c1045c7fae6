package com.welrafen.wbmdnativearticleviewer.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback

class CopyRightVerticalSlideShow(mView: View): RecyclerView.ViewHolder(mView) {

    private val mCopyWriteTextView: TextView
    private val copyrightLayout: View
    private val privacyLayout: View

    init {
        mCopyWriteTextView = mView.findViewById(R.id.copy_write_text_view)
        copyrightLayout = mView.findViewById(R.id.copyright_layout)
        privacyLayout = mView.findViewById(R.id.privacy_policy_layout)
    }

    fun bind(copyWriteStatement: String?, onIPrivacyClickCallback: IPrivacyClickCallback?) {
        mCopyWriteTextView.text = copyWriteStatement
        // A null callback leaves the listener in place, but taps then do nothing.
        privacyLayout.setOnClickListener{
            if (onIPrivacyClickCallback !=null ){
                onIPrivacyClickCallback.onPrivacyClicked()
            }
        }
    }
}
