/*
 * Row for one type-ahead result: shows its text and sends taps on the whole row and on its add
 * button to the same listener.
 */
package com.welrafen.wbmdsymptomchecker.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdsymptomchecker.R

class TypeAheadResultViewHolder(private val mRootView: View) : RecyclerView.ViewHolder(mRootView) {

    private val mTextViewItem = mRootView.findViewById<View>(R.id.text_view_item) as TextView
    private val mAddButton = mRootView.findViewById<View>(R.id.add_button) as Button

    fun bind(value: String?, onClickListener: View.OnClickListener?) {
        // Passing null removes any earlier handler, which matters when a recycled row is bound
        // again.
        mRootView.setOnClickListener(onClickListener)
        mAddButton.setOnClickListener(onClickListener)
        mTextViewItem.text = value
    }
}
