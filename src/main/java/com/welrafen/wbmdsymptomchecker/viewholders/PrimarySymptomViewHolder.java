/*
 * Binds a selectable symptom row. It shows the symptom name with each word capitalized, and it
 * checks the radio button only when the symptom's id matches the focused symptom's id from the
 * shared SymptomData instance, ignoring case. The model's focus flag is set to match the button,
 * so the flag on each bound symptom follows the global selection.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;

public class PrimarySymptomViewHolder extends RecyclerView.ViewHolder {

    public RadioButton radioButton;
    private TextView symptomText;

    public PrimarySymptomViewHolder(View itemView) {
        super(itemView);
        symptomText = itemView.findViewById(R.id.radio_text);
        radioButton = itemView.findViewById(R.id.radio_button);
    }

    public void onBind(final SymptomCheckerTypeAheadResponse symptom, View.OnClickListener listener) {

        // Read once per bind, so a row's checked state changes only when it is bound again.
        SymptomCheckerTypeAheadResponse focusedSymptom = SymptomData.Companion.getInstance().getFocusedSymptom();

        // With a null symptom, the text and button keep whatever the recycled row last showed,
        // though the listener is still set.
        if (symptom != null) {
            symptomText.setText(StringExtensions.capitalizeEachWord(symptom.getName()));
            if (focusedSymptom != null && symptom.getId().equalsIgnoreCase(focusedSymptom.getId())) {
                radioButton.setChecked(true);
                symptom.setIsFocus(true);
            }

            if (focusedSymptom != null && !(symptom.getId().equalsIgnoreCase(focusedSymptom.getId()))) {
                radioButton.setChecked(false);
                symptom.setIsFocus(false);
            }

            if (focusedSymptom == null) {
                radioButton.setChecked(false);
                symptom.setIsFocus(false);
            }

        }

        radioButton.setOnClickListener(listener);
    }
}
