/*
 * Shows a dialog without a title bar whose content is the symptom checker question layout.
 */
package com.beltenex.android.activity.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.beltenex.android.R;

public class SymptomCheckerQuestionDialog extends Dialog implements
        android.view.View.OnClickListener {

    Context mContext;

	public SymptomCheckerQuestionDialog(Context context) {
		super(context);
		mContext = context;
		// Android requires window features to be requested before content is added, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.symptom_checker_question);
	}

    @Override
    public void onClick(View v) {
    }

}
