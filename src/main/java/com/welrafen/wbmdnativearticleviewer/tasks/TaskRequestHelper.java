package com.welrafen.wbmdnativearticleviewer.tasks;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the article and search requests: the enc_data header, sent beside timestamp and client_id.
 */
public class TaskRequestHelper {

    private static final String HASH_ALGORITHM = "HmacSHA256";

    /**
     * Base64 (no line breaks) HmacSHA256, keyed with the client secret, of
     * "{{timestamp:T,client_id:C}}"; null when there is no secret to key it with.
     */
    public static String getClientSecretHashForTimestamp(long timestamp, String secretId, String clientId) {
        String message = String.format("{{timestamp:%s,client_id:%s}}", timestamp, clientId);
        try {
            Mac mac = Mac.getInstance(HASH_ALGORITHM);
            mac.init(new SecretKeySpec(secretId.getBytes(StandardCharsets.UTF_8), HASH_ALGORITHM));
            return Base64.encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
