/*
 * Contract for turning a content string into a list of strings, optionally notifying a listener.
 */
package com.beltenex.android.activity.healthtools.pillid.interfaces;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public interface IPillIdImprintParser {
    List<String> parse(String content, IPillIdImprintContentListener pillIdImprintContentListener) throws XmlPullParserException, IOException;
}
