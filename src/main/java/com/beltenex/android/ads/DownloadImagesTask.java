/*
 * Loads the image whose URL is stored as the ImageView's tag and caches it as a file in the app
 * directory, named after the URL's last path segment. doInBackground reads the cached file when it
 * exists and otherwise downloads it first. It then scales the decoded bitmap to the display width.
 * onPostExecute, on the UI thread, puts the result, which may be null, into the same view kept in
 * the imageView field.
 */
package com.beltenex.android.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.beltenex.android.util.MemoryUtil;
import com.beltenex.android.util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class will download images in the background and
 * stores locally.
 * 
 */
public class DownloadImagesTask extends	AsyncTask<ImageView, Void, Bitmap> {
    
	private final String TAG = "DownloadImagesTask";
	ImageView imageView = null;
    private Context context;
   
    public DownloadImagesTask(Context context) {
    	 this.context = context;
    }
    @Override
    protected Bitmap doInBackground(ImageView... imageViews) {
        this.imageView = imageViews[0];
        Bitmap mBitmap = null;
        String path = (String)imageView.getTag();
        // lastIndexOf keeps the slash, so a tag ending in /ads/banner.png gives /banner.png, which
        // is appended directly to the directory path.
        String fileName = path.substring(path.lastIndexOf("/"));
        File file = new File((MemoryUtil.getAppDirectoryPath(context) + fileName));
        if(file.exists()){
        	mBitmap = scale(BitmapFactory.decodeFile((MemoryUtil.getAppDirectoryPath(context) + fileName)));
        }else {
        	// If the download fails the partial file is deleted, decodeFile finds nothing, and
        	// null reaches the view.
        	download_Image((String)imageView.getTag());
        	mBitmap = scale(BitmapFactory.decodeFile((MemoryUtil.getAppDirectoryPath(context) + fileName)));
        }
        return mBitmap;
       
    }
    

    private Bitmap scale(Bitmap bitmap) {

		Bitmap result2 = null;

		if (bitmap == null) {
			return null;
		}
		float actualImageHeight = bitmap.getHeight();
		float actualImageWidth = bitmap.getWidth();
		float screenW = Util.getDisplayWidth(context);

		float imageScaleRatio = 0;
		int newImageWidth = 0;
		int newImageHeight = 0;

		// Fitting to width keeps the aspect ratio: a 480x240 image on a 720-pixel-wide display
		// gets ratio 1.5 and becomes 720x360, with int casts truncating any fraction.
		imageScaleRatio = screenW / actualImageWidth;

		newImageWidth = (int) (actualImageWidth * imageScaleRatio);
		newImageHeight = (int) (actualImageHeight * imageScaleRatio);
		result2 = Bitmap.createScaledBitmap(bitmap, newImageWidth,
				newImageHeight, true);
		return result2;
	
	}
    
    @Override
    protected void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }

    /**
     * Copies the response into the app directory one byte at a time. Any exception is logged and
     * the partial file deleted, and the file name is returned either way.
     */
    private String download_Image(String url) {
        
        //---------------------------------
        //  initialize
        //---------------------------------
    	String fileName = null;
    	File file = null;
        try {
        	fileName = url.substring(url.lastIndexOf("/"));
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            
            /* Copy bytes to the file until there is nothing more to read(-1). */
            file = new File((MemoryUtil.getAppDirectoryPath(context) + fileName));
            FileOutputStream fos = new FileOutputStream(file);
            int c;
            // One byte per call; the BufferedInputStream keeps this from being one network read
            // per byte.
            while ((c =bis.read()) != -1){
            	fos.write(c);
            }
            
            fos.flush();
            fos.close();
            bis.close();
            is.close();
            
        }
        catch(Exception e) {
             Log.e(TAG, "Error getting the image from server : " + e.getMessage());
             if (file != null) {
             	file.delete();
             }
        } 
    	
    	return fileName;
    }

}
