/*
 * Sets up the home screen's bottom row of tool buttons. The HOME_CONFIG passed at construction
 * decides once which buttons are shown. A tap on the conditions button starts
 * ConditionsMainTabbedActivity from the row's own context.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.android.activity.healthtools.conditions.activity.ConditionsMainTabbedActivity
import com.beltenex.android.activity.home.viewmodels.BottomRowViewModel
import com.beltenex.android.activity.home.viewmodels.HOME_CONFIG
import com.beltenex.android.databinding.HomeBottomRowBinding

class BottomRowViewHolder(binding: HomeBottomRowBinding, bottomConfig: HOME_CONFIG) : RecyclerView.ViewHolder(binding.getRoot()) {

    val vm: BottomRowViewModel?
    val drugsButton: LinearLayout
    val conditionsButton: LinearLayout

    init {
        vm = binding.viewmodel
        drugsButton = binding.drugsLl
        conditionsButton = binding.conditionsLl
        handleHomeUIVisibility(bottomConfig)

        // The root view's context is used, so the activity is started from whatever context hosts
        // this row.
        conditionsButton.setOnClickListener { onConditionsClick(binding.root.context) }
    }

    private fun onConditionsClick(context: Context) {
        context.startActivity(Intent(context, ConditionsMainTabbedActivity::class.java))
    }

    /**
     * BOTTOM_TOOLS_GONE uses INVISIBLE, so the row keeps its space; DRUGS_GONE and CONDITIONS_GONE
     * use GONE, so the remaining button can take the space. Any other value shows both buttons.
     */
    private fun handleHomeUIVisibility(config: HOME_CONFIG) {
        when (config) {
            HOME_CONFIG.BOTTOM_TOOLS_GONE -> {
                drugsButton.visibility = View.INVISIBLE
                conditionsButton.visibility = View.INVISIBLE
            }
            HOME_CONFIG.DRUGS_GONE -> {
                drugsButton.visibility = View.GONE
                conditionsButton.visibility = View.VISIBLE
            }
            HOME_CONFIG.CONDITIONS_GONE -> {
                conditionsButton.visibility = View.GONE
                drugsButton.visibility = View.VISIBLE
            }
            else -> {
                drugsButton.visibility = View.VISIBLE
                conditionsButton.visibility = View.VISIBLE
            }
        }
    }


}
