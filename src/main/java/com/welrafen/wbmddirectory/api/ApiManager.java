/*
 * Builds GET requests for directory searches, detail lookups and office ratings, and runs each one
 * as an AsyncTask on the shared thread pool, with results going to the listener handed to that
 * task. One shared instance comes from getInstance, and the Context stored there is passed to
 * every task and to the header and environment lookups. Each request kind keeps its last task in a
 * field, so a new call cancels a still-running task of that kind before starting its own. Hospital
 * list and hospital detail calls share one field, so they also cancel each other. Search URLs join
 * filter options from LHDirectoryFilter, an encoded name and a page number; detail URLs append an
 * id to a fixed path.
 */
package com.welrafen.wbmddirectory.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.http.HttpRequestObject;
import com.welrafen.wbmddirectory.intf.IHospitalDetailsReceivedListener;
import com.welrafen.wbmddirectory.intf.IHospitalsReceivedListener;
import com.welrafen.wbmddirectory.intf.IOfficeRatingsListener;
import com.welrafen.wbmddirectory.intf.IPharmaciesReceivedListener;
import com.welrafen.wbmddirectory.intf.IPharmacyDetailsReceivedListener;
import com.welrafen.wbmddirectory.intf.IPhysicianDetailsReceivedListener;
import com.welrafen.wbmddirectory.intf.IPhysicianPracticeDetailsReceivedListener;
import com.welrafen.wbmddirectory.intf.IPhysiciansReceivedListener;
import com.welrafen.wbmddirectory.intf.IReferenceReceivedListener;
import com.welrafen.wbmddirectory.intf.ISpecialtyReceivedListener;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.tasks.FetchOfficeRatingsTask;
import com.welrafen.wbmddirectory.tasks.FetchPharmacyDetailsTask;
import com.welrafen.wbmddirectory.tasks.FetchPhysicianDetailsTask;
import com.welrafen.wbmddirectory.tasks.FetchPhysicianPracticeTask;
import com.welrafen.wbmddirectory.tasks.SearchForHospitalsTask;
import com.welrafen.wbmddirectory.tasks.SearchForPharmaciesTask;
import com.welrafen.wbmddirectory.tasks.SearchForPhysiciansTask;
import com.welrafen.wbmddirectory.tasks.SearchForReferenceTask;
import com.welrafen.wbmddirectory.tasks.SearchForSpecialtyTask;
import com.welrafen.wbmddirectory.util.EnvironmentUtilKt;
import com.welrafen.wbmddirectory.util.ReferenceTypes;

import java.net.URLEncoder;
import java.util.Map;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * Use this class to do all API calls in the directory
 */

public class ApiManager {
    /**
     * Tag for the Trace warnings below; getUrlForSearchType logs under its own literal tag
     * instead.
     */
    static String TAG = "ApiManager";
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static ApiManager mManager;
    /**
     * Static and overwritten by every getInstance call, so all later requests use whichever
     * context was passed last.
     */
    private static Context mContext;
    /**
     * Each task field holds the last task started for its request kind and is read only to cancel
     * that task if it is still running when a new request of the same kind arrives.
     */
    private SearchForReferenceTask mSearchForReferenceTask;
    private SearchForSpecialtyTask mSearchForSpecialtyTask;
    private SearchForPharmaciesTask mSearchForPharmaciesTask;
    private FetchPharmacyDetailsTask mPharmacyDetailsTask;
    private FetchPhysicianDetailsTask mPhysicianDetailsTask;
    private FetchPhysicianPracticeTask mPhysicianPracticeDetailsTask;
    private SearchForPhysiciansTask mSearchForPhysicianTask;
    private FetchOfficeRatingsTask mOfficeRatingsTask;
    /**
     * Shared by fetchHospitalsList and fetchHospitalDetails, so starting either one cancels a
     * running task from the other.
     */
    private SearchForHospitalsTask mSearchForHospitalsTask;


    /**
     * Always resets the context, even when the instance already exists, so the caller's context
     * replaces the one stored earlier.
     */
    public static ApiManager getInstance(Context context){
        if(mManager == null){
            mManager = new ApiManager();
        }
        mManager.setContext(context);
        return mManager;
    }

    private void setContext(Context context){
        mContext = context;
    }

    /**
     * Fetch search results for a search location from LHD Reference Service
     * @param referenceType Integer value for reference type
     * @param streetAddress text of the place to search for
     * @param location location whose state and city are added to the query
     * @param listener listener object for reporting success or failure
     */
    public void fetchSearchReferenceResultsForRequest(int referenceType, String streetAddress,
                                                      Location location, IReferenceReceivedListener listener){

        //If its already running, cancel it and go with the next request
        if(mSearchForReferenceTask != null && mSearchForReferenceTask.getStatus() == AsyncTask.Status.RUNNING){
            // Only a RUNNING task is cancelled; a FINISHED one is simply replaced. Passing true
            // lets AsyncTask interrupt the worker thread, and the field is then pointed at the new
            // task.
            mSearchForReferenceTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        // Can be null for a reference type that getUrlForSearchType does not handle; it is passed
        // on unchanged.
        String url = getUrlForSearchType(streetAddress, referenceType, location);
        requestObject.setUrl(url);

        // The environment headers are copied into the request one by one; the reference search is
        // the only request here that gets them.
        Map<String, String> map = EnvironmentUtilKt.getRequestHeaders(mContext);

        for(Map.Entry<String, String> entry : map.entrySet()){
            requestObject.addToHeadersMap(entry.getKey(), entry.getValue());
        }


        requestObject.setRequestMethod("GET");

        mSearchForReferenceTask = new SearchForReferenceTask(mContext, listener, requestObject,
                streetAddress, referenceType);
        // The thread pool executor lets these tasks run in parallel with tasks of other kinds,
        // instead of queuing behind them on AsyncTask's default serial executor.
        mSearchForReferenceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Looks up specialties by name on a fixed host, not on the environment link, and sends no
     * extra headers.
     */
    public void fetchSpecialtyLookupRequest(String searchNameString, ISpecialtyReceivedListener listener){
        if(mSearchForSpecialtyTask != null && mSearchForSpecialtyTask.getStatus() == AsyncTask.Status.RUNNING){
            mSearchForSpecialtyTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        // If encoding throws, the raw text is kept. For a null name, encode throws
        // NullPointerException, which is caught, so the url ends with the text null.
        String encodedSearchName = searchNameString;
        try{
            encodedSearchName = URLEncoder.encode(searchNameString, "UTF-8");
        }catch (Exception e){
            Trace.w(TAG, "Failed to url encode state");
        }
        String url = "https://www.health-directory.example/api/qrl/LookupService.ashx?" +
                "sz=30&s=20&q=" +
                encodedSearchName +
                "&useSynonyms=true";
        requestObject.setUrl(url);
        requestObject.setRequestMethod("GET");

        // The task receives the encoded name, not the text the caller passed in.
        mSearchForSpecialtyTask = new SearchForSpecialtyTask(mContext, listener, requestObject,
                encodedSearchName);
        mSearchForSpecialtyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void fetchPharmacyList(String pharmacyName, int pageNumber, IPharmaciesReceivedListener listener) {

        // This value is assigned again inside the try block, so the request still goes out with
        // the bare search path if building the query throws.
        String urlString = "https://www.health-directory.example/api/directories/service.svc//pharmacysearch?";
        if(mSearchForPharmaciesTask != null && mSearchForPharmaciesTask.getStatus() == AsyncTask.Status.RUNNING){
            mSearchForPharmaciesTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();


        try {
            //Set filter options
            urlString = "https://www.health-directory.example/api/directories/service.svc//pharmacysearch?";
            // If formLinkWithOptions throws, the outer catch leaves only the base path, and the
            // request is still sent without name or page.
            urlString += LHDirectoryFilter.getInstance().formLinkWithOptions();

            String encodedSearchName = pharmacyName;
            try{
                encodedSearchName = URLEncoder.encode(pharmacyName, "UTF-8");
            }catch (Exception e){
                Trace.w(TAG, "Failed to url encode state");
            }
            urlString += "&name=" + encodedSearchName;
            // Example: name "St Mary", page 2 gives ...pharmacysearch?<filter
            // options>&name=St+Mary&pagenumber=2, since URLEncoder turns spaces into plus signs.
            urlString += "&pagenumber=" + pageNumber;

        } catch (Exception e) {
            e.printStackTrace();
        }
        requestObject.setUrl(urlString);
        requestObject.setRequestMethod("GET");

        mSearchForPharmaciesTask = new SearchForPharmaciesTask(mContext, listener, requestObject);
        mSearchForPharmaciesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Fetches all details for a given pharmacy id
     * @param pharmacyId id of pharmacy obtained from search results
     * @param listener listener object to report success or failure
     */
    public void fetchPharmacyDetails(String pharmacyId, IPharmacyDetailsReceivedListener listener){
        // Id "123" becomes .../composite/pharmacy/123?data=connect. A null or empty id sets the
        // url to null, and the task is still created and run with it.
        if(mPharmacyDetailsTask != null && mPharmacyDetailsTask.getStatus() == AsyncTask.Status.RUNNING){
            mPharmacyDetailsTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        String urlString =
                "https://www.health-directory.example/api/directories/service.svc//composite/pharmacy/";
        if(pharmacyId != null && !pharmacyId.isEmpty())
            urlString += pharmacyId + "?data=connect";
        else urlString = null;
        //Build lastly
        requestObject.setUrl(urlString);
        requestObject.setRequestMethod("GET");

        mPharmacyDetailsTask = new FetchPharmacyDetailsTask(mContext, listener, requestObject);
        mPharmacyDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same shape as fetchPharmacyDetails but on the provider path; a null or empty id also yields
     * a null url.
     */
    public void fetchPhysicianDetails(String provId, IPhysicianDetailsReceivedListener listener){
        if(mPhysicianDetailsTask != null && mPhysicianDetailsTask.getStatus() == AsyncTask.Status.RUNNING){
            mPhysicianDetailsTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        String urlString =
                "https://www.health-directory.example/api/directories/service.svc//composite/provider/";
        if(provId != null && !provId.isEmpty())
            urlString += provId + "?data=connect";
        else urlString = null;
        //Build lastly
        requestObject.setUrl(urlString);
        requestObject.setRequestMethod("GET");

        mPhysicianDetailsTask = new FetchPhysicianDetailsTask(mContext, listener, requestObject);
        mPhysicianDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same shape on the practice path; for example, practice id "55" becomes
     * .../composite/practice/55?data=connect.
     */
    public void fetchPhysicianPracticeDetails(String practiceId, IPhysicianPracticeDetailsReceivedListener listener){
        if(mPhysicianPracticeDetailsTask != null && mPhysicianPracticeDetailsTask.getStatus() == AsyncTask.Status.RUNNING){
            mPhysicianPracticeDetailsTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        String urlString =
                "https://www.health-directory.example/api/directories/service.svc//composite/practice/";
        if(practiceId != null && !practiceId.isEmpty())
            urlString += practiceId + "?data=connect";
        else urlString = null;
        //Build lastly
        requestObject.setUrl(urlString);
        requestObject.setRequestMethod("GET");

        mPhysicianPracticeDetailsTask = new FetchPhysicianPracticeTask(mContext, listener, requestObject);
        mPhysicianPracticeDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Like fetchPharmacyList, but the name goes in the hname parameter.
     */
    public void fetchHospitalsList(String hospitalName, int pageNumber, IHospitalsReceivedListener listener){
        String urlString = "https://www.health-directory.example/api/directories/service.svc//hospitalsearch?";
        if(mSearchForHospitalsTask != null && mSearchForHospitalsTask.getStatus() == AsyncTask.Status.RUNNING){
            mSearchForHospitalsTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();


        try {
            //Set filter options
            urlString = "https://www.health-directory.example/api/directories/service.svc//hospitalsearch?";
            urlString += LHDirectoryFilter.getInstance().formLinkWithOptions();

            String encodedSearchName = hospitalName;
            try{
                encodedSearchName = URLEncoder.encode(hospitalName, "UTF-8");
            }catch (Exception e){
                Trace.w(TAG, "Failed to url encode state");
            }
            urlString += "&hname=" + encodedSearchName;
            urlString += "&pagenumber=" + pageNumber;

        } catch (Exception e) {
            e.printStackTrace();
        }
        requestObject.setUrl(urlString);
        requestObject.setRequestMethod("GET");

        // The final false is the only thing, apart from the listener type, that separates this
        // list call from fetchHospitalDetails, which passes true to the same task class.
        mSearchForHospitalsTask = new SearchForHospitalsTask(mContext, listener, requestObject,
                false);
        mSearchForHospitalsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uses the hospital search field, so it cancels a running hospital list search too.
     */
    public void fetchHospitalDetails(String hospitalId, IHospitalDetailsReceivedListener listener){
        if(mSearchForHospitalsTask != null && mSearchForHospitalsTask.getStatus() == AsyncTask.Status.RUNNING){
            mSearchForHospitalsTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        String urlString =
                "https://www.health-directory.example/api/directories/service.svc//composite/hospital/%s?data=connect";
        // Id "42" becomes .../composite/hospital/42?data=connect. A null id leaves the literal %s
        // in the url, and an empty id is formatted in as is, giving .../hospital/?data=connect.
        if(hospitalId != null)
            urlString = String.format(urlString, hospitalId);
        //Build lastly
        requestObject.setRequestMethod("GET");
        requestObject.setUrl(urlString);

        mSearchForHospitalsTask = new SearchForHospitalsTask(mContext, listener, requestObject,
                true);
        mSearchForHospitalsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike the pharmacy and hospital lists, there is no try around formLinkWithOptions, so an
     * exception from it reaches the caller and no task starts.
     */
    public void fetchPhysicianList(String physicianName, int pageNumber, IPhysiciansReceivedListener listener){
        if(mSearchForPhysicianTask != null && mSearchForPhysicianTask.getStatus() == AsyncTask.Status.RUNNING){
            mSearchForPhysicianTask.cancel(true);
        }

        //Build the request object
        HttpRequestObject requestObject = new HttpRequestObject();
        String urlString =
                "https://www.health-directory.example/api/directories/service.svc//providersearch?";
        urlString += LHDirectoryFilter.getInstance().formLinkWithOptions();
        String encodedPhysicianName = physicianName;
        try{
            encodedPhysicianName = URLEncoder.encode(physicianName, "UTF-8");
        }catch (Exception e){
            Trace.w(TAG, "Failed to url encode state");
        }
        // The name goes in the ln parameter, and page numbers are joined on as plain decimal text.
        urlString += "&ln=" + encodedPhysicianName;
        urlString += "&pagenumber=" + pageNumber;

        //Build lastly
        requestObject.setUrl(urlString);
        requestObject.setRequestMethod("GET");

        mSearchForPhysicianTask = new SearchForPhysiciansTask(mContext, listener, requestObject);
        mSearchForPhysicianTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Both ids are joined without encoding. Practice "7" and provider "9" give
     * primaryId=prac_7&secondaryId=prov_9, and a null id appears as prac_null or prov_null.
     */
    public void fetchOfficeRatings(String practiceId, String providerId, IOfficeRatingsListener listener){
        if(mOfficeRatingsTask != null && mOfficeRatingsTask.getStatus() == AsyncTask.Status.RUNNING){
            mOfficeRatingsTask.cancel(true);
        }

        // Ratings come from a separate ratings host, not from the directory service used
        // elsewhere.
        String url = "https://ratings.health-directory.example/api/ratings/service/RatingsService.svc/GetRatingBreakDownByCriteria" +
                "?appName=lhd_practice&primaryId=prac_" + practiceId + "&secondaryId=prov_" + providerId;
        HttpRequestObject requestObject = new HttpRequestObject();
        requestObject.setRequestMethod("GET");
        requestObject.setUrl(url);

        mOfficeRatingsTask = new FetchOfficeRatingsTask(mContext, listener, requestObject);
        mOfficeRatingsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * State and city are encoded here, but streetAddress is put into each format as given. Without
     * a location, or when a field is null, state and city are empty strings.
     */
    private String getUrlForSearchType(String streetAddress, int searchType, Location location){
        String urlString = null;

        String city = "";
        String state = "";
        if(location != null){
            state = location.getState();
            if(state == null) state = "";
            try {
                state = URLEncoder.encode(state, "UTF-8");
            }
            catch (Exception e){
                Trace.w(TAG, "Failed to url encode state");
            }
            city = location.getCity();
            if(city == null) city = "";
            try {
                city = URLEncoder.encode(city, "UTF-8");
            }
            catch (Exception e){
                Trace.w(TAG, "Failed to url encode city");
            }
        }

        // Search types 0 to 4 pick the lookup endpoint and its query format; others give no url
        if(searchType == ReferenceTypes.SEARCH_TYPE_HOSP){
            // For hospitals the format order is state, query, city, and the arguments on the next
            // line must keep that order.
            String format = "sz=30&s=52&metadata=name,city,state&state=%s&q=%s&city=%s";
            String query = String.format(format, state, streetAddress, city);
            urlString = EnvironmentManager.getInstance(mContext).getLhdQrlLookupServiceLink() + query;
        }
        else if(searchType == ReferenceTypes.SEARCH_TYPE_LOC || searchType == ReferenceTypes.SEARCH_TYPE_FILTER_LOC){
            // The geo type-ahead link is itself used as a format string with the search text as
            // its only argument; city and state are not used for location searches.
            String url = EnvironmentManager.getInstance(mContext).getLhdGeoTypeAheadLink();
            urlString = String.format(url, streetAddress);
        }
        else if(searchType == ReferenceTypes.SEARCH_TYPE_PHARM){
            // The pharmacy format puts city first and state last, so its argument order differs
            // from the hospital one.
            String format = "sz=30&s=51&metadata=name,city,state&city=%s&q=%s&state=%s";
            String query = String.format(format, city, streetAddress, state);
            urlString = EnvironmentManager.getInstance(mContext).getLhdQrlLookupServiceLink() + query;
        }
        else if(searchType == ReferenceTypes.SEARCH_TYPE_PHYS){
            // For physicians the order is state, city, then query, and the metadata list and page
            // size differ from the other lookups.
            String format = "metadata=lname,fname,mname,degree,prvid,state,city,specialty,locationid" +
                    "&state=%s&city=%s&useSynonyms=true&sz=10&s=50&q=%s";
            String query = String.format(format, state, city, streetAddress);
            urlString = EnvironmentManager.getInstance(mContext).getLhdQrlLookupServiceLink() + query;
        }

        // Logs under the literal tag "TAG_", not TAG, and prints null for an unmatched type.
        Log.d("TAG_", "getUrlForSearchType: " + searchType + " - " + urlString);

        return urlString;
    }

    /**
     * Returns true for an empty string because the loop never runs, and throws
     * NullPointerException for null. Character.isDigit also accepts non-ASCII Unicode digits.
     * Example: "123" gives true and "12a" gives false.
     */
    public static boolean isNumeric(String str)
    {
        for (char c : str.toCharArray())
        {
            if (!Character.isDigit(c)) return false;
        }
        return true;
    }
}
