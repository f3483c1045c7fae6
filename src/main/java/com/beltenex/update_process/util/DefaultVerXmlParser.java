/*
 * Turns a SAX stream of version XML into one RemoteVersionData, which getUpdateData hands back
 * after parsing. startElement records which section is open (content, legal, or app/update) in two
 * flags and clears the text buffer. endElement then stores the buffered text in the field that
 * matches both the closing tag and that open section. Tags are matched by local name, ignoring
 * case.
 */
package com.beltenex.update_process.util;

import com.beltenex.update_process.remote.RemoteVersionData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DefaultVerXmlParser extends AbstractVerXMLParser {
    private StringBuilder builder;
    private RemoteVersionData versionData;
    private boolean isLegal = false, isUpdate = false;

	@Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        // Text can arrive in several chunks, so it is appended. verinfo must come first because
        // only it creates builder and versionData.
        builder.append(ch, start, length);
    }
	

    @Override
    public void startElement(String uri, String localName,
            String qName, Attributes attrs) throws SAXException {

        // verinfo has to be the first element, because every start, including this one, calls
        // setLength on builder. A second verinfo replaces the earlier result.
        if (localName.equalsIgnoreCase("verinfo")) {
            builder = new StringBuilder();
            versionData = new RemoteVersionData();
        } else if (localName.equalsIgnoreCase("content")) {
            isLegal = false;
            isUpdate = false;
        } else if (localName.equalsIgnoreCase("legal")) {
            isLegal = true;
            isUpdate = false;
        } else if (localName.equalsIgnoreCase("app") ||
        		localName.equalsIgnoreCase("update")) {
            isLegal = false;
            isUpdate = true;
        }

        // Clearing on each start means a closing tag sees only the text since the most recent
        // start. For example, in <legal><ver>3</ver>, the text "3" becomes the legal version.
        builder.setLength(0);
    }

    @Override
    public void endElement(String uri, String localName,
            String qName) throws SAXException {

        if (localName.equalsIgnoreCase("ver")) {
            if (isLegal)
                versionData.setLegalVersion(builder.toString());
            else if (isUpdate)
                versionData.setAppVersion(builder.toString());
            else
            	versionData.setContentVersion(builder.toString());

            builder.setLength(0);
            
        } else if (localName.equalsIgnoreCase("type")) {
        	versionData.setLegalType(builder.toString());
        	builder.setLength(0);
        	
        } else if (localName.equalsIgnoreCase("updateText")){
        	versionData.setUpdateText(builder.toString());
        	builder.setLength(0);
        	
        }
        
        else if (localName.equalsIgnoreCase("mandatoryUpdateText")) {
        	versionData.setMandatoryUpdateText(builder.toString());
        	builder.setLength(0);
        	
        } else if (localName.equalsIgnoreCase("minAppVersion")){
        	versionData.setMinAppVersion(builder.toString());
        	builder.setLength(0);
        	
        } else if (localName.equalsIgnoreCase("url")) {
            if (isLegal) 
            	versionData.setLegalUrl(builder.toString());
            else if (!isUpdate) 
            	versionData.setContentUrl(builder.toString());
            
        } else if(localName.equalsIgnoreCase("walgreens_driver")) {
        	versionData.setWalgreensDriver(builder.toString());
        	builder.setLength(0);
        }
    }

 	@Override
	public RemoteVersionData getUpdateData() {
 		return versionData;
	}
}
