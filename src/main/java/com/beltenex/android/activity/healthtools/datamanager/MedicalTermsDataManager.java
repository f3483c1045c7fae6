/*
 * Builds lists of MedicalTerm items from glossary JSON: the full list streamed from a web service,
 * a top list read from TopTerms.json, and a list parsed from a JSON string, plus single-term
 * details fetched by id. All three list paths apply one name rule: a leading '-' is dropped, a
 * leading digit gets a '#' prefix, and digit terms are kept apart and appended after the sorted
 * others. The full list is parsed event by event with json-simple, with TermsContentHandler
 * building one term per closed object. Caught I/O and parse errors are printed and yield an empty
 * list or a blank term instead of an exception.
 */
package com.beltenex.android.activity.healthtools.datamanager;

import android.content.Context;

import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.util.HttpUtils;
import com.beltenex.android.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.parser.ContentHandler;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class MedicalTermsDataManager {

	public static List<HealthTool> getMedicalTerms(){
		List<HealthTool>medicalTerms = new ArrayList<HealthTool>();
		HttpURLConnection urlConnection = null; 
		// A null connection skips parsing and returns the empty list.
		urlConnection =	HttpUtils.getHttpsConnectionWithCookies("https://www.glossary-host.example/api/glossary.svc/termsgetall", "");

		if(urlConnection != null){
			BufferedReader reader = null;
			InputStream in = null;
			
			try{
				in = urlConnection.getInputStream();
				
				  reader = new BufferedReader(
						  new InputStreamReader(in, "UTF-8") 
	                    );
				
				TermsContentHandler jhandler = new TermsContentHandler();
				
                JSONParser parser = new JSONParser();
                // The parser pushes each value and each object end into jhandler; getTerms is read
                // only after the whole stream is parsed, because it sorts and merges the collected
                // lists.
                parser.parse(reader, jhandler);
                medicalTerms = jhandler.getTerms();
				
			}catch(IOException e){
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			} finally {

				// Cleanup runs after success and after caught errors; each close has its own catch
				// so one failing close does not skip the next.
				if(urlConnection != null)
					urlConnection.disconnect();
				if(in != null){
					try{
						in.close();
					}catch(IOException e){
						e.printStackTrace();
					}
				}
				if(reader != null)
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}


			}
		}

		return medicalTerms;
	}

	public static List<HealthTool> getTopMedicalTerms(Context context){

		boolean isNumberWord = false;
		
		JSONArray jsonArray = null;
		
		
		try {
			String jsonData = Util.readJSONFile(context, "TopTerms.json");
			// If the file cannot be parsed, jsonArray stays null and an empty list is returned.
			jsonArray = new JSONArray(jsonData);
		} catch (JSONException je){
			je.printStackTrace();
		}


		List<HealthTool> topMedicalTerms = new ArrayList<HealthTool>();
		List<HealthTool>numberTerms = new ArrayList<HealthTool>();

		if(jsonArray != null){
			for(int i = 0; i < jsonArray.length(); i++){

				try{
					JSONObject jObject = jsonArray.getJSONObject(i);

					MedicalTerm mTerm = new MedicalTerm();
					mTerm.setTermId(jObject.optInt("ID"));
					
					String term = jObject.optString("Term");
					
					// Terms starting with a digit get a '#' prefix and are listed after the sorted others
					char firstCharacter = term.charAt(0);
					if(Character.isDigit(firstCharacter)){
						term = "#" + term;
						isNumberWord = true;
					} else if(Character.toString(firstCharacter).equalsIgnoreCase("-")){
						// A leading '-' is removed, e.g. "-itis" becomes "itis", so the term sorts
						// by its letters.
						term = term.substring(1);
					}
					
					mTerm.setName(term);
					
					if(isNumberWord){
						numberTerms.add(mTerm);
					} else {
						topMedicalTerms.add(mTerm);
					}
					
					// Reset for the next item, because the flag is declared outside the loop.
					isNumberWord = false;

				}catch(JSONException e){
					// A bad entry is skipped and the loop continues with the next index.
					e.printStackTrace();
				}

			}
		}
		
		// Only letter terms are sorted; digit terms keep their file order after them, e.g. "#3-day
		// fever" stays after "Zygote".
		Collections.sort(topMedicalTerms);
		topMedicalTerms.addAll(numberTerms);
		
		return topMedicalTerms;

	}
	

	public static MedicalTerm getMedicalTermForId(int id){
		
		MedicalTerm medicalTerm = new MedicalTerm();
		
		HttpResponseObject response = HttpUtils.getHttpsUrlResponseWithCookies("https://www.glossary-host.example/api/glossary.svc/termsgetdetail/" + id, "");
		// A null response or any status other than 200 returns an empty MedicalTerm rather than
		// null.
		if(response != null && response.getResponseCode() == 200){
			medicalTerm = parseMedicalTermForIdResponse(response.getResponseData());
			
		}
	
		return medicalTerm;
		
	}
	
	   public static List<HealthTool> parseMedicalTermsResponse(String input)
    {
        List<HealthTool> terms = new ArrayList<HealthTool>();
        List<HealthTool>numberTerms = new ArrayList<HealthTool>();
        boolean isNumberWord = false;
        try {
            // Unlike getTopMedicalTerms, one try covers the whole loop, so a JSONException ends
            // parsing and returns the terms gathered so far, sorted.
            JSONArray jsonArray = new JSONArray(input);            
            if (jsonArray != null){
            	for (int i = 0; i < jsonArray.length(); i++){            		
            		JSONObject jObject = jsonArray.getJSONObject(i);
            		
            		MedicalTerm mTerm = new MedicalTerm();
            		mTerm.setTermId(jObject.optInt("ID"));
					
            		String term = jObject.optString("Term");
					
					char firstCharacter = term.charAt(0);
					if(Character.isDigit(firstCharacter)){
						term = "#" + term;
						isNumberWord = true;
					} else if(Character.toString(firstCharacter).equalsIgnoreCase("-")){
						term = term.substring(1);
					}
					
					mTerm.setName(term);
					
					if(isNumberWord){
						numberTerms.add(mTerm);
					} else {
						terms.add(mTerm);
					}
					
					isNumberWord = false;
            	}            
        	}
    	} catch (JSONException e){
    		e.printStackTrace();
    	}
        
        Collections.sort(terms);
		terms.addAll(numberTerms);
        
        return terms;
    }
	
	/**
	 * Receives json-simple parse events and turns each closed object into a MedicalTerm from the
	 * latest string and number seen; returning true from a callback tells the parser to keep
	 * going.
	 */
	public static class TermsContentHandler implements ContentHandler{
		
		private List<HealthTool> terms = new ArrayList<HealthTool>();
		private List<HealthTool> numberTerms = new ArrayList<HealthTool>();
		private String termValue;
		private Number termId;
		
		/**
		 * Sorts the letter terms, then appends the digit terms in arrival order.
		 */
		public List<HealthTool> getTerms(){
			Collections.sort(terms);
			
			terms.addAll(numberTerms);
			
			return terms;
		}

		@Override
		public void startJSON() throws ParseException, IOException {
			
		}

		@Override
		public void endJSON() throws ParseException, IOException {
			
		}

		@Override
		public boolean primitive(Object value) throws ParseException,
				IOException {
			// Keys are ignored in startObjectEntry, so values are told apart only by type: any
			// string becomes the name and any number the id.
			if(value instanceof String){
				termValue = (String) value;
			} 
			if(value instanceof Number){
				termId = (Number) value;
			}
			
			
			return true;
		}

		@Override
		public boolean startArray() throws ParseException, IOException {
			return true;
		}

		@Override
		public boolean startObject() throws ParseException, IOException {
			return true;
		}

		@Override
		public boolean startObjectEntry(String key) throws ParseException,
				IOException {
			return true;
		}

		@Override
		public boolean endArray() throws ParseException, IOException {
			return true;
		}

		@Override
		public boolean endObject() throws ParseException, IOException {
			// Same naming rule as the other parsers, with the flag fresh for each object.
			boolean isNumberWord = false;
			
            MedicalTerm mTerm = new MedicalTerm();
            mTerm.setTermId(termId.intValue());
			
			char firstCharacter = termValue.charAt(0);
			if(Character.isDigit(firstCharacter)){
				termValue = "#" + termValue;
				isNumberWord = true;
			} else if(Character.toString(firstCharacter).equalsIgnoreCase("-")){
				termValue = termValue.substring(1);
			}
			
			mTerm.setName(termValue);
			
			if(isNumberWord){
				numberTerms.add(mTerm);
			} else {
				terms.add(mTerm);
			}
			
			return true;
		}

		@Override
		public boolean endObjectEntry() throws ParseException, IOException {
			return true;
		}
		
	}
	   
	   private static MedicalTerm parseMedicalTermForIdResponse(String input)
	   {
		   MedicalTerm medicalTerm = new MedicalTerm();
	       try {
	    	   JSONObject jsonObject = new JSONObject(input);            
	    	   medicalTerm.setTermId(jsonObject.optInt("ID"));
	    	   medicalTerm.setName(jsonObject.optString("Term"));
	    	   medicalTerm.setDefinition(jsonObject.optString("Definition"));
	    	   medicalTerm.setUrl(jsonObject.optString("Url"));
	    	   // The Url field fills both url and remoteUrl.
	    	   medicalTerm.setRemoteUrl(jsonObject.optString("Url"));
	    	   String topicId = jsonObject.optString("TopicId");
	    	   // TopicId is read as text and parsed; a missing or non-numeric value leaves the
	    	   // topic id unset while the other fields are kept.
	    	   try{
	    		   medicalTerm.setTopicId(Integer.parseInt(topicId));
	    	   }catch(NumberFormatException nm){
	    		   nm.printStackTrace();
	    	   }
	    	} catch (JSONException e){
	    		// Invalid JSON returns the blank term created before the try.
	    		e.printStackTrace();
	    	}

	        return medicalTerm;
	    }

}
