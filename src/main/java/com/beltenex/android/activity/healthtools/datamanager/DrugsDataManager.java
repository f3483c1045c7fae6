package com.beltenex.android.activity.healthtools.datamanager;

import android.net.Uri;
import android.util.Log;

import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.parser.DrugXmlParser;
import com.beltenex.android.util.HttpUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Static entry point for drug lists. It delegates to a replaceable DrugsMethods and records
 * whether the last fetch of each kind got a non-200 response.
 */
public class DrugsDataManager {
	
	// MARK: - Implementation -
	private static boolean wasLastTopSearchedNetworkError = false;
	/**
	 * These flags are static and shared by all callers. Each fetch clears its flag first and sets
	 * it only on a non-200 response.
	 */
	private static boolean wasLastDrugsByFirstLetterNetworkError = false;

	public static boolean wasLastTopSearchedNetworkError() {
		return wasLastTopSearchedNetworkError;
	}
	
	public static void setWasLastTopSearchedNetworkError(boolean value) {
		DrugsDataManager.wasLastTopSearchedNetworkError = value;
	}
	
	public static boolean wasLastDrugsByFirstLetterNetworkError() {
		return wasLastDrugsByFirstLetterNetworkError;
	}
	
	public static List<HealthTool> getDrugsByFirstLetter(String letter) {
		return implementation.getDrugsByFirstLetter(letter);
	}
	
	public static List<HealthTool> getTopSearchedDrugs() {
		return implementation.getTopSearchedDrugs();
	}
	
    /**
     * The interface which is called for various data loading operations.
     */
    public interface DrugsMethods {     	
    	/**
    	 * Return a list of drugs by the first letter supplied.
    	 * @param letter The first letter to search against
    	 * @return - A List of drug objects
    	 */
        public List<HealthTool> getDrugsByFirstLetter(String letter);
        
        /**
    	 * Return a list of the most searched drugs
    	 * @return - A List of drug objects
    	 */
        public List<HealthTool> getTopSearchedDrugs();
    }
    
    /**
     * A static object holding the current implementation.
     */
    private static DrugsMethods implementation = new DrugsDataManagerProduction();
    
    /**
     * This method can be used to change the implementation used.
     */
    public static void setImplementation(DrugsMethods newImplementation) {
    	// This applies to every later static call. The error flags are written only by the
    	// production implementation.
    	implementation = newImplementation;
    }    
    
    // MARK: - Data Source Logic -
    
	/**
	 * Helper class to encapsulate the logic for Drugs.
	 */
	private static class DrugsDataManagerProduction implements DrugsMethods {
		@Override
		public List<HealthTool> getDrugsByFirstLetter(String letter) {
			wasLastDrugsByFirstLetterNetworkError = false;
			
			List<HealthTool> drugs = new ArrayList<HealthTool>();
			// The letter is URI-encoded, and maxResult limits the reply to 20000 entries.
			HttpResponseObject response = HttpUtils.getHttpsUrlResponseWithCookies("https://www.health-portal.example/drugs/service/AutoCompleteService.asmx/GetProductDetails?mode=StartsWith&name=" + Uri.encode(letter) + "&maxResult=20000", "");
			// The body is parsed before the status is checked, so a non-200 reply still yields
			// whatever drugs it contains. Only the flag marks the failure.
			drugs = parseDrugsResponse(response.getResponseData());
			if (response.getResponseCode() != 200) {
				wasLastDrugsByFirstLetterNetworkError = true;
			}
			return drugs;
		}
		
		@Override
		public List<HealthTool> getTopSearchedDrugs() {
			wasLastTopSearchedNetworkError = false;
			
			List<HealthTool> drugs = new ArrayList<HealthTool>();
			HttpResponseObject response = HttpUtils.getHttpsUrlResponseWithCookies("https://www.health-portal.example/drugs/service/AutoCompleteService.asmx/GetTopSearchedDrugDetails", "");
			drugs = parseDrugsResponse(response.getResponseData());
			if (response.getResponseCode() != 200) {
				wasLastTopSearchedNetworkError = true;
			}
			return drugs;
		}
	}
	
	private static List<HealthTool> parseDrugsResponse(String soapResults) {
		List<HealthTool> drugs = new ArrayList<HealthTool>();
		// Null input, or any failure while parsing, is logged and gives an empty list.
		try {
			if(soapResults != null) {
				DrugXmlParser drugXmlParser = new DrugXmlParser();
				SAXParserFactory parserFactory = SAXParserFactory.newInstance();
				try {
					// External entities are turned off so the parser does not load outside
					// resources named in the reply.
					parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception ignored) {
					// Not every parser supports these features
				}
				SAXParser sp = parserFactory.newSAXParser();
				// Trimming removes whitespace before the XML declaration, which a SAX parser
				// rejects. getBytes uses the platform default charset.
				sp.parse(new ByteArrayInputStream(soapResults.toString().trim().getBytes()), drugXmlParser);
				drugs = drugXmlParser.getDrugs();
			}
		} catch (Exception ex) {
			Log.e("DrugsDataManager", "Cannot process JSON results", ex);
		}
		return drugs;
	}
}
