/*
 * Shows the symptoms for the current body part and leads the user through a symptom's qualifier
 * questions before opening YourSymptomListActivity. GetNewsTask fetches the symptom XML and parses
 * it with a SAX handler on a background thread, then passes the list to onDownloadComplete. That
 * method retries, reports no network through mFragmentEvent, or sets a sticky-header adapter on
 * the list. Tapping a symptom that has qualifiers shows MyAlertDialogFragment, a paged question
 * dialog that swaps its choice list, labels and buttons in place for each question; other symptoms
 * go straight to the result activity. The static mLastQuestionAnsweredIndex is shared by the
 * fragment and the dialog, so recreateDialog can rebuild the dialog on the same question.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.symptom.SymptomHandler;
import com.beltenex.android.activity.views.SymptomCheckerQuestionDialog;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.model.Symptom.QualifierClass;
import com.beltenex.android.model.Symptom.QualifierClass.Qual;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.XMLRequestBuilder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SymptomListFragment extends BaseFragment {
    /**
     * Event codes passed to mFragmentEvent.onFragmentEvent. HIDE_PROGRESS_BAR is sent after every
     * finished download; NO_NETWORK is sent only once the retries are used up.
     */
    public static final int HIDE_PROGRESS_BAR = 5;
    public static final int NO_NETWORK = 10;

    /**
     * Upper bound on GetNewsTask runs per load. mAttempts counts them starting at 1, so at most
     * three tasks run before NO_NETWORK is sent.
     */
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Shared by every instance and kept across dialog recreation, so a rebuilt question dialog can
     * resume where the user was. It holds a 1-based question number; -1 means nothing to resume.
     * Skip, finish and cancel reset it to -1.
     */
    private static int mLastQuestionAnsweredIndex = -1;

    /**
     * Set only by a successful download. The item click listener and SymptomListAdapter both read
     * it, so it is null until the first result arrives.
     */
    private List<Symptom> mSymptomList;
    private StickyListHeadersListView mSymptomListView;
    private String mBodyPartLabel;
    private int mAttempts = 1;
    /**
     * Kept together with the symptom it was built for, so recreateDialog can dismiss the showing
     * dialog and build an equal one.
     */
    private DialogFragment mDialogFragment;
    private Symptom mDialogFragmentSymptom;
    private View mView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_health_tools_symptom_list, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list view is looked up through the activity, so it can only be configured once the
        // activity's views exist. The body part label is read before the task starts, so the
        // header can show it as soon as the adapter is set.
        configureListView();

        // Resetting the counter gives each fresh load the full budget of three tasks.
        mAttempts = 1;
        mBodyPartLabel = Settings.singleton(getActivity()).getSetting("currentBodyPartLabel", "");
        new GetNewsTask().execute();
    }

    /**
     * Starts a new load with a fresh retry budget. The current adapter stays in place until a
     * successful result replaces it.
     */
    public void refresh() {
        mAttempts = 1;
        new GetNewsTask().execute();
    }


    // re-shows the question dialog if it is currently showing
    public void recreateDialog() {
        // Acts only while a question dialog exists and is visible. The new instance reads
        // mLastQuestionAnsweredIndex in onCreateDialog, so it reopens on the question the user had
        // reached instead of the first one.
        if (mDialogFragment!=null && mDialogFragment.getDialog() != null && mDialogFragmentSymptom!=null && mDialogFragment.getDialog().isShowing()) {
               mDialogFragment.getDialog().dismiss();
               mDialogFragment = MyAlertDialogFragment.newInstance(mDialogFragmentSymptom);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if (!mDialogFragment.isAdded()) {
                    ft.add(mDialogFragment, null);
                    // commitAllowingStateLoss lets the add go through even after the host state
                    // has been saved, where a plain commit would throw.
                    ft.commitAllowingStateLoss();
                }
        }
    }

    private void onDownloadComplete(List<Symptom> result) {
        // The progress bar is hidden on every outcome, including just before a retry task starts.
        mFragmentEvent.onFragmentEvent(this, HIDE_PROGRESS_BAR);

        if (result == null) {
            // Example: the first task fails while mAttempts is 1, so mAttempts becomes 2 and the
            // task reruns. A second failure makes it 3 and it reruns again. A third failure meets
            // the limit and sends NO_NETWORK, but only while the activity exists and is not
            // finishing.
            if (mAttempts >= MAX_ATTEMPTS) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    mFragmentEvent.onFragmentEvent(this, NO_NETWORK);
                }
            } else {
                mAttempts++;
                new GetNewsTask().execute();
            }
        } else {
            // The list is stored even if the activity is gone. The adapter is built only when a
            // context is available.
            mSymptomList = result;

            if (getActivity() != null) {
                SymptomListAdapter adapter = new SymptomListAdapter(getActivity());
                mSymptomListView.setAdapter(adapter);
            }
        }
    }

    private void configureListView() {
        mSymptomListView = getActivity().findViewById(R.id.symptom_list);
        mSymptomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {

                // The click position indexes straight into mSymptomList, the same list the adapter
                // shows.
                Symptom symptom = mSymptomList.get(position);

                // Symptoms with at least one qualifier question get the question dialog; all
                // others go straight to the result activity.
                if(symptom.getSymptomQualifierList() != null && symptom.getSymptomQualifierList().size() >0 ){
                    mDialogFragmentSymptom = symptom;
                    mDialogFragment = MyAlertDialogFragment.newInstance(symptom);
                    mDialogFragment.show(getFragmentManager(), "dialog");
                }else{
                    Intent intent = new Intent(SymptomListFragment.this.getActivity(), YourSymptomListActivity.class);
                    intent.putExtra("data", symptom);
                    // Started through the activity with request code 2, so the result reaches the
                    // activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, 2);
                }

            }
        });
    }


    /**
     * Shows the qualifier questions one page at a time inside a single dialog. Next and Previous
     * move mCurrentQuestionIndex, repoint mChoiceList at that question's choices and refresh the
     * labels and the adapter, while selections are stored as flags on the Qual objects.
     */
    public static class MyAlertDialogFragment extends DialogFragment {

        /**
         * The adapter always reads mChoiceList, so changing the question means reassigning it and
         * calling notifyDataSetChanged.
         */
        private List<QualifierClass> mQuestionList  = new ArrayList<QualifierClass>();
        private List<Qual> mChoiceList = new ArrayList<Qual>();

        private ListView mSCQuestionListView;

        /**
         * 1-based number of the question on screen; question n is at mQuestionList index n-1. It
         * reaches size+1 only on the press that finishes.
         */
        private int mCurrentQuestionIndex = -1;
        private SCQuestionListAdapter mAdapter;

        private Button mCustomDialogButton; // used to set text to Next and Finish

        public static MyAlertDialogFragment newInstance(Symptom symptom) {
            MyAlertDialogFragment frag = new MyAlertDialogFragment();
            Bundle args = new Bundle();
            // The symptom travels in the arguments bundle, so a fragment the framework rebuilds
            // still has it.
            args.putSerializable("data", symptom);
            frag.setArguments(args);
            return frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Bundle args = getArguments();
            SymptomCheckerQuestionDialog customDialog = null;

            // With no arguments nothing is built and the method returns null.
            if(args != null){

                //pageTracking
                HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("pageName", "qual-1");
                tracking.pageTrackingWithDictionary(data, getActivity());

              final Symptom selectedSymptom = (Symptom) args.getSerializable("data");
              
              mQuestionList = selectedSymptom.getSymptomQualifierList();

              // resume at the last answered question if there is one
              if(mQuestionList.size() > 1 && SymptomListFragment.mLastQuestionAnsweredIndex > 0
                      && SymptomListFragment.mLastQuestionAnsweredIndex <= mQuestionList.size()){
                  // Example: with three questions and a stored value of 2, the dialog resumes on
                  // question 2 using the choices at index 1. A stored value of -1, 0 or 4, or a
                  // symptom with only one question, starts at question 1 and stores 1.
                  mChoiceList = mQuestionList.get(SymptomListFragment.mLastQuestionAnsweredIndex - 1).getQualList();
                  mCurrentQuestionIndex = SymptomListFragment.mLastQuestionAnsweredIndex;
              }else{

                  mChoiceList = mQuestionList.get(0).getQualList();
                  mCurrentQuestionIndex = 1;
                  SymptomListFragment.mLastQuestionAnsweredIndex = mCurrentQuestionIndex;
              }

              // A "None of the above" choice with id 0 is appended only when the last entry is not
              // already one, so reopening on the same list adds no second copy. The lookup expects
              // each question to have at least one choice.
              Qual tmp = mChoiceList.get(mChoiceList.size() - 1);
              if(!tmp.getQualValue().equalsIgnoreCase("None of the above")){
                  //create a null object and add it
                  QualifierClass qc = selectedSymptom.new QualifierClass();
                  Qual q = qc.new Qual();
                  q.setQualValue("None of the above");
                  q.setQualId(0);
                  mChoiceList.add(q);
              }

                customDialog = new SymptomCheckerQuestionDialog(getActivity());
                // Final copy so the button listeners can update and dismiss this same dialog.
                final SymptomCheckerQuestionDialog customDialog2 = customDialog;
                
                // set listeners
                customDialog.findViewById(R.id.skip_button).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // apply tracking for this button.
                                    HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                                    tracking.setBeacon("skip");
                                    tracking.adHocTrackingWithModule("skip", getActivity());

                                    // start activity
                                    YourSymptomListActivity.startActivityForResult(getActivity(), 2, selectedSymptom);
                                    customDialog2.dismiss();
                                    // Reset after starting the result activity, so the next dialog
                                    // opens at question 1.
                                    SymptomListFragment.mLastQuestionAnsweredIndex = -1;
                                }
                            });
                

                // The index and total labels show the current question number and the number of
                // questions.
                TextView text = customDialog.findViewById(R.id.index);
                text.setText(""+mCurrentQuestionIndex);
                
                text = (TextView) customDialog.findViewById(R.id.total);
                text.setText(""+mQuestionList.size());
                
                // setup the invisibility of the pevious button
                if(mCurrentQuestionIndex == 1){
                    text = (TextView) customDialog.findViewById(R.id.previous_button);
                    text.setVisibility(View.INVISIBLE);
                }else{
                    text = (TextView) customDialog.findViewById(R.id.previous_button);
                    text.setVisibility(View.VISIBLE);
                }
                
                // setup code for dialog listeners
                customDialog.findViewById(R.id.previous_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: going back from question 2 gives 1, reloads the choices at
                        // index 0 and hides Previous again.
                        mCurrentQuestionIndex--;
                        SymptomListFragment.mLastQuestionAnsweredIndex = mCurrentQuestionIndex;//keep track of last question to keep answer of this question

                        //pageTracking
                        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                        HashMap<String, String> data = new HashMap<String, String>();
                        data.put("pageName", "qual-" + mCurrentQuestionIndex);
                        tracking.pageTrackingWithDictionary(data, getActivity());

                        //Set the label of the button to Next (always)
                        setActionButtonLabel("Next");

                        //Set the previous button invisible if index is at 1
                        if(mCurrentQuestionIndex == 1){
                            TextView text = customDialog2.findViewById(R.id.previous_button);

                            text.setVisibility(View.INVISIBLE);
                        }

                        //update text of index
                        TextView text = customDialog2.findViewById(R.id.index);
                        text.setText("" + mCurrentQuestionIndex);

                        // Keeps the lookup inside mQuestionList before the choices and the title
                        // are swapped.
                        if(mCurrentQuestionIndex - 1 >= 0  && mCurrentQuestionIndex - 1 < mQuestionList.size()) {
                            mChoiceList = mQuestionList.get(mCurrentQuestionIndex - 1).getQualList();// index 0: first question : list of first qual
                            text = (TextView) customDialog2.findViewById(R.id.title);
                            text.setText(mQuestionList.get(mCurrentQuestionIndex - 1).getQuestion());
                        }

                        mAdapter.notifyDataSetChanged();

                    }
                });
                
                               
                mCustomDialogButton = customDialog.findViewById(R.id.action_button);
                mCustomDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored index is raised before the finish check, and finishing then
                        // sets it back to -1.
                        mCurrentQuestionIndex++;
                        SymptomListFragment.mLastQuestionAnsweredIndex = mCurrentQuestionIndex;//keep track of last question to keep answer of this question

                        // Example with three questions: on question 2, Next makes the index 3,
                        // loads index 2 and relabels the button Finish. Pressing Finish makes it
                        // 4, which exceeds 3, so the result activity starts and the dialog closes.
                        if(mCurrentQuestionIndex > mQuestionList.size()){
                            // apply tracking for this button.
                            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                            tracking.setBeacon("finish");
                            tracking.adHocTrackingWithModule("finish", getActivity());

                            // start activity
                            YourSymptomListActivity.startActivityForResult(getActivity(), 2, selectedSymptom);
                            SymptomListFragment.mLastQuestionAnsweredIndex = -1;
                            customDialog2.dismiss();
                        }else{
                            //pageTracking
                            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                            HashMap<String, String> data = new HashMap<String, String>();
                            data.put("pageName", "qual-" + mCurrentQuestionIndex);
                            tracking.pageTrackingWithDictionary(data, getActivity());

                            TextView text = customDialog2.findViewById(R.id.index);
                            text.setText(""+mCurrentQuestionIndex);
                            
                            //Set the previous button visible (now that we are on index greater than 1)
                            text = (TextView) customDialog2.findViewById(R.id.previous_button);
                            text.setVisibility(View.VISIBLE);
                            
                            // A choice list loaded here gets the same "None of the above" tail as
                            // the first question does in the code above.
                            mChoiceList = mQuestionList.get(mCurrentQuestionIndex - 1).getQualList();// index 0: first question : list of first qual

                            Qual tmp = mChoiceList.get(mChoiceList.size() - 1);
                            if(!tmp.getQualValue().equalsIgnoreCase("None of the above")){
                                //create a null object and add it
                                QualifierClass qc = selectedSymptom.new QualifierClass();
                                Qual q = qc.new Qual();
                                q.setQualValue("None of the above");
                                q.setQualId(0);
                                mChoiceList.add(q);
                            }


                            //Set text of the button
                            if(mCurrentQuestionIndex==mQuestionList.size()){
                                setActionButtonLabel("Finish");
                            }else{
                                setActionButtonLabel("Next");
                            }


                            //change text of the alert
                            text = (TextView) customDialog2.findViewById(R.id.title);
                            text.setText(mQuestionList.get(mCurrentQuestionIndex - 1).getQuestion());
                            mAdapter.notifyDataSetChanged();

                        }
                    }
                });
                
                // A one-question symptom starts with Finish, because its first press already moves
                // past the end.
                if(mQuestionList.size() == 1){
                    setActionButtonLabel("Finish");
                }else{
                    setActionButtonLabel("Next");
                }
                
                
                text = (TextView) customDialog.findViewById(R.id.title);
                // Uses mCurrentQuestionIndex - 1, so this must run after the start or resume index
                // has been settled.
                text.setText(mQuestionList.get(mCurrentQuestionIndex - 1).getQuestion());

                mSCQuestionListView = customDialog.findViewById(R.id.dialog_list);
                mSCQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // unselect the choice if it was already selected
                        if(mChoiceList.get(position).isSelected()){
                            mChoiceList.get(position).setSelected(false);
                        }else{
                            // Example: on a checkbox question with A, B and None of the above,
                            // with A selected, tapping B keeps A and clears None. Tapping None
                            // then clears A and B. On a Radio question, tapping B clears A.
                            boolean didSelectNoneOrIsRadio = false;
                            if (position < mChoiceList.size() && mChoiceList.get(position) != null) {
                                if(mChoiceList.get(position).getQualValue().equalsIgnoreCase("None of the above")){
                                    didSelectNoneOrIsRadio = true;
                                }
                            }

                            // Index of the current question for the type check, clamped at 0.
                            int index = mCurrentQuestionIndex-1;
                            if(index < 0){
                                index = 0;
                            }
                            // A Radio question allows only one selection, the same as picking
                            // "None of the above": in both cases every other choice is cleared.
                            if (index < mQuestionList.size() && mQuestionList.get(index) != null &&
                                    mQuestionList.get(index).getQualifierType() != null &&   mQuestionList.get(index).getQualifierType().equalsIgnoreCase("Radio")) {
                                didSelectNoneOrIsRadio = true;
                            }


                            // select the clicked choice and un-select the others as needed.
                            for(int i=0; i< mChoiceList.size(); i++){
                                if(i == position){
                                    // A non-empty severity text on the tapped choice is shown in a
                                    // separate alert as the choice is selected.
                                    if (mChoiceList.get(i).getQualSeverityText() != null
                                            && !mChoiceList.get(i).getQualSeverityText().equalsIgnoreCase("")) {
                                        displaySCAlert(mChoiceList.get(i)
                                                .getQualSeverityText());
                                    }
                                    mChoiceList.get(i).setSelected(true);
                                }else{
                                    // if "None of the above" was selected or the question is Radio, uncheck all other boxes.
                                    if (didSelectNoneOrIsRadio) {
                                        mChoiceList.get(i).setSelected(false);
                                    } else {
                                        // If "None of the above" was previous set to true set it to false when a not null answer is selected
                                        if (i < mChoiceList.size() && mChoiceList.get(i) != null && mChoiceList.get(i).getQualValue().equalsIgnoreCase("None of the above")) {
                                            mChoiceList.get(i).setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        
                        // Redraws the rows so the check icons follow the new flags.
                        mAdapter.notifyDataSetChanged();
                    }
                });
                
                // The adapter reads the enclosing mChoiceList on every call, so it follows
                // whichever question is current without being replaced.
                mAdapter = new SCQuestionListAdapter();
                mSCQuestionListView.setAdapter(mAdapter);
                
                // The window gets a transparent background and is sized to the full display width
                // and the display height minus 100 pixels.
                customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();

                customDialog.getWindow().setLayout(width, height - 100);

            }


            return customDialog;
        }


        /**
         * Shows msg in a plain alert above the question dialog. The OK listener is empty, so the
         * button only closes the alert and leaves the selections unchanged.
         */
        private void displaySCAlert(String msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Alert!");
            builder.setMessage(msg);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }



            });

            builder.show();

        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Cancelling resets the shared index so the next dialog starts at question 1. Skip and
            // finish dismiss the dialog and reset the index themselves.
            super.onCancel(dialog);
            SymptomListFragment.mLastQuestionAnsweredIndex = -1;
        }

        private void setActionButtonLabel(String label){

            // Needs mCustomDialogButton, which is set in onCreateDialog before any of its label
            // calls run.
            mCustomDialogButton.setText(label);
        }

        
        public class SCQuestionListAdapter extends BaseAdapter{

            @Override
            public int getCount() {
                return mChoiceList.size();
            }

            @Override
            public Qual getItem(int position) {
                return mChoiceList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0; clicks are handled by position.
                return 0;
            }

            @SuppressWarnings("deprecation")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {


                // Rows are reused when possible, so both icon states must be set on every bind.
                if(convertView == null){
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    convertView = inflater.inflate(R.layout.sc_question_row, null);
                }
                
                // show or not the selected check mark
                ImageView iv = convertView.findViewById(R.id.selected_icon);
                if(mChoiceList.get(position).isSelected()){
                    // setBackground exists from API 16; older versions use setBackgroundDrawable.
                    if(Build.VERSION.SDK_INT >= 16){
                        iv.setBackground(getResources().getDrawable(R.drawable.check_selected));
                    }else{
                        iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_selected));
                    }
                }else{
                    if(Build.VERSION.SDK_INT >= 16){
                        iv.setBackground(getResources().getDrawable(R.drawable.check));
                    }else{
                        iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.check));
                    }
                }
                
                TextView text = convertView.findViewById(R.id.choice_title);
                text.setText(mChoiceList.get(position).getQualValue());
                
              
                return convertView;
            }
            
        }
    }

    /**
     * Feeds the symptom list from mSymptomList. Every row has header id 0, so the sticky list
     * shows a single header holding mBodyPartLabel above all rows.
     */
    private class SymptomListAdapter extends ArrayAdapter<Symptom> implements StickyListHeadersAdapter {

        private Context context;

        public SymptomListAdapter(Context context) {
            // ArrayAdapter receives mSymptomList, and getItem also reads the field directly, so
            // the adapter must be built only after the list is set.
            super(context, 0, mSymptomList);
            this.context = context;
        }

        @Override
        public Symptom getItem(int position) {
            return mSymptomList.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row can be clicked.
            return true;
        }
        
        /**
         * ViewHolder for rows
         */
        class ViewHolder {
            public TextView title;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String title = "";
            
            Object obj = getItem(position);
            // The title stays empty when the item is not a Symptom, such as a null entry.
            if(obj instanceof Symptom){
                Symptom symptom = (Symptom) obj;
                title = symptom.getSymptomName();                
            }

                // A new row is inflated on each call rather than reusing convertView. The holder
                // is then attached to that row as its tag.
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_blue_row_no_arrow, null, false);
                ViewHolder holder =  (ViewHolder) convertView.getTag();
                
                if (holder == null) {
                    holder = new ViewHolder();
                }
                holder.title = (TextView) convertView.findViewById(R.id.rowTitle);

                holder.title.setSingleLine(false);
                holder.title.setText(title);
                
                convertView.setTag(holder);
            
            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            final HeaderViewHolder holder;
            // Header views are reused through HeaderViewHolder. The background colour is set only
            // when a new header view is inflated.
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.single_textview_header_row, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.headerRowTitle);
                holder.text.setBackgroundColor(getResources().getColor(R.color.list_name_txt_color));
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            holder.text.setText(mBodyPartLabel);
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
                // The same id for every position puts all rows under one header.
                return 0;
        }



        class HeaderViewHolder {
            TextView text;
        }
    }

    /**
     * Requests and parses the symptom XML on a background thread, returning null on failure. The
     * result goes to onDownloadComplete on the main thread.
     */
    private class GetNewsTask extends AsyncTask<Void, Void, List<Symptom>> {
        @Override
        protected List<Symptom> doInBackground(Void... params) {
            // prevent the rapid requests - put it in the background thread.
            if(mAttempts > 1) {
                try {
                    // The 50 ms pause applies only to retry tasks.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }

            // When the activity is gone or finishing, no request is made and null is returned,
            // which onDownloadComplete counts as a failed attempt.
            if(getActivity() != null && !getActivity().isFinishing()) {
                int numOfTry = 0;
                // Up to three requests per task while the content comes back null; any exception
                // ends the loop at once. With MAX_ATTEMPTS, a single load makes at most nine
                // requests.
                while (numOfTry < 3) {
                    try {
                        XMLRequestBuilder xmlBuilder = new XMLRequestBuilder(getActivity());
                        String content = xmlBuilder.getSymptomsRequest();

                            if(content != null) {
                                SymptomHandler handler = new SymptomHandler();

                                SAXParserFactory factory = SAXParserFactory.newInstance();
                                SAXParser parser = factory.newSAXParser();
                                // getBytes encodes with the platform default charset before SAX
                                // parsing.
                                parser.parse(new ByteArrayInputStream(content.getBytes()), handler);

                                // The handler has built the symptom list while parsing, so it is
                                // returned right after the first non-null response.
                                return handler.getSymptomList();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    numOfTry++;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<Symptom> result) {
            onDownloadComplete(result);
        }
    }
}
