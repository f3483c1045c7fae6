/*
 * Turns a search response JSON object into named lists of SearchResponse items, one list per
 * result group. parse reads the required "data" object and calls getSearchResponses once per
 * source key. That method walks the key's "docs" array, tags each item through setSearchType and
 * copies each recognised field into a new SearchResponse. The returned map always holds the same
 * seven keys, so a group absent from the response still maps to an empty list. Only the
 * "conditions" list is filtered, keeping entries that ended up with an id.
 */
package com.beltenex.android.parser;

import com.beltenex.android.model.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolarSearchParser
{
	private JSONObject mJsonObject;
	
	public SolarSearchParser(JSONObject jsonObject)
	{
		mJsonObject=jsonObject;
	}
	
	/**
	 * Throws JSONException when "data" is missing or is not an object, and also when a present
	 * group lacks a "docs" array, so one malformed group fails the whole parse instead of giving
	 * partial results. Three map keys differ from their JSON keys: "cms" becomes "news", "drug"
	 * becomes "drugs" and "lookup" becomes "conditions".
	 */
	public Map<String ,List<SearchResponse>> parse() throws JSONException
	{
		Map<String,List<SearchResponse>> mapOfLists = new HashMap<String,List<SearchResponse>>();
		JSONObject data=mJsonObject.getJSONObject("data");
		mapOfLists.put("news", getSearchResponses(data,"cms"));
		
		mapOfLists.put("drugs", getSearchResponses(data,"drug"));
		List<SearchResponse> tempConditions=getSearchResponses(data,"lookup");
		List<SearchResponse> conditions= new ArrayList<SearchResponse>();
		
		mapOfLists.put("LHD Physicians", getSearchResponses(data,"LHD Physicians"));
		mapOfLists.put("LHD Pharmacies", getSearchResponses(data,"LHD Pharmacies"));
		mapOfLists.put("LHD Hospitals", getSearchResponses(data,"LHD Hospitals"));
		mapOfLists.put("qa", getSearchResponses(data,"qa"));
		
		for (SearchResponse searchResponse : tempConditions) 
		{
			// A lookup doc whose id never got set is dropped here; that happens when it has none
			// of "id", "ConditionChronicID_s" or "drug_id_s", or only an empty chronic-id array.
			// Other groups keep such entries.
			if(searchResponse!=null&&searchResponse.getId()!=null)
			{
				conditions.add(searchResponse);
			}
		}
		mapOfLists.put("conditions", conditions);
		return mapOfLists;
	}
	
	
	/**
	 * Returns an empty list when the key is absent, never null. Fields are copied only when
	 * present, so a missing field leaves the SearchResponse default in place. Several fields share
	 * one setter and the later check wins: for {"name":"A","title":"B"} the title ends up "B", and
	 * a "drug_id_s" value replaces any id set from "id" or "ConditionChronicID_s".
	 */
	private List<SearchResponse> getSearchResponses(JSONObject data,String key) throws JSONException
	{
		List<SearchResponse> searchResponseList = new ArrayList<SearchResponse>();
		if(data.has(key))
		{
			JSONObject keyObject = data.getJSONObject(key);
			JSONArray docsArray = keyObject.getJSONArray("docs");
			JSONObject jsonObject ;
			for(int i =0;i <docsArray.length();i++)
			{
				jsonObject=docsArray.getJSONObject(i);
				SearchResponse searchResponse = new SearchResponse();
				searchResponse=setSearchType(searchResponse,key);
				
				if(jsonObject.has("id"))
				{
					searchResponse.setId(jsonObject.getString("id"));
				}	
				if(jsonObject.has("name"))
				{
					searchResponse.setTitle(jsonObject.getString("name"));
				}
				if(jsonObject.has("Name"))
				{
					searchResponse.setTitle(jsonObject.getString("Name"));
				}
				if(jsonObject.has("ConditionChronicID_s"))
				{
					// Only the first element is used, turned into text with toString, so a numeric
					// element becomes its decimal string; an empty array leaves the id unchanged.
					JSONArray idArray = jsonObject.getJSONArray("ConditionChronicID_s");
					if(idArray!=null&&idArray.length()>0)
					{
						searchResponse.setId(idArray.get(0).toString());
					}
				}
				
				if(jsonObject.has("channel_id"))
				{
					searchResponse.setChannelId(jsonObject.getString("channel_id"));
				}
				if(jsonObject.has("copyright_s"))
				{
					searchResponse.setCopyRight(jsonObject.getString("copyright_s"));
				}
				if(jsonObject.has("score"))
				{
					searchResponse.setScore(jsonObject.getDouble("score"));
				}
				if(jsonObject.has("ConditionID_s"))
				{
					JSONArray idArray = jsonObject.getJSONArray("ConditionID_s");
					if(idArray!=null&&idArray.length()>0)
					{
						searchResponse.setConditionId(idArray.get(0).toString());
					}
				}
				if(jsonObject.has("title"))
				{
					searchResponse.setTitle(jsonObject.getString("title"));
				}
				
				
				if(jsonObject.has("description"))
				{
					searchResponse.setDescription(jsonObject.getString("description"));
				}
				
				if(jsonObject.has("asset_type"))
				{
					searchResponse.setAssetType(jsonObject.getString("asset_type"));
				}

				if(jsonObject.has("images"))
				{
					// Image entries are copied in array order into a new list that replaces the
					// item's images.
					JSONArray images = jsonObject.getJSONArray("images");
					ArrayList<String> imagesArray = new ArrayList<String>();
					for(int j =0;j<images.length();j++)
					{
						imagesArray.add(images.getString(j));
					}
					searchResponse.setImages(imagesArray);
				}
				
				if(jsonObject.has("content_type"))
				{
					searchResponse.setContentType(jsonObject.getString("content_type"));
				}

				if(jsonObject.has("drug_id_s"))
				{
					searchResponse.setId(jsonObject.getString("drug_id_s"));
				}
				if(jsonObject.has("mono_id_s"))
				{
					searchResponse.setMonoId(jsonObject.getString("mono_id_s"));
				}
				if(jsonObject.has("istop_s"))
				{
					searchResponse.setIsTop(tryParseBoolean(jsonObject.getString("istop_s")));
				}
				if(jsonObject.has("url_s"))
				{
					searchResponse.setUrl(jsonObject.getString("url_s"));
				}
				if(jsonObject.has("status_code_s"))
				{
					searchResponse.setStatusCode(jsonObject.getString("status_code_s"));
				}
				
				if(jsonObject.has("q_firstname"))
				{
					searchResponse.setFirstName(jsonObject.getString("q_firstname"));
				}
				
				if(jsonObject.has("q_lastname"))
				{
					searchResponse.setLastName(jsonObject.getString("q_lastname"));
				}
				if(jsonObject.has("state"))
				{
					searchResponse.setState(jsonObject.getString("state"));
				}
				if(jsonObject.has("city"))
				{
					searchResponse.setCity(jsonObject.getString("city"));
				}
				if(jsonObject.has("suffix"))
				{
					searchResponse.setSuffix(jsonObject.getString("suffix"));
				}
				
				if(jsonObject.has("providerid"))
				{
					searchResponse.setProviderId(jsonObject.getString("providerid"));
				}
				if(jsonObject.has("uid"))
				{
					searchResponse.setUid(jsonObject.getString("uid"));
				}
				if(jsonObject.has("primary_topic_id"))
				{
					searchResponse.setPrimaryTopicId(jsonObject.getString("primary_topic_id"));
				}
				searchResponseList.add(searchResponse);
			}
		}	
		return searchResponseList;
	}
 	
	/**
	 * Matches the key case-insensitively against the seven group keys and stores that group's
	 * numeric type on the same object it returns; a null, empty or unknown key leaves the type as
	 * it was.
	 */
	private SearchResponse setSearchType(SearchResponse searchResponse,String key) 
	{
		if(key!=null&&!key.equalsIgnoreCase(""))
		{
			if(key.equalsIgnoreCase("cms"))
		   	{
				searchResponse.setSearchType(1014);
		   	}//cms
			else if(key.equalsIgnoreCase("drug"))
			{
				searchResponse.setSearchType(1013);
			}
			if(key.equalsIgnoreCase("lookup"))
			{
				searchResponse.setSearchType(1012);
			}
			if(key.equalsIgnoreCase("LHD Physicians"))
			{
				searchResponse.setSearchType(1015);
			}
			if(key.equalsIgnoreCase("LHD Pharmacies"))
			{
				searchResponse.setSearchType(1016);
			}
			if(key.equalsIgnoreCase("LHD Hospitals"))
			{
				searchResponse.setSearchType(1017);
			}
			if(key.equalsIgnoreCase("qa"))
			{
				searchResponse.setSearchType(1018);
			}
		}
		
		return searchResponse;
	}
	
	
	
	
	/**
	 * Boolean.parseBoolean yields true only for "true" in any letter case and false for everything
	 * else, including null, so "yes" or "1" read as false.
	 */
	private boolean tryParseBoolean(String booleanStr)
	{
		try
		{
			return Boolean.parseBoolean(booleanStr);
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
