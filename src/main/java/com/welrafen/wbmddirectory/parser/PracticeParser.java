/*
 * Turns a practice JSON response into the detailed practice model, and fills the shared facets
 * holder from facet groups. parsePractice is the entry point. It hands the Profile object and the
 * PracticeLocations, Insurances and Specialties arrays to private helpers. Each location is split
 * into a location profile and its associates, whose profiles and specialties come from
 * PhysicianParser and SpecialtyParser. Missing or empty arrays yield null lists rather than empty
 * ones, and missing optional keys fall back to org.json defaults. Missing required keys throw a
 * JSONException that is printed and swallowed, so callers can receive partly filled objects.
 */
package com.welrafen.wbmddirectory.parser;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryInsuranceProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryOfficeHours;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeAssociate;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocationProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryRatings;
import com.welrafen.wbmddirectory.detailed_models.LHDirectorySpecialty;
import com.welrafen.wbmddirectory.model.Facet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeParser {
    private static final String TAG = "PracticeParser";

    public static LHDirectoryPractice parsePractice(JSONObject jsonObject){

        // Null or key-less input gives null rather than an empty practice, so the result must be
        // null-checked.
        if(jsonObject == null || jsonObject.length() == 0){
            return null;
        }

        LHDirectoryPractice practice =  null;


        try{
            // optJSONObject returns null when Profile is absent or not an object, and the helper
            // then returns null, so the practice can carry a null profile.
            LHDirectoryPracticeProfile profile = parsePracticeProfile(jsonObject.optJSONObject("Profile"));

            List<LHDirectoryPracticeLocation> practiceLocations = parsePracticeLocationsList(jsonObject.optJSONArray("PracticeLocations"));
            List<LHDirectoryInsuranceProfile> insuranceProfiles = parseInsuranceProfileList(jsonObject.optJSONArray("Insurances"));
            List<LHDirectorySpecialty> specialties = SpecialtyParser.parseSpecialties(jsonObject.optJSONArray("Specialties"));


            // Every sub-parse catches its own JSON errors, so the practice is normally created
            // here even when parts of the input were unusable.
            practice = new LHDirectoryPractice();
            practice.setProfile(profile);
            practice.setPracticeLocations(practiceLocations);
            practice.setInsurances(insuranceProfiles);
            practice.setSpecialties(specialties);
            // getInt throws when ProviderCount is missing or not numeric. The catch then runs
            // after the other setters, so the returned practice keeps its profile, locations,
            // insurances and specialties but has no associate count set.
            practice.setNumberOfAssociates(jsonObject.getInt("ProviderCount"));

        }catch (JSONException e){
            e.printStackTrace();
        }

        return practice;
    }

    /**
     * A null or empty array gives null. An element that is not a JSON object is skipped, and the
     * remaining elements are still parsed.
     */
    private static List<LHDirectoryInsuranceProfile> parseInsuranceProfileList(JSONArray jsonArray){
        if(jsonArray == null || jsonArray.length() <= 0){
            return null;
        }

        List<LHDirectoryInsuranceProfile> insuranceProfileList = new ArrayList<>();

        for(int i=0; i< jsonArray.length() ; i++){
            try {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                LHDirectoryInsuranceProfile insuranceProfile = new LHDirectoryInsuranceProfile();
                // optInt yields 0 for a missing or non-numeric Id, so such an entry gets the id
                // "0". An Id of 42 becomes "42".
                insuranceProfile.setId(String.valueOf(jsonObject.optInt("Id")));
                insuranceProfile.setName(jsonObject.optString("Name"));
                insuranceProfile.setLinkTitle(jsonObject.optString("LinkTitle"));
                insuranceProfile.setUrl(jsonObject.optString("Link"));
                // Desc is read first and Decs is the fallback; if neither key exists the
                // description is the empty string.
                insuranceProfile.setDesc(jsonObject.optString("Desc", jsonObject.optString("Decs")));

                insuranceProfileList.add(insuranceProfile);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return insuranceProfileList;
    }

    /**
     * Only elements that are not JSON objects are dropped. Every other element adds a location,
     * even when its nested parsing stopped part way.
     */
    private static List<LHDirectoryPracticeLocation> parsePracticeLocationsList(JSONArray jsonArray){
        if(jsonArray == null || jsonArray.length() <= 0){
            return null;
        }

        List<LHDirectoryPracticeLocation> practiceLocations = new ArrayList<>();

        for(int i=0; i<jsonArray.length() ; i++){
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // This is not null here, because getJSONObject has already rejected non-object
                // elements.
                LHDirectoryPracticeLocation practiceLocation = parsePracticeLocation(jsonObject);

                practiceLocations.add(practiceLocation);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return practiceLocations;
    }

    private static LHDirectoryPracticeLocation parsePracticeLocation(JSONObject practiceLocationObject){

        if(practiceLocationObject == null){
            return null;
        }


        LHDirectoryPracticeLocation practiceLocation = new LHDirectoryPracticeLocation();
        // Distance is set before the try, so it survives a missing Profile. optDouble gives NaN
        // when the key is absent, so the stored text is then "NaN"; a distance of 2.5 is stored as
        // "2.5".
        practiceLocation.setDistance(String.valueOf(practiceLocationObject.optDouble("Distance")));

        try {
            // Profile and PracticeAssociates are required keys. If Profile is missing, neither is
            // set. If only PracticeAssociates is missing, the profile is kept but the associates
            // and the languages setter are never reached.
            practiceLocation.setProfile(parsePracticeLocationProfile(practiceLocationObject.getJSONObject("Profile")));
            practiceLocation.setPracticeAssociates(parsePracticeAssociates(practiceLocationObject.getJSONArray("PracticeAssociates")));
            practiceLocation.setLanguagesSpoken(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return practiceLocation;
    }

    /**
     * Same null-for-empty and skip-non-object rules as the other list helpers; each kept entry is
     * a non-null associate.
     */
    private static List<LHDirectoryPracticeAssociate> parsePracticeAssociates(JSONArray practiceAssociatesArray){
        if(practiceAssociatesArray == null || practiceAssociatesArray.length() <= 0){
            return null;
        }


        List<LHDirectoryPracticeAssociate> practiceAssociates = new ArrayList<>();

        for(int i=0; i<practiceAssociatesArray.length(); i++){
            try {
                JSONObject jsonObject = practiceAssociatesArray.getJSONObject(i);
                LHDirectoryPracticeAssociate practiceAssociate = parsePracticeAssociate(jsonObject);
                practiceAssociates.add(practiceAssociate);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return practiceAssociates;
    }

    private static LHDirectoryPracticeAssociate parsePracticeAssociate(JSONObject practiceAssociateObject){

        if(practiceAssociateObject == null){
            return null;
        }

        LHDirectoryPracticeAssociate practiceAssociate = new LHDirectoryPracticeAssociate();
        try {

            // Associate and its Profile are required keys. If either is missing, the catch leaves
            // an associate with no profile or specialties, and it is still added to the list.
            JSONObject associateObject = practiceAssociateObject.getJSONObject("Associate");

            practiceAssociate.setProfile(PhysicianParser.parsePhysicianProfile(associateObject.getJSONObject("Profile")));
            practiceAssociate.setSpecialties(SpecialtyParser.parseSpecialties(associateObject.optJSONArray("Specialties")));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return practiceAssociate;
    }

    private static LHDirectoryPracticeLocationProfile parsePracticeLocationProfile(JSONObject profileObject){

        if(profileObject == null){
            return null;
        }

        LHDirectoryPracticeLocationProfile practiceLocationProfile = new LHDirectoryPracticeLocationProfile();

        // Phone, Fax, AcceptsNewPatients, Location, ProviderIds and Ratings use throwing getters.
        // The first one that is missing or mistyped ends the filling, and every field below it
        // stays unset. For example, a profile without Fax keeps Id through the phone list but
        // loses MedicalGroupCode and everything after it.
        try{
            practiceLocationProfile.setId(profileObject.optString("Id"));
            practiceLocationProfile.setIntId(profileObject.optString("IntId"));
            practiceLocationProfile.setName(profileObject.optString("Name"));
            practiceLocationProfile.setPracticeName(profileObject.optString("PracticeName"));
            practiceLocationProfile.setPhoneArray(parseStringList(profileObject.getJSONArray("Phone")));
            practiceLocationProfile.setFaxArray(parseStringList(profileObject.getJSONArray("Fax")));
            practiceLocationProfile.setMedicalGroupCode(profileObject.optString("MedicalGroupCode"));
            practiceLocationProfile.setLastUpdated(profileObject.optString("LastUpdated"));
            practiceLocationProfile.setUrl(profileObject.optString("Url"));
            practiceLocationProfile.setBannerUrl(profileObject.optString("BannerUrl"));
            practiceLocationProfile.setAcceptNewPatients(profileObject.getBoolean("AcceptsNewPatients"));
            practiceLocationProfile.setPhysicianCount(profileObject.optInt("PhysicianCount"));
            practiceLocationProfile.setMedicareAccepted(profileObject.optBoolean("IsMedicareAccepted"));
            practiceLocationProfile.setMediaidAccepted(profileObject.optBoolean("IsMedicaidAccepted"));
            // OfficeHours is optional, unlike the lists around it: a missing array gives null
            // hours without ending the profile.
            practiceLocationProfile.setOfficeHours(parseOfficeHours(profileObject.optJSONArray("OfficeHours")));
            practiceLocationProfile.setLocation(LHDirectoryLocationParser.parseLHDirectoryLocationValues(profileObject.getJSONObject("Location")));
            practiceLocationProfile.setProvidersId(parseStringList(profileObject.getJSONArray("ProviderIds")));
            practiceLocationProfile.setParentPracticeId(profileObject.optString("ParentPracticeId"));
            practiceLocationProfile.setParentPracticeIntId(profileObject.optInt("ParentPracticeIntId"));
            practiceLocationProfile.setcDescription(profileObject.optString("C_Description"));
            practiceLocationProfile.setcBrandingHandle(profileObject.optString("C_BrandingHandle"));
            practiceLocationProfile.setcEmail(profileObject.optString("C_Email"));
            // Ratings is read last, so a missing Ratings object costs only the ratings themselves.
            practiceLocationProfile.setRatings(parseRatings(profileObject.getJSONObject("Ratings")));

        }catch (Exception e){
            e.printStackTrace();
        }

        return practiceLocationProfile;
    }

    /**
     * Each object element gives one day entry; an element that is not an object is skipped.
     */
    private static List<LHDirectoryOfficeHours> parseOfficeHours(JSONArray officeHoursArray){

        if(officeHoursArray == null || officeHoursArray.length() <= 0){
            return null;
        }


        List<LHDirectoryOfficeHours> officeHours = new ArrayList<>();

        for(int i=0; i<officeHoursArray.length(); i++){
            try {
                JSONObject jsonObject = officeHoursArray.getJSONObject(i);

                LHDirectoryOfficeHours eachOfficeHour = new LHDirectoryOfficeHours();

                eachOfficeHour.setDay(jsonObject.optString("Day"));
                eachOfficeHour.setStartTime(jsonObject.optString("StartTime"));
                // The end time comes from the CloseTime key, and a missing key gives an empty
                // string.
                eachOfficeHour.setEndTime(jsonObject.optString("CloseTime"));

                officeHours.add(eachOfficeHour);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return officeHours;
    }



    private static LHDirectoryPracticeProfile parsePracticeProfile(JSONObject practiceProfileObject){


        if(practiceProfileObject == null || practiceProfileObject.length() == 0){
            return null;
        }

        LHDirectoryPracticeProfile practiceProfile = null;

        // A missing or empty Profile already returned null above. Every field here uses an opt
        // getter, so absent keys become "", 0 or false instead of stopping the profile.
        try{
            practiceProfile = new LHDirectoryPracticeProfile();
            practiceProfile.setId(practiceProfileObject.optString("Id"));
            practiceProfile.setIntId(practiceProfileObject.optString("IntId"));
            practiceProfile.setName(practiceProfileObject.optString("Name"));
            practiceProfile.setUrl(practiceProfileObject.optString("Url"));
            practiceProfile.setBannerUrl(practiceProfileObject.optString("BannerUrl"));
            practiceProfile.setClaimed(practiceProfileObject.optBoolean("Claimed"));
            practiceProfile.setAbout(practiceProfileObject.optString("About"));
            practiceProfile.setMedicalGroupCode(practiceProfileObject.optString("MedicalGroupCode"));
            practiceProfile.setPracticeInsuranceCount(practiceProfileObject.optInt("PracticeInsuranceCount"));
            practiceProfile.setPracticeSpecialtyCount(practiceProfileObject.optInt("PracticeSpecialtyCount"));
            practiceProfile.setPracticeProviderCount(practiceProfileObject.optInt("PracticeProviderCount"));
            practiceProfile.setPracticeLocationCount(practiceProfileObject.optInt("PracticeLocationCount"));
            // The hospital and language counts come from HospitalCount and LanguagesCount, which
            // lack the Practice prefix that the other count keys carry.
            practiceProfile.setPracticeHospitalCount(practiceProfileObject.optInt("HospitalCount"));
            practiceProfile.setPracticeLanguageCount(practiceProfileObject.optInt("LanguagesCount"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return practiceProfile;
    }

    private static LHDirectoryRatings parseRatings(JSONObject ratingsObject){
        if(ratingsObject == null){
            return null;
        }

        LHDirectoryRatings rating = new LHDirectoryRatings();
        // The single criteria count is read from Criteria1Count. Any criterion that is missing
        // becomes NaN through optDouble, not 0.
        rating.setCriteriaCount(ratingsObject.optInt("Criteria1Count"));
        rating.setCriteria1(ratingsObject.optDouble("Criteria1"));
        rating.setCriteria2(ratingsObject.optDouble("Criteria2"));
        rating.setCriteria3(ratingsObject.optDouble("Criteria3"));
        rating.setCriteria4(ratingsObject.optDouble("Criteria4"));
        rating.setCriteria5(ratingsObject.optDouble("Criteria5"));
        rating.setCriteria6(ratingsObject.optDouble("Criteria6"));

        return rating;
    }

    /**
     * Serves phones, faxes and provider ids. Each element is converted with optString, so a number
     * such as 5551234 is stored as "5551234". Null or empty input gives null.
     */
    private static List<String> parseStringList(JSONArray phoneArray){
        if(phoneArray == null || phoneArray.length() <= 0){
            return null;
        }

        List<String> phones = new ArrayList<>();

        for(int i=0; i<phoneArray.length(); i++){
            phones.add(phoneArray.optString(i));
        }

        return phones;
    }

    /**
     * Parses facet groups and adds every facet to the shared facets holder.
     */
    public static void parseFacetGroup(JSONArray facetJSONObject){

        // One try covers the whole walk. The first group or facet missing Type, Facets, Name, Id
        // or Count ends parsing, and facets already added stay in the holder.
        try{

            if(facetJSONObject == null || facetJSONObject.length() <= 0){
                return;
            }


            for(int i=0; i<facetJSONObject.length(); i++){
                JSONObject facetObject =  facetJSONObject.getJSONObject(i);
                int facetType = facetObject.getInt("Type");

                JSONArray facetArray = facetObject.getJSONArray("Facets");

                if(facetArray != null && facetArray.length() > 0){
                    for(int j=0; j<facetArray.length(); j++){
                        JSONObject facetValue = facetArray.getJSONObject(j);

                        Facet eachFacet = new Facet();
                        // Every facet takes the numeric Type of its enclosing group.
                        eachFacet.setType(facetType);
                        eachFacet.setName(facetValue.getString("Name"));
                        eachFacet.setId(facetValue.getString("Id"));
                        eachFacet.setCount(facetValue.getInt("Count"));

                        // The facet goes to the holder instead of being returned, and this method
                        // never clears the holder itself.
                        LHDirectoryFacetsHolder.getInstance().addFacetToList(eachFacet);
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
