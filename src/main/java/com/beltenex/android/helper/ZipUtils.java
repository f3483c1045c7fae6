/*
 * Extracts the zip archive at location/filename into that same directory, in three variants: a
 * streaming pass over ZipInputStream, a ZipFile pass that reports per-entry progress to an
 * OnUpdateListener, and a ZipFile pass that decrypts each entry with a password through
 * ZipDecryptInputStream. All three resolve each entry's output path through entryFile, which
 * rejects names that resolve outside the target directory. They then call makeFolders, which
 * creates the needed directories and tells the caller to skip folder entries. Exceptions are
 * printed and rethrown.
 */
package com.beltenex.android.helper;

import android.util.Log;

import com.beltenex.android.updater.OnUpdateListener;
import com.beltenex.android.util.ZipDecryptInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ZipUtils {

	private static final String TAG = "ZipUtils";

	/**
	 * Canonicalizes both the base directory and location/name, so "..", "." and symbolic links are
	 * resolved before the comparison. For example, under /data/app the entry name "../x" becomes
	 * /data/x, which lacks the prefix /data/app/, so an IOException is thrown.
	 */
	private static File entryFile(String location, String name) throws IOException {
		String basePath = new File(location + "/").getCanonicalPath();
		File file = new File(location + "/" + name);
		// A separator is appended so that a sibling such as /data/app2/x cannot pass a check
		// against /data/app. A root path like "/" already ends with one, so nothing is added to
		// it.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!file.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Zip entry outside of target directory: " + name);
		}
		return file;
	}

	/**
	 * Makes the folders an entry needs: a folder entry's own folder, else the parent folder of
	 * its file. Returns true for a folder entry, which has no bytes to copy.
	 */
	private static boolean makeFolders(File file, ZipEntry entry) {
		if (entry.isDirectory()) {
			file.mkdirs();
			return true;
		}
		file.getParentFile().mkdirs();
		return false;
	}

	/**
	 * Reads location/filename and writes every entry into location itself. Any exception is
	 * printed and then rethrown to the caller.
	 */
	public static void unzip(String filename, String location, String password,
			OnUpdateListener listener, int max) throws Exception {

		try {
			File f = new File(location + "/" + filename);
			FileInputStream fin = new FileInputStream(f);
			ZipInputStream zin = new ZipInputStream(fin);
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {

				File outFile = entryFile(location, ze.getName());
				// Folder entries carry no data, so the entry is closed and the loop moves on to
				// the next one.
				if (makeFolders(outFile, ze)) {
					zin.closeEntry();
					continue;
				}
				FileOutputStream fout = new FileOutputStream(outFile);

				// reading and writing
				byte[] buffer = new byte[4096];
				int len;
				// Within one entry, read returns -1 once that entry's data ends, which stops the
				// copy before getNextEntry advances.
				while ((len = zin.read(buffer)) > 0) {
					fout.write(buffer, 0, len);
				}

				fout.close();
				zin.closeEntry();
			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	public static void unzip1(String filename, String location, String password,
			OnUpdateListener listener) throws Exception {			
		boolean flagError = false;		
		ZipInputStream in = null;

		try {

			final int BUFFER = 512; // read buffer in bytes

			// The archive is read from the same directory that receives its entries.
			ZipFile zipfile = new ZipFile(location + "/" + filename);
			Enumeration e = zipfile.entries();
	    	int progressWindow = 0;

	    	//notify max
	    	if (listener != null && zipfile.size() > 1) {
	    		listener.setMaxProgress(zipfile.size());
	    	}

			while (e.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) e.nextElement();

				BufferedInputStream is = new BufferedInputStream(zipfile
								.getInputStream(entry), BUFFER);

				File file = entryFile(location, entry.getName());
				if (makeFolders(file, entry)) {
					is.close();
					continue;
				}
				FileOutputStream fos = new FileOutputStream(file);
				BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);

				byte[] data = new byte[BUFFER];
				int currentByte;

				while ((currentByte = is.read(data)) != -1) {
					dest.write(data, 0, currentByte);
				}

				//notify progress
				if (listener != null && zipfile.size() > 1) {
					listener.onProgressUpdate(progressWindow++);
				}

				dest.flush();
				dest.close();
				fos.close();


			}

		} catch(IOException e) {
			e.printStackTrace();
			throw e;
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(flagError == true ) {

				try {
					in.close();
				} catch(IOException openFileException) {
				}
			}
		}

	}

	/**
	 * Each entry is passed through ZipDecryptInputStream with the given password. Every exception
	 * is printed and then rethrown to the caller.
	 */
	public static void UnZip2(String filename, String dest, String password)  throws Exception{
			try {
				final int BUFFER = 512; // read buffer in bytes

				// dest serves both as the directory holding the archive and as the extraction
				// target.
				ZipFile zipfile = new ZipFile(dest + "/" + filename);
				Enumeration e = zipfile.entries();

				while (e.hasMoreElements()) {
					ZipEntry entry = (ZipEntry) e.nextElement();
					System.out.println("Extracting: " + entry);
					// Each entry's raw stream from ZipFile is wrapped with the password before
					// buffering, so the bytes written to disk are those produced by
					// ZipDecryptInputStream.
					ZipDecryptInputStream zdis = new ZipDecryptInputStream(zipfile.getInputStream(entry), password);

					System.out.println("zdis : " + zdis.toString());
					System.out.println("zdis : " + zdis.available());

					BufferedInputStream is = new BufferedInputStream(zdis, BUFFER);

					File file = entryFile(dest, entry.getName());
					if (makeFolders(file, entry)) {
						is.close();
						continue;
					}

					FileOutputStream fos = new FileOutputStream(file);
					BufferedOutputStream dest1 = new BufferedOutputStream(fos, BUFFER);


					int currentByte;

					byte data[] = new byte[BUFFER];

					//read and write until last byte is encountered
					while ((currentByte = is.read(data)) != -1) {
						dest1.write(data, 0, currentByte);
					}

					Log.d(TAG, "Entry size = " + file.length());



					dest1.flush();
					dest1.close();
					zdis.close();
					fos.close();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
	}

}
