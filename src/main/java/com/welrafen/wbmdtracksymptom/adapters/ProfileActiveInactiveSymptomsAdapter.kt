/*
 * Lists a profile's tracked symptoms in one RecyclerView, mixing section headers with active and
 * inactive symptom rows. Each ProfileSymptomsAdapterList entry picks its row type: entries without
 * data become headers, and entries with data are active or inactive by their statusFlag. Stopping
 * tracking asks for confirmation in a dialog first, while starting does not. Both stamp the
 * TSMaster with the current UTC time, flip its statusFlag and hand it to updateEntryAction.
 * submitList replaces the whole list and redraws every row.
 */
package com.welrafen.wbmdtracksymptom.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.ViewholderHeaderItemBinding
import com.welrafen.wbmdtracksymptom.databinding.ViewholderProfileActiveSymptomsBinding
import com.welrafen.wbmdtracksymptom.databinding.ViewholderProfileInactiveSymptomsBinding
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.model.types.ProfileSymptomsAdapterList
import com.welrafen.wbmdtracksymptom.util.AcceptSymptomTrackingDialogUtil
import com.welrafen.wbmdtracksymptom.util.Util
import com.welrafen.wbmdtracksymptom.viewholders.ProfileActiveSymptomsViewHolder
import com.welrafen.wbmdtracksymptom.viewholders.ProfileHeaderSymptomsViewHolder
import com.welrafen.wbmdtracksymptom.viewholders.ProfileInactiveSymptomsViewHolder

class ProfileActiveInactiveSymptomsAdapter(
    private val activity: AppCompatActivity,
    private val updateEntryAction: (
        symptomMaster : TSMaster,
    ) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItem and getItemCount; submitList replaces its contents in place.
     */
    var items: MutableList<ProfileSymptomsAdapterList> = mutableListOf()

    /**
     * The ordinals serve as the view type ints, so reordering these constants changes the values
     * getItemViewType returns.
     */
    enum class ViewTypes {
        Active,
        Inactive,
        Header
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        if (viewType == ViewTypes.Active.ordinal) {
            val binding = ViewholderProfileActiveSymptomsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = ProfileActiveSymptomsViewHolder(binding)
        } else if (viewType == ViewTypes.Inactive.ordinal) {
            val binding = ViewholderProfileInactiveSymptomsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            viewHolder = ProfileInactiveSymptomsViewHolder(binding)
        } else if (viewType == ViewTypes.Header.ordinal) {
            val binding = ViewholderHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            viewHolder = ProfileHeaderSymptomsViewHolder(binding)
        } else {
            // Any view type that matches none of the enum ordinals falls back to the active row
            // layout.
            val binding = ViewholderProfileActiveSymptomsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            viewHolder = ProfileActiveSymptomsViewHolder(binding)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ProfileActiveSymptomsViewHolder -> {
                holder.bind(
                    item.data
                )

                // A new listener is set on every bind, replacing the one left from the row's
                // earlier item.
                holder.stopTracking.setOnClickListener() {
                    showAcceptDialog {

                        // The TSMaster is changed in place, so the object inside items already
                        // reads Inactive before updateEntryAction runs and before any new list is
                        // submitted.
                        item.data?.let { symptommaster ->
                            symptommaster.UpdateDate = Util.currentUTCTimeToString()
                            symptommaster.statusFlag = "Inactive"
                            updateEntryAction(symptommaster)
                        }

                    }
                }
            }
            is ProfileInactiveSymptomsViewHolder -> {
                holder.bind(
                    getItem(position).data
                )

                // Unlike stopping, starting tracking applies at once with no confirmation dialog.
                holder.startTracking.setOnClickListener() {

                    item.data?.let { symptommaster ->
                        symptommaster.UpdateDate = Util.currentUTCTimeToString()
                        symptommaster.statusFlag = "Active"
                        updateEntryAction(symptommaster)
                    }

                }
            }
            is ProfileHeaderSymptomsViewHolder -> {
                holder.bind(getItem(position).headerTitle)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: data with statusFlag "ACTIVE" or "active" gives Active (0), any other flag
        // gives Inactive (1), and null data gives Header (2).
        return if (item.data != null) {
            if (item.data.statusFlag.equals("Active", true)) ViewTypes.Active.ordinal else ViewTypes.Inactive.ordinal
        } else
            ViewTypes.Header.ordinal

    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount(): Int = items.size

    private fun showAcceptDialog (onConfirm: () -> Unit) {
        // The dialog is shown through the activity's fragment manager under the tag
        // "confirmDialog"; onConfirm is handed to it and is not called here.
        AcceptSymptomTrackingDialogUtil(
            activity,
            onConfirm
        ).show(activity.supportFragmentManager, "confirmDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ProfileSymptomsAdapterList>) {
        // Clearing and refilling the same list keeps the items reference stable;
        // notifyDataSetChanged then rebinds every row because no diff is computed.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
