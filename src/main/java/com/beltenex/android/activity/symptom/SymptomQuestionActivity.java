/*
 * Walks the user through the qualifier questions of one symptom, one question per screen, and
 * records which answers are checked. The symptom arrives as the "data" extra, and each question's
 * choice list gets a trailing "None of the above" entry. Earlier answers for the same symptom name
 * under the current body part are read from the session map "bodyPartsWithSymptom" and written
 * back to it on every tap. The next button advances mCurrentQuestionIndex; after the last question
 * it opens YourSymptomListActivity for a result, and a result of 1 or RESULT_CANCELED from there
 * is passed up while this screen finishes.
 */
package com.beltenex.android.activity.symptom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.base.BaseListActivity;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.model.Symptom.QualifierClass;
import com.beltenex.android.model.Symptom.QualifierClass.Qual;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.Tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class SymptomQuestionActivity extends BaseListActivity implements View.OnClickListener, SymptomCheckerConstants {

    /**
     * Request code used to start YourSymptomListActivity; onActivityResult only reacts to results
     * carrying this code.
     */
    private static final int YOUR_SYMPTOM = 2;
    private TextView headerTextView;
    private TextView quesstionTextView;
    private ImageButton nextImageButton;
    private Symptom selectedSymptom;
    /**
     * Choices of the question on screen, with the appended "None of the above" entry as the last
     * element; the adapter and the click handler both index into it.
     */
    List<Qual> choiceList;
    List<QualifierClass> questionList;
    /**
     * Starts at -1 so the first pre-increment in onCreate loads question 0.
     */
    private int mCurrentQuestionIndex = -1;
    private RelativeLayout logoLayout;
    /**
     * Qualifier list of the same symptom as already stored in the session, or null when it is not
     * stored; when non-null, selections are read from it and written back to it by position.
     */
    private List<QualifierClass> prevQuestionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_question);

        findViewById(R.id.rightImageButton).setVisibility(View.GONE);
        headerTextView = findViewById(R.id.headerTextView);
        quesstionTextView = findViewById(R.id.quesstionTextView);
        findViewById(R.id.leftImageButton).setBackgroundResource(R.drawable.icon_symptom_checker);
        nextImageButton = findViewById(R.id.nextImageButton);
        nextImageButton.setOnClickListener(this);

        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle, as startActivity does.
        selectedSymptom = (Symptom) getIntent().getExtras().getSerializable("data");

        logoLayout = findViewById(R.id.RelativeLogoLayout);

        logoLayout.setOnClickListener(this);

        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        dic.put("pageName", "webmdandroid/sc-qualifier");
        dic.put("prop6", "a-sc2");
        dic.put("prop5", "a-sc");
        Tracking.getInstance(this).OmnitureTracking(dic);
        if (selectedSymptom != null) {
            questionList = selectedSymptom.getSymptomQualifierList();
            // With no qualifier questions nothing is loaded and the list stays empty; the next
            // button then opens the symptom list at once, because -1 + 1 >= 0.
            if (questionList.size() > 0) {

                // Must run before loadQuestion, which uses prevQuestionList to pre-check earlier
                // answers.
                prevQuestionList = isDataAlreadyAdded(selectedSymptom.getSymptomName());
                loadQuestion(++mCurrentQuestionIndex);
            }
        }
        

    }

    private void loadQuestion(int index) {

        // The caller has already incremented mCurrentQuestionIndex, so the first of three
        // questions reads "Question 1 of 3".
        headerTextView.setText("Question " + (mCurrentQuestionIndex + 1) + " of " + questionList.size());

        quesstionTextView.setText(questionList.get(index).getQuestion());
        
        choiceList = questionList.get(index).getQualList();
        Qual obj  = selectedSymptom.new QualifierClass().new Qual();
        obj.setQualValue("None of the above");
        // The extra entry is added to the list returned by getQualList, so "None of the above"
        // sits at the last index, which onListItemClick relies on.
        obj.setQualId(0);
        
        choiceList.add(obj);
        
        // Set item as checked which was selected from user.
        if (prevQuestionList != null) {
            // Selections are matched by position: if the stored entry at i is selected, the
            // on-screen choice at i is checked.
            int i = 0;
            List<Qual> prevChoiceList = prevQuestionList.get(index).getQualList();
            for (Qual qual : prevChoiceList) {
                if (qual.isSelected()) {
                    choiceList.get(i).setSelected(true);
                }
                i = i + 1;
            }
        }

        String[] str = new String[] { "CHOICE_VAL" };
        int[] ID = new int[] { R.id.rowTitle };

        ArrayAdapter<Qual> adapter;

        adapter = new ArrayAdapter<Qual>(this, R.id.rowTitle, choiceList);
        ArrayList<HashMap<String, String>> listItems = new ArrayList<HashMap<String, String>>();

        for (Qual choice : choiceList) {
            HashMap<String, String> row;
            row = new HashMap<String, String>();
            String title = choice.getQualValue();
            row.put("CHOICE_VAL", title);
            listItems.add(row);
        }
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("CHOICE_VAL", "None of the above");
        listItems.add(row);

        // The adapter reads choiceList, so rows reflect the selection flags set above.
        QuestionListAdapter questionListAdapter = new QuestionListAdapter(SymptomQuestionActivity.this);
        setListAdapter(questionListAdapter);

    }

    /**
     * context must be an Activity, because it is cast to start this screen for a result; the
     * symptom travels as the "data" extra read in onCreate.
     */
    public static void startActivity(Context context, int requestCode, Symptom data) {
        Intent in = new Intent(context, SymptomQuestionActivity.class);
        in.putExtra("data", data);
        
        ((Activity) context).startActivityForResult(in, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Passes the list screen's outcome on: 1 (its add button) or RESULT_CANCELED (back)
        // becomes this screen's result and the screen closes, so the caller sees the same code.
        // Any other result code leaves this screen open.
        if (requestCode == YOUR_SYMPTOM) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, final int position, long id) {
        ImageView checkImage;
        checkImage = v.findViewById(R.id.logo);

        // Handling the list items with Check.
        if (position < choiceList.size()) {
            Qual choice = choiceList.get(position);
            if (choice.isSelected()) {
                choice.setSelected(false);
                checkImage.setVisibility(ImageView.GONE);
            } else {
                checkImage.setVisibility(ImageView.VISIBLE);
                choice.setSelected(true);
                // Checking a real choice clears the last entry, "None of the above". Example with
                // four entries: tapping index 3 checks it and clears 0 to 2; tapping index 1
                // afterwards checks 1 and clears 3.
                if (position != choiceList.size() - 1) {
                    choiceList.get(choiceList.size() - 1).setSelected(false);
                }
            }
        }
        // Runs whether the last entry was just checked or unchecked, so either way the real
        // choices end up cleared.
        if (position == choiceList.size() - 1) {
            // check previous items are unchecked.
            for (int i = 0; i < choiceList.size() - 1; i++) {
                choiceList.get(i).setSelected(false);
            }
        }
        // Copies each on-screen flag into the stored list at the same position, then saves the map
        // to the session so the answers are kept for this symptom. Any exception is caught and
        // printed, so the screen still redraws with the new selection.
        if (prevQuestionList != null) {
            try {
                List<Qual> prevChoiceList = prevQuestionList.get(mCurrentQuestionIndex).getQualList();
                int i = 0;
                for (Qual qual : choiceList) {
                    prevChoiceList.get(i).setSelected(qual.isSelected());
                    i = i + 1;
                }

                String key = Settings.singleton(this).getSetting("currentBodyPartLabel", "");
                Map<String, List<Symptom>> map = (Map<String, List<Symptom>>) CurrentSession.singleton()
                        .getSetting("bodyPartsWithSymptom", null);
                if (map != null) {
                    List<Symptom> sympList = map.get(key);
                    sympList.indexOf(selectedSymptom);

                    // Looks up the stored qualifiers again by symptom name and sets the current
                    // question's choices to the updated list before saving.
                    List<QualifierClass> qualList = isDataAlreadyAdded(selectedSymptom.getSymptomName());
                    qualList.get(mCurrentQuestionIndex).setQualList(prevChoiceList);
                    map.put(key, sympList);
                    CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // A new adapter is set so every row redraws from the updated flags, including rows cleared
        // by the rules above.
        QuestionListAdapter questionListAdapter = new QuestionListAdapter(SymptomQuestionActivity.this);
        setListAdapter(questionListAdapter);

        super.onListItemClick(l, v, position, id);
    }

    /**
     * Adapter over the activity's choiceList; getItem reads the field on every call.
     */
    class QuestionListAdapter extends ArrayAdapter<Qual> {

        private static final String TAG = "SymptomListAdapter";
        private Context context;

        public QuestionListAdapter(Context context) {
            super(context, 0, choiceList);
            this.context = context;
        }

        @Override
        public Qual getItem(int position) {
            return choiceList.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object obj = null;
            String title = "";
            boolean chk = false;
            obj = getItem(position);
            if (obj instanceof Qual) {
                Qual qual = (Qual) obj;
                title = qual.getQualValue();
                chk = qual.isSelected();
            }

            // A fresh row is inflated on every call and convertView is not reused, so the tag is
            // empty and a new holder is made each time.
            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_row, null, false);

            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder();
            }

            holder.position = position;
            holder.title = (TextView) v.findViewById(R.id.rowTitle);
            holder.title.setSingleLine(false); 
            holder.check = (ImageView) v.findViewById(R.id.logo);

            holder.title.setText(title);
            holder.check.setImageDrawable(getResources().getDrawable(R.drawable.specialties_check));

            // The check mark shows only for selected choices.
            if (chk) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }

            v.setTag(holder);

            return v;
        }

        class ViewHolder {
            public int position;
            public TextView title;
            public ImageView check;
        }
    }

    @Override
    public void onClick(View v) {
        if (nextImageButton.equals(v)) {
            // On the last question the next button opens the symptom list instead of advancing;
            // with three questions that happens at index 2, since 2 + 1 >= 3.
            if (mCurrentQuestionIndex + 1 >= questionList.size()) {
                YourSymptomListActivity.startActivityForResult(this, YOUR_SYMPTOM, selectedSymptom);

            } else {
                loadQuestion(++mCurrentQuestionIndex);
            }
        } else if(logoLayout.equals(v)){
            showDialog(1);
        }
    }

    /**
     * Returns the qualifier list of the first stored symptom whose name equals data, under the
     * body part label currently in Settings. Returns null when the map or that label's list is
     * missing or empty, or when no name matches.
     */
    private List<QualifierClass> isDataAlreadyAdded(String data) {

        String key = Settings.singleton(this).getSetting("currentBodyPartLabel", "");
        Map<String, List<Symptom>> map = (Map<String, List<Symptom>>) CurrentSession.singleton().getSetting(
                "bodyPartsWithSymptom", null);
        if (map != null && map.size() != 0) {
            List<Symptom> symptomsList = map.get(key);
            if (symptomsList != null && symptomsList.size() != 0) {
                for (Symptom symptom : symptomsList) {
                    if (symptom.getSymptomName().equals(data)) {
                        return symptom.getSymptomQualifierList();
                    }

                }
            }
        }
        return null;
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Id 1 is the dialog shown by the logo; "sc-quest" is passed to
        // BelteNexDialog.Builder.create.
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog == null) {
            switch (id) {
            case 1:
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layoutInflater.inflate(R.layout.layout_dialog, null);
                dialog = new BelteNexDialog.Builder(SymptomQuestionActivity.this).create("sc-quest");
                return dialog;
            default:
                break;
            }
        }
        return dialog;
    }
    
}
