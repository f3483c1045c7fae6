/*
 * Shows the physician specialties from the bundled specialties XML resource as a checkable list
 * and sends the choice back to PhysicianSearchActivity. onCreate reads the current choice from the
 * Selected_Specialty extra. setPhysicianSearch then parses the resource into Specialty objects
 * with a small state machine and binds them to the list. Tapping a row, or the Clear header
 * button, moves the check mark, starts PhysicianSearchActivity with CLEAR_TOP carrying the title,
 * id, position and any name input, and then finishes. Slot 1 of ListStore's search params holds
 * the stored position, which is used to clear the mark and to scroll the list.
 */
package com.beltenex.android.activity.healthlisting.search;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthlisting.model.Specialty;
import com.beltenex.android.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PhysicianSpecialtyActivity extends BaseActivity {
    
    private ListView specialtyList;
    
    /**
     * Parsed specialties in resource order; list positions index straight into it.
     */
    private List<Specialty>messages = new ArrayList<Specialty>();
    
    private Specialty currentMessage = null;
    
    private ArrayList<HashMap<String,Specialty>> list = new ArrayList<HashMap<String,Specialty>>();
    
    /**
     * Static, so it holds the choice from the latest launch; the adapter compares every row title
     * with it.
     */
    private static Specialty selectedtMessage = null;
    
    protected static final String TAG = "SpecialtyActivity";
    
    /**
     * Position of the checked row as last seen by getView; -1 means none, and then the click
     * handler has no old mark to hide.
     */
    private int selected = -1;
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_specialty_list);
        super.onCreate(savedInstanceState);
        
        Bundle bb = getIntent().getExtras();
        // The launching intent must carry Selected_Specialty, because getTitle is later called on
        // it.
        Serializable ser = (Serializable)bb.get("Selected_Specialty");
        selectedtMessage =((Specialty)ser);
        
         Button clear =findViewById(R.id.headerBut);
         // The header button is reused as Clear.
         clear.setText("Clear");
         clear.setVisibility(View.VISIBLE);
        
        
         clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ListStore ls = ListStore.getInstance();
                try{
                    // Clear takes the stored position from params, not from the selected field.
                    selected = ls.getSearchParams(1).specialtyPos;
                    int firstVis = specialtyList.getFirstVisiblePosition();
                    // ListView children cover only the visible rows, so the child index is
                    // position minus first visible: position 12 with first visible 10 is child 2.
                    // An off-screen row gives null, and the exception is swallowed.
                    ImageView selectedCheckbox =(ImageView) specialtyList.getChildAt(selected - firstVis).findViewById(R.id.scheckbox);                
                    selectedCheckbox.setVisibility(View.GONE);
                }catch(Exception error){
                    
                }
                // Clears slot 1 directly as well as sending empty extras, so the search screen
                // sees no specialty either way.
                ls.getSearchParams(1).specialtyPos = -1;
                ls.getSearchParams(1).specialtyId = "";
                ls.getSearchParams(1).specialty = "";
                
                Intent i=new Intent(PhysicianSpecialtyActivity.this, PhysicianSearchActivity.class);
                // CLEAR_TOP returns to an existing PhysicianSearchActivity in the task instead of
                // stacking a new one above this list.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra(PhysicianSearchActivity.SPECIALTY, "");
                i.putExtra(PhysicianSearchActivity.SPECIALTY_ID, "");
                // 0 marks a cleared choice, since chosen rows are sent as position plus one.
                i.putExtra(PhysicianSearchActivity.SPECIALTY_POS, 0);
                Bundle b = getIntent().getExtras();
                if(b!=null){
                    // Passes back the name typed on the search screen so it survives the round
                    // trip.
                    if(b.getString("nameinput")!=null)
                        i.putExtra("nameinput", b.getString("nameinput"));
                }
                startActivity(i);
                finish();
    }
            });
        
        setPhysicianSearch();
    }
    
    private void setPhysicianSearch(){
        // The resource holds pairs of text nodes, a marker "name" or "id" followed by its value,
        // and each dict start tag begins a new Specialty.
        XmlResourceParser xrp=getResources().getXml(R.xml.specialties);
        
       try{
      
           while(xrp.getEventType()!=xrp.END_DOCUMENT){
               if(xrp.getEventType()==xrp.START_TAG){
                   
                   if(xrp.getName().equals("dict")){
                       // The previous specialty is stored when the next dict starts; the last one
                       // is stored after the loop.
                       if(currentMessage!=null)
                           messages.add(currentMessage);
                       currentMessage = new Specialty();
                       if(!selectedtMessage.getTitle().equalsIgnoreCase("") && selectedtMessage.getTitle().equalsIgnoreCase(currentMessage.getTitle()))
                           currentMessage.setSelected(true);
                   }
               }else if(xrp.getEventType()==xrp.END_TAG){
              }
               
               else if(xrp.getEventType()==xrp.TEXT){
                   String s1=xrp.getText();
                   // A marker text sets state so that the next text becomes the title or the id;
                   // after a value, state returns to IDLE, so other text is ignored.
                   if(s1.equals("name")){
                       state=NAMENEXT;
                   }
                   else if(s1.equals("id")){
                       state=IDNEXT;
                   }else if(state==NAMENEXT ){
                       currentMessage.setTitle(s1);
                       state=IDLE;
                   }
                   else if(state==IDNEXT){
                       currentMessage.setId(s1);  
                       state=IDLE;
                   }
               }
           
               xrp.next();
           }
           if(currentMessage!=null)
               messages.add(currentMessage);
       }catch (Exception e) {
           // A parse error stops reading: specialties already stored are kept, but the one in
           // progress is dropped.
           e.printStackTrace();
       }
    
       // Runs after both the normal and the error path, since the catch swallows the exception.
       xrp.close();
         
      Iterator iter = messages.iterator();
      HashMap<String, Specialty> map = new HashMap<String, Specialty>();
         while (iter.hasNext()) {
             map.put("title", (Specialty)iter.next());
             list.add(map);
             map = new HashMap<String, Specialty>();
          }
         specialtyList = findViewById(R.id.specialtyList);
         // The adapter reads messages directly, so row positions match the indices in messages.
         SpecialtyListAdapter adapter = new SpecialtyListAdapter(messages);
         specialtyList.setAdapter(adapter);
         specialtyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             
             public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
                 
                 // remove previous checkmark
                 if(selected != -1){
                     
                     try {

                         // Hides the old mark with the same visible-offset arithmetic; an
                         // off-screen row throws, and the error is logged.
                         ImageView selectedCheckbox =(ImageView) specialtyList.getChildAt(selected - specialtyList.getFirstVisiblePosition()).findViewById(R.id.scheckbox);
                         if(selectedCheckbox!=null){
                            selectedCheckbox.setVisibility(View.GONE);
                         }
                     
                     }catch(Exception e){
                        Log.e(TAG, "Failed to remove previous check mark"); 
                     }
                 }
                 
                 
                 int firstVis = specialtyList.getFirstVisiblePosition();
                 // The tapped row is on screen, so its child view exists.
                 ImageView selectedCheckbox =(ImageView) specialtyList.getChildAt(position - firstVis).findViewById(R.id.scheckbox);
                 selectedCheckbox.setVisibility(View.VISIBLE);                 
                 
                 Specialty sp = messages.get(position);
                 Intent intent=new Intent(PhysicianSpecialtyActivity.this, PhysicianSearchActivity.class);
                 intent.putExtra(PhysicianSearchActivity.SPECIALTY, sp.getTitle());
                 intent.putExtra(PhysicianSearchActivity.SPECIALTY_ID, sp.getId());
                 // Sent as position plus one: the first row, position 0, goes as 1.
                 intent.putExtra(PhysicianSearchActivity.SPECIALTY_POS, position+1);
                
                 Bundle b = getIntent().getExtras();
                 if(b!=null){
                     if(b.getString("nameinput")!=null)
                         intent.putExtra("nameinput", b.getString("nameinput"));
                 }
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 startActivity(intent);
                 // Finishing removes the list, so Back does not return to it.
                 finish();
             }
         });
            
        
    }

    
    
    class SpecialtyListAdapter extends ArrayAdapter<Specialty>{

        public SpecialtyListAdapter( List<Specialty> specs) {
            super(PhysicianSpecialtyActivity.this, 0, specs);
        }

        @Override
        public Specialty getItem(int position) {
            // Positions past the end give null, and getView then returns null.
            if (position >= messages.size())
                return null;
            return messages.get(position);
        }
        
        class NewsViewHolder { 
            public TextView title; 
            public ImageView arrowView;
            public TextView date; 
            public int position;
        } 
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {            
            View view = null;
            Specialty sp = null;

            // Obtain the specialty to be displayed.
            Object obj = getItem(position);
            
            sp = ( Specialty )obj;
                 
            if (obj != null) {
                view = PhysicianSpecialtyActivity.this.getLayoutInflater().inflate(R.layout.layout_specialty_row, null, false);
                
                // Set title.
                TextView title = view.findViewById(R.id.specialtyrow);
                title.setText(sp.getTitle().toString());

                // Show the check mark for the previously selected specialty
                if(sp.getTitle().equalsIgnoreCase(selectedtMessage.getTitle())){
                    // Records the checked row so the click handler can clear it later.
                    selected = position;
                    ImageView selectedCheckbox =view.findViewById(R.id.scheckbox);
                    selectedCheckbox.setVisibility(View.VISIBLE);                
                }
            }
            return view;
        }
    }
    
    
    
    /**
     * Parser state for setPhysicianSearch: which value the next text node holds.
     */
    private int state; 
    private static final int IDLE = 0; 
    private static final int NAMENEXT = 1;
    private static final int IDNEXT = 2;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){  
            ListStore ls = ListStore.getInstance();
            // Scrolls to the stored specialty position each time the window gains focus, for
            // example when returning from another screen.
            specialtyList.setSelection(ls.getSearchParams(1).specialtyPos);
        }
    }
    
    

}
