/*
 * Each encryption derives an AES key from the seed, draws a fresh random IV and encrypts the UTF-8
 * text in CBC mode with padding. It returns the IV and the cipher text together as one hex string,
 * and decryption splits that string back apart. Both sides must use the same seed.
 */
package com.beltenex.android.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values the older screens keep in the settings (user name, password, PIN): AES with
 * a key derived from a seed (SHA-256 of it), a random IV before the cipher text, all as hex. The
 * one-argument forms use the app's own seed, the one the PIN sign-in screen decrypts with.
 */
public class SimpleCrypto {

	/**
	 * Changing this seed makes every value already stored through the one-argument encrypt
	 * impossible to decrypt.
	 */
	private static final String SEED = "CRYPTO_KEY_PLACEHOLDER";

	public static String encrypt(String cleartext) throws Exception {
		return encrypt(SEED, cleartext);
	}

	public static String decrypt(String encrypted) throws Exception {
		return decrypt(SEED, encrypted);
	}

	public static String encrypt(String seed, String cleartext) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key(seed), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(cleartext.getBytes(StandardCharsets.UTF_8));
		// The output is 32 hex characters of IV followed by the cipher text. A 5-byte cleartext
		// pads to one 16-byte block, which gives 64 characters in all.
		return toHex(iv) + toHex(encrypted);
	}

	/**
	 * Throws for text that is not this class's output under the same seed.
	 */
	public static String decrypt(String seed, String encrypted) throws Exception {
		byte[] all = fromHex(encrypted);
		// 32 bytes is the IV plus one cipher block, the least that any real output holds.
		if (all.length < 32) {
			throw new IllegalArgumentException("Not an encrypted value");
		}
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key(seed), new IvParameterSpec(all, 0, 16));
		return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec key(String seed) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
		// Only the first 16 of the 32 digest bytes are used, which gives a 128-bit AES key.
		return new SecretKeySpec(digest, 0, 16, "AES");
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The & 0xff keeps a negative byte at two digits, so -1 prints as ff.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	private static byte[] fromHex(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("Not an encrypted value");
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
