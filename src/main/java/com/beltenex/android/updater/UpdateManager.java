/*
 * Checks for and applies content updates that are described by plist XML documents.
 * getURLFromUpdatePList fetches a plist from the "updateplist_url" setting and takes the third
 * string of its first nested dict as the address of an update list. getUpdates then parses that
 * list into Update items and hands them to the OnUpdateListener. The caller passes each Update to
 * performUpdate, which either reports it complete at once or downloads it on a background
 * DownloadUpdateTask, unzips it into the app directory and reports the outcome through
 * updateComplete. serverVersion is stored at the start of a check and written back by
 * markAllUpdatesCompleted().
 */
package com.beltenex.android.updater;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.helper.ZipUtils;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.task.GetURLContentsListener;
import com.beltenex.android.task.GetURLContentsTask;
import com.beltenex.android.updater.model.Update;
import com.beltenex.android.util.MemoryUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class UpdateManager
{

    public static final int VERSION_FILE = 0;
    public static final int CHECK_VERSION_URL = 0;
   
    private static final String TAG = "UpdateManager";
    private Context ctx;
    /**
     * Holds the version given to the latest getURLFromUpdatePList call; until then it is 0.0, so
     * markAllUpdatesCompleted() called before any check saves "0.0".
     */
    private double serverVersion;
    /**
     * Receives every outcome of a check or download, so set it before starting a check.
     */
    private OnUpdateListener onUpdateListener;
    
    public void setOnUpdateListener(OnUpdateListener onUpdateListener)
    {
        this.onUpdateListener = onUpdateListener;
    }

    public OnUpdateListener getOnUpdateListener()
    {
        return this.onUpdateListener;
    }

    public UpdateManager(Context ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Returns at once; the plist is fetched and parsed later on the task's callback, which chains
     * into getUpdates.
     */
    public void getURLFromUpdatePList(double serverContentVersion)
    {
        // fetch the content plist
        // parse it and call getUpdates
        this.serverVersion = serverContentVersion;

        GetURLContentsTask get = new GetURLContentsTask();
        get.setGetURLContentsListener(new GetURLContentsListener()
        {

            @Override
            public void onContentsDownloaded(String contents)
            {
                if (contents != null)
                {
                    try
                    {

                        ByteArrayInputStream bais = new ByteArrayInputStream(contents.getBytes("UTF-8"));                        
                        SAXReader reader = new SAXReader();
                        Document plistDoc = reader.read(bais);
                        // Selects dicts nested directly in another dict anywhere in the document;
                        // if there are none, get(0) throws, the catch below only prints it, and
                        // the check ends with no listener callback.
                        List<Element> topDicts = (List) plistDoc.selectNodes("//dict/dict");
                        List<Element> strings = (List) topDicts.get(0).selectNodes("string");
                        // Any other string count ends the check silently, with no callback and no
                        // error reported.
                        if (strings.size() == 3)
                        {
                            // the update list names the archives to unpack, so a plain http
                            // link to it is fetched over https too
                            String url = strings.get(2).getTextTrim().replaceFirst("^http://", "https://");
                            UpdateManager.this.getUpdates(url);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }// contents not null
            }
        });// end fetch

        get.execute(new String[] { Settings.singleton(ctx).getSetting("updateplist_url", "") });

    }

    private void getUpdates(String url)
    {
        GetURLContentsTask get = new GetURLContentsTask();
        get.setGetURLContentsListener(new GetURLContentsListener()
        {

            @Override
            public void onContentsDownloaded(String contents)
            {

                // Items are collected first and handed over only after the whole list has parsed,
                // so a failure part way through discards all of them.
                ArrayList<Update> updateList = new ArrayList<Update>();
                try
                {
                    if(contents == null)
                    {
                        onUpdateListener.onNetworkError(1);
                    }
                    else
                    {
                        ByteArrayInputStream bais = new ByteArrayInputStream(contents.getBytes("UTF-8"));                        
                        SAXReader reader = new SAXReader();
                        Document updateDoc = reader.read(bais);
                        // Each dict inside an array inside a dict is one update, with its first
                        // string as the type and an optional second string as the URL. A dict with
                        // one string gives an Update with no URL, which performUpdate completes
                        // without downloading. A dict with no string makes get(0) throw, so the
                        // whole list is dropped and onNetworkError(1) is reported.
                        List<Element> updates = (List) updateDoc.selectNodes("//dict/array/dict");
                        for(Element element : updates )
                        {
                            List<Element> strings = (List) element.selectNodes("string");
                            Update item = new Update();
                            item.setType(strings.get(0).getTextTrim());
                            if(strings.size() > 1)
                            {
                                item.setUrl(strings.get(1).getTextTrim());
                            }                       

                            updateList.add(item);
                        }
    
                        if (onUpdateListener != null)
                        {
                            // pass list back
                            onUpdateListener.onContentUpdateAvailable(updateList);
                        }
                    }

                }
                catch (Exception e)
                {
                    Log.e(TAG, "Failed to parse update list", e);
                    if (onUpdateListener != null)
                    {
                        onUpdateListener.onNetworkError(1);
                    }
                }
            }
        });

        get.execute(new String[] { url });
    }

    /**
     * A null or empty URL completes the update synchronously; otherwise the result arrives later
     * on the main thread through onPostExecute.
     */
    public void performUpdate(Update update)
    {
        if(update.getUrl() != null && !update.getUrl().equals(""))
        {
            new DownloadUpdateTask().execute(update);
        }
        else
        {
            updateComplete(update);
        }
    }

    /**
     * A null update means the download failed after all its retries, and it is reported as network
     * error 1 instead of as a completed update.
     */
    public void updateComplete(Update update)
    {
        Log.d(TAG,"updateComplete ");
        if (update!=null)
        {
            if (onUpdateListener!=null)
            {
                onUpdateListener.onContentUpdateComplete(update);
            }
        }
        else
        {
            onUpdateListener.onNetworkError(1);
        }
    }
    
    public void markAllUpdatesCompleted()
    {
        Log.d(TAG,"markAllUpdatesCompleted ");
        // The version is saved as its decimal string, for example 2.5 becomes "2.5".
        Settings.singleton(ctx).saveSetting("versionPref",""+serverVersion);
    }
    
    public void markAllUpdatesCompleted(double version)
    {
        Log.d(TAG,"markAllUpdatesCompleted ");
        Settings.singleton(ctx).saveSetting("versionPref",""+version);
    }

    /**
     * Takes one Update and returns it on success or null on any failure; onPostExecute hands that
     * result to updateComplete.
     */
    public class DownloadUpdateTask extends AsyncTask<Update, Double, Update>
    {

        private int contetnLength;
        /**
         * Counts connect attempts; connect increments it itself at the start of each attempt.
         */
        private int failureCount;
        private int error;
        private Update update;
       
        @Override
        protected Update doInBackground(Update... update)
        {
            try
            {

                this.update = update[0];
                failureCount = 0;
                String url = update[0].getUrl().trim();
                // The name keeps its leading slash, so a URL ending in "/pack.zip" gives
                // "/pack.zip". A URL with no slash makes substring(-1) throw, which the catch
                // below turns into a null result.
                String fileName  = url.substring(url.lastIndexOf("/"));
                Update versionStatus = this.connect(this.update,fileName);
                
                // retry until the download succeeds or three attempts were made
                while(versionStatus == null)
                {
                    // Trace: the first attempt sets the count to 1; each failure below 3 sleeps 2
                    // seconds and tries again, so attempts 2 and 3 run, and after the third fails
                    // the task returns null.
                    if(failureCount<3)
                    {
                        try
                        {
                            Thread.sleep(2000);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        
                        versionStatus = this.connect(this.update,fileName);
                    }
                    else
                    {
                        return null;
                    }
                }
                
                return versionStatus;
            }
            catch (Exception e)
            {
                Log.e(getClass().getName(), e.getMessage(), e);
            }
           
            return null;
        }
        
        private Update connect(Update update,String fileName )
        {
            try
            {   
                failureCount++;     
                    // the archive is unpacked into the app directory as it comes, so a plain
                    // http link from the plist is fetched over https
                    URL url = new URL(update.getUrl().replaceFirst("^http://", "https://"));
                    HttpURLConnection http = (HttpURLConnection) url.openConnection();
                    http.setReadTimeout(60000);// 1 minute
                    // An HTTP error status makes this throw an IOException, which falls into the
                    // generic catch, sets error 8 and lets the caller retry.
                    InputStream myInput = http.getInputStream();
                    this.contetnLength = http.getContentLength();

                    byte[] data = new byte[4096];
                    int count;
                    File dir = null;
                    File outFile;
                    FileOutputStream fileOutput;
                   
                    dir = new File(MemoryUtil.getAppDirectoryPath(ctx));                    
                    // canWrite is also false for a directory that does not exist yet, so this
                    // creates it; mkdir makes only the last path level.
                    if (!dir.canWrite())
                    {
                        dir.mkdir();
                    }                   
                    
                    outFile = new File(dir.getPath() +"/" + fileName);
                    // Opening the stream replaces any file of the same name left by an earlier
                    // attempt.
                    fileOutput = new FileOutputStream(outFile);

                    while ((count = myInput.read(data, 0, data.length)) != -1)
                    {
                        fileOutput.write(data, 0, count);
                    }

                    fileOutput.flush();
                    try
                    {
                        dir = new File(MemoryUtil.getAppDirectoryPath(ctx));                      
                        if (!dir.canWrite())
                        {
                            dir.mkdir();
                        }

                        // An unzip failure also returns null, so the whole archive is downloaded
                        // again on the next attempt.
                        UpdateManager.this.saveToFile(fileName,update, dir.getPath());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        this.error = 8;
                        return null;
                    }

                    myInput.close();
                    return update;
                   
                    
            }
            catch (SocketException se)
            {
                se.printStackTrace();
            
            }
            catch (SocketTimeoutException ste)
            {
                ste.printStackTrace();
            }
            catch (UnknownHostException ue)
            {
                ue.printStackTrace();
            }
            catch (Exception e)
            {
                this.error = 8;
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onCancelled()
        {
            super.onCancelled();
        }


        @Override
        protected void onPostExecute(Update result)
        {
            // Runs on the main thread; a null result from doInBackground becomes a network error
            // report.
            updateComplete(result);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Double... values)
        {
           
            
        }
    }
    
    
    
    /*
     * Unzips the downloaded update file into the app directory
     */
    public void saveToFile(String fileName,Update update, String path) throws Exception
    {
        // Unzips with a fixed password and passes the listener to the zip helper; any failure is
        // logged and rethrown so that connect counts the attempt as failed.
        try

        {
            File dir = new File(MemoryUtil.getAppDirectoryPath(ctx));               
            if (!dir.canWrite())
            {
                dir.mkdir();
            }
            
            //unzip
            ZipUtils.unzip1(fileName, dir.getPath(),"ZIP_PASSWORD_PLACEHOLDER",this.onUpdateListener );
            
            return;
        }
        catch (Exception e)
        {
            Log.e(TAG, "saveToFile for " + fileName + " exception: " + e.toString());
            throw e;
        }

    }


    /**
     * Copies an asset to the given file path in 1 KB chunks, replacing any existing file; the loop
     * stops when read returns 0 or -1.
     */
    public void copyDataBase(Context mContext, String inFileName, String outFileName) 
            throws IOException
    {
       InputStream myInput = mContext.getAssets().open(inFileName);

       OutputStream myOutput = new FileOutputStream(outFileName);

       byte[] buffer = new byte[1024];
       int length;
       while ((length = myInput.read(buffer)) > 0)
       {
           myOutput.write(buffer, 0, length);
       }

       myOutput.flush();
       myOutput.close();
       myInput.close();
    }   
  
}
