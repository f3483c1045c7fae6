/*
 * A pill-identification screen that acts on an integer "type" extra and on shape, color and
 * imprint extras. Its shape and color pickers and its imprint field each close the screen and hand
 * the choice back to the caller through a distinct result code, starting at RESULT_FIRST_USER. For
 * type 4 it fills a web query from shapeIdx, colorIdx and imprint and downloads the reply.
 * PillXMLHandler parses the XML into pillList, and the list adapter is built from it. Tapping a
 * row opens drug details for the name at that position, so pillList and the adapter rows must stay
 * in the same order.
 */
package com.beltenex.android.activity.drug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.ToggleButton;

import com.beltenex.android.R;
import com.beltenex.android.BelteNexDialog;
import com.beltenex.android.BelteNexMenu;
import com.beltenex.android.listactivity.SearchAllMainActivity;
import com.beltenex.android.listactivity.SearchListActivity;
import com.beltenex.android.task.GetURLContentsListener;
import com.beltenex.android.task.GetURLContentsTask;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.SafeViewFlipper;
import com.beltenex.android.util.Tracking;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PillIdMainActivity extends SearchListActivity implements CompoundButton.OnCheckedChangeListener
{
    /**
     * The three toggle buttons get this activity as their checked-change listener, but
     * removeToggleButtons hides them once onCreate has wired them.
     */
    private ToggleButton searchButton, drugButton, pillButton;
    /**
     * Flipper children used here: 1 shows the color panel for type 2, 3 shows the results list for
     * type 4, and 4 is shown when the no-network dialog is created.
     */
    private SafeViewFlipper pdView;
    private Button searchResultButton;
    private EditText editText;
    private ListView srListview, colorListview;
    /**
     * Rows are maps keyed "title" and "image" for SimpleAdapter. In each list the last row is
     * "Remove Selection", and picking it clears the choice.
     */
    private ArrayList<HashMap<String, Object>> shapeList = new ArrayList<HashMap<String, Object>>();
    private ArrayList<HashMap<String, Object>> colorList = new ArrayList<HashMap<String, Object>>();
    /**
     * Read from the "type" extra. Values 2, 3 and 4 each pick a different start in onCreate; any
     * other value leaves the flipper on its default child.
     */
    private int actType;
    
    /**
     * A value of -1 means no selection. It is the default when the extra is absent, and it is what
     * "Remove Selection" sends back.
     */
    private int shapeIdx = -1;
    private int colorIdx = -1;
    
    /**
     * Read from the "imprintname" extra and sent as the imprint query value. The "Imprint" extra
     * read later only prefills the text field.
     */
    private String imprint;
  
    /**
     * Format string with three %s slots, which returnPillList fills in order: imprint, shape
     * number, color number.
     */
    private static final String url = "https://www.beltenex.com/drugs/service/drugService.asmx/AdvancedSearch?imprint=%s&shape=%s&color=%s";
    
    /**
     * Created by PillXMLHandler when an ArrayOfString element starts and grown by one entry per
     * string element. The download callback and onListItemClick both read it by row position.
     */
    private ArrayList<String> pillList;
    
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.layout_pill_id_main);
        super.onCreate(savedInstanceState);
        
        // Get the extras of this activity's intent
    	Bundle b = getIntent().getExtras();
    	// Missing shape or color keys fall back to -1, which is the same as no selection.
    	actType = b.getInt("type");
    	shapeIdx = b.getInt("shapeid", -1);
    	colorIdx = b.getInt("colorid", -1);
    	imprint = b.getString("imprintname");
        searchTextView.setText("Drugs & Treatments");
        searchTextView.setTag(2); // Associate the tag of drugs info with the search text view
        
        searchResultButton = (Button)findViewById(R.id.magnifier);
        searchResultButton.setOnClickListener(this);
        pdView = findViewById(R.id.pdflip);
        
        editText = findViewById(R.id.imprintinput);
        String text = b.getString("Imprint");
        // Only non-empty text is appended; equalsIgnoreCase against "" is simply an emptiness
        // test.
        if (text != null && !text.equalsIgnoreCase("")) {
        	editText.append(text);
        }
        editText.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				// 66 is KeyEvent.KEYCODE_ENTER. Both the press and the release are consumed, so
				// the field never handles Enter itself. Only the release sends the typed text back
				// with RESULT_FIRST_USER + 2 and closes the screen.
				if(keyCode == 66) {
					if (e.getAction() == KeyEvent.ACTION_UP) {
						imprint = editText.getText().toString();
						Intent stats=new Intent();
						stats.putExtra("imprintname", imprint);
						setResult(RESULT_FIRST_USER + 2, stats);
						finish();
					}
					return true;
				} else
					return false;
			}
        });
        
        ImageView sIconView = findViewById(R.id.hl_section);
        sIconView.setImageResource(R.drawable.quickmeny_icon_3);
        
        srListview = findViewById(R.id.shapeselector);
        
        // The adapter below reads shapeList, so the list has to be filled before the adapter is
        // created.
        populateList();
        
        SimpleAdapter adapter = new SimpleAdapter(this, shapeList, R.layout.layout_shapes, 
        		new String[] {"title", "image"}, new int[] {R.id.txt, R.id.img});
        srListview.setAdapter(adapter);
        
        srListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
				// The last row is "Remove Selection". With 12 rows, tapping position 11 stores -1,
				// while tapping "Round" at position 9 stores 9.
				if(shapeList.size() - 1 != position)
					shapeIdx = position;
				else
					shapeIdx = -1;
				
				Intent stats=new Intent();
				stats.putExtra("shapeid", shapeIdx);
				// RESULT_FIRST_USER tells the caller the result carries a shape index; finish
				// returns to it at once.
				setResult(RESULT_FIRST_USER, stats);
				finish();
			}
		});

        populateColor();
        colorListview = (ListView)findViewById(R.id.colorselector);
        
        SimpleAdapter colorAdapter = new SimpleAdapter(this, colorList, R.layout.layout_shapes, 
        		new String[] {"title", "image"}, new int[] {R.id.txt, R.id.img});
        colorListview.setAdapter(colorAdapter);
        
        colorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
				// colorList has 20 rows, so position 19 ("Remove Selection") stores -1, and
				// "Black" at position 0 stores 0.
				if(colorList.size() - 1 != position)
					colorIdx = position;
				else
					colorIdx = -1;
				
				Intent stats=new Intent();
				stats.putExtra("colorid", colorIdx);
				// RESULT_FIRST_USER + 1 marks a color result.
				setResult(RESULT_FIRST_USER + 1, stats);
				finish();
			}
		});
        
        searchButton = findViewById(R.id.tpButton);
        drugButton = (ToggleButton)findViewById(R.id.drugA2Z);
        pillButton = (ToggleButton)findViewById(R.id.pdButton);
        
        // The pill button is checked before any listener is attached, so this change fires no
        // onCheckedChanged callback.
        pillButton.setChecked(true);
        
        // Type 2 opens on the color panel, type 3 starts the imprint screen for a result with
        // request code 1, and type 4 starts the search and opens on the results list.
        if (actType == 2) {
        	pdView.setDisplayedChild(1);
        } else if (actType == 3) {
        	Intent intent = new Intent(this, ByImprintActivity.class);
			startActivityForResult(intent, 1);
        } else if (actType == 4) {
            // The download runs asynchronously. Child 3 is displayed right away, and the rows and
            // the hidden progress view come later from the callback.
            returnPillList();
            
            // Page name and properties passed to the analytics call for this results view.
            Hashtable<String, Object> dic = new Hashtable<String, Object>();
            dic.put("pageName", "webmdandroid/rx-pillid");
            dic.put("prop5", "a-rx");
            dic.put("prop6", "a-pillid");
            Tracking.getInstance(this).OmnitureTracking(dic);
            
            pdView.setDisplayedChild(3);
        }
        
        BelteNexMenu.disableToggleButton(this, searchButton, false);
		BelteNexMenu.disableToggleButton(this, drugButton, false);
		BelteNexMenu.disableToggleButton(this, pillButton, true);
        
		//Set the menu of search and pill buttons
        searchButton.setOnCheckedChangeListener(this);
        drugButton.setOnCheckedChangeListener(this);
        pillButton.setOnCheckedChangeListener(this);
        
        // The buttons keep their listeners but are no longer visible.
        removeToggleButtons();
    }//End onCreate
    
    /**
     * Only searchButton is null-checked, because onCreate looks up all three buttons together.
     */
    private void removeToggleButtons(){
        if(searchButton != null){
            searchButton.setVisibility(View.GONE);
            drugButton.setVisibility(View.GONE);
            pillButton.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    }
    
    /**
     * Builds 19 colors followed by an image-less "Remove Selection" row. Row order fixes the
     * number sent to the service: position 0 "Black" is sent as "1" and position 18 "Yellow" as
     * "19".
     */
    private void populateColor() {
    	colorList.clear();
    	HashMap<String, Object> colorItems_1 = new HashMap<String, Object>();
    	colorItems_1.put("title", "Black");
    	colorItems_1.put("image", R.drawable.pill_black);
        colorList.add(colorItems_1);
        HashMap<String, Object> colorItems_2 = new HashMap<String, Object>();
    	colorItems_2.put("title", "Blue");
    	colorItems_2.put("image", R.drawable.pill_blue);
        colorList.add(colorItems_2);
        HashMap<String, Object> colorItems_3 = new HashMap<String, Object>();
    	colorItems_3.put("title", "Brown");
    	colorItems_3.put("image", R.drawable.pill_brown);
        colorList.add(colorItems_3);
        HashMap<String, Object> colorItems_4 = new HashMap<String, Object>();
    	colorItems_4.put("title", "Clear");
    	colorItems_4.put("image", R.drawable.pill_clear);
        colorList.add(colorItems_4);
        HashMap<String, Object> colorItems_5 = new HashMap<String, Object>();
    	colorItems_5.put("title", "Gold");
    	colorItems_5.put("image", R.drawable.pill_gold);
        colorList.add(colorItems_5);
        HashMap<String, Object> colorItems_6 = new HashMap<String, Object>();
    	colorItems_6.put("title", "Gray");
    	colorItems_6.put("image", R.drawable.pill_gray);
        colorList.add(colorItems_6);
        HashMap<String, Object> colorItems_7 = new HashMap<String, Object>();
    	colorItems_7.put("title", "Green");
    	colorItems_7.put("image", R.drawable.pill_green);
        colorList.add(colorItems_7);
        HashMap<String, Object> colorItems_8 = new HashMap<String, Object>();
        colorItems_8.put("title", "Lavender");
        colorItems_8.put("image", R.drawable.pill_lavender);
        colorList.add(colorItems_8);
        HashMap<String, Object> colorItems_9 = new HashMap<String, Object>();
        colorItems_9.put("title", "Multi-Colored");
        colorItems_9.put("image", R.drawable.pill_multicol);
        colorList.add(colorItems_9);
        HashMap<String, Object> colorItems_10 = new HashMap<String, Object>();
        colorItems_10.put("title", "Off-white");
        colorItems_10.put("image", R.drawable.pill_off_white);
        colorList.add(colorItems_10);
        HashMap<String, Object> colorItems_11 = new HashMap<String, Object>();
        colorItems_11.put("title", "Orange");
        colorItems_11.put("image", R.drawable.pill_orange);
        colorList.add(colorItems_11);
        HashMap<String, Object> colorItems_12 = new HashMap<String, Object>();
        colorItems_12.put("title", "Peach");
        colorItems_12.put("image", R.drawable.pill_peach);
        colorList.add(colorItems_12);
        HashMap<String, Object> colorItems_13 = new HashMap<String, Object>();
        colorItems_13.put("title", "Pink");
        colorItems_13.put("image", R.drawable.pill_pink);
        colorList.add(colorItems_13);
        HashMap<String, Object> colorItems_14 = new HashMap<String, Object>();
        colorItems_14.put("title", "Purple");
        colorItems_14.put("image", R.drawable.pill_purple);
        colorList.add(colorItems_14);
        HashMap<String, Object> colorItems_15 = new HashMap<String, Object>();
        colorItems_15.put("title", "Red");
        colorItems_15.put("image", R.drawable.pill_red);
        colorList.add(colorItems_15);
        HashMap<String, Object> colorItems_16 = new HashMap<String, Object>();
        colorItems_16.put("title", "Tan");
        colorItems_16.put("image", R.drawable.pill_tan);
        colorList.add(colorItems_16);
        HashMap<String, Object> colorItems_17 = new HashMap<String, Object>();
        colorItems_17.put("title", "Turquoise");
        colorItems_17.put("image", R.drawable.pill_turquoise);
        colorList.add(colorItems_17);
        HashMap<String, Object> colorItems_18 = new HashMap<String, Object>();
        colorItems_18.put("title", "White");
        colorItems_18.put("image", R.drawable.pill_white);
        colorList.add(colorItems_18);
        HashMap<String, Object> colorItems_19 = new HashMap<String, Object>();
        colorItems_19.put("title", "Yellow");
        colorItems_19.put("image", R.drawable.pill_yellow);
        colorList.add(colorItems_19);
        HashMap<String, Object> colorItems = new HashMap<String, Object>();
        colorItems.put("title", "Remove Selection");
        colorList.add(colorItems);
    }
    
    /**
     * The logo opens managed dialog 1. The magnifier opens the search screen, passing 2.
     */
    public void onClick(View v)
    {
        if (logoLayout.equals(v))
        {
            showDialog(1);
        }
        else if (searchResultButton.equals(v)) {
        	SearchAllMainActivity.startActivity(this, 2);
        }
    }
    
    /**
     * Builds 11 shapes in alphabetical order, "Other" without an image, then "Remove Selection".
     * The service number is position + 1, so "Round" at position 9 is sent as "10".
     */
    private void populateList() {
    	shapeList.clear();
    	HashMap<String, Object> shapeItems_1 = new HashMap<String, Object>();
    	shapeItems_1.put("title", "3 Sided");
    	shapeItems_1.put("image", R.drawable.three_sided_2x);
        shapeList.add(shapeItems_1);
        HashMap<String, Object> shapeItems_2 = new HashMap<String, Object>();
        shapeItems_2.put("title", "5 Sided");
        shapeItems_2.put("image", R.drawable.five_sided_2x);
        shapeList.add(shapeItems_2);
        HashMap<String, Object> shapeItems_3 = new HashMap<String, Object>();
        shapeItems_3.put("title", "6 Sided");
        shapeItems_3.put("image", R.drawable.six_sided_2x);
        shapeList.add(shapeItems_3);
        HashMap<String, Object> shapeItems_4 = new HashMap<String, Object>();
        shapeItems_4.put("title", "7 Sided");
        shapeItems_4.put("image", R.drawable.seven_sided_2x);
        shapeList.add(shapeItems_4);
        HashMap<String, Object> shapeItems_5 = new HashMap<String, Object>();
        shapeItems_5.put("title", "8 Sided");
        shapeItems_5.put("image", R.drawable.eight_sided_2x);
        shapeList.add(shapeItems_5);
        HashMap<String, Object> shapeItems_6 = new HashMap<String, Object>();
        shapeItems_6.put("title", "Diamond");
        shapeItems_6.put("image", R.drawable.diamond_2x);
        shapeList.add(shapeItems_6);
        HashMap<String, Object> shapeItems_7 = new HashMap<String, Object>();
        shapeItems_7.put("title", "Oblong");
        shapeItems_7.put("image", R.drawable.oblong_2x);
        shapeList.add(shapeItems_7);
        HashMap<String, Object> shapeItems_8 = new HashMap<String, Object>();
        shapeItems_8.put("title", "Other");
        shapeList.add(shapeItems_8);
        HashMap<String, Object> shapeItems_9 = new HashMap<String, Object>();
        shapeItems_9.put("title", "Rectangle");
        shapeItems_9.put("image", R.drawable.rectangle_2x);
        shapeList.add(shapeItems_9);
        HashMap<String, Object> shapeItems_10 = new HashMap<String, Object>();
        shapeItems_10.put("title", "Round");
        shapeItems_10.put("image", R.drawable.round_2x);
        shapeList.add(shapeItems_10);
        HashMap<String, Object> shapeItems_11 = new HashMap<String, Object>();
        shapeItems_11.put("title", "Square");
        shapeItems_11.put("image", R.drawable.square_2x);
        shapeList.add(shapeItems_11);
        HashMap<String, Object> shapeItems = new HashMap<String, Object>();
        shapeItems.put("title", "Remove Selection");
        shapeList.add(shapeItems);
    }
    
    /**
     * Only a switch to the checked state matters. The search button ends the screen with
     * RESULT_FIRST_USER + 3 and the drug button with RESULT_FIRST_USER + 4; unchecking either one,
     * or any change to the pill button, does nothing.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
    	
    	if (buttonView.equals(searchButton) && searchButton.isChecked()) {
    		setResult(RESULT_FIRST_USER + 3);
    		finish();
    	} else if (buttonView.equals(drugButton) && drugButton.isChecked()) {
    		setResult(RESULT_FIRST_USER + 4);
    		finish();
    	}
    }
    
    /**
     * The superclass gets the first chance at every id, and ids 1 and 2 are handled here only when
     * it returns null.
     */
    protected Dialog onCreateDialog(int id, Bundle args)
    {
        Dialog dialog = super.onCreateDialog(id, args);
        if (dialog == null) 
        {
        	switch (id) {
        	case 1: // link dialog
                LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                factory.inflate(R.layout.layout_dialog, null);
                dialog = new BelteNexDialog.Builder(this).create("pill-id");
                break;
        	case 2: // no network
                // Creating this dialog also hides the logo and switches to flipper child 4.
                // Managed dialogs are created once per id, so these view changes run only the
                // first time dialog 2 is shown.
                dialog = DialogUtil.showAlertDialog("No Network",
                		"Internet connection required", this);
                
        		findViewById(R.id.webmdlogoLayout).setVisibility(View.GONE);
        		pdView.setDisplayedChild(4);
                break;
            default:
                break;
        	}
        }
        return dialog;
    }
    
    /**
     * Builds the query from the current imprint, shapeIdx and colorIdx and downloads it. The
     * listener parses the reply on arrival and then shows the list, a no-results alert, a failure
     * alert or the no-network dialog.
     */
    public void returnPillList() {
    	GetURLContentsTask task = new GetURLContentsTask();
    	task.setGetURLContentsListener(new GetURLContentsListener() {
			public void onContentsDownloaded(String contents) {
				// A null result is treated as a failed download. The progress view is hidden and
				// the no-network dialog is shown.
				if(contents == null) {
					findViewById(R.id.progress).setVisibility(View.GONE);
					showDialog(2);
				} else {
					SAXParserFactory spf = SAXParserFactory.newInstance();
					// Do not resolve external entities from the downloaded document
					try {
						spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
						spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (Exception ignored) {
					}
		            SAXParser sp;
		            try 
		            {
		                sp = spf.newSAXParser();
		                PillXMLHandler handler = new PillXMLHandler();
		                // The reply string is parsed in one pass, and the handler fills pillList
		                // as each string element ends.
		                sp.parse(new ByteArrayInputStream(contents.getBytes()), handler);
		                ArrayList<HashMap<String, String>> pillListDic = new ArrayList<HashMap<String, String>>();
		                // When the reply holds no string items, an alert is shown and tapping OK
		                // closes the screen.
		                if(pillList.size() == 0) {
		                	new AlertDialog.Builder(PillIdMainActivity.this)
							.setTitle(R.string.alert_title)
							.setMessage(R.string.no_result)
							.setPositiveButton(R.string.btn_txt_ok, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									finish();
								}
							}).show();
		                } else {
		                	// A new map is created after each add. Reusing one map would make
		                	// every row share the last title.
		                	Iterator<String> iter = pillList.iterator();
		                	HashMap<String, String> map = new HashMap<String, String>();
		                	
		                	while(iter.hasNext()) {
		                		map.put("title", iter.next());
		                		pillListDic.add(map);
		                		map = new HashMap<String, String>();
		                	}
		                    
		                	SimpleAdapter adapter_da = new SimpleAdapter(PillIdMainActivity.this, pillListDic, 
		                			R.layout.layout_pill_row, new String[] {"title"}, new int[] {R.id.pillname});
		                	// Rows follow pillList order, so a tapped position indexes straight
		                	// into pillList.
		                	setListAdapter(adapter_da);
		                	
		                	findViewById(R.id.progress).setVisibility(View.GONE);
		                }
		            } 
		            catch (MalformedURLException e) 
		            {
		                e.printStackTrace();
		                
		                findViewById(R.id.progress).setVisibility(View.GONE);
		                
		                new AlertDialog.Builder(PillIdMainActivity.this)
		                .setTitle(R.string.alert_title)
		                .setMessage(R.string.search_failed)
		                .setPositiveButton(R.string.btn_txt_ok, new DialogInterface.OnClickListener()
		                    {
		                        public void onClick(DialogInterface dialog, int which)
		                        {
		                        	finish();
		                        }
		                    }).show();
		            } 
		            catch (Exception e) 
		            {
		                e.printStackTrace();
		                
		                findViewById(R.id.progress).setVisibility(View.GONE);
		                
		                new AlertDialog.Builder(PillIdMainActivity.this)
		                .setTitle(R.string.alert_title)
		                .setMessage(R.string.search_failed)
		                .setPositiveButton(R.string.btn_txt_ok, new DialogInterface.OnClickListener()
		                    {
		                        public void onClick(DialogInterface dialog, int which)
		                        {
		                        	finish();
		                        }
		                    }).show();
		            }
		        }
			}
    	});
    	// Out-of-range indexes, including -1, become empty values. For example, imprint "AB 12",
    	// shapeIdx 9 and colorIdx -1 give imprint=AB+12, shape=10 and an empty color.
    	task.execute(String.format(url, 
				URLEncoder.encode(imprint != null ? imprint : ""),
				URLEncoder.encode((shapeIdx>=0 && shapeIdx <11) ? 
						String.valueOf(shapeIdx + 1) : ""),
				URLEncoder.encode((colorIdx>=0 && colorIdx <19) ? 
						String.valueOf(colorIdx + 1) : "")
				));
    }
    
    /**
     * Collects the text of each string element inside an ArrayOfString root into pillList,
     * replacing any earlier list when a new root starts.
     */
    class PillXMLHandler extends DefaultHandler
    {
        private static final String TITLE = "ArrayOfString";
        private static final String ITEM = "string";
        private StringBuilder builder;

        /**
         * SAX may deliver one element's text in several chunks. Appending gathers all of them
         * until the element ends.
         */
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);
            builder.append(ch, start, length);
        }

        public void endElement(String uri, String localName, String name) throws SAXException {
            super.endElement(uri, localName, name);
            // Text of a string element that ends before any ArrayOfString has started is dropped,
            // because pillList is still null.
            if (pillList != null) {
                if (localName.equalsIgnoreCase(ITEM)) {
                    // The builder holds exactly this element's text, because it is cleared at
                    // every start tag; for example, a string element containing Aspirin adds
                    // "Aspirin".
                    pillList.add(builder.toString());
                } else if (localName.equalsIgnoreCase(TITLE)) {
                    
                }
            }

        }

        public void startDocument() throws SAXException 
        {
            super.startDocument();
        }

        public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, name,attributes);
            // The builder and pillList are created only at the root, which must come before any
            // string element.
            if (localName.equalsIgnoreCase(TITLE)) {
            	builder = new StringBuilder();
            	pillList = new ArrayList<String>();
            }
            // This reset runs at every start tag, so text from a parent or a previous sibling
            // never leaks into the next item.
            builder.setLength(0);
        }
    }
    
    /**
     * Opens drug details by name only, marking it as a "top" search.
     */
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	super.onListItemClick(l, v, position, id);
    	
    	String selectedName = pillList.get(position);

        Intent i = new Intent(this, DrugDetailsActivity.class);
        i.putExtra("name", selectedName);
        i.putExtra("isTopSearch","top");
        startActivity(i);
    }

	/**
	 * Handles taps on the inherited search list and looks up the tapped row in the searchResult
	 * cursor.
	 */
	@Override
	public void onItemClick(AdapterView<?> parentView, View childView, int position, long id)
	{
		if (searchListView.equals(parentView))
		{
			getDrugDetail(searchResult, position);
		}
	}
	
	/**
	 * Does nothing for a null cursor or a position the cursor cannot move to. Otherwise it passes
	 * the drugId, name and isTopSearch columns of that row to the details screen.
	 */
	private void getDrugDetail(Cursor cursor, int pos)
	{
		if (cursor != null && cursor.moveToPosition(pos))
		{
			String did = cursor.getString(cursor.getColumnIndex("drugId"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String top = cursor.getString(cursor.getColumnIndex("isTopSearch"));
			
			Intent i = new Intent(this, DrugDetailsActivity.class);
			i.putExtra("drugId", did);
			i.putExtra("name", name);
			i.putExtra("isTopSearch",top);
			startActivity(i);
		}
	}
	
}
