/*
 * Reads the bundled body-parts XML resource into a list of BodyPart objects with a pull parser.
 * The resource is laid out as array, dict, key and value elements. Each opening dict starts a new
 * current part, key/value pairs fill in its id, label, parent id and details flag, and the closing
 * dict appends it. Any exception is logged and the caller gets null instead of a list.
 */
package com.beltenex.android.activity.symptom;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.beltenex.android.R;
import com.beltenex.android.model.BodyPart;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BodyPartsHelper {
    private static final String TAG = "BodyPartsHelper";

    /** parse the body parts xml */
    public static List<BodyPart> parse(Context context) {
        // Callers must handle a null result when parsing fails.
        return getBodyParts( context);
    }

    private static List<BodyPart> getBodyParts(Context context) {
        try {
            XmlResourceParser xmlParser = context.getResources().getXml(R.xml.body_parts_list_short);
            List<BodyPart> parsedList  = new ArrayList<>();
            BodyPart currentBodyPart  = null;
            // Calling next() first moves past the START_DOCUMENT event.
            int eventType = xmlParser.next();
            while (eventType != XmlPullParser.END_DOCUMENT){
                if (eventType == XmlPullParser.START_TAG && xmlParser.getName().equalsIgnoreCase("array")
                        || eventType == XmlPullParser.END_TAG && xmlParser.getName().equalsIgnoreCase("array")){
                    //ignore
                }else if (eventType == XmlPullParser.START_TAG && xmlParser.getName().equalsIgnoreCase("dict")){
                    //start array item
                    currentBodyPart = new BodyPart();
                }else if (eventType == XmlPullParser.END_TAG && xmlParser.getName().equalsIgnoreCase("dict")){
                    //finish array item
                    if (currentBodyPart!=null){
                        // Clearing the current part stops a later closing dict from adding the
                        // same object again.
                        parsedList.add(currentBodyPart);
                        currentBodyPart = null;
                    }
                }else if (eventType == XmlPullParser.START_TAG && xmlParser.getName().equalsIgnoreCase("key") &&
                        xmlParser.next() == XmlPullParser.TEXT){
                    // The key test's next() has already moved onto the key's text, so this is the
                    // key name; when that next() finds no text, the consumed event is simply
                    // skipped.
                    String elementText = xmlParser.getText();
                    if (elementText.equalsIgnoreCase("hasDetails")){
                        if (xmlParser.next() == XmlPullParser.END_TAG && xmlParser.getName().equalsIgnoreCase("key") &&
                                xmlParser.next() == XmlPullParser.START_TAG ){
                            // The value is an empty element named after the boolean, so the tag
                            // name is parsed: "true" in any case gives true, any other name gives
                            // false.
                            currentBodyPart.setHasDetails(Boolean.parseBoolean(xmlParser.getName()));
                        }
                    }else if (elementText.equalsIgnoreCase("id") || elementText.equalsIgnoreCase("label") || elementText.equalsIgnoreCase("parent")){
                        // This reads the same text event again, so it is still the key name.
                        elementText = xmlParser.getText();
                        // Each next() in this chain advances the parser, expecting </key>, then
                        // <string> or <integer>, then its text; on a mismatch the main loop
                        // carries on from wherever the chain stopped.
                        if (xmlParser.next() == XmlPullParser.END_TAG && xmlParser.getName().equalsIgnoreCase("key") &&
                                xmlParser.next() == XmlPullParser.START_TAG &&
                                (xmlParser.getName().equalsIgnoreCase("string") || xmlParser.getName().equalsIgnoreCase("integer"))
                                && xmlParser.next() == XmlPullParser.TEXT){
                            if (elementText.equalsIgnoreCase("id")){
                                // Non-numeric text makes parseInt throw, which ends the whole
                                // parse in the catch block and returns null.
                                currentBodyPart.setId(Integer.parseInt(xmlParser.getText()));
                            }else if (elementText.equalsIgnoreCase("label")){
                                currentBodyPart.setLabel(xmlParser.getText());
                            }else if (elementText.equalsIgnoreCase("parent")){
                                currentBodyPart.setParentId(Integer.parseInt(xmlParser.getText()));
                            }
                        }
                    }else if (elementText.equalsIgnoreCase("subAreas")){
                        // The parent is added here because the nested dicts that follow replace
                        // the current part; the last child's closing dict leaves it null, so the
                        // parent's own closing dict adds nothing more.
                        parsedList.add(currentBodyPart);
                    }
                }
                eventType = xmlParser.next();
            }
            return parsedList;
        }catch(Exception e) {
            Log.e("<<>>","Error while trying to load provider settings.", e);
        }
        return null;
    }
}
