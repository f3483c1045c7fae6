package com.welrafen.wbmddrugscommons.parsers;

import android.util.Xml;

import com.welrafen.wbmddrugscommons.constants.Constants;
import com.welrafen.wbmddrugscommons.exceptions.ContentParsingException;
import com.welrafen.wbmddrugscommons.model.Tug;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;

/**
 * Parses the TTS drugs file: each {@code <tug>} element names a sponsor program by its attributes
 * (ID, program, packagetype, startdate, enddate) and the drugs it runs for in target, a comma
 * separated list of drug ids. The result maps each target drug id to its Tug.
 */
public class DrugsTTSParser {

    private final String mEntity;

    public DrugsTTSParser(String entity) {
        mEntity = entity;
    }

    public HashMap<String, Tug> parse() throws ContentParsingException {
        if (mEntity == null || mEntity.trim().isEmpty()) {
            throw new ContentParsingException("No TTS drugs data");
        }
        HashMap<String, Tug> tugs = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(mEntity));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !Constants.WBMDTugStringTug.equalsIgnoreCase(parser.getName())) {
                    continue;
                }
                Tug tug = new Tug();
                tug.setId(parser.getAttributeValue(null, Constants.WBMDTugStringID));
                tug.setProgram(parser.getAttributeValue(null, Constants.WBMDTugStringProgram));
                tug.setPackageType(parser.getAttributeValue(null, Constants.WBMDTugStringPackageType));
                tug.setStartDate(parser.getAttributeValue(null, Constants.WBMDTugStringStartDate));
                tug.setEndDate(parser.getAttributeValue(null, Constants.WBMDTugStringEndDate));
                String target = parser.getAttributeValue(null, Constants.WBMDTugStringTarget);
                if (target == null) {
                    continue;
                }
                for (String drugId : target.split(",")) {
                    if (!drugId.trim().isEmpty()) {
                        tugs.put(drugId.trim(), tug);
                    }
                }
            }
        } catch (Exception e) {
            throw new ContentParsingException("Could not parse TTS drugs data", e);
        }
        return tugs;
    }
}
