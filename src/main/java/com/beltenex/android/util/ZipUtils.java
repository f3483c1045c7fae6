/*
 * Extracts a zip archive that sits in a destination folder into that same folder. There are four
 * public variants: a streaming ZipInputStream pass, two ZipFile passes that report per-entry
 * progress to a listener, and one that reads each entry through ZipDecryptInputStream with a
 * password. Every variant resolves entry paths through entryFile, which rejects names that land
 * outside the destination, and through makeFolders, which creates folders before any file is
 * written. Failures are printed and then rethrown.
 */
package com.beltenex.android.util;

import android.util.Log;

import com.beltenex.android.task.OnExtractionListener;
import com.beltenex.android.update.OnUpdateListener;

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
	 * Resolves an entry name under the destination folder and throws IOException unless its
	 * canonical path starts with the canonical destination. Example: with destination /data/x, the
	 * name ../evil becomes /data/evil, which does not start with /data/x/, so it is rejected. The
	 * name sub/a.txt resolves to /data/x/sub/a.txt and passes.
	 */
	private static File entryFile(String destinationPath, String entryName) throws IOException {
		String basePath = new File(destinationPath + "/").getCanonicalPath();
		// The trailing separator keeps a sibling folder such as /data/xy from passing the prefix
		// test for /data/x just because the names share letters.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		// The returned File keeps the joined, non-canonical path; the canonical form is used only
		// for the check.
		File file = new File(destinationPath + "/" + entryName);
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Zip entry is outside of the destination folder: " + entryName);
		}
		return file;
	}

	/**
	 * Makes the folders an entry needs: a folder entry's own folder, else the parent folder of
	 * its file. Returns true for a folder entry, which has no bytes to copy.
	 */
	private static boolean makeFolders(File file, ZipEntry entry) {
		// Folder entries are identified by ZipEntry.isDirectory, which is true when the name ends
		// with a slash.
		if (entry.isDirectory()) {
			file.mkdirs();
			return true;
		}
		file.getParentFile().mkdirs();
		return false;
	}
	
	
	/**
	 * Reads destinationPath/zipFile and writes every entry beside it. Errors, including an entry
	 * rejected by entryFile, stop the loop, are printed and then thrown to the caller.
	 */
	public static void unzip (String zipFile, String destinationPath, String password, OnUpdateListener listener, int totalFileCount) throws Exception {

		try { 
			
			// The archive is looked up inside destinationPath, so zipFile is a name relative to
			// that folder.
			File zipedFile = new File(destinationPath+"/"+zipFile);
			FileInputStream fin = new FileInputStream(zipedFile); 
			ZipInputStream zin = new ZipInputStream(fin); 
			ZipEntry ze = null; 
			while ((ze = zin.getNextEntry()) != null) { 
				File outFile = entryFile(destinationPath, ze.getName());
				// A folder entry has no data, so closeEntry moves the stream straight on to the
				// next entry.
				if (makeFolders(outFile, ze)) {
					zin.closeEntry();
					continue;
				}
				FileOutputStream fout = new FileOutputStream(outFile); 
				byte[] buffer = new byte[4096];
				int len;
				// zin.read returns only the current entry's bytes and yields -1 at its end, so
				// this loop never reads into the next entry.
				while ((len = zin.read(buffer)) > 0) {
					fout.write(buffer, 0, len);
				}
				fout.close();
				zin.closeEntry(); 

			}
			// Closing the ZipInputStream also closes the underlying FileInputStream.
			zin.close(); 

		} 
		catch (IOException e){
			e.printStackTrace();
			throw e;
		}
		catch(Exception e) { 
			e.printStackTrace();
			throw e;
		} 


	}

		
		/**
		 * Extracts using ZipFile's entry list and reports progress only when the archive has more
		 * than one entry. setMaxProgress gets the entry count, and onProgressUpdate gets 0, 1, 2
		 * and so on after each file is copied. Folder entries do not advance the counter. For
		 * example, with one folder and three files (4 entries), the values reported are 0, 1 and 2
		 * against a maximum of 4.
		 */
		public static void unzip1 (String zipFile, String destinationPath, String password, OnUpdateListener listener) throws Exception {
			try {
				ZipFile zipAssets;
				zipAssets = new ZipFile(destinationPath+"/"+zipFile);
				Enumeration<? extends ZipEntry> zipEntries = zipAssets.entries();
				int currentProgress = 0;
				if (zipAssets.size() > 1 && listener != null){
					listener.setMaxProgress(zipAssets.size());
				}


				while (zipEntries.hasMoreElements()) {
					ZipEntry zipEnt = zipEntries.nextElement();


					// The entry stream is opened before the folder check, so the folder branch
					// must close it before continuing.
					BufferedInputStream bufferedInputStream = new BufferedInputStream(zipAssets.getInputStream(zipEnt), 512);

					File file = entryFile(destinationPath, zipEnt.getName());
					if (makeFolders(file, zipEnt)) {
						bufferedInputStream.close();
						continue;
					}

					FileOutputStream fos = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(fos, 512);
					byte[] bbuf = new byte[512];
					int read = 0;
					while ((read = bufferedInputStream.read(bbuf)) != -1) {
						bos.write(bbuf, 0, read);
					}

					// currentProgress is reported before it is incremented, so each value equals
					// the number of files finished before this one.
					if (zipAssets.size() > 1 && listener != null){
						// this is a multiple input zip, so we need to update progress on update listener
						listener.onProgressUpdate(currentProgress);
						currentProgress = currentProgress + 1;
					}

					bos.flush();
					bos.close();

					fos.close();

				}
				
			} catch (IOException e) {
				e.printStackTrace();
				
				throw e;
			} catch (Exception e) {
				e.printStackTrace();
				
				throw e;
			}
		}

		/**
		 * Unzips the given zip file, located in destinationFolder, into destinationFolder
		 */
		public static void unzipMe (String mInputZipFileName, String destinationFolder, String mPassword, OnExtractionListener listener) throws Exception {
			// Follows the same steps and progress rules as unzip1, but reports to an
			// OnExtractionListener instead of an OnUpdateListener.
			try {
				ZipFile zipAssets;
				zipAssets = new ZipFile(destinationFolder+"/"+mInputZipFileName);
				Enumeration<? extends ZipEntry> zipEntries = zipAssets.entries();
				int currentProgress = 0;
				if (zipAssets.size() > 1 && listener != null){
					listener.setMaxProgress(zipAssets.size());
				}


				while (zipEntries.hasMoreElements()) {
					ZipEntry zipEnt = zipEntries.nextElement();


					BufferedInputStream bufferedInputStream = new BufferedInputStream(zipAssets.getInputStream(zipEnt), 512);

					File file = entryFile(destinationFolder, zipEnt.getName());
					if (makeFolders(file, zipEnt)) {
						bufferedInputStream.close();
						continue;
					}

					FileOutputStream fos = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(fos, 512);
					byte[] bbuf = new byte[512];
					int read = 0;
					while ((read = bufferedInputStream.read(bbuf)) != -1) {
						bos.write(bbuf, 0, read);
					}

					if (zipAssets.size() > 1 && listener != null){
						// this is a multiple input zip, so we need to update progress on update listener
						listener.onProgressUpdate(currentProgress);
						currentProgress = currentProgress + 1;
					}

					bos.flush();
					bos.close();

					fos.close();

				}

			} catch (IOException e) {
				e.printStackTrace();

				throw e;
			} catch (Exception e) {
				e.printStackTrace();

				throw e;
			}
		}



	/**
	 * Each entry's stream is wrapped in ZipDecryptInputStream with mPassword before copying. Any
	 * exception ends extraction at that entry and is printed, then thrown to the caller.
	 */
	public static void UnZip2(String mInputZipFileName, String destinationFolder, String mPassword) throws Exception{
		
		try {
            ZipFile zipFile = new ZipFile(destinationFolder+"/"+mInputZipFileName);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while(entries.hasMoreElements()) {
            	ZipEntry ze = entries.nextElement();
            	System.out.println("Extracting: " + ze);
                ZipDecryptInputStream zdis = new ZipDecryptInputStream(zipFile.getInputStream(ze), mPassword);
                
                System.out.println("zdis : " + zdis.toString());
                System.out.println("zdis : " + zdis.available());
                BufferedInputStream is = new BufferedInputStream(zdis, 512);
                // For a folder entry the decrypting stream is closed and nothing is written; the
                // folders come from makeFolders.
                File file = entryFile(destinationFolder, ze.getName());
                if (makeFolders(file, ze)) {
                	zdis.close();
                	continue;
                }
                
                FileOutputStream fos = new FileOutputStream(file);
                BufferedOutputStream bos = new BufferedOutputStream(fos, 512); 
                byte[] bbuf = new byte[512]; 
                int read = 0;
                while((read = is.read(bbuf)) != -1) {
                	bos.write(bbuf, 0, read);
                        
                }
                
    			Log.d(TAG, "Entry size = " + file.length());
 				bos.flush();
 				bos.close();
 				zdis.close();
                fos.close();
        	}
        }
        catch (Exception e) {
        	e.printStackTrace();
        	throw e;
        }
		
		
	}

}
