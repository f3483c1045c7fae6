/*
 * Holds the third tutorial page's view with no binding logic of its own.
 */
package com.welrafen.wbmddirectory.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MedTeamTutorialStepThreeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

}
