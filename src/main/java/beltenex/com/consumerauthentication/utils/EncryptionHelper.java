/*
 * Symmetric string encryption with one fixed AES key. encrypt writes the IV followed by the cipher
 * text, and decrypt splits that same layout apart again.
 */
package beltenex.com.consumerauthentication.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values SavedDataHandler keeps in preferences (AES/CBC, a random IV in front of the
 * cipher text, Base64). decrypt throws on anything encrypt did not write, the empty string too;
 * the callers turn that into "".
 */
public class EncryptionHelper {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest("beltenex.com.consumerauthentication".getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    public static String encrypt(String plainText) throws Exception {
        // A fresh random IV is made on every call, so the same text encrypts differently each
        // time; it travels in the first 16 bytes of the output.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        // PKCS5 padding makes the cipher text at least one 16-byte block. For example, "abc" gives
        // 16 bytes, 32 with the IV, and 44 Base64 characters.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) throws Exception {
        byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
        // Exactly 16 bytes would be an IV with no cipher text, which encrypt never writes, so that
        // is rejected too.
        if (in.length <= IV_LENGTH) {
            throw new IllegalArgumentException("Not an encrypted value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, IV_LENGTH));
        // doFinal throws when the length is not a whole number of blocks or when the padding is
        // bad.
        byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
