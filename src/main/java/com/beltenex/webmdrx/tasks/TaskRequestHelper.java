/*
 * Signs a request by putting the timestamp and client id into a fixed text template, then
 * computing its HMAC-SHA256 with the UTF-8 bytes of the secret as the key and returning the digest
 * as Base64.
 */
package com.beltenex.webmdrx.tasks;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the Rx e-mail subscribe request.
 */
public class TaskRequestHelper {

    private static final String HASH_ALGORITHM = "HmacSHA256";

    /**
     * Base64 HmacSHA256, keyed with the secret, of "{{timestamp:T,client_id:C}}" (the enc_data
     * header); null when it cannot be computed.
     */
    public static String getClientSecretHashRxSubscribeTimestamp(long timestamp, String secret, String clientId) {
        // The doubled braces are literal characters to String.format, so timestamp 1000 and client
        // id abc give the message {{timestamp:1000,client_id:abc}}.
        String message = String.format("{{timestamp:%s,client_id:%s}}", timestamp, clientId);
        try {
            Mac mac = Mac.getInstance(HASH_ALGORITHM);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), HASH_ALGORITHM));
            // NO_WRAP keeps the Base64 on one line with no trailing newline, which a header value
            // cannot carry.
            return Base64.encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
