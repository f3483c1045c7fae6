/*
 * Shows every symptom chosen so far, grouped under body part headers, and lets the user delete
 * symptoms or leave. On create it loads the session map "bodyPartsWithSymptom" (body part label to
 * symptom list). It adds the symptom from the "data" extra under the label stored in Settings,
 * unless that name is already present for the part or its left, right or plural counterpart. It
 * then flattens the map into header strings and symptoms for the adapter. Each add or delete saves
 * the map back to the session. The add button returns result 1 and back returns RESULT_CANCELED,
 * and the calling question screen passes both on.
 */
package com.beltenex.android.activity.symptom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.base.BaseListActivity;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.Tracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YourSymptomListActivity extends BaseListActivity implements View.OnClickListener, SymptomCheckerConstants {

    private static final String TAG = "YourSymptomListActivity";
    private ImageButton addButton;
    private ImageButton editButton;
    private ImageButton viewConditionsImageButton;
    private RelativeLayout logoLayout;
    private boolean isEditPressed;

    /**
     * Maps each body part label to its symptoms; it is written back to CurrentSession with
     * saveSetting after each change.
     */
    private Map<String, List<Symptom>> map;
    /**
     * Flattened form of map: each label String followed by that label's symptoms; the adapter
     * treats String entries as headers.
     */
    List<Object> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_your_symptoms_older);

        BelteNexMenu.setHeader(this, 12);
        findViewById(R.id.progress).setVisibility(View.GONE);
        addButton = findViewById(R.id.rightImageButton);

        addButton.setOnClickListener(this);
        editButton = findViewById(R.id.editImageButton);
        editButton.setOnClickListener(this);

        viewConditionsImageButton = findViewById(R.id.viewConditionsImageButton);
        viewConditionsImageButton.setOnClickListener(this);

        // Read before loadSymptom but added only after it, because addSymptom needs map to be
        // non-null.
        Symptom symptom = (Symptom) getIntent().getExtras().getSerializable("data");
        loadSymptom();
        if (symptom != null) {
            // The label stored here is what deletePressed later uses to find the symptom's list in
            // map.
            symptom.setBodyPartLabel(Settings.singleton(this).getSetting("currentBodyPartLabel", ""));
            symptom.setBodyPartId(Settings.singleton(this).getSetting("currentBodyPartID", ""));
            addSymptom(symptom);
        }
        logoLayout = findViewById(R.id.RelativeLogoLayout);

        logoLayout.setOnClickListener(this);
        // Builds list after addSymptom, so a newly added symptom shows on first display.
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking is sent on every resume, not once per creation.
        Hashtable<String, Object> dic = new Hashtable<String, Object>();
        dic.put("pageName", "webmdandroid/sc-symptoms");
        dic.put("prop6", "a-sc2");
        dic.put("prop5", "a-sc");
        Tracking.getInstance(this).OmnitureTracking(dic);

    }

    private void setAdapter() {
        // Headers follow the map's key iteration order, and each header is followed by its
        // symptoms in list order. Example: {"Arms": [Pain]} becomes ["Arms", Pain].
        list = new ArrayList<Object>();
        if (map != null) {
            Set<String> keySet = map.keySet();
            for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext();) {
                String header = iterator.next();
                list.add(header);
                List<Symptom> sympList = map.get(header);
                for (Symptom symptom : sympList) {
                    list.add(symptom);
                }
            }
        }

        YourSymptomListAdapter adapter = new YourSymptomListAdapter(this);
        setListAdapter(adapter);
    }

    private void loadSymptom() {
        map = (Map<String, List<Symptom>>) CurrentSession.singleton().getSetting(
                "bodyPartsWithSymptom", null);
        if (map == null) {
            // An empty map created here reaches the session only once addSymptom stores something.
            map = new HashMap<String, List<Symptom>>();
        }
    }

    private void addSymptom(Symptom data) {
        
        String key = Settings.singleton(this).getSetting("currentBodyPartLabel", "");

        // An empty label or a duplicate name leaves both map and session unchanged.
        if (!key.equals("") && !isDataAlreadyAdded(key, data.getSymptomName())) {

            List<Symptom> symptomsList;

            // With an empty map no lookup is needed, so a new list is started.
            if (map.size() == 0) {
                symptomsList = new ArrayList<Symptom>();
            } else {
                symptomsList = map.get(key);
                if (symptomsList == null) {
                    symptomsList = new ArrayList<Symptom>();
                }
            }
            symptomsList.add(data);
            // The put covers a newly created list; saving shares the updated map with the question
            // screen through the session.
            map.put(key, symptomsList);
            CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", map);

        }
    }

    // Looks for the symptom under the given body part, its left/right counterpart and the merged plural label.
    private boolean isDataAlreadyAdded(String key, String data) {
        // All three keys are checked even after a hit. Example: "Left Arm" checks "Left Arm",
        // "Right Arm" and "Arms"; "Right Arm" checks the same three; "Arms" checks "Arms", "Left
        // Arm" and "Right Arm".
        boolean isAdded = false;
        if (map.size() == 0) {
            isAdded = false;
        } else {
            if (key.startsWith("Left")) {
                List<Symptom> frontBodyList = map.get(key);
                if (isAdded(frontBodyList, key, data)) {
                    isAdded = true;
                }
                String backKey = key.replace("Left", "Right");
                List<Symptom> backBodyList = map.get(backKey);
                if (isAdded(backBodyList, backKey, data)) {
                    isAdded = true;
                }
                // substring(6) drops the six characters "Right " from the counterpart key: "Right
                // Arm" becomes "Arm", giving "Arms".
                String merget = backKey.substring(6) + "s";

                List<Symptom> mergetList = map.get(merget);
                if (isAdded(mergetList, merget, data)) {
                    isAdded = true;
                }
            } else if (key.startsWith("Right")) {
                List<Symptom> frontBodyList = map.get(key);
                if (isAdded(frontBodyList, key, data)) {
                    isAdded = true;
                }

                String backKey = key.replace("Right", "Left");
                List<Symptom> backBodyList = map.get(backKey);
                if (isAdded(backBodyList, backKey, data)) {
                    isAdded = true;
                }
                // substring(5) drops the five characters "Left ": "Left Arm" becomes "Arm", giving
                // "Arms".
                String merget = backKey.substring(5) + "s";
                List<Symptom> mergetList = map.get(merget);
                if (isAdded(mergetList, merget, data)) {
                    isAdded = true;
                }
            } else {
                List<Symptom> frontBodyList = map.get(key);

                if (isAdded(frontBodyList, key, data)) {
                    isAdded = true;
                }

                // Treats the key as a plural and drops its last character: "Arms" becomes "Left
                // Arm". The key must be non-empty here, which addSymptom checks first.
                String backKey = "Left " + key.substring(0, key.length() - 1);
                List<Symptom> backBodyList = map.get(backKey);

                if (isAdded(backBodyList, backKey, data)) {
                    isAdded = true;
                }

                String merget = backKey.replace("Left", "Right");
                List<Symptom> mergetList = map.get(merget);

                if (isAdded(mergetList, merget, data)) {
                    isAdded = true;
                }
            }
        }
        return isAdded;
    }

    /**
     * Matches by symptom name with equals; a null or empty list counts as not added.
     */
    private boolean isAdded(List<Symptom> frontBodyList, String key, String data) {
        if (frontBodyList != null && frontBodyList.size() > 0) {
            for (Iterator<Symptom> iterator = frontBodyList.iterator(); iterator.hasNext();) {
                Symptom symptom = iterator.next();
                if (symptom.getSymptomName().equals(data)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * context must be an Activity, because it is cast; this variant expects no result.
     */
    public static void startActivity(Context context, Symptom data) {
        Intent in = new Intent(context, YourSymptomListActivity.class);
        in.putExtra("data", data);
        ((Activity) context).startActivity(in);
    }
    
    /**
     * The question screen uses this with its own request code, so the result set here also closes
     * that screen.
     */
    public static void startActivityForResult(Context context,int requestCode, Symptom data) {
        Intent in = new Intent(context, YourSymptomListActivity.class);
        in.putExtra("data", data);
        ((Activity) context).startActivityForResult(in,requestCode);
    }
    
    @Override
    public void onBackPressed() {
    	// RESULT_CANCELED makes the question screen finish as well.
    	setResult(RESULT_CANCELED);
    	super.onBackPressed();
    }

    public class YourSymptomListAdapter extends ArrayAdapter<Object> {

        private static final String TAG = "SymptomCheckerListAdapter";
        private Context context;

        public YourSymptomListAdapter(Context context) {
            // The base adapter takes its count from list as passed at construction, which is why
            // setAdapter builds a new adapter after rebuilding list.
            super(context, 0, list);
            this.context = context;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows cannot be clicked.
            if (list.get(position) instanceof String) {
                return false;
            }
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object obj = null;
            boolean isHeader;
            String title;
            obj = getItem(position);
            if ((obj instanceof Symptom)) {
                isHeader = false;
                Symptom symptom = (Symptom) getItem(position);
                title = symptom.getSymptomName();
            } else {
                isHeader = true;
                title = obj.toString();
            }

            View v;
            if(isHeader) {
              // Headers and symptoms use different row layouts, and a new view is inflated on each
              // call.
              v =  ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_header_row, null, false);
            }else{
                v = ((Activity) context).getLayoutInflater().inflate(R.layout.single_textview_row, null, false);
            }
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder();
            }
            holder.position = position;
            if(isHeader) {
                holder.title = (TextView) v.findViewById(R.id.headerRowTitle);
            }else{
                holder.title = (TextView) v.findViewById(R.id.rowTitle);
                holder.title.setSingleLine(false);
                holder.deleteButton = (ImageView) v.findViewById(R.id.logo);
                holder.deleteButton.setImageResource(R.drawable.btn_delete); 
                // The listener captures this row's position in list, which deletePressed uses;
                // list and adapter are rebuilt after each delete, so positions match again.
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    
                    public void onClick(View v) {
                        deletePressed(position);
                    }
                });
                // The delete button shows only while edit mode is on.
                if(isEditPressed){
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
                else{
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }

            holder.title.setText(title);

            if (!isHeader) {
                // Symptom rows get 40 pixels of left padding so they sit indented under their
                // header.
                v.setPadding(40, 0, 0, 0);
            }

            v.setTag(holder);

            return v;
        }

        protected void deletePressed(int position) {
            
            // Removes the symptom from the list under its own body part label and drops that label
            // once its list is empty. Example: deleting the only symptom under "Arms" removes the
            // "Arms" key.
            Symptom symptom = (Symptom) list.get(position);
            String label = symptom.getBodyPartLabel();
            List<Symptom> symptomList = map.get(label);
            if(symptomList != null){
                if(symptomList.size() > 0){
                    symptomList.remove(symptom);
                }
                if(symptomList.size() > 0){
                    map.put(label, symptomList);
                }else{
                    map.remove(label);
                }
            }
            // The map is saved even when no list matched the label. If no labels remain the screen
            // finishes; otherwise the list is rebuilt.
            CurrentSession.singleton().saveSetting("bodyPartsWithSymptom", map);
            if(map.size() == 0){
                finish();
            }else{
                setAdapter();
            }
            
        }

        class ViewHolder {
            public int position;
            public TextView title;
            public ImageView deleteButton;
        }
    }

    public void onClick(View v) {
        if (addButton.equals(v)) {

        	// Result 1 makes the question screen finish with 1 as well.
        	setResult(1);
        	finish();
        } else if (viewConditionsImageButton.equals(v)) {
            ConditionListActivity.startActivity(this);
        } else if (editButton.equals(v)) {
            // Edit mode flips the button image between done and edit, then rebuilds the adapter so
            // rows show or hide their delete buttons.
            isEditPressed = !isEditPressed;
            Drawable drawable;
            if (isEditPressed) {
                drawable = getResources().getDrawable(R.drawable.btn_done);
            } else {
                drawable = getResources().getDrawable(R.drawable.btn_edit);
            }
            editButton.setBackgroundDrawable(drawable);
            setAdapter();
        } else if(logoLayout.equals(v)){
            showDialog(1);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Id 1 is the dialog shown by the logo; "your-symp" is passed to
        // BelteNexDialog.Builder.create.
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog == null) {
            switch (id) {
            case 1:
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layoutInflater.inflate(R.layout.layout_dialog, null);
                dialog = new BelteNexDialog.Builder(YourSymptomListActivity.this).create("your-symp");
                return dialog;
            default:
                break;
            }
        }
        return dialog;
    }
}
