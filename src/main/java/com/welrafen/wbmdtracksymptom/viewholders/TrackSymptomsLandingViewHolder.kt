/*
 * Shows one tracked symptom entry as a row of name, formatted date and coloured severity. The
 * create factory inflates the row layout, and init looks up the three text views once per holder.
 * Each bind call then fills them from a TSMaster and a TSDetail pair. The severity colour is
 * worked out from the text already written to its view, so that text must be set first.
 */
package com.welrafen.wbmdtracksymptom.viewholders

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.R
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.Util
import java.text.SimpleDateFormat
import java.util.Locale

class TrackSymptomsLandingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var symptomNameTv: TextView
    var symptomTimeTv: TextView
    var symptomSeverityTv: TextView
    /**
     * Nullable by type but always set from the view in init, which lets bind use it with a
     * non-null assertion.
     */
    val contextVH: Context?
    fun bind(tsMaster: TSMaster, tsDetail: TSDetail) {
        Log.e("ActiveTrackSymptom", "bind: " + tsMaster.symptomName + " " + tsDetail.severity)
        // A new formatter is built on every bind from the app's default pattern and the device
        // locale.
        val sdf = SimpleDateFormat(Util.getDefaultDatePatternString(), Locale.getDefault())
        symptomNameTv.text = tsMaster.symptomName
        symptomTimeTv.text = Util.getTrackSymptomDateFromString(tsDetail.date, sdf)
        // Locale.ROOT keeps the upper-casing the same on every device, so "mild" becomes "MILD"
        // even under a Turkish locale.
        symptomSeverityTv.text = tsDetail.severity.uppercase(Locale.ROOT)
        // Reads back the uppercased severity just written, so the colour lookup always receives
        // the uppercase form.
        symptomSeverityTv.setTextColor(
            Util.getSeverityColor(
                symptomSeverityTv.text.toString(),
                contextVH!!
            )
        )
    }

    companion object {
        fun create(parent: ViewGroup): TrackSymptomsLandingViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_active_track_symptoms, parent, false)
            return TrackSymptomsLandingViewHolder(view)
        }
    }

    /**
     * Kotlin requires this block to assign the properties declared above without initialisers.
     */
    init {
        symptomNameTv = view.findViewById(R.id.symptom_name)
        symptomTimeTv = view.findViewById(R.id.symptom_time)
        symptomSeverityTv = view.findViewById(R.id.symptom_severity)
        contextVH = view.context
    }
}
