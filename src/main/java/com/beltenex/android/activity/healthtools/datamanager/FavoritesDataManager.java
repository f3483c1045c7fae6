/*
 * Saves, lists and deletes a signed-in user's saved health tools, articles and contacts
 * (physicians, pharmacies and hospitals) on a remote service, sending the stored login cookie with
 * each request through HttpUtils. Callers use the static methods at the bottom, which forward to a
 * swappable FavoritesDataManagerMethods implementation held in a static field. The production
 * implementation builds form-encoded post data and sends it as a GET or POST. It then parses the
 * JSON reply, in which saved tools and contacts arrive as rows of UserDataCollection entries
 * grouped by instance id and are collected into a SavedHealthToolQueryResponse. Mutating calls
 * report FAILURE, AUTH_FAILURE, SUCCESS or the new instance id as a String.
 */
package com.beltenex.android.activity.healthtools.datamanager;

import android.content.Context;

import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.HttpResponseObject;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.model.SavedHealthToolQueryResponse;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HttpUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesDataManager {
	/**
	 * Every static delegate below shares this field. setImplementation replaces it for the whole
	 * process, so a substituted implementation affects all callers until it is set back.
	 */
	private static FavoritesDataManagerMethods implementation = new FavoritesDataManagerProduction();
	/**
	 * These are the status strings that the remove and save methods return. A save method returns
	 * the new instance id instead of SUCCESS when the server accepts the item.
	 */
	public static final String FAILURE = "failure";
	public static final String AUTH_FAILURE = "401_AUTH_FAILURE";
	public static final String SUCCESS = "success";

	public interface FavoritesDataManagerMethods {
		SavedHealthToolQueryResponse getSavedTools(Context context, String URL);
		String removeSavedTool(Context c, List<String> instanceIds, HealthTool healthTool);
		SavedHealthToolQueryResponse getSavedContacts(Context context, String URL);
		String removeSavedContact(Context c, String instanceId);
		String saveHealthTool(Context c, String type, String targetObjectId, String name);
		String savePhysician(Context c, Physician physician);
		String savePharmacy(Context c, Pharmacy pharmacy);
		String saveHospital(Context c, Hospital hospital);
		String saveArticle(Context c, RelatedArticle article);
	}

	/**
	 * In every method here, a null context or a missing or empty login cookie ends the call early,
	 * with no network request.
	 */
	private static class FavoritesDataManagerProduction implements FavoritesDataManagerMethods {
		public SavedHealthToolQueryResponse getSavedTools(Context context, String URL) {
			SavedHealthToolQueryResponse toReturn = new SavedHealthToolQueryResponse();

			// The early exits return a newly constructed response that holds no parsed listings.
			if (context == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			// Only a 200 reply is parsed. A null response or any other status code leaves the
			// empty response created above.
			HttpResponseObject response = HttpUtils.getHttpsUrlResponseWithCookies(URL, loginCookie);
			if (response != null && response.getResponseCode() == 200) {
				String responseData = response.getResponseData();
				toReturn = parseSavedServerResponse(responseData);
			}

			return toReturn;
		}

		/**
		 * Deletes several saved instances of one kind in a single POST. The kind of the given
		 * healthTool decides the endpoint.
		 */
		public String removeSavedTool(Context context, List<String> instanceIds, HealthTool healthTool) {
			String toReturn = FAILURE;

			if (context == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			// getHealthToolAppId picks the endpoint suffix from the tool's runtime class. A tool
			// of any other class appends an empty suffix.
			String URL =  BelteNexEnvironment.getDeleteUrl() + getHealthToolAppId(healthTool);
			// Builds ids=<id>,<id>, and then drops the trailing character. For example,
			// ["12","34"] becomes "ids=12,34," and then "ids=12,34". An empty list leaves "ids=",
			// which the trim turns into "ids".
			String commaSeperatedInstanceIds = "ids=";
			for (String instanceId : instanceIds) {
				commaSeperatedInstanceIds += instanceId + ",";
			}
			String postData = commaSeperatedInstanceIds.substring(0, commaSeperatedInstanceIds.length()-1);
			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				// A 200 reply counts as success only when its JSON StatusCode is the integer 1;
				// otherwise the result stays FAILURE.
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					boolean success = parseRemovedServerResponse(responseData);
					if (success) {
						toReturn = SUCCESS;
					}
				}
				// A 401 maps to AUTH_FAILURE so callers can handle a rejected login separately.
				// Any status code other than 200 or 401 leaves FAILURE.
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}

		/**
		 * Follows the same flow as getSavedTools, but parses the reply into contact listings
		 * instead of tools.
		 */
		public SavedHealthToolQueryResponse getSavedContacts(Context context, String URL) {
			SavedHealthToolQueryResponse toReturn = new SavedHealthToolQueryResponse();

			if (context == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			HttpResponseObject response = HttpUtils.getHttpsUrlResponseWithCookies(URL, loginCookie);
			if (response != null && response.getResponseCode() == 200) {
				String responseData = response.getResponseData();
				toReturn = parseSavedContactsResponse(responseData);
			}

			return toReturn;
		}
		
		public String removeSavedContact(Context context, String instanceId) {
			String toReturn = FAILURE;

			if (context == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			// Contacts are deleted one instance at a time under the fixed hlth_contacts app id,
			// unlike removeSavedTool, which takes a list.
			String URL =  BelteNexEnvironment.getDeleteUrl() + "hlth_contacts";
			String postData = "ids=" + instanceId;
			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					boolean success = parseRemovedServerResponse(responseData);
					if (success) {
						toReturn = SUCCESS;
					}
				}
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}
		
		

		/**
		 * Saves a condition, drug or bookmark by type string. A null or empty type or id fails
		 * before any request is made.
		 */
		public String saveHealthTool(Context context, String type, String id, String name) {
			String toReturn = FAILURE;

			if (context == null || type == null || type.equalsIgnoreCase("") || id == null || id.equalsIgnoreCase("")) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			// Only the type strings "conditon", "drug" and "bookmark" select a URL, matched
			// without regard to case. Any other type produces an empty URL string.
			String URL = getSaveUrl(type);
			String postData = constructPostData(type, id, name);
			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					// On a 200 reply the result is the new instance id. It is an empty string when
					// StatusCode is not 1 or Data.instanceid is absent, so callers must tell ""
					// apart from FAILURE and AUTH_FAILURE.
					String instanceId = parseSavedHealthToolResponse(responseData);
					toReturn = instanceId;
				}
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}

		public String savePhysician(Context context, Physician physician) {
			String toReturn = FAILURE;

			if (context == null || physician == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			String URL = BelteNexEnvironment.getContactsUrl();
			// Repeated key/value pairs attach metadata to the saved contact.
			// parseSavedContactsResponse reads back location_id, provider_id_type and name.
			String postData = "targetobjtype=physician&targetobjid=" + physician.getProviderId();
			postData += "&key=location_id&value=" + physician.getPracticeLocationId();
			postData += "&key=provider_id_type&value=phydir";
			// The name is stored as "Last, First". parseSavedContactsResponse splits it on the
			// comma and drops one leading character of the first name, so it expects exactly this
			// format.
			String name = physician.getLastName() + ", " + physician.getFirstName();
			postData += "&key=name&value=";
			try {
				// If encoding throws, the name is appended without encoding.
				name = URLEncoder.encode(name, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			postData += name;

			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					String instanceId = parseSavedHealthToolResponse(responseData);
					toReturn = instanceId;
				}
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}

		public String savePharmacy(Context context, Pharmacy pharmacy) {
			String toReturn = FAILURE;

			if (context == null || pharmacy == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			String URL = BelteNexEnvironment.getContactsUrl();
			// Pharmacies, and hospitals below, send only their id and an encoded name. Request and
			// reply handling is the same as in savePhysician.
			String postData = "targetobjtype=pharmacy&targetobjid=" + pharmacy.getPharmacyId();

			postData += "&key=name&value=";
			String name = pharmacy.getName();
			try {
				name = URLEncoder.encode(name, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			postData += name;

			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					String instanceId = parseSavedHealthToolResponse(responseData);
					toReturn = instanceId;
				}
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}

		public String saveHospital(Context context, Hospital hospital) {
			String toReturn = FAILURE;

			if (context == null || hospital == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			String URL = BelteNexEnvironment.getContactsUrl();
			String postData = "targetobjtype=hospital&targetobjid=" + hospital.getHospitalId();

			postData += "&key=name&value=";
			String name = hospital.getName();
			try {
				name = URLEncoder.encode(name, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			postData += name;

			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					String instanceId = parseSavedHealthToolResponse(responseData);
					toReturn = instanceId;
				}
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}



		/**
		 * Articles are saved through the bookmark endpoint, and the reply is handled as in
		 * saveHealthTool.
		 */
		public String saveArticle(Context context, RelatedArticle article) {
			String toReturn = FAILURE;

			if (context == null || article == null) return toReturn;

			String loginCookie = Settings.singleton(context).getLoginCookie();
			if (loginCookie == null || loginCookie.isEmpty()) return toReturn;

			String URL = getSaveUrl("bookmark");
			String postData = constructArticlePostData(article);
			String encodingType = "application/x-www-form-urlencoded";

			HttpResponseObject response = HttpUtils.postHttpsUrlResponseWithCookies(URL, loginCookie, postData, encodingType);
			if (response != null) {
				if (response.getResponseCode() == 200) {
					String responseData = response.getResponseData();
					String instanceId = parseSavedHealthToolResponse(responseData);
					toReturn = instanceId;
				}
				if (response.getResponseCode() == 401) {
					toReturn = AUTH_FAILURE;
				}
			}

			return toReturn;
		}

		private String constructPostData(String type, String id, String name) {
			// Example: type "drug", id "123" and name "A B" give
			// key=is_deleted&value=0&targetobjtype=drug&targetobjid=123&key=name&value=A+B. Type
			// and id are appended as given, and only the name is URL-encoded. A null or empty name
			// leaves out the name pair.
			String postData = "key=is_deleted&value=0";
			postData += "&targetobjtype=" + type;
			postData += "&targetobjid=" + id;
			if (name != null && !name.equalsIgnoreCase("")) {
				try {
					name = URLEncoder.encode(name, "UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				postData += "&key=name&value=" + name;
			}

			return postData;
		}

		private String constructArticlePostData(RelatedArticle article) {
			String remoteURL = article.getRemoteUrl();

			try {
				// If encoding fails, the raw URL is kept; the title below is handled the same way.
				remoteURL = URLEncoder.encode(remoteURL, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

			String title = article.getName();

			try {
				title = URLEncoder.encode(title, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

			String postData = "key=is_deleted&value=0&key=url&value=" + remoteURL;
			postData += "&key=title&value=" + title;

			// Only the two tool types add a datagroup. parseSavedServerResponse reads a missing or
			// other DataGroup back as ARTICLE_TYPE_NONE.
			if (article.getType() == RelatedArticleType.ARTICLE_TYPE_TOOL) {
				postData += "&datagroup=tools";
			} else if (article.getType() == RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL) {
				postData += "&datagroup=sponsoredtools";
			}

			return postData;
		}

		private String getSaveUrl(String type) {
			String saveUrl = "";
			if (type.equalsIgnoreCase("conditon")) {
				saveUrl = BelteNexEnvironment.getConditionsUrl();
			} else if (type.equalsIgnoreCase("drug")) {
				saveUrl =  BelteNexEnvironment.getDrugsUrl();
			}  else if (type.equalsIgnoreCase("bookmark")) {
				saveUrl =  BelteNexEnvironment.getArticlesUrl();
			}

			return saveUrl;
		}

		/**
		 * Returns true only when the reply parses as a JSON object whose StatusCode is an Integer
		 * equal to 1. A null reply, malformed JSON or a missing StatusCode (org.json's get throws)
		 * returns false.
		 */
		private boolean parseRemovedServerResponse(String responseJSON) {
			boolean success = false;

			if (responseJSON == null) return success;

			try {
				JSONObject initialObject = new JSONObject(responseJSON);
				Object statusCodeObject = initialObject.get("StatusCode");
				if (statusCodeObject != null && statusCodeObject instanceof Integer) {
					Integer statusCode = (Integer) statusCodeObject;
					if (statusCode.intValue() == 1) {
						success = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return success;
		}

		/**
		 *
		 * @param  responseJSON
		 * @return instanceid
		 */
		private String parseSavedHealthToolResponse(String responseJSON) {
			String instanceId = "";

			if (responseJSON == null) return instanceId;

			try {
				JSONObject initialObject = new JSONObject(responseJSON);
				Object statusCodeObject = initialObject.get("StatusCode");
				if (statusCodeObject != null && statusCodeObject instanceof Integer) {
					Integer statusCode = (Integer) statusCodeObject;
					if (statusCode.intValue() == 1) {
						// optJSONObject returns null and optString returns "" for absent keys, so
						// a successful status without Data.instanceid still yields "".
						JSONObject dataObject = initialObject.optJSONObject("Data");
						if (dataObject != null) {
							instanceId = dataObject.optString("instanceid");
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return instanceId;
		}
		
		/**
		 * Turns the contacts reply into Hospital, Pharmacy and Physician listings. The reply is
		 * Data.AppData[], and each entry holds a UserDataCollection of rows. Each row carries an
		 * InstanceID and one Name/Value attribute, and rows that share an InstanceID build up one
		 * listing. A missing Data or AppData, or any malformed row, throws JSONException. That
		 * leaves querySuccess false and returns whatever listings were built before the failure.
		 */
		private SavedHealthToolQueryResponse parseSavedContactsResponse(String responseJSON) {
			Map<String, BaseListing> listingMap = new HashMap<String, BaseListing>(); //[key: instanceId]
			// This variable is kept across rows. A row whose instance id is already mapped updates
			// the most recently created listing held here, not the map entry, so the rows of one
			// instance must arrive one after another.
			BaseListing listing = null;
			boolean querySuccess = false;
			
			if (responseJSON != null) {
				try {
					JSONObject initialObject = new JSONObject(responseJSON);
					JSONObject outerObject = initialObject.getJSONObject("Data");
					if (outerObject != null) {
						
						JSONArray mainArray = outerObject.getJSONArray("AppData");
						if (mainArray != null) {
							
							for (int i=0, m=mainArray.length(); i < m ; i++) {
								
								JSONArray UserDataCollection = mainArray.getJSONObject(i).getJSONArray("UserDataCollection");
								for (int j=0, n=UserDataCollection.length(); j<n; j++) {

									JSONObject userDataInstance = UserDataCollection.getJSONObject(j);

									String instanceId = userDataInstance.optString("InstanceID");
									String targetObjectType = userDataInstance.optString("TargetObjType");
									String targetObjectId = userDataInstance.optString("TargetObjectID");

									// optString returns "" for a missing key, so rows without an
									// InstanceID are skipped.
									if (instanceId == null || instanceId.equalsIgnoreCase("")) continue;
									
									if (!listingMap.containsKey(instanceId)) {

										// unknown contact types are skipped
										listing = null;
										if (targetObjectType.equalsIgnoreCase("hospital")) {
											listing = new Hospital();
										} else if (targetObjectType.equalsIgnoreCase("pharmacy")) {
											listing = new Pharmacy();
										} else if (targetObjectType.equalsIgnoreCase("physician")) {
											listing = new Physician();
										}

										if (listing != null) {
											listing.setInstanceId(instanceId);
											listingMap.put(instanceId, listing);
										}
									}

									// A row of an unknown type is skipped here, and so are its
									// later rows with the same id, because that id never enters
									// the map.
									if (listing == null) continue;

									if (!(targetObjectId  == null) && !(targetObjectId.equalsIgnoreCase(""))) {
										if (listing instanceof Physician) {
											((Physician)listing).setProviderId(targetObjectId);
										} else if (listing instanceof Pharmacy) {
											((Pharmacy)listing).setPharmacyId(targetObjectId);
										} else if (listing instanceof Hospital) {
											((Hospital)listing).setHospitalId(targetObjectId);
										}
									}

									String name = userDataInstance.optString("Name");
									String value = userDataInstance.optString("Value");

									if (name.equalsIgnoreCase("name")) {
										if (listing instanceof Physician) {
											// Example: "Smith, John" splits into "Smith" and "
											// John", and substring(1) removes the space, giving
											// first name John and last name Smith. A value without
											// exactly one comma sets only the last name, to the
											// text before the first comma (or the whole value if
											// there is none).
											String [] nameParts = value.split(",");
											if (nameParts.length == 2) {
												((Physician)listing).setFirstName(nameParts[1].substring(1));
											}
											((Physician)listing).setLastName(nameParts[0]);
										} else if (listing instanceof Pharmacy) {
											((Pharmacy)listing).setName(value);
										} else if (listing instanceof Hospital) {
											((Hospital)listing).setName(value);
										}
									} else if (name.equalsIgnoreCase("location_id")) {
										if (listing instanceof Physician) {
											((Physician)listing).setPracticeLocationId(value);
										}
									} else if (name.equalsIgnoreCase("provider_id_type")) {
										if (listing instanceof Physician) {
											if (value.equalsIgnoreCase("phydir")) {
												((Physician)listing).setProviderIdType(Physician.ProviderIdType.PHYSICIAN_DIRECTORY);
											} else {
												((Physician)listing).setProviderIdType(Physician.ProviderIdType.UNKNOWN);
											}
										}
									} else if (name.equalsIgnoreCase("is_deleted")) {
										// A deleted flag drops the listing and leaves this
										// UserDataCollection, so its remaining rows are not read.
										if (value.equalsIgnoreCase("1")) {
											listingMap.remove(instanceId);
											break;
										}
									}
								}
							}
							// This is reached only when every AppData entry has been read without
							// an exception.
							querySuccess = true;
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			SavedHealthToolQueryResponse savedHealthToolQueryResponse = new SavedHealthToolQueryResponse(); 
			// The listings come out in HashMap iteration order, not in the server's order.
			savedHealthToolQueryResponse.setListings(new ArrayList<BaseListing>(listingMap.values()));
			savedHealthToolQueryResponse.setQuerySuccess(querySuccess);
			return savedHealthToolQueryResponse;
		}

		/**
		 * Uses the same row grouping, the same deletion rule and the same error handling as
		 * parseSavedContactsResponse. Each instance becomes a tool: a RelatedArticle when AppID is
		 * bookmark, otherwise a plain HealthTool.
		 */
		private SavedHealthToolQueryResponse parseSavedServerResponse(String responseJSON) {
			Map<String, HealthTool> listingMap = new HashMap<String, HealthTool>(); //[key: instanceId]
			// As in the contacts parser, this holds the most recently created tool, and rows for
			// an id that is already mapped update it.
			HealthTool healthTool = null;
			boolean querySuccess = false;

			if (responseJSON != null) {
				try {
					JSONObject initialObject = new JSONObject(responseJSON);
					JSONObject outerObject = initialObject.getJSONObject("Data");
					if (outerObject != null) {
						
						JSONArray mainArray = outerObject.getJSONArray("AppData");
						if (mainArray != null) {
							
							for (int i=0, m=mainArray.length(); i < m ; i++) {
								
								JSONArray UserDataCollection = mainArray.getJSONObject(i).getJSONArray("UserDataCollection");
								for (int j=0, n=UserDataCollection.length(); j<n; j++) {

									JSONObject userDataInstance = UserDataCollection.getJSONObject(j);

									String instanceId = userDataInstance.optString("InstanceID");
									String dataGroup = userDataInstance.optString("DataGroup");
									String appId = userDataInstance.optString("AppID");
									String targetObjectId = userDataInstance.optString("TargetObjectID");

									if (instanceId == null || instanceId.equalsIgnoreCase("")) continue;

									if (!listingMap.containsKey(instanceId)) {

										// DataGroup reads back what constructArticlePostData sent:
										// tools, sponsoredtools, and anything else as
										// ARTICLE_TYPE_NONE.
										if (appId != null && appId.equalsIgnoreCase("bookmark")) {
											RelatedArticle article = new RelatedArticle();
											healthTool = article;
											if (dataGroup.equalsIgnoreCase("tools")) {
												article.setType(RelatedArticleType.ARTICLE_TYPE_TOOL);
											} else if (dataGroup.equalsIgnoreCase("sponsoredtools")) {
												article.setType(RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL);
											} else {
												article.setType(RelatedArticleType.ARTICLE_TYPE_NONE);
											}
										} else {
											healthTool = new HealthTool();
										}

										healthTool.setInstanceId(instanceId);
										listingMap.put(instanceId, healthTool);
									}

									if (healthTool == null) continue;

									if (!(targetObjectId  == null) && !(targetObjectId.equalsIgnoreCase(""))) {
										healthTool.setId(targetObjectId);
									}

									String name = userDataInstance.optString("Name");
									String value = userDataInstance.optString("Value");

									// The name and title attributes both set the display name. A
									// TargetObjectID attribute overrides the id set from the row
									// field just above.
									if (name.equalsIgnoreCase("name")) {
										healthTool.setName(value);
									} else if (name.equalsIgnoreCase("url")) {
										healthTool.setRemoteUrl(value);
									} else if (name.equalsIgnoreCase("title")) {
										healthTool.setName(value);
									} else if (name.equalsIgnoreCase("TargetObjectID")) {
										healthTool.setId(value);
									} else if (name.equalsIgnoreCase("is_deleted")) {
										if (value.equalsIgnoreCase("1")) {
											listingMap.remove(instanceId);
											break;
										}
									}
								}
							}
							querySuccess = true;
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			SavedHealthToolQueryResponse savedHealthToolQueryResponse = new SavedHealthToolQueryResponse();
			// As with contacts, the order of the tools is the HashMap's.
			savedHealthToolQueryResponse.setTools(new ArrayList<HealthTool>(listingMap.values()));
			savedHealthToolQueryResponse.setQuerySuccess(querySuccess);
			return savedHealthToolQueryResponse;
		}

		/**
		 * Chooses the delete endpoint suffix by runtime class: conditions for Condition,
		 * drug_cabinet for Drug and bookmark for RelatedArticle. Any other tool gets an empty
		 * string.
		 */
		private String getHealthToolAppId(HealthTool healthTool) {
			String toReturn = "";

			if (healthTool instanceof Condition) {
				toReturn = "conditions";
			} else if (healthTool instanceof Drug) { 
				toReturn = "drug_cabinet";
			} else if (healthTool instanceof RelatedArticle) {
				toReturn = "bookmark";
			}

			return toReturn;
		}
	}

	/* ------------------------- static delegates to the current implementation ------------------------- */
	
	public static SavedHealthToolQueryResponse getSavedTools(Context context, String URL) {
		// Each static method below forwards unchanged to whatever implementation the field holds
		// at call time.
		return implementation.getSavedTools(context, URL);
	}

	public static String removeSavedTool(Context c, List<String> instanceIds, HealthTool healthTool) {
		return implementation.removeSavedTool(c, instanceIds, healthTool);
	}	
	
	public static SavedHealthToolQueryResponse getSavedContacts(Context context, String URL) {
		return implementation.getSavedContacts(context, URL);
	}

	public static String removeSavedContact(Context c, String instanceId) {
		return implementation.removeSavedContact(c, instanceId);
	}
	
	public static String saveHealthTool(Context c, String type, String targetObjectId, String name) {
		return implementation.saveHealthTool(c, type, targetObjectId, name);
	}

	public static String savePhysician(Context c, Physician physician) {
		return implementation.savePhysician(c, physician);
	}
	
	public static String savePharmacy(Context c, Pharmacy pharmacy) {
		return implementation.savePharmacy(c, pharmacy);
	}
	
	public static String saveHospital(Context c, Hospital hospital) {
		return implementation.saveHospital(c, hospital);
	}
	
	public static String saveArticle(Context c, RelatedArticle article) {
		return implementation.saveArticle(c, article);
	}
	
	/**
	 * Replaces the implementation for every later static call in the process. Passing null makes
	 * those calls throw NullPointerException.
	 */
	public static void setImplementation(FavoritesDataManagerMethods implementation) {
		FavoritesDataManager.implementation = implementation;
	}
}
