package com.welrafen.wbmdnativearticleviewer.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.R

class CopyWriteViewHolder(mView: View): RecyclerView.ViewHolder(mView) {

    private val mCopyWriteTextView: TextView

    init {
        mCopyWriteTextView = mView.findViewById(R.id.copy_write_text_view)
    }

    /**
     * Null clears the text, so a recycled holder never shows the previous statement.
     */
    fun bind(copyWriteStatement: String?) {
        mCopyWriteTextView.text = copyWriteStatement
    }
}
