/*
 * Produces the client id and a Base64 HMAC-SHA256 hash, keyed by the client secret, over a message
 * built from a timestamp. A single lazily created instance is shared, and each getInstance call
 * replaces the stored context.
 */
package com.beltenex.wbmddrugviewer.http;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EnvironmentManager {
    static String TAG = "EnvironmentManager";

    private static EnvironmentManager mManager = null;
    private static Context mContext;

    private static final String HASH_ALGORITHM = "HmacSHA256";

    /**
     * Returns an instance of the EM class.
     */
    public static EnvironmentManager getInstance(Context context) {
        // The instance is created on first use and then reused; because mContext is static, it
        // holds the context from the most recent call.
        if (mManager == null) {
            mManager = new EnvironmentManager();
        }
        mManager.setContext(context);
        return mManager;
    }

    private void setContext(Context context) {
        this.mContext = context;
    }

    // ------------------------------------------------------------------------
    //  METHODS
    // ------------------------------------------------------------------------

    public String getClientSecretHashForTimestamp(long timestamp) {
        // For timestamp 1000 the message is {{timestamp:1000,client_id:<id>}}; the doubled braces
        // are literal in the format string, so the hash covers them.
        String stringToHash = String.format("{{timestamp:%s,client_id:%s}}", timestamp, getClientId());
        String clientSecret = "YOUR_CLIENT_SECRET";
        String clientSecretHash = hashString(stringToHash, HASH_ALGORITHM, clientSecret);
        return clientSecretHash;
    }

    /**
     * @return The ClientId for use with the API
     */
    public String getClientId() {
        String clientId = "YOUR_CLIENT_ID";
        return clientId;
    }

    /**
     * Returns the Base64-encoded HMAC of the message, or null if an error occurs.
     */
    private String hashString(String message, String algorithm, String secret) {
        try {
            Mac sha256_mac=Mac.getInstance(algorithm);
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), algorithm);
            sha256_mac.init(secret_key);
            byte[] hash = sha256_mac.doFinal(message.getBytes());
            // A 32-byte SHA-256 MAC encodes to 44 Base64 characters, and the DEFAULT flag also
            // appends a line terminator to the result.
            String base64Hash = Base64.encodeToString(hash, Base64.DEFAULT);
            return base64Hash;
        }
        catch (Exception ex){
            // Any failure, such as an unavailable algorithm, yields null, which
            // getClientSecretHashForTimestamp passes straight to its caller.
            return null;
        }
    }
}
