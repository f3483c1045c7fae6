/*
 * Shows the symptoms the user has collected, grouped under body-part headers. The user can remove
 * a symptom with a long press, or answer a symptom's follow-up questions in a dialog. The grouped
 * data is a map from body-part label to symptom list. It lives in static fields and is saved to
 * CurrentSession under "bodyPartsWithSymptom" after each successful add and each delete, so it
 * outlives this activity. On create, a symptom passed in the "data" extra is filed under the body
 * part stored in Settings, then the map is flattened into one list of header strings and symptoms
 * for the adapter. The nested dialog fragment steps through a symptom's questions, resumes after a
 * rotation through the static mLastQuestionAnsweredIndex, and on finish restarts this activity
 * with the symptom.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.symptom.CurrentSession;
import com.beltenex.android.activity.views.SymptomCheckerQuestionDialog;
import com.beltenex.android.base.BaseActionBarActivity;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HealthToolTracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YourSymptomListActivity extends BaseActionBarActivity implements View.OnClickListener, SymptomCheckerConstants,
        AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    /**
     * Static so that setAdapter, which the nested dialog fragment also calls, can reach it;
     * setAdapter skips binding while it is null.
     */
    private static YourSymptomListAdapter mAdapter;
    /**
     * Flattened rows: each body-part label string is followed by that part's Symptom objects, and
     * list view positions index straight into it.
     */
    private static List<Object> mList;
    /**
     * Body-part label to symptom list, shared with CurrentSession; loadSymptom reloads it and
     * guarantees it is non-null.
     */
    private static Map<String, List<Symptom>> mMap;
    /**
     * The question dialog last opened from a row and its symptom, kept so recreateDialog can
     * rebuild the dialog after a configuration change.
     */
    private DialogFragment mDialogFragment;
    private Symptom mDialogFragmentSymptom;

    /**
     * 1-based index of the question the dialog is on, shared with the fragment; -1 means no
     * question pass is in progress, so the next dialog starts at question 1.
     */
    private static int mLastQuestionAnsweredIndex = -1;

    private ImageButton mViewConditionsImageButton;

    /**
     * Rows highlighted during the delete action mode; mSelectedMap gives each row's list position,
     * and while it is non-empty onItemClick will not open the question dialog.
     */
    private ArrayList<View> mSelectedViews = new ArrayList<View>();

    private HashMap<View, Integer> mSelectedMap = new HashMap<View, Integer>();

    protected Object mActionMode;

    /**
     * Static so the static setAdapter can attach the adapter to it.
     */
    private static ListView mYourSymptomsListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_your_symptoms);

        configureActionBar();

        mYourSymptomsListView = findViewById(R.id.your_symptoms_list);
        mYourSymptomsListView.setOnItemLongClickListener(this);
        mYourSymptomsListView.setOnItemClickListener(this);

        findViewById(R.id.progress).setVisibility(View.GONE);

        mViewConditionsImageButton = findViewById(R.id.viewConditionsImageButton);
        mViewConditionsImageButton.setOnClickListener(this);

        // The symptom is read before loadSymptom, and loadSymptom must run before addSymptom
        // because addSymptom reads and writes mMap and needs it non-null.
        Symptom aSymptom = getSelectedSymptom();

        loadSymptom();

        if(aSymptom != null){
            // The incoming symptom takes the body-part label and id from Settings; addSymptom uses
            // the same label as its map key, so deletePressed can later find the list through
            // getBodyPartLabel.
            aSymptom.setBodyPartLabel(Settings.singleton(this).getSetting("currentBodyPartLabel",""));
            aSymptom.setBodyPartId(Settings.singleton(this).getSetting("currentBodyPartID",""));

            addSymptom(aSymptom, YourSymptomListActivity.this);
        }

        // The adapter is built after the add, so setAdapter below binds a list that already holds
        // the new symptom.
        mAdapter = new YourSymptomListAdapter(this);

        setAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the question dialog for the new configuration; the new fragment reopens at
        // mLastQuestionAnsweredIndex.
        recreateDialog();
    }

    /**
     * Does nothing unless a dialog for a known symptom is showing. The old dialog is dismissed and
     * a fresh fragment for the same symptom is added with commitAllowingStateLoss, which does not
     * throw if the activity state has already been saved.
     */
    public void recreateDialog(){

        if(mDialogFragment != null && mDialogFragment.getDialog() != null && mDialogFragmentSymptom  != null) {
            if (mDialogFragment.getDialog().isShowing()) {
                mDialogFragment.getDialog().dismiss();
                mDialogFragment = MyAlertDialogFragment.newInstance(mDialogFragmentSymptom, YourSymptomListActivity.this);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if(!mDialogFragment.isAdded()) {
                    ft.add(mDialogFragment, null);
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-tracking event is sent on every resume, not only on first creation.
        sendOmniturePing();
    }

    /**
     * Result codes tell the caller how the screen was left: 1 after the add action, which also
     * sets the "add-symptom" beacon, and 0 from onBackPressed. The home button finishes without
     * setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;

            case R.id.action_your_symptoms_add:
                HealthToolTracking.sharedTracking().setBeacon("add-symptom");
                setResult(1);
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.health_tools_your_symptoms_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private Symptom getSelectedSymptom() {
        // Returns the Symptom passed in the "data" extra, or null when the intent carries no
        // extras.
        Bundle bundle = this.getIntent().getExtras();
        return bundle != null ? (Symptom) bundle.getSerializable("data") : null;
    }

    private void configureActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setIcon(R.drawable.beltenex_icon);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        getSupportActionBar().setTitle(R.string.title_text_your_symptoms);
    }

    private void sendOmniturePing() {
        // Reports the page name "mysymp" to the shared health-tool tracker.
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        HashMap<String, String> tracking_data = new HashMap<String, String>();
        tracking_data.put("pageName", "mysymp");
        tracking.pageTrackingWithDictionary(tracking_data, this);
    }

    /**
     * Rebuilds mList from mMap by adding each key as a header string followed by its symptoms, in
     * the map's key iteration order. For example, {"Hands": [Itching, Swelling]} becomes ["Hands",
     * Itching, Swelling]. A new list is built on every call, so positions taken before the call
     * may no longer match. Binding happens only when mAdapter exists.
     */
    private static void setAdapter() {
        mList = new ArrayList<Object>();
        if (mMap != null) {
            Set<String> keys = mMap.keySet();
            for (String key : keys) {
                mList.add(key);

                List<Symptom> symptomsList = mMap.get(key);
                for (Symptom symptom : symptomsList) {
                    mList.add(symptom);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.setList(mList);
            mYourSymptomsListView.setAdapter(mAdapter);
        }
    }

    /**
     * Replaces mMap with the map stored in CurrentSession, or with an empty HashMap when none is
     * stored, so later calls can rely on a non-null map.
     */
    private static void loadSymptom(){
        // Reads the same key that addSymptom and deletePressed write.
        mMap = (Map<String, List<Symptom>>) CurrentSession.singleton().getSetting("bodyPartsWithSymptom", null);
        if (mMap == null){
            mMap = new HashMap<String, List<Symptom>>();
        }
    }

    /**
     * Files a symptom under the body-part label stored in Settings. Nothing happens when that
     * label is empty, or when a symptom with the same name is already under the label or one of
     * its counterparts. Otherwise the symptom is appended to the label's list, which is created
     * when missing, and the whole map is saved back to CurrentSession.
     */
    private static void addSymptom(Symptom data, Context c){
        String partName = Settings.singleton(c).getSetting("currentBodyPartLabel", "");

        if (!partName.equals("") && !isDataAlreadyAdded(partName, data.getSymptomName())) {
            List<Symptom> symptomsList;

            // An empty map has no list to look up, so a new one is started directly.
            if (mMap.size() == 0) {
                symptomsList = new ArrayList<Symptom>();
            } else {
                symptomsList = mMap.get(partName);

                if (symptomsList == null) {
                    symptomsList = new ArrayList<Symptom>();
                }
            }

            symptomsList.add(data);

            mMap.put(partName, symptomsList);

            CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", mMap);
        }

    }

    // Checks the given body part together with its left/right/plural counterparts
    private static boolean isDataAlreadyAdded(String key, String data){
        // For "Left Hand" the lists checked are "Left Hand", "Right Hand" and, after dropping the
        // six-character "Right " prefix and adding "s", "Hands". For "Right Eye" they are "Right
        // Eye", "Left Eye" and "Eyes". Any other label, such as "Hands", checks itself and then
        // "Left Hand" and "Right Hand". Names are compared exactly, and every lookup runs even
        // after a match.
        boolean isAlreadyAdded = false;
        List<Symptom> symptomsList;
        String compareKey;

        // An empty map cannot hold the name, so the lookups are skipped.
        if(mMap.size() == 0){
            return isAlreadyAdded;
        }

        if (key.startsWith("Left")) {
            symptomsList = mMap.get(key);
            if (isAdded(symptomsList, key, data)) {
                isAlreadyAdded = true;
            }

            // replace swaps every occurrence of "Left" in the label, not only the prefix.
            compareKey = key.replace("Left", "Right");
            symptomsList = mMap.get(compareKey);
            if (isAdded(symptomsList, compareKey, data)) {
                isAlreadyAdded = true;
            }

            compareKey = compareKey.substring(6);
            compareKey=compareKey+"s";
            symptomsList = mMap.get(compareKey);
            if (isAdded(symptomsList, compareKey, data)) {
                isAlreadyAdded = true;
            }

        } else if (key.startsWith("Right")) {
            symptomsList = mMap.get(key);
            if (isAdded(symptomsList, key, data)) {
                isAlreadyAdded = true;
            }

            compareKey = key.replace("Right", "Left");
            symptomsList = mMap.get(compareKey);
            if (isAdded(symptomsList, compareKey, data)) {
                isAlreadyAdded = true;
            }

            compareKey = compareKey.substring(5);
            compareKey=compareKey+"s";
            symptomsList = mMap.get(compareKey);
            if (isAdded(symptomsList, compareKey, data)) {
                isAlreadyAdded = true;
            }

        }else{
            symptomsList = mMap.get(key);
            if (isAdded(symptomsList, key, data)) {
                isAlreadyAdded = true;
            }

            // Drops the last character to form the singular; the label is non-empty here because
            // addSymptom rejects an empty label.
            compareKey = "Left "+key.substring(0, key.length()-1);
            symptomsList = mMap.get(compareKey);
            if (isAdded(symptomsList, compareKey, data)) {
                isAlreadyAdded = true;
            }

            compareKey = compareKey.replace("Left", "Right");
            symptomsList = mMap.get(compareKey);
            if (isAdded(symptomsList, compareKey, data)) {
                isAlreadyAdded = true;
            }
        }

        return isAlreadyAdded;
    }


    /**
     * True when any symptom in the list has exactly the given name; a null or empty list gives
     * false.
     */
    private static boolean isAdded(List<Symptom> symptomsList, String key, String data){
        boolean isAdded = false;
        if(symptomsList != null && symptomsList.size() > 0){
            for(Symptom s: symptomsList){
                if(s.getSymptomName().equals(data)){
                    isAdded = true;
                    break;
                }
            }
        }
        return isAdded;
    }

    /**
     * Gets called when the user longpresses on the symptom and the delete button is pressed
     * @param position - Position of item to be removed
     *
     */
    public void deletePressed(int position){
        // The position must point at a Symptom row, not a header string, or the cast fails. The
        // symptom's list is found through its own body-part label and the symptom is removed from
        // it; a list left empty removes its key. The map is saved in every case. Then the screen
        // closes when no symptoms remain, or the rows are rebuilt otherwise.
        Symptom symptom = (Symptom)mList.get(position);
        String keyStr = symptom.getBodyPartLabel();
        List<Symptom> symptomList = mMap.get(keyStr);
        if(symptomList != null){
            if(symptomList.size()>0){
                symptomList.remove(symptom);
            }

            if(symptomList.size() > 0){
                mMap.put(keyStr, symptomList);
            }else{
                mMap.remove(keyStr);
            }
        }

        CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", mMap);
        // Nothing is left to show, so the screen closes instead of showing an empty list.
        if(mMap.size() == 0){
            finish();
        }else{
            setAdapter();
        }
    }

    /**
     * Opens this screen with the symptom in the "data" extra, which onCreate adds to the list;
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task.
     */
    public static void startActivity(Activity activity, Symptom data){
        Intent intent = new Intent(activity, YourSymptomListActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Same as startActivity, but the caller is told the outcome through onActivityResult with the
     * given request code; the question dialog uses request code 2.
     */
    public static void startActivityForResult(Activity activity, int requestCode, Symptom data){
        Intent intent = new Intent(activity, YourSymptomListActivity.class);
        intent.putExtra("data", data);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Result 0 marks a back exit, distinct from the 1 set by the add action.
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view){
        // Only the view-conditions button is registered with this listener; it opens the condition
        // list screen.
        if(mViewConditionsImageButton.equals(view)){
            Intent intent = new Intent(this, SymptomCheckerConditionListActivity.class);
            this.startActivity(intent);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    // Dialog for Q&A
    public static class MyAlertDialogFragment extends DialogFragment {
        /**
         * Questions of the symptom, and the choices of the question on screen. The adapter always
         * reads mChoiceList, so pointing it at another question's list and calling
         * notifyDataSetChanged switches the rows.
         */
        private List<Symptom.QualifierClass> mQuestionList = new ArrayList<Symptom.QualifierClass>();
        private List<Symptom.QualifierClass.Qual> mChoiceList = new ArrayList<Symptom.QualifierClass.Qual>();
        /**
         * 1-based index of the question on screen; question n uses entry n - 1 of mQuestionList.
         */
        private int mCurrentQuestionIndex = -1;

        private Button mCustomDialogButton;

        /**
         * Static and set by newInstance, so they hold the context and symptom of the most recently
         * created fragment; the skip button reads them.
         */
        private static Context mContext;
        private static Symptom mSymptom;

        private ListView mSCQuestionListView;

        private SCQuestionListAdapter mAdapter;

        public MyAlertDialogFragment(){
        }

        /**
         * Stores the symptom both in the static fields and as the serialized "data" argument;
         * onCreateDialog builds the dialog from the argument.
         */
        public static MyAlertDialogFragment newInstance(Symptom symptom, Context context) {
            mContext = context;
            mSymptom = symptom;

            MyAlertDialogFragment frag = new MyAlertDialogFragment();

            Bundle args = new Bundle();
            args.putSerializable("data", symptom);

            frag.setArguments(args);

            return frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Without arguments no dialog is built and null is returned.
            Bundle args = getArguments();
            SymptomCheckerQuestionDialog scQuestionDialog = null;
            if(args != null) {
                HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                HashMap<String, String> tracking_data = new HashMap<String, String>();
                tracking_data.put("pageName", "qual-1");
                tracking.pageTrackingWithDictionary(tracking_data, getActivity());

                Symptom aSymptom = (Symptom) args.getSerializable("data");
                mQuestionList = aSymptom.getSymptomQualifierList();

                // Resume case: with more than one question and a saved index above 0, the dialog
                // reopens at that question, so index 2 shows mQuestionList.get(1). Otherwise it
                // starts at question 1 and records 1 as the current index.
                if(mQuestionList.size() > 1 && mLastQuestionAnsweredIndex > 0){
                    mChoiceList = mQuestionList.get(mLastQuestionAnsweredIndex - 1).getQualList();
                    mCurrentQuestionIndex = mLastQuestionAnsweredIndex;
                }else{
                    mChoiceList = mQuestionList.get(0).getQualList();
                    mCurrentQuestionIndex = 1;
                    mLastQuestionAnsweredIndex = mCurrentQuestionIndex;
                }

                // Appends a "None of the above" choice with id 0 unless the last choice already
                // has that value, compared case-insensitively. It therefore goes into the list
                // returned by getQualList at most once, even when the question is shown again.
                Symptom.QualifierClass.Qual qual = mChoiceList.get(mChoiceList.size() - 1);

                if(!qual.getQualValue().equalsIgnoreCase("None of the above")) {
                    Symptom.QualifierClass.Qual aQual = aSymptom.new QualifierClass().new Qual();
                    aQual.setQualValue("None of the above");
                    aQual.setQualId(0);

                    mChoiceList.add(aQual);

                }

                scQuestionDialog = new SymptomCheckerQuestionDialog(getActivity());
                final Symptom finalSymptom = aSymptom;
                final SymptomCheckerQuestionDialog finalMDialog = scQuestionDialog;

                // Skip files the symptom without further answers. It stores the symptom's
                // body-part label in Settings, reloads the map, adds the symptom with that label
                // and the stored body-part id, refreshes the list behind the dialog, closes the
                // dialog and resets the shared index.
                scQuestionDialog.findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                        tracking.setBeacon("skip");
                        HashMap<String, String> tracking_data = new HashMap<String, String>();
                        tracking_data.put("pageName", "mysymp");
                        tracking.pageTrackingWithDictionary(tracking_data, getActivity());
                        Settings.singleton(mContext).saveSetting("currentBodyPartLabel",mSymptom.getBodyPartLabel());
                        loadSymptom();
                        if(finalSymptom != null){
                            finalSymptom.setBodyPartLabel(Settings.singleton(mContext).getSetting("currentBodyPartLabel",""));
                            finalSymptom.setBodyPartId(Settings.singleton(mContext).getSetting("currentBodyPartID",""));
                            addSymptom(finalSymptom, mContext);
                        }

                        setAdapter();
                        finalMDialog.dismiss();
                        mLastQuestionAnsweredIndex = -1;
                    }
                });

                ((TextView) scQuestionDialog.findViewById(R.id.index)).setText(""+mCurrentQuestionIndex);
                ((TextView) scQuestionDialog.findViewById(R.id.total)).setText(""+mQuestionList.size());

                // The previous button is hidden on the first question because there is nothing to
                // go back to.
                if(mCurrentQuestionIndex ==1){
                    ((TextView) scQuestionDialog.findViewById(R.id.previous_button)).setVisibility(View.INVISIBLE);
                }else{
                    ((TextView) scQuestionDialog.findViewById(R.id.previous_button)).setVisibility(View.VISIBLE);
                }

                scQuestionDialog.findViewById(R.id.previous_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Steps back one question and stores the new index so a rotation reopens
                        // here. The label returns to Next because the question on screen is no
                        // longer the last.
                        mCurrentQuestionIndex-=1;
                        mLastQuestionAnsweredIndex = mCurrentQuestionIndex;
                        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                        HashMap<String, String> tracking_data = new HashMap<String, String>();
                        tracking_data.put("pageName", "qual-"+mCurrentQuestionIndex);
                        tracking.pageTrackingWithDictionary(tracking_data, getActivity());

                        setActionButtonLabel("Next");
                        if(mCurrentQuestionIndex ==1){
                            finalMDialog.findViewById(R.id.previous_button).setVisibility(View.INVISIBLE);
                        }

                        ((TextView) finalMDialog.findViewById(R.id.index)).setText(""+mCurrentQuestionIndex);

                        // The bounds check keeps the lookup inside the question list; the choices
                        // are swapped before notifyDataSetChanged redraws them.
                        if(mCurrentQuestionIndex -1 >=0 && mCurrentQuestionIndex -1<mQuestionList.size()){
                            mChoiceList = mQuestionList.get(mCurrentQuestionIndex-1).getQualList();
                            ((TextView) finalMDialog.findViewById(R.id.title)).setText(mQuestionList.get(mCurrentQuestionIndex - 1).getQuestion());
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                });

                mCustomDialogButton = ((Button) scQuestionDialog.findViewById(R.id.action_button));
                mCustomDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Advances one question. Past the last question, when the index exceeds
                        // the count, it finishes instead: it restarts the symptom list for result
                        // with request code 2, passing the symptom so onCreate adds it, then
                        // resets the shared index and closes. With three questions, Next from
                        // question 2 shows question 3 labelled Finish, and the next press gives 4,
                        // which finishes.
                        mCurrentQuestionIndex+=1;
                        mLastQuestionAnsweredIndex = mCurrentQuestionIndex;
                        if(mCurrentQuestionIndex > mQuestionList.size()) {
                            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                            tracking.setBeacon("finish");
                            tracking.adHocTrackingWithModule("finish",getActivity());
                            YourSymptomListActivity.startActivityForResult(getActivity(), 2,finalSymptom);
                            mLastQuestionAnsweredIndex = -1;
                            finalMDialog.dismiss();
                        } else {
                            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                            HashMap<String, String> tracking_data = new HashMap<String, String>();
                            tracking_data.put("pageName", "qual-"+mCurrentQuestionIndex);
                            tracking.pageTrackingWithDictionary(tracking_data, getActivity());

                            ((TextView) finalMDialog.findViewById(R.id.index)).setText(""+mCurrentQuestionIndex);

                            ((TextView) finalMDialog.findViewById(R.id.previous_button)).setVisibility(View.VISIBLE);

                            // Loads the next question's choices and appends "None of the above"
                            // the same way as for the first question shown.
                            mChoiceList = mQuestionList.get(mCurrentQuestionIndex-1).getQualList();

                            Symptom.QualifierClass.Qual qual = mChoiceList.get(mChoiceList.size() - 1);

                            if(!qual.getQualValue().equalsIgnoreCase("None of the above")) {
                                Symptom.QualifierClass.Qual aQual = finalSymptom.new QualifierClass().new Qual();
                                aQual.setQualValue("None of the above");
                                aQual.setQualId(0);

                                mChoiceList.add(aQual);
                            }

                            if(mCurrentQuestionIndex == mQuestionList.size()) {
                                setActionButtonLabel("Finish");
                            }else{
                                setActionButtonLabel("Next");
                            }

                            ((TextView) finalMDialog.findViewById(R.id.title)).setText(mQuestionList.get(mCurrentQuestionIndex - 1).getQuestion());

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

                // The starting label depends only on the question count: a single question starts
                // with Finish, otherwise Next.
                if(mQuestionList.size() == 1) {
                    setActionButtonLabel("Finish");
                } else{
                    setActionButtonLabel("Next");
                }

                ((TextView) finalMDialog.findViewById(R.id.title)).setText(mQuestionList.get(mCurrentQuestionIndex - 1).getQuestion());

                mSCQuestionListView = finalMDialog.findViewById(R.id.dialog_list);

                // Tapping a selected choice only deselects it. Selecting a choice clears all
                // others when that choice is "None of the above" or the question's type is
                // "Radio", both compared case-insensitively. Otherwise other selections stay and
                // only "None of the above" is cleared. A non-empty severity text on the tapped
                // choice also shows an alert.
                mSCQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        if(mChoiceList.get(position).isSelected()){
                            mChoiceList.get(position).setSelected(false);
                        }else {
                            boolean isAllOtherDeselected = false;
                            if (position < mChoiceList.size()) {
                                if (mChoiceList.get(position) != null) {
                                    if (mChoiceList.get(position).getQualValue().equalsIgnoreCase("None of the above")) {
                                        isAllOtherDeselected = true;
                                    }
                                }
                            }

                            // Clamps the question index to 0 before the question type is looked
                            // up.
                            int index = mCurrentQuestionIndex - 1;

                            if(index < 0){
                                index = 0;
                            }

                            if(index < mQuestionList.size()) {
                                if (mQuestionList.get(index) != null) {
                                    if (mQuestionList.get(index).getQualifierType() != null && mQuestionList.get(index).getQualifierType().equalsIgnoreCase("Radio")) {
                                        isAllOtherDeselected = true;
                                    }
                                }
                            }

                            for (int i = 0; i < mChoiceList.size(); i++) {
                                if (i == position) {
                                    if(mChoiceList.get(i).getQualSeverityText()!= null && !mChoiceList.get(i).getQualSeverityText().equalsIgnoreCase("")) {
                                        displaySCAlert(mChoiceList.get(i).getQualSeverityText());
                                    }
                                    mChoiceList.get(i).setSelected(true);
                                } else if (isAllOtherDeselected) {
                                    mChoiceList.get(i).setSelected(false);
                                } else if (i < mChoiceList.size()) {
                                    if (mChoiceList.get(i) != null) {
                                        if (mChoiceList.get(i).getQualValue().equalsIgnoreCase("None of the above")) {
                                            mChoiceList.get(i).setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

                mAdapter = new SCQuestionListAdapter();

                mSCQuestionListView.setAdapter(mAdapter);

                // Transparent window background, with a layout of the full display width and the
                // display height minus 100 pixels.
                scQuestionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();

                scQuestionDialog.getWindow().setLayout(width, height - 100);
            }
            return scQuestionDialog;
        }

        /**
         * Shows a titled alert with the given text; its OK button only closes it.
         */
        private void displaySCAlert(String msg) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle("Alert!");
            builder.setMessage(msg);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });

            builder.show();
        }

        /**
         * Rows for mChoiceList. Each row's check icon comes from the choice's own isSelected flag,
         * so the click handler just flips flags and calls notifyDataSetChanged.
         */
        public class SCQuestionListAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return mChoiceList == null ? 0 : mChoiceList.size();
            }

            @Override
            public Symptom.QualifierClass.Qual getItem(int i) {
                return mChoiceList.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Every row reports id 0; rows are told apart by position only.
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // A recycled row is reused when given. Its icon and text are set again on every
                // call because recycled rows keep their old values.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    view = inflater.inflate(R.layout.sc_question_row, null);
                }

                ImageView iv = view.findViewById(R.id.selected_icon);
                if(mChoiceList.get(i).isSelected()) {
                    // setBackground exists from API level 16; older versions use
                    // setBackgroundDrawable.
                    if(Build.VERSION.SDK_INT >= 16){
                        iv.setBackground(getResources().getDrawable(R.drawable.check_selected));
                    }else {
                        iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_selected));
                    }
                } else {
                    if(Build.VERSION.SDK_INT >= 16){
                        iv.setBackground(getResources().getDrawable(R.drawable.check));
                    }else{
                        iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.check));
                    }
                }

                TextView tv = view.findViewById(R.id.choice_title);
                tv.setText(mChoiceList.get(i).getQualValue());

                return view;
            }
        }

        /**
         * Sets the text of the Next/Finish action button; it needs mCustomDialogButton, which
         * onCreateDialog assigns before any call.
         */
        private void setActionButtonLabel(String txt) {
            mCustomDialogButton.setText(txt);
        }

        /**
         * Cancelling, for example with back, resets the shared index so the next dialog starts
         * from question 1.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            mLastQuestionAnsweredIndex = -1;
        }
    }

    /**
     * Starts the delete action mode for a long-pressed row when no action mode is recorded. The
     * highlight of an earlier selected view is cleared first; then the row is recorded in
     * mSelectedMap and mSelectedViews and highlighted. Returning true consumes the long press, so
     * onItemClick does not also run.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        boolean isHandled = false;
        if (mActionMode == null) {
            if(mSelectedViews != null && mSelectedViews.size() > 0){
                mSelectedViews.get(0).setBackgroundDrawable(null);
            }

            startSupportActionMode(mActionModeCallback);

            mSelectedMap.put(view, position);
            mSelectedViews.add(view);
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_pressed_holo_dark));

            isHandled = true;
        }

        return isHandled;
    }

    /**
     * Opens the question dialog only while nothing is selected for deletion, and only for a
     * Symptom row with at least one question; header rows are already disabled by the adapter. The
     * symptom is kept so recreateDialog can rebuild the dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if ((mSelectedMap == null || mSelectedMap.size() == 0)&& mList.get(position) instanceof Symptom) {
            Symptom aSymptom = (Symptom) mList.get(position);
            if (aSymptom.getSymptomQualifierList() != null && aSymptom.getSymptomQualifierList().size()>0) {
                mDialogFragmentSymptom = aSymptom;
                mDialogFragment = MyAlertDialogFragment.newInstance(mDialogFragmentSymptom, YourSymptomListActivity.this);
                mDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    /**
     * Contextual bar for deleting. The trash item removes the symptom at the position of the first
     * selected view. Ending the mode, by trash or otherwise, clears the highlights and the
     * selection maps.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.contextual, menu);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            boolean isHandled = false;

            return isHandled;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean isHandled = false;

            switch (item.getItemId()) {
                case R.id.trash:
                    if (mSelectedMap != null && mSelectedViews != null && mSelectedMap.size() > 0) {
                        Integer position = mSelectedMap.get(mSelectedViews.get(0));
                        if(position != null){
                            deletePressed(position);
                        }
                    }
                    // The mode is closed after trash even when nothing was deleted, which leads to
                    // onDestroyActionMode.
                    mode.finish();
                    isHandled = true;
                    break;

                default:
                    break;
            }

            return isHandled;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (mSelectedViews != null) {
                for (View v : mSelectedViews) {
                    v.setBackgroundDrawable(null);
                }
            }
            // Clearing mSelectedMap lets onItemClick open question dialogs again.
            mSelectedMap.clear();
            mSelectedViews.clear();
            mActionMode = null;
        }

    };

    /**
     * Works over the outer static mList rather than ArrayAdapter's own storage. getCount, getItem
     * and setList all use mList, so rows change through setList followed by setAdapter.
     */
    public class YourSymptomListAdapter extends ArrayAdapter<Object> {
        private Context context;

        public YourSymptomListAdapter(Context context) {
            super(context, 0, mList);
            this.context = context;
        }

        public void setList(List<Object> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            // Header strings are disabled, so tapping them does nothing.
            return !(mList.get(position) instanceof String);
        }

        /**
         * A fresh row is inflated on every call: the header layout for strings and the blue row
         * layout for symptoms. Symptom rows are indented 40 pixels and show the info icon only
         * when the symptom has questions.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean isHeader;
            String title = "";
            Symptom aSymptom = null;

            Object obj = getItem(position);
            if (obj instanceof Symptom) {
                isHeader = false;
                aSymptom = (Symptom) getItem(position);
                title = aSymptom.getSymptomName();
            } else {
                isHeader = true;
                title = obj.toString();
            }
            View view;
            if (isHeader) {
                view = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_header_row, null, false);
            } else {
                view = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_blue_row, null, false);
            }

            ViewHolder holder = (ViewHolder) view.getTag();
            // Any tag already on the freshly inflated view is replaced by a new holder.
            holder = new ViewHolder();
            holder.position = position;

            if (isHeader) {
                holder.title = (TextView) view.findViewById(R.id.headerRowTitle);
                holder.title.setBackgroundColor(getResources().getColor(R.color.list_name_txt_color));
            } else {
                holder.title = (TextView) view.findViewById(R.id.rowTitle);
                holder.title.setSingleLine(false);
                holder.infoButton = (ImageView) view.findViewById(R.id.logo);
                if (aSymptom != null) {
                    if (aSymptom.getSymptomQualifierList() != null
                            && aSymptom.getSymptomQualifierList().size() > 0) {
                        holder.infoButton.setVisibility(View.VISIBLE);
                        holder.infoButton.setImageResource(R.drawable.info);
                    } else {
                        holder.infoButton.setVisibility(View.INVISIBLE);
                    }
                }
            }

            holder.title.setText(title);

            if (!isHeader) {
                view.setPadding(40, 0, 0, 0);
            }
            view.setTag(holder);
            return view;

        }

        /**
         * Stored as the row's tag; position is the row's index in mList.
         */
        class ViewHolder {
            public int position;
            public TextView title;
            public ImageView infoButton;
        }

    }
}
