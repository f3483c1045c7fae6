/*
 * Keeps three int keys that start from fixed values mixed with the password, and feeds every
 * decrypted byte back into them. Both read methods first consume the header and then decrypt
 * whatever the wrapped stream returns. Because of this, bytes must pass through strictly in order.
 */
package com.beltenex.android.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Decrypts the data of one zip entry protected with the zip format's traditional password
 * encryption: the three keys start from the password, the 12-byte encryption header is read and
 * dropped, and every following byte is decrypted as it is read.
 */
public class ZipDecryptInputStream extends FilterInputStream {

	private static final int[] CRC_TABLE = new int[256];

	static {
		// There is one entry per byte value, each run through eight shift-and-xor steps, so crc32
		// can fold in a whole byte with one lookup.
		for (int i = 0; i < 256; i++) {
			int r = i;
			for (int j = 0; j < 8; j++) {
				r = (r & 1) != 0 ? (r >>> 1) ^ 0xEDB88320 : r >>> 1;
			}
			CRC_TABLE[i] = r;
		}
	}

	private final int[] keys = new int[3];
	private boolean headerRead = false;

	public ZipDecryptInputStream(InputStream stream, String password) {
		super(stream);
		keys[0] = 305419896;
		keys[1] = 591751049;
		keys[2] = 878082192;
		for (byte b : password.getBytes(StandardCharsets.ISO_8859_1)) {
			updateKeys(b & 0xff);
		}
	}

	@Override
	public int read() throws IOException {
		// The header is consumed lazily on the first read, so constructing the stream reads
		// nothing.
		readHeader();
		int b = super.read();
		return b == -1 ? -1 : decrypt(b);
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		readHeader();
		int count = super.read(buffer, offset, length);
		for (int i = 0; i < count; i++) {
			buffer[offset + i] = (byte) decrypt(buffer[offset + i] & 0xff);
		}
		return count;
	}

	@Override
	public long skip(long n) throws IOException {
		long skipped = 0;
		// Skipping reads and decrypts every byte, because jumping over bytes in the wrapped stream
		// would leave the keys behind.
		while (skipped < n && read() != -1) {
			skipped++;
		}
		return skipped;
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	private void readHeader() throws IOException {
		if (!headerRead) {
			headerRead = true;
			for (int i = 0; i < 12; i++) {
				int b = super.read();
				if (b == -1) {
					throw new IOException("Zip entry ends inside its encryption header");
				}
				decrypt(b);
			}
		}
	}

	private int decrypt(int b) {
		int temp = (keys[2] & 0xffff) | 2;
		int plain = (b ^ ((temp * (temp ^ 1)) >>> 8)) & 0xff;
		// The keys advance with the plain byte, not the cipher byte.
		updateKeys(plain);
		return plain;
	}

	private void updateKeys(int b) {
		keys[0] = crc32(keys[0], b);
		keys[1] = keys[1] + (keys[0] & 0xff);
		keys[1] = keys[1] * 134775813 + 1;
		keys[2] = crc32(keys[2], (keys[1] >>> 24) & 0xff);
	}

	private static int crc32(int crc, int b) {
		return (crc >>> 8) ^ CRC_TABLE[(crc ^ b) & 0xff];
	}
}
