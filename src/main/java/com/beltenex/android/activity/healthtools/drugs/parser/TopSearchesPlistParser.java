/*
 * Reads the bundled XML resource drug_top_searches, which has a plist layout, into a list of Drug
 * objects, one for each dict element, and fills only the id and drug name. The pull parser is
 * stepped by hand with next(). The outer loop starts each entry, and the inner loop scans events
 * until that entry's dict closes. The list comes back when the document ends, or with whatever was
 * collected before a parse or IO error.
 */
package com.beltenex.android.activity.healthtools.drugs.parser;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.model.Drug;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser class to parse Top Searches plist
 */
public class TopSearchesPlistParser {
    /**
     * Each call opens a fresh parser on the resource, so it reads from the start every time, and
     * the list keeps document order.
     */
    public List<Drug> parse(Context context) {
        final XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.drug_top_searches);


        List<Drug> topDrugsList = new ArrayList<Drug>();

        try {
            while (true) {
                // Reset for each entry, so the fields of one dict never carry into the next.
                Drug drug = null;
                while (true) {
                    int eventType = xmlResourceParser.next();
                    if (eventType == XmlPullParser.END_DOCUMENT) {
                        return topDrugsList;
                    }
                    //Start of a dictionary - this marks a single top drug entry
                    if (eventType == XmlPullParser.START_TAG &&
                            xmlResourceParser.getName().equalsIgnoreCase("dict")) {
                        // A dict start replaces any entry not yet closed, which is then never
                        // added.
                        drug = new Drug();
                        continue;
                    }
                    //End of a dictionary
                    if (eventType == XmlPullParser.END_TAG &&
                            xmlResourceParser.getName().equalsIgnoreCase("dict")) {
                        // The break ends only the inner loop, and the outer loop then starts the
                        // next entry. A closing dict with no open entry is skipped.
                        if (drug != null) {
                            topDrugsList.add(drug);
                            break;
                        }
                        continue;
                    }
                    //Process the 'keys' in the dictionary - key should be either ID or drug_name
                    if (eventType == XmlPullParser.START_TAG && xmlResourceParser.getName().equalsIgnoreCase("key")
                            && xmlResourceParser.next() == XmlPullParser.TEXT
                            && (xmlResourceParser.getText().equalsIgnoreCase("id")
                            || xmlResourceParser.getText().equalsIgnoreCase("drug_name"))) {
                        // The condition above already called next() to reach the key's text, and
                        // the match ignores case, so "ID" or "Drug_Name" are accepted too. Other
                        // keys get no branch, so their value tags pass by unmatched.
                        String key = xmlResourceParser.getText();
                        //The value follows as a 'string' tag after the closing 'key' tag
                        if (xmlResourceParser.next() == XmlPullParser.END_TAG &&
                                xmlResourceParser.getName().equalsIgnoreCase("key") &&
                                xmlResourceParser.next() == XmlPullParser.START_TAG &&
                                xmlResourceParser.getName().equalsIgnoreCase("string") &&
                                xmlResourceParser.next() == XmlPullParser.TEXT) {
                            // Reached only for the exact sequence of closing key, then string tag,
                            // then text. For example, <key>id</key><string>123</string> sets the
                            // id to "123". If any step fails, the events it consumed are not
                            // looked at again, and that pair is lost.
                            String value = xmlResourceParser.getText();
                            if (key.equalsIgnoreCase("drug_name")) {
                                drug.setDrugName(value);
                            } else if (key.equalsIgnoreCase("id")) {
                                drug.setId(value);
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // The error is only printed, and control falls through to return the partial list.
            e.printStackTrace();
        }
        // Reached only after an exception, because the loops above leave only by returning at
        // END_DOCUMENT.
        return topDrugsList;

    }
}
