/*
 * Downloads ad XML on a background thread, parses it into a list of BelteNexAd and delivers it to
 * one GetAdContentListener on the main thread. doInBackground tries the download up to three
 * times, two seconds apart. It returns null after three failed downloads or on any parse failure.
 * connect does the HTTP read and signals failure by returning null.
 */
package com.beltenex.android.ads;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * This is an AsyncTask used to get URL contents in background. The result is
 * the list of BelteNexAd parsed from the Advertisement data.
 * 
 * The GetAdContentListener will be called back when the task is done.
 * 
 */
public class GetAdContentTask extends AsyncTask<String, Double, List<BelteNexAd>> {
	
	private GetAdContentListener getAdContentListener;
	/**
	 * Counts failed downloads for this task. An AsyncTask runs only once, so the count starts at 0
	 * for each request.
	 */
	private int numOfTry = 0;
	private String content;
	
	@Override
	protected List<BelteNexAd> doInBackground(String... param) {
		try {
			while(numOfTry < 3) {
				content = connect(param[0]);
				if (content != null) {
					
					BelteNexAdsParser handler=new BelteNexAdsParser();
					
					SAXParserFactory factory=SAXParserFactory.newInstance();
					SAXParser parser=factory.newSAXParser();
					// Surrounding whitespace is trimmed because an XML declaration must come first
					// in the document. A parse error is not retried; it falls to the outer catch
					// and yields null.
					parser.parse(new ByteArrayInputStream(content.trim().getBytes()), handler);
					
					return handler.getAdList();
				} else {
					numOfTry += 1;
					try {
						// Blocks the background thread after each failure, so three failed
						// downloads take about six seconds before null is returned.
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
    @Override
	protected void onPostExecute(List<BelteNexAd> result) {
    	// Runs on the main thread, and a null result reaches the listener unchanged.
    	if (getAdContentListener != null) getAdContentListener.onContentsDownloaded(result);
    }
    
    /** This is a setter for a listener for this task
     * 
     * @param listener AdContentListener
     */
    public void setAdContentListener(GetAdContentListener listener) {
    	getAdContentListener = listener;
    }
    
    public GetAdContentListener getAdContentListener() {
    	return getAdContentListener;
    }

    /** Connect http url for content
     * 
     * @param url String of url
     * @return String of text content
     */
	 private String connect(String url){
		 	
		 	HttpURLConnection httpUrlConnection=null;
		 	InputStream myInput;
		 	String content=null;
	        try{        
	             URL url_file = new URL(url);
	             httpUrlConnection = (HttpURLConnection)url_file.openConnection();
	             // Only the read timeout is set. A read that stalls fails after 60 seconds and,
	             // through the catch, becomes null.
	             httpUrlConnection.setReadTimeout(60000);
	            
	             myInput = httpUrlConnection.getInputStream();
	            

	             ByteArrayOutputStream myOutput = new ByteArrayOutputStream();

	             @SuppressWarnings("unused")
	             int size = httpUrlConnection.getContentLength(); 
	             int response = 0;
	             byte[] buffer = new byte[1024];
	             // Copies the body in 1 KB chunks until read returns -1 at end of stream.
	             while((response = myInput.read(buffer, 0, buffer.length)) > 0) {
	            	 myOutput.write(buffer,0,response);
	             }

	             // Decoded with the platform default charset.
	             content = new String(myOutput.toByteArray());
	             
	             myOutput.flush();
	             
	             myOutput.close();
	             
	             myInput.close();

	        }catch (Exception e) {
	        	Log.e(this.getClass().getName(), e.getMessage(),e);
	        }
	        return content;
	 }
	 
}
