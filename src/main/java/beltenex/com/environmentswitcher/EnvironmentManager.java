/*
 * Single shared lookup of the URLs, app id and client credentials for whichever environment is
 * saved in the default preferences. Every getter goes through the same chain: settings() parses
 * the asset once into a static JSONObject, environmentName() picks the saved name or PROD,
 * environment() takes that entry, and host() puts its host in front of the paths. The auth headers
 * are an HMAC of a timestamp keyed with the chosen client's secret. getInstance must run first,
 * because it sets the context that preferences and assets are read through.
 */
package beltenex.com.environmentswitcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.welrafen.wbmddruginteractions.api.RequestData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server environments, by name, from the asset environments.json: each environment has a host,
 * an app id and client credentials; "links" gives the path of every link on that host. The chosen
 * name is the default SharedPreferences key pref_switcher_option ("PROD" when unset), the one
 * SwitcherDialog shows and saves. The host of LOCAL holds "{port}", filled from
 * pref_local_server_port.
 */
public class EnvironmentManager {

    public static final String DEFAULT_ENVIRONMENT = "PROD";
    public static final String PREF_LOCAL_SERVER_PORT = "pref_local_server_port";
    private static final String SETTINGS_FILE = "environments.json";
    private static final String HASH_ALGORITHM = "HmacSHA256";

    /**
     * One instance for the process; settings is static as well and is parsed once, by whichever
     * context asks first.
     */
    private static EnvironmentManager instance;
    private static JSONObject settings;

    private Context context;
    /**
     * Set only by generateHashKeyWithTimeStamp; authHeaders uses its own clock reading and leaves
     * this unchanged.
     */
    private long timestamp;

    /**
     * Synchronized so that two first callers cannot build two instances.
     */
    public static synchronized EnvironmentManager getInstance(Context context) {
        if (instance == null) {
            instance = new EnvironmentManager();
        }
        // The latest caller's application context is kept, so the preferences read are the
        // running application's.
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /**
     * Selects the environment by name; the links read after this come from it.
     */
    public void saveEnvironment(String name) {
        // apply() writes to disk later, but the in-memory preferences change at once, so the next
        // lookup already uses the new environment.
        preferences().edit().putString(Constants.pref_switcher_option, name).apply();
    }

    private String environmentName() {
        String name = preferences().getString(Constants.pref_switcher_option, DEFAULT_ENVIRONMENT);
        // A saved name that is not under environments, e.g. "QA" when the asset has no QA entry,
        // falls back to PROD.
        return settings().optJSONObject("environments").has(name) ? name : DEFAULT_ENVIRONMENT;
    }

    /**
     * The link named key (e.g. "WBMD_USER_PROFILE") in the chosen environment, or null when the
     * settings name no such link.
     */
    public String getRequestLink(String key) {
        String path = settings().optJSONObject("links").optString(key, null);
        return path == null ? null : host() + path;
    }

    /**
     * The link named key in the environment of the request's context.
     */
    public String getRequestLink(String key, RequestData requestData) {
        // getInstance returns this same singleton but first points it at the request's application
        // context, so this call also changes the context that later lookups use.
        return getInstance(requestData.getContext()).getRequestLink(key);
    }

    /**
     * Each of these getters is getRequestLink with a fixed key, so each returns null when the
     * asset names no such link.
     */
    public String getAuthRequest() { return getRequestLink("authRequest"); }
    public String getRegisterAuthRequest() { return getRequestLink("registerAuthRequest"); }
    public String getRegApiSecureBaseUrl() { return getRequestLink("regApiSecureBaseUrl"); }
    public String getProfileUserUpdateBaseUrl() { return getRequestLink("profileUserUpdateBaseUrl"); }
    public String getEmailUpdateUrl() { return getRequestLink("emailUpdateUrl"); }
    public String getUserDataUrl() { return getRequestLink("userDataUrl"); }
    public String getCreateUploadPhotoBaseURl() { return getRequestLink("createUploadPhotoBaseUrl"); }
    public String getUserNewsletterSubscribeBaseUrl() { return getRequestLink("userNewsletterSubscribeBaseUrl"); }
    public String getNewNewsletterSubscribeBaseUrl() { return getRequestLink("newNewsletterSubscribeBaseUrl"); }

    public String getSearchLink() { return getRequestLink("searchLink"); }
    public String getSpiderSearchBaseApi() { return getRequestLink("spiderSearchBaseApi"); }
    public String getWbmdSearch2BaseUrl() { return getRequestLink("wbmdSearch2BaseUrl"); }
    public String getArticleLink() { return getRequestLink("articleLink"); }
    public String getNewsLink() { return getRequestLink("newsLink"); }
    public String getNewsTopStoriesLink() { return getRequestLink("newsTopStoriesLink"); }
    public String getRelatedContentLink() { return getRequestLink("relatedContentLink"); }
    public String getQnaEditorialArticleLink() { return getRequestLink("qnaEditorialArticleLink"); }
    public String getQnaSponsoredArticleLink() { return getRequestLink("qnaSponsoredArticleLink"); }
    public String getScreeningsBaseUrl() { return getRequestLink("screeningsBaseUrl"); }

    public String getTTSDrugsLink() { return getRequestLink("ttsDrugsLink"); }
    public String getSaveDrugRatingUrl() { return getRequestLink("saveDrugRatingUrl"); }
    public String getDrugImageOverrideURL() { return getRequestLink("drugImageOverrideUrl"); }
    public String getNewRxBaseUrl() { return getRequestLink("newRxBaseUrl"); }

    public String getCareSearchUrl() { return getRequestLink("careSearchUrl"); }
    public String getCareFeaturedUrl() { return getRequestLink("careFeaturedUrl"); }
    public String getCareAllSearchUrl() { return getRequestLink("careAllSearchUrl"); }

    public String getLhdQrlLookupServiceLink() { return getRequestLink("lhdQrlLookupServiceLink"); }
    public String getLhdPhysicianCombinedSearchLink() { return getRequestLink("lhdPhysicianCombinedSearchLink"); }
    public String getLhdGeoTypeAheadLink() { return getRequestLink("lhdGeoTypeAheadLink"); }
    public String getLhdTypeAheadLink() { return getRequestLink("lhdTypeAheadLink"); }
    public String getLhdProfileLink() { return getRequestLink("lhdProfileLink"); }

    public String getSymptomCheckerBodyTypeAheadLink() { return getRequestLink("symptomCheckerBodyTypeAheadLink"); }
    public String getSymptomCheckerSymptomsLink() { return getRequestLink("symptomCheckerSymptomsLink"); }
    public String getSymptomCheckerMedicationsLink() { return getRequestLink("symptomCheckerMedicationsLink"); }
    public String getSymptomCheckerPreExistingConditionsLink() { return getRequestLink("symptomCheckerPreExistingConditionsLink"); }
    public String getSymptomCheckerConditionsLink() { return getRequestLink("symptomCheckerConditionsLink"); }

    public String getPapixBaseUrl() { return getRequestLink("papixBaseUrl"); }
    public String getPushServiceBaseUrl() { return getRequestLink("pushServiceBaseUrl"); }
    public String getRxCouponPapixQueryRequest() { return getRequestLink("rxCouponPapixQueryRequest"); }
    public String getRxCouponPapixMultipleSaveRequest() { return getRequestLink("rxCouponPapixMultipleSaveRequest"); }
    public String getRxCouponPapixUpdateRequest() { return getRequestLink("rxCouponPapixUpdateRequest"); }
    public String getRxCouponPapixDeleteRequest() { return getRequestLink("rxCouponPapixDeleteRequest"); }

    /**
     * Gives an empty string, not null, when the environment has no appId.
     */
    public String getBelteNexAppID() { return environment().optString("appId"); }

    /**
     * Each client's id and secret sit under clients in the environment's entry; a missing field
     * reads as an empty string.
     */
    public String getClientId() { return credential("main", "id"); }
    public String getSecretId() { return credential("main", "secret"); }
    public String getSearchClientId() { return credential("search", "id"); }
    public String getSearchSecretId() { return credential("search", "secret"); }
    public String getCareClientId() { return credential("care", "id"); }
    public String getCareSecretId() { return credential("care", "secret"); }
    public String getRxSubscribeClientId() { return credential("rxSubscribe", "id"); }
    public String getRxSubscribeSecretId() { return credential("rxSubscribe", "secret"); }

    /**
     * Base64 (no line breaks) HmacSHA256, keyed with the client secret, of
     * "{{timestamp:T,client_id:C}}"; sent as the enc_data header beside timestamp and client_id.
     */
    public String getClientSecretHashForTimestamp(long timestamp) {
        // Always hashes with the main client, whichever other clients the environment defines.
        return hash(timestamp, "main");
    }

    /**
     * Hashes the current time; getTimestamp() then gives the time hashed.
     */
    public String generateHashKeyWithTimeStamp() {
        // The time is stored before hashing so that getTimestamp matches what was hashed; the next
        // call overwrites it.
        timestamp = System.currentTimeMillis();
        return getClientSecretHashForTimestamp(timestamp);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** enc_data, timestamp and client_id for the main client, in a new map the caller may add to. */
    public Map<String, String> getAuthHeaders() { return authHeaders("main"); }

    /** The same headers for the secondary client (registration and profile calls). */
    public Map<String, String> getAuthHeadersSecondary() { return authHeaders("secondary"); }

    /** The same headers for the tertiary client (allergy PAPIX and push calls). */
    public Map<String, String> gethAuthHeadersTerinary() { return authHeaders("tertiary"); }

    private HashMap<String, String> authHeaders(String client) {
        // One clock reading feeds both enc_data and the timestamp header, so the two always
        // describe the same moment.
        long now = System.currentTimeMillis();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("enc_data", hash(now, client));
        headers.put("timestamp", String.valueOf(now));
        headers.put("client_id", credential(client, "id"));
        return headers;
    }

    private String hash(long timestamp, String client) {
        // %s prints the long as plain decimal digits, with no grouping separators.
        String message = String.format("{{timestamp:%s,client_id:%s}}", timestamp, credential(client, "id"));
        try {
            Mac mac = Mac.getInstance(HASH_ALGORITHM);
            // The secret's UTF-8 bytes are the HMAC key; any failure while building the MAC
            // returns null instead of throwing, so enc_data can be null.
            mac.init(new SecretKeySpec(credential(client, "secret").getBytes(StandardCharsets.UTF_8), HASH_ALGORITHM));
            return Base64.encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private String credential(String client, String field) {
        return environment().optJSONObject("clients").optJSONObject(client).optString(field);
    }

    private String host() {
        // Read through getAll() so the port is used whether it was stored as a string or a number;
        // it matters only for a host that contains {port}.
        Object port = preferences().getAll().get(PREF_LOCAL_SERVER_PORT);
        return environment().optString("host").replace("{port}", String.valueOf(port));
    }

    private JSONObject environment() {
        return settings().optJSONObject("environments").optJSONObject(environmentName());
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized on the single instance, which also guards the static field because only one
     * instance exists.
     */
    private synchronized JSONObject settings() {
        if (settings == null) {
            try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream; the buffer is never empty, so a read
                // of 0 does not occur.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                settings = new JSONObject(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                // Either failure becomes an unchecked exception from the lookup, and settings
                // stays null, so the next lookup tries again.
                throw new IllegalStateException("cannot read " + SETTINGS_FILE, e);
            }
        }
        return settings;
    }
}
