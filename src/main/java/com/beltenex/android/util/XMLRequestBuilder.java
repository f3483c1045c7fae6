/*
 * Builds XML request bodies for the symptom checker service from stored user settings and the
 * current symptom session, then posts them to the symptom checker URL. Each request pairs a bio
 * element with one of three things: the current body part, a search term, or the chosen symptoms
 * and qualifiers. It is sent as form data under the 'xmlrequest' field, and the raw response text
 * is returned. Instance methods read settings through the Context given to the constructor; the
 * static variants take a Context instead.
 */
package com.beltenex.android.util;

import android.content.Context;

import com.beltenex.android.activity.healthtools.symptom.SymptomCheckerConstants;
import com.beltenex.android.activity.symptom.CurrentSession;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;
import com.welrafen.wbmddirectory.util.DirectoryHosts;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;

public class XMLRequestBuilder implements SymptomCheckerConstants {
    /**
     * Context used to read Settings and to resolve the request host.
     */
    private Context context;

    public XMLRequestBuilder(Context theContext) {
        context = theContext;
    }

    /**
     * POSTs the given body as form data and returns the whole response read as UTF-8 (a fixed host
     * goes through DirectoryHosts, to the stand-in server while the environment is LOCAL).
     * getInputStream throws IOException for HTTP error statuses, so those reach the caller as
     * exceptions.
     */
    public String createDefaultNSMutableURLRequest(String thePost, String theUrlEndPoint) throws MalformedURLException, IOException {
        String postParameters = thePost;
        URL url = new URL(DirectoryHosts.resolve(context, theUrlEndPoint));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // Only the read timeout is set, at 60 seconds; connecting uses the connection's default
        // timeout.
        connection.setReadTimeout(60000);
        connection.setRequestMethod("POST");

        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);

        // set method, header and post parameters
        connection.setRequestMethod("POST");
        // Content-Length counts UTF-8 bytes, not characters, so an 'é' in the body counts as two.
        byte[] postBody = postParameters.getBytes("UTF-8");
        connection.setRequestProperty("Content-Length", Integer.toString(postBody.length));

        //Send request
        connection.connect();
        DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
        wr.write(postBody);
        wr.flush();
        // Closing the stream finishes the request body before the response is read.
        wr.close();

        // get response
        InputStream myInput = connection.getInputStream();
        // Reads the whole response as UTF-8, whatever charset the response headers name.
        String symptomContent = IOUtils.toString(myInput, "UTF-8");
        myInput.close();

        return symptomContent;
    }

    /**
     * Gender defaults to 'M', and age and zip default to empty; stored values are inserted as they
     * are. E.g. age 34, gender F and zip 10001 give
     * '<bio><age>34</age><gender>F</gender><zip>10001</zip><visitor_id>id</visitor_id></bio>'.
     */
    public String generateDefaultBioXMLNode() {
        String age = Settings.singleton(context).getSetting("age", "");
        String gender = Settings.singleton(context).getSetting("gender", "M");
        String zip = Settings.singleton(context).getSetting("zip", "");

        String uuid = Util.getDeviceId(context);

        return "<bio>" +
                "<age>" + age + "</age>" +
                "<gender>" + gender + "</gender>" +
                "<zip>" + zip + "</zip>" +
                "<visitor_id>" + uuid + "</visitor_id>" +
                "</bio>";
    }

    /**
     * Gives the same output as the instance method, reading settings through the given Context.
     */
    public static String generateDefaultBioXMLNode(Context theContext) {
        String age = Settings.singleton(theContext).getSetting("age", "");
        String gender = Settings.singleton(theContext).getSetting("gender", "M");
        String zip = Settings.singleton(theContext).getSetting("zip", "");

        String uuid = Util.getDeviceId(theContext);

        return "<bio>" +
                "<age>" + age + "</age>" +
                "<gender>" + gender + "</gender>" +
                "<zip>" + zip + "</zip>" +
                "<visitor_id>" + uuid + "</visitor_id>" +
                "</bio>";
    }

    public String getSymptomsRequestXMLStringFromSessionData() {
        String bioNode = this.generateDefaultBioXMLNode();

        String currentBodyPartId = Settings.singleton(context).getSetting("currentBodyPartID", "");
        String currentBodyPartLabel = Settings.singleton(context).getSetting("currentBodyPartLabel", "");

        // Uses the body part id and label last stored in Settings; when none is stored, both
        // attributes are empty.
        String currentBodyPart = "<bodypart id=\"" + currentBodyPartId + "\" name=\"" + currentBodyPartLabel + "\"/>";

        return "<GetSymptoms>" + bioNode + currentBodyPart + "</GetSymptoms>";
    }

    public static String getSymptomsRequestXMLStringForSearch(Context theContext, final String theSearchString) {
        String bioNode = generateDefaultBioXMLNode(theContext);

        // Only the search term passes through escapeXml; the bio values are inserted unchanged.
        String currentBodyPart = "<search_term>" + escapeXml(theSearchString) + "</search_term>";

        return "<SymptomSearch>" + bioNode + currentBodyPart + "</SymptomSearch>";
    }

    public String getSymptomsRequestXMLStringForSearch(final String theSearchString) {
        String bioNode = this.generateDefaultBioXMLNode();

        String currentBodyPart = "<search_term>" + escapeXml(theSearchString) + "</search_term>";

        return "<SymptomSearch>" + bioNode + currentBodyPart + "</SymptomSearch>";
    }

    // escapes user text so it cannot alter the request XML structure
    public static String escapeXml(String text) {
        // A null term returns null, which the callers' string concatenation writes as the text
        // 'null'.
        if (text == null) {
            return null;
        }
        // '&' is replaced first so the ampersands of entities added later are not escaped again.
        // E.g. 'a<b & "c"' becomes 'a&lt;b &amp; &quot;c&quot;'.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public String getSymptomsRequest() throws MalformedURLException, IOException {
        // Network and HTTP failures in the post reach the caller as IOException.
        String xmlString = this.getSymptomsRequestXMLStringFromSessionData();
        String postData = "xmlrequest=" + xmlString;

        String supportUrl = BelteNexEnvironment.getSymptomCheckerUrl();

        return this.createDefaultNSMutableURLRequest(postData, supportUrl);
    }

    public String getSymptomsSearchRequest(final String theSearchString) throws MalformedURLException, IOException {
        String xmlString = this.getSymptomsRequestXMLStringForSearch(theSearchString);
        String postData = "xmlrequest=" + xmlString;

        String supportUrl = BelteNexEnvironment.getSymptomCheckerUrl();

        return this.createDefaultNSMutableURLRequest(postData, supportUrl);
    }

    /**
     * Builds the conditions request XML from the session's body parts and symptoms.
     *
     * @return request xml, or null when no body parts are stored in the session
     */
    @SuppressWarnings("unchecked")
    public String getConditionsRequestXMLStringFromSessionData() {
        String bioNode = this.generateDefaultBioXMLNode();

        // At most 20 conditions are requested; the limit is fixed in the request.
        String maxNode = "<maxconditions>20</maxconditions>";

        String bodyNode = "";
        // Unchecked cast: the session value must map each body part key to a list of symptoms.
        Map<String, List<Symptom>> bodyPartArray = (Map<String, List<Symptom>>) CurrentSession.singleton().getSetting("bodyPartsWithSymptom", null);
        if (bodyPartArray == null) {
            return null;
        }

        Set<String> bodyPartKeys = bodyPartArray.keySet();
        Iterator<String> keyIterator = bodyPartKeys.iterator();
        while (keyIterator.hasNext()) {
            String bodyPartKey = keyIterator.next();
            List<Symptom> symptomArray = bodyPartArray.get(bodyPartKey);
            // Each symptom gets its own bodypart element holding a single symptom, so a body part
            // with two symptoms appears twice. The id and label come from the symptom, not from
            // the map key.
            for (Symptom symptom : symptomArray) {
                String currentbodyPartId = symptom.getBodyPartId();
                String currentBodyPartLabel = symptom.getBodyPartLabel();

                String bodyPartNode = "<bodypart id=\"" + currentbodyPartId + "\" name=\"" + currentBodyPartLabel + "\">";

                String symptomNode = "<symptoms>" +
                        "<symptom type=\"" + symptom.getSymptomType() + "\" name=\"" + symptom.getSymptomName() + "\" id=\"" + symptom.getSymptomId() + "\">";

                String qualifierNode = "";

                List<Symptom.QualifierClass> qualifierClassArray = symptom.getSymptomQualifierList();
                for (Symptom.QualifierClass qualifierClassChoices : qualifierClassArray) {
                    List<Symptom.QualifierClass.Qual> qualifierChoicesArray = qualifierClassChoices.getQualList();
                    for (Symptom.QualifierClass.Qual qualifierChoices : qualifierChoicesArray) {
                        // Only selected qualifiers are written, and one whose value is 'None of
                        // the above' in any case is skipped.
                        if (qualifierChoices.isSelected() && (!qualifierChoices.getQualValue().equalsIgnoreCase("None of the above"))) {
                            qualifierNode += "<qual id=\"" + qualifierChoices.getQualId() + "\" name=\"" + qualifierChoices.getQualValue() + "\"/>";
                        }
                    }
                }

                // Adding "<qual id="0" name="none"/>" at the qualifier level
                qualifierNode += "<qual id=\"0\" name=\"none\"/>";

                // E.g. a selected qualifier 7 'Sudden' gives '<qual id="7" name="Sudden"/><qual
                // id="0" name="none"/>' inside the symptom element.
                symptomNode += qualifierNode;

                bodyNode += bodyPartNode + symptomNode + "</symptom></symptoms></bodypart>";
            }
        }

        // An empty session map still yields a request holding only the bio and maximum nodes.
        return "<GetConditions>" + bioNode + maxNode + bodyNode + "</GetConditions>";
    }

    public String getConditionsRequest() throws MalformedURLException, IOException {
        String xmlString = this.getConditionsRequestXMLStringFromSessionData();

        // With no session body parts no request is sent and null is returned, so callers must
        // handle null.
        if (xmlString == null) {
            return null;
        }

        String postData = "xmlrequest=" + xmlString;

        String supportUrl = BelteNexEnvironment.getSymptomCheckerUrl();

        return this.createDefaultNSMutableURLRequest(postData, supportUrl);
    }
}
