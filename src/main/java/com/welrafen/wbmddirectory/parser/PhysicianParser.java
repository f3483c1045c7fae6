/*
 * Converts JSON text from the provider directory service into directory model objects and hands
 * search results to callers. A provider search response goes from parsePhysiciansList into
 * parsePhysician for each provider. That call fans out into the profile, practice location,
 * associate, hospital, insurance, office hour, email and rating parsers, while facet groups go
 * into the shared LHDirectoryFacetsHolder singleton. The list-level parsers return null rather
 * than an empty list when their array is missing or empty, so callers must check for null. Most
 * nested parsers catch and print their own exceptions, so a bad entry usually yields a partly
 * filled or skipped object instead of failing the whole response.
 */
package com.welrafen.wbmddirectory.parser;

import android.content.Context;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryEmail;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryHospitalProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryInsuranceProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryOfficeHours;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysicianProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeAssociate;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocationProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryRatings;
import com.welrafen.wbmddirectory.detailed_models.LHDirectorySpecialty;
import com.welrafen.wbmddirectory.intf.IPhysiciansReceivedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.model.Physician;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.util.Util;
import com.welrafen.wbmddirectory.util.BelteNexException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods and constants live here and no instance state is kept, but
 * parsePhysiciansList writes the static Util.TOTAL_RESULTS_COUNT and the facet holder singleton.
 */
public class PhysicianParser {

    /**
     * Key for specialties arrays, read both on a provider object and on a practice associate's
     * nested Associate object.
     */
    public final static String SPECIALTIES = "Specialties";
    /**
     * Log tag passed to Trace when parsePhysicianResults fails.
     */
    private static final String TAG = "PhysicianParser";

    /**
     * Parses a search response and reports through the listener: onPhysicianListReceived with the
     * providers, total count and page number on success, or onPhysicianRequestFailed with a
     * message taken from string resources.
     */
    public static void parsePhysiciansList(final String response, final Context context, final IPhysiciansReceivedListener physiciansReceivedListener) {
        // An empty response is treated as a connection problem, not a format problem, and gets the
        // connection_error_message string.
        if (StringExtensions.isNotEmpty(response)) {
            try {
                final JSONObject serverResponse = new JSONObject(response);
                // The keys data, Providers and Pagination are all read with throwing getters. A
                // response missing any of them ends in the JSONException branch, and the listener
                // gets the no_search_results message.
                final JSONObject jobjData = serverResponse.getJSONObject("data");
                if (jobjData == null) {

                    physiciansReceivedListener.onPhysicianRequestFailed(new BelteNexException(context.getString(R.string.unknown_format_error_message)));
                    return;
                }
                final JSONArray providers = jobjData.getJSONArray("Providers");
                // Stays null when Providers is empty, so the listener then receives null rather
                // than an empty list, along with the counts.
                List<LHDirectoryPhysician> foundPhysicians = null;
                LHDirectoryPhysician physicianObject;
                if (providers != null && providers.length() > 0) {
                    foundPhysicians = new ArrayList<>();
                    for (int i = 0; i < providers.length(); i++) {
                        // Entries for which parsePhysician returns null (no Profile object) are
                        // dropped, so the list can be shorter than Providers.
                        physicianObject = PhysicianParser.parsePhysician(providers.getJSONObject(i));
                        if (physicianObject != null) {
                            foundPhysicians.add(physicianObject);
                        }
                    }
                }

                JSONObject jsonObjectPagination = jobjData.getJSONObject("Pagination");
                int pageNo = 0;
                int totalResultsCount = 0;
                if (jsonObjectPagination != null) {
                    // getInt throws when TotalResultsCount or PageNumber is absent, which also
                    // sends the whole response to the failure branch.
                    totalResultsCount = jsonObjectPagination.getInt("TotalResultsCount");
                    pageNo = jsonObjectPagination.getInt("PageNumber");
                    // The total is also published to a static field so other code can read it
                    // without the listener. It is written before the facet step, so it is updated
                    // even if facet parsing later throws.
                    Util.TOTAL_RESULTS_COUNT = totalResultsCount;
                }

                // Facets are rebuilt only when the shared filter asks for it. The holder is
                // cleared first because parseFacetGroup only appends. The flag is then cleared, so
                // later responses leave the facets alone until something sets it again. If
                // FacetGroups is absent, getJSONArray throws after the reset, leaving the facets
                // empty and the flag still set.
                if (LHDirectoryFilter.getInstance().isUpdatePhysicianFacet()) {
                    LHDirectoryFacetsHolder.getInstance().resetPhysicianFacets();
                    parseFacetGroup(jobjData.getJSONArray("FacetGroups"));
                    LHDirectoryFilter.getInstance().setUpdatePhysicianFacet(false);
                }


                // This call is reached only after the providers, pagination and optional facets
                // all parsed without a JSONException.
                physiciansReceivedListener.onPhysicianListReceived(foundPhysicians, totalResultsCount, pageNo);
            } catch (final JSONException e) {

                // Any structural JSON error at this level is reported as no results rather than as
                // a format error.
                physiciansReceivedListener.onPhysicianRequestFailed(new BelteNexException(context.getString(R.string.no_search_results)));
            }
        } else {
            physiciansReceivedListener.onPhysicianRequestFailed(new BelteNexException(context.getString(R.string.connection_error_message)));
        }
    }

    /**
     * Builds one LHDirectoryPhysician from a provider object and returns null for a null object or
     * when Profile is absent or not an object. All setters run only after every sub-parser and the
     * two URL reads have finished. An exception thrown by those reads is printed, and the
     * physician is still returned, with no fields set.
     */
    public static LHDirectoryPhysician parsePhysician(JSONObject physicianObject) {
        if (null != physicianObject) {
            LHDirectoryPhysician foundPhysician = new LHDirectoryPhysician();
            try {
                final LHDirectoryPhysicianProfile physicianProfile = parsePhysicianProfile(physicianObject.optJSONObject("Profile"));
                final List<LHDirectoryPracticeLocation> physicianPracticeLocation = parsePracticeLocationsList(physicianObject.optJSONArray("PracticeLocations"));
                final List<LHDirectoryHospitalProfile> hospitalProfiles = parseHospitalProfileList(physicianObject.optJSONArray("Hospitals"));
                final List<LHDirectoryInsuranceProfile> insuranceProfiles = parseInsuranceProfileList(physicianObject.optJSONArray("Insurances"));
                final List<LHDirectorySpecialty> specialties = SpecialtyParser.parseSpecialties(physicianObject.optJSONArray(SPECIALTIES));
                // Both default to empty strings, so the model gets "" rather than null when the
                // keys are absent; profileUrl holds the ProfilePageType value.
                String appointmentUrl = "";
                String profileUrl = "";
                if (physicianObject.has("AppointmentProviderUrl")) {
                    appointmentUrl = physicianObject.getString("AppointmentProviderUrl");
                }

                if (physicianObject.has("ProfilePageType")) {
                    profileUrl = physicianObject.getString("ProfilePageType");
                }

                // Checked only after the other sub-parsers have run; the list caller drops a
                // provider that comes back null here.
                if (null == physicianProfile) {
                    return null;
                }
                // Distance is kept as the raw string, and optString gives "" when it is absent.
                foundPhysician.setDistance(physicianObject.optString("Distance"));
                foundPhysician.setProfile(physicianProfile);
                foundPhysician.setPracticeLocations(physicianPracticeLocation);
                foundPhysician.setHospitalProfiles(hospitalProfiles);
                foundPhysician.setInsuranceProfiles(insuranceProfiles);
                foundPhysician.setAppointmentProviderUrl(appointmentUrl);
                foundPhysician.setProfilePageType(profileUrl);
                // The location list is non-null only when PracticeLocations had at least one
                // object entry, so index 0 exists. The first location's profile IntId becomes the
                // current location id.
                if (physicianPracticeLocation != null) {
                    foundPhysician.setCurrentPracticeLocationIntId(physicianPracticeLocation.get(0).getProfile().getIntId());
                }
                foundPhysician.setSpecialties(specialties);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return foundPhysician;
        }
        return null;
    }
    /**
     * Returns null for a missing or empty Hospitals array. Elements that are not JSON objects are
     * skipped, and each other element is delegated to HospitalParser.parseHospitalProfile and
     * added as returned.
     */
    private static List<LHDirectoryHospitalProfile> parseHospitalProfileList(JSONArray hospitalArray) {
        List<LHDirectoryHospitalProfile> hospitalProfiles = null;
        if (hospitalArray != null && hospitalArray.length() > 0) {
            hospitalProfiles = new ArrayList<>();
            for (int index = 0; index < hospitalArray.length(); index++) {
                try {
                    hospitalProfiles.add(HospitalParser.parseHospitalProfile(hospitalArray.getJSONObject(index)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return hospitalProfiles;
    }

    /**
     * Builds insurance entries with the lenient opt getters, so absent keys give defaults instead
     * of skipping the entry; only a non-object element is skipped. A missing Id becomes the string
     * "0" because optInt defaults to 0.
     */
    private static List<LHDirectoryInsuranceProfile> parseInsuranceProfileList(JSONArray insuranceArray) {
        List<LHDirectoryInsuranceProfile> insuranceProfiles = null;
        if (insuranceArray != null && insuranceArray.length() > 0) {
            insuranceProfiles = new ArrayList<>();
            JSONObject jsonObject;
            LHDirectoryInsuranceProfile insuranceProfile;
            for (int index = 0; index < insuranceArray.length(); index++) {
                try {
                    jsonObject = insuranceArray.getJSONObject(index);
                    insuranceProfile = new LHDirectoryInsuranceProfile();
                    insuranceProfile.setId(String.valueOf(jsonObject.optInt("Id")));
                    insuranceProfile.setName(jsonObject.optString("Name"));
                    insuranceProfile.setLinkTitle(jsonObject.optString("LinkTitle"));
                    insuranceProfile.setUrl(jsonObject.optString("Link"));
                    // Desc is preferred. When it is absent the Decs key is used instead, and when
                    // both are absent the value is "".
                    insuranceProfile.setDesc(jsonObject.optString("Desc", jsonObject.optString("Decs")));
                    insuranceProfiles.add(insuranceProfile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return insuranceProfiles;
    }

    /**
     * Returns null for a null or empty array. parsePracticeLocation never returns null for a
     * non-null object, so every added entry is non-null.
     */
    private static List<LHDirectoryPracticeLocation> parsePracticeLocationsList(JSONArray practiceLocationArray) {
        List<LHDirectoryPracticeLocation> practiceLocations = null;
        if (practiceLocationArray != null && practiceLocationArray.length() > 0) {
            practiceLocations = new ArrayList<>();
            for (int index = 0; index < practiceLocationArray.length(); index++) {
                try {
                    practiceLocations.add(parsePracticeLocation(practiceLocationArray.getJSONObject(index)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return practiceLocations;
    }

    private static LHDirectoryPracticeLocation parsePracticeLocation(JSONObject practiceJSONObject) {
        LHDirectoryPracticeLocation practiceLocation = null;
        if (practiceJSONObject != null) {
            practiceLocation = new LHDirectoryPracticeLocation();
            // optDouble yields NaN when Distance is missing or not numeric, so the stored string
            // is then "NaN"; a value of 2.5 is stored as "2.5".
            practiceLocation.setDistance(String.valueOf(practiceJSONObject.optDouble("Distance")));
            try {
                // Profile and PracticeAssociates are read with throwing getters. If Profile is
                // missing, the associates are never set, and languages are cleared only when both
                // reads succeed. Either way the location is returned with at least its distance
                // set.
                practiceLocation.setProfile(parsePracticeLocationProfile(practiceJSONObject.getJSONObject("Profile")));
                practiceLocation.setPracticeAssociates(parsePracticeAssociates(practiceJSONObject.getJSONArray("PracticeAssociates")));
                practiceLocation.setLanguagesSpoken(null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return practiceLocation;
    }

    /**
     * Returns null for a null or empty array; each object element goes through
     * parsePracticeAssociate, and non-object elements are skipped.
     */
    private static List<LHDirectoryPracticeAssociate> parsePracticeAssociates(JSONArray practiceAssociatesArray) {
        List<LHDirectoryPracticeAssociate> practiceAssociates = null;
        if (practiceAssociatesArray != null && practiceAssociatesArray.length() > 0) {
            practiceAssociates = new ArrayList<>();
            for (int index = 0; index < practiceAssociatesArray.length(); index++) {
                try {
                    practiceAssociates.add(parsePracticeAssociate(practiceAssociatesArray.getJSONObject(index)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return practiceAssociates;
    }

    /**
     * Reads the nested Associate object, whose Profile is required. A missing Associate or Profile
     * leaves the returned associate with no fields set. Specialties use optJSONArray, so a missing
     * array reaches SpecialtyParser as null.
     */
    private static LHDirectoryPracticeAssociate parsePracticeAssociate(JSONObject associateObject) {
        LHDirectoryPracticeAssociate practiceAssociate = null;
        if (associateObject != null) {
            practiceAssociate = new LHDirectoryPracticeAssociate();
            try {
                JSONObject associate = associateObject.getJSONObject("Associate");
                final LHDirectoryPhysicianProfile physicianProfile = parsePhysicianProfile(associate.getJSONObject("Profile"));
                practiceAssociate.setProfile(physicianProfile);
                final List<LHDirectorySpecialty> specialties = SpecialtyParser.parseSpecialties(associate.optJSONArray(SPECIALTIES));

                practiceAssociate.setSpecialties(specialties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return practiceAssociate;
    }

    /**
     * Fills the profile in a fixed order inside one catch of any Exception, so the first failure
     * stops filling and the object is returned with only the earlier fields set. For example, with
     * Phone missing, only Id, IntId, Name and PracticeName are set. Phone, Fax,
     * AcceptsNewPatients, Location, ProviderIds and Ratings use throwing getters. Returns null
     * only for a null input.
     */
    private static LHDirectoryPracticeLocationProfile parsePracticeLocationProfile(JSONObject profileJSONObject) {
        LHDirectoryPracticeLocationProfile practiceLocationProfile;
        if (profileJSONObject != null) {
            practiceLocationProfile = new LHDirectoryPracticeLocationProfile();
            try {
                practiceLocationProfile.setId(profileJSONObject.optString("Id"));
                practiceLocationProfile.setIntId(profileJSONObject.optString("IntId"));
                practiceLocationProfile.setName(profileJSONObject.optString("Name"));
                practiceLocationProfile.setPracticeName(profileJSONObject.optString("PracticeName"));
                practiceLocationProfile.setPhoneArray(parseStringList(profileJSONObject.getJSONArray("Phone")));
                practiceLocationProfile.setFaxArray(parseStringList(profileJSONObject.getJSONArray("Fax")));
                practiceLocationProfile.setMedicalGroupCode(profileJSONObject.optString("MedicalGroupCode"));
                practiceLocationProfile.setLastUpdated(profileJSONObject.optString("LastUpdated"));
                practiceLocationProfile.setUrl(profileJSONObject.optString("Url"));
                practiceLocationProfile.setBannerUrl(profileJSONObject.optString("BannerUrl"));
                // getBoolean throws when AcceptsNewPatients is absent or not boolean-like, which
                // loses every field from here on.
                practiceLocationProfile.setAcceptNewPatients(profileJSONObject.getBoolean("AcceptsNewPatients"));
                practiceLocationProfile.setPhysicianCount(profileJSONObject.optInt("PhysicianCount"));
                practiceLocationProfile.setMedicareAccepted(profileJSONObject.optBoolean("IsMedicareAccepted"));
                practiceLocationProfile.setMediaidAccepted(profileJSONObject.optBoolean("IsMedicaidAccepted"));
                // Office hours use optJSONArray, so their absence only gives a null list and does
                // not stop the remaining fields.
                practiceLocationProfile.setOfficeHours(parseOfficeHours(profileJSONObject.optJSONArray("OfficeHours")));
                practiceLocationProfile.setLocation((LHDirectoryLocationParser.parseLHDirectoryLocationValues(profileJSONObject.getJSONObject("Location"))));
                practiceLocationProfile.setProvidersId(parseStringList(profileJSONObject.getJSONArray("ProviderIds")));
                practiceLocationProfile.setParentPracticeId(profileJSONObject.optString("ParentPracticeId"));
                practiceLocationProfile.setParentPracticeIntId(profileJSONObject.optInt("ParentPracticeIntId"));
                practiceLocationProfile.setcDescription(profileJSONObject.optString("C_Description"));
                practiceLocationProfile.setcBrandingHandle(profileJSONObject.optString("C_BrandingHandle"));
                practiceLocationProfile.setcEmail(profileJSONObject.optString("C_Email"));
                // Unlike the physician profile, Ratings is required here. Being the last read, its
                // absence loses only the ratings.
                practiceLocationProfile.setRatings(parseRatings(profileJSONObject.getJSONObject("Ratings")));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            practiceLocationProfile = null;
        }
        return practiceLocationProfile;
    }

    /**
     * Returns null for a null or empty array. Each hour reads Day, StartTime and CloseTime, with
     * CloseTime stored as the end time, and each defaults to "" when absent.
     */
    private static List<LHDirectoryOfficeHours> parseOfficeHours(JSONArray officeArray) {
        List<LHDirectoryOfficeHours> hourList = null;
        if (officeArray != null && officeArray.length() > 0) {
            hourList = new ArrayList<>();
            for (int index = 0; index < officeArray.length(); index++) {
                try {
                    JSONObject jsonObject = officeArray.getJSONObject(index);
                    LHDirectoryOfficeHours hour = new LHDirectoryOfficeHours();
                    hour.setDay(jsonObject.optString("Day"));
                    hour.setStartTime(jsonObject.optString("StartTime"));
                    hour.setEndTime(jsonObject.optString("CloseTime"));
                    hourList.add(hour);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return hourList;
    }

    /**
     * Returns null only for a null input and catches any Exception, so the first failing throwing
     * getter stops filling. Degrees and Npi are the throwing reads. A profile without Degrees
     * keeps only Id, IntId and the three name parts, and one without Npi keeps every field up to
     * SpecialtyNames.
     */
    public static LHDirectoryPhysicianProfile parsePhysicianProfile(JSONObject physicianProfile) {
        if (null != physicianProfile) {
            final LHDirectoryPhysicianProfile physician = new LHDirectoryPhysicianProfile();
            try {
                physician.setId(physicianProfile.optString("Id"));
                physician.setIntId(physicianProfile.optString("IntId"));
                physician.setFirstName(physicianProfile.optString("FirstName"));
                physician.setLastName(physicianProfile.optString("LastName"));
                physician.setMiddleName(physicianProfile.optString("MiddleName"));
                physician.setDegrees(parseStringList(physicianProfile.getJSONArray("Degrees")));
                physician.setPracticeCount(physicianProfile.optInt("PracticeCount"));
                physician.setHmoCount(physicianProfile.optInt("HMOCount"));
                physician.setSpecialtyCount(physicianProfile.optInt("SpecialtyCount"));
                physician.setYearsOfExperience(physicianProfile.optString("YearsOfExperience"));
                physician.setGraduationDate(physicianProfile.optString("GraduationDate"));
                physician.setDob(physicianProfile.optString("DOB"));
                physician.setGender(physicianProfile.optString("Gender"));
                physician.setMedicalSchool(physicianProfile.optString("MedicalSchool"));
                // Emails, languages and specialty names are optional arrays and give null lists
                // when absent, without stopping later fields.
                physician.setEmails(parseEmail(physicianProfile.optJSONArray("Email")));
                physician.setLanguagesSpoken(parseStringList(physicianProfile.optJSONArray("LanguagesSpoken")));
                physician.setSuffix(physicianProfile.optString("Suffix"));
                physician.setSpecialtiesNames(parseStringList(physicianProfile.optJSONArray("SpecialtyNames")));
                physician.setNpi(physicianProfile.getString("Npi"));
                physician.setClaimed(physicianProfile.optBoolean("Claimed"));
                physician.setBio(physicianProfile.optString("Bio"));
                physician.setPhoto(physicianProfile.optString("C_Photo"));
                physician.setcFacebookHandle(physicianProfile.optString("C_FacebookHandle"));
                physician.setcLinkedInHandle(physicianProfile.optString("C_LinkedinHandle"));
                physician.setcTwitterHandle(physicianProfile.optString("C_TwitterHandle"));
                physician.setcNamePrefix(physicianProfile.optString("C_NamePrefix"));
                physician.setcNameSuffix(physicianProfile.optString("C_NameSuffix"));
                physician.setcUserName(physicianProfile.optString("C_UserName"));
                physician.setcUserStatus(physicianProfile.optInt("C_UserStatus"));
                // Ratings is optional here: optJSONObject gives null for a missing key, and
                // parseRatings then returns null.
                physician.setRatings(parseRatings(physicianProfile.optJSONObject("Ratings")));
                physician.setFeatured(physicianProfile.optBoolean("Featured"));
                physician.setSponsorId(physicianProfile.optString("SponsorID"));
                physician.setProfileType(physicianProfile.optInt("ProfileType"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            return physician;

        }
        return null;
    }

    /**
     * Returns null for a null input; otherwise every field is set, with missing Criteria values
     * becoming NaN and a missing count becoming 0. The single count is read from Criteria1Count.
     */
    private static LHDirectoryRatings parseRatings(JSONObject ratingJSONObject) {
        if (ratingJSONObject != null) {
            LHDirectoryRatings ratings = new LHDirectoryRatings();
            ratings.setCriteriaCount(ratingJSONObject.optInt("Criteria1Count"));
            ratings.setCriteria1(ratingJSONObject.optDouble("Criteria1"));
            ratings.setCriteria2(ratingJSONObject.optDouble("Criteria2"));
            ratings.setCriteria3(ratingJSONObject.optDouble("Criteria3"));
            ratings.setCriteria4(ratingJSONObject.optDouble("Criteria4"));
            ratings.setCriteria5(ratingJSONObject.optDouble("Criteria5"));
            ratings.setCriteria6(ratingJSONObject.optDouble("Criteria6"));
            return ratings;
        }
        return null;
    }

    /**
     * Returns null for a null or empty array. Non-object elements are skipped, and Type and
     * EmailAddress default to "".
     */
    private static List<LHDirectoryEmail> parseEmail(JSONArray emailArray) {
        List<LHDirectoryEmail> emailList = null;
        if (emailArray != null && emailArray.length() > 0) {
            emailList = new ArrayList<>();
            for (int index = 0; index < emailArray.length(); index++) {
                try {
                    JSONObject jsonObject = emailArray.getJSONObject(index);
                    LHDirectoryEmail email = new LHDirectoryEmail();
                    email.setType(jsonObject.optString("Type"));
                    email.setEmailAddress(jsonObject.optString("EmailAddress"));
                    emailList.add(email);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return emailList;
    }

    /**
     * Returns null, not an empty list, for a null or empty array. Each element goes through
     * optString, so non-string elements are stored as text; for example, the number 42 becomes
     * "42".
     */
    private static List<String> parseStringList(JSONArray stringArray) {
        List<String> stringList = null;
        if (stringArray != null && stringArray.length() > 0) {
            stringList = new ArrayList<>();
            String string;
            for (int index = 0; index < stringArray.length(); index++) {
                string = stringArray.optString(index);
                stringList.add(string);
            }
        }
        return stringList;
    }

    /**
     * Parses reference-search JSON: each element of types may carry a references array, and every
     * reference in every type is flattened into one list. Returns null when the response is empty,
     * is not valid JSON, or has no types. Any exception is logged as a warning instead of thrown,
     * and the entries built before a mid-parse failure are still returned.
     */
    public static List<Reference> parsePhysicianResults(final String response) {
        List<Reference> physicianResults = null;
        if (StringExtensions.isNotEmpty(response)) {
            try {
                final JSONObject serverResponse = new JSONObject(response);
                final JSONArray jsonArray = serverResponse.optJSONArray("types");

                if (jsonArray != null && jsonArray.length() > 0) {
                    physicianResults = new ArrayList<>();
                    JSONObject jsonObject;
                    JSONObject physicianObject;
                    JSONArray references;
                    Physician physician;
                    for (int index = 0; index < jsonArray.length(); index++) {
                        // Non-object elements in types give null and are skipped.
                        jsonObject = jsonArray.optJSONObject(index);
                        if (jsonObject != null) {
                            references = jsonObject.optJSONArray("references");
                            if (references != null && references.length() > 0) {
                                for (int i = 0; i < references.length(); i++) {
                                    // A non-object reference gives null here, and the next reads
                                    // throw, which ends the whole parse while keeping the entries
                                    // already added.
                                    physicianObject = references.optJSONObject(i);
                                    // ReferenceSearchParser fills the shared reference fields on a
                                    // fresh Physician, and the result is cast back before the
                                    // physician-specific lowercase keys are added. Missing keys
                                    // become "".
                                    physician = (Physician) ReferenceSearchParser.parseReferenceValues(physicianObject, new Physician());
                                    physician.setFirstName(physicianObject.optString("fname"));
                                    physician.setLastName(physicianObject.optString("lname"));
                                    physician.setMiddleName(physicianObject.optString("mname"));
                                    physician.setDegree(physicianObject.optString("degree"));
                                    physician.setPrvId(physicianObject.optString("prvid"));
                                    physician.setCity(physicianObject.optString("city"));
                                    physician.setState(physicianObject.optString("state"));
                                    physician.setSpecialty(physicianObject.optString("specialty"));
                                    physician.setLocationId(physicianObject.optString("locationid"));
                                    physicianResults.add(physician);
                                }
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                Trace.w(TAG, "Failed to parse server response for searched physician");
            }
        }
        return physicianResults;
    }

    /**
     * Appends one Facet per entry of every facet group to the shared LHDirectoryFacetsHolder. It
     * never clears the holder, so callers wanting a fresh set must reset it first, as
     * parsePhysiciansList does. One try surrounds the whole loop, and Type, Facets, Name, Id and
     * Count use throwing getters. The first malformed group or facet therefore stops parsing, and
     * facets already added stay. A null or empty array adds nothing.
     */
    public static void parseFacetGroup(JSONArray facetGroupArray) {

            try {
                if (facetGroupArray != null && facetGroupArray.length() > 0) {
                    JSONObject jsonObject;
                    JSONArray facetArray;
                    JSONObject facetObj;
                    String facetName, facetId;
                    int count;
                    for (int i = 0; i < facetGroupArray.length(); i++) {

                        jsonObject = facetGroupArray.getJSONObject(i);
                        // The group's Type is read once and copied onto each facet in that group.
                        int type = jsonObject.getInt("Type");
                        facetArray = jsonObject.getJSONArray("Facets");
                        if (facetArray != null && facetArray.length() > 0) {
                            for (int j = 0; j < facetArray.length(); j++) {
                                facetObj = facetArray.getJSONObject(j);
                                facetName = facetObj.getString("Name");
                                facetId = facetObj.getString("Id");
                                count = facetObj.getInt("Count");

                                Facet facet = new Facet();
                                facet.setType(type);
                                facet.setName(facetName);
                                facet.setId(facetId);
                                facet.setCount(count);

                                // Each facet is stored as soon as it is built, which is why facets
                                // added before a later failure remain in the holder.
                                LHDirectoryFacetsHolder.getInstance().addFacetToList(facet);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
