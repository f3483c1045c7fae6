/*
 * Fetches text links in two HTTP steps on a background thread and hands the parsed list to a
 * listener on the UI thread. The first request returns a document whose <url> element names the
 * real feed. The second request fetches that feed, which the text link parser turns into a list. A
 * failed request or a missing <url> is retried after a two-second pause, up to three attempts in
 * all, and null is delivered when none succeeds.
 */
package com.beltenex.android.textLinks;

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

public class GetTextLinkContentTask extends AsyncTask<String, Double, List<BelteNexTextLink>> {
    private String content;
    private GetTextLinkContentListener getTextLinkContentListener;
    /**
     * Attempt counter; the loop ends once it reaches three.
     */
    private int numOfTry = 0;

    @Override
    protected List<BelteNexTextLink> doInBackground(String... arg) {
        try {
            while (this.numOfTry < 3) {
                // The first response points to the actual text link feed inside <url>...</url>
                this.content = connect(arg[0]);
                if (this.content != null) {
                    int start = this.content.indexOf("<url>");
                    if (start != -1) {
                        int end = this.content.indexOf("</url>");
                        int urlStart = start + 5;
                        String url = this.content.substring(urlStart, end);
                        this.content = connect(url);
                        if (this.content != null) {
                            BelteNexTextLinkParser handler = new BelteNexTextLinkParser();
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            // Namespace awareness is what fills localName, which the parser's tag
                            // checks compare against.
                            factory.setNamespaceAware(true);
                            // These two features stop the parser from loading external entities
                            // that the feed references.
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            SAXParser parser = factory.newSAXParser();
                            // Trimming drops leading whitespace, because an XML declaration that
                            // is not at the very start is a parse error. The bytes are encoded
                            // with the platform default charset.
                            parser.parse(new ByteArrayInputStream(this.content.trim().getBytes()), handler);
                            return handler.getTextLinkList();
                        }
                    }
                }
                this.numOfTry++;
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<BelteNexTextLink> result) {
        // Runs on the UI thread. result is null when every attempt failed.
        if (this.getTextLinkContentListener != null) {
            this.getTextLinkContentListener.onContentsDownloaded(result);
        }
    }

    public void setTextLinkContentListener(GetTextLinkContentListener getTextLinkContentListener) {
        this.getTextLinkContentListener = getTextLinkContentListener;
    }

    public GetTextLinkContentListener getTextLinkContentListener() {
        return this.getTextLinkContentListener;
    }

    /**
     * Reads the whole response body into memory in 1 KB chunks and decodes it with the platform
     * default charset. Any failure is logged and yields null, because myFeed is assigned only
     * after the read completes.
     */
    private String connect(String link) {
        String myFeed = null;
        try {
            URL url = new URL(link);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(60000);
            InputStream myInput = conn.getInputStream();
            ByteArrayOutputStream myOutput = new ByteArrayOutputStream();
            conn.getContentLength();
            byte[] buffer = new byte[1024];
            while (true) {
                int size = myInput.read(buffer, 0, buffer.length);
                if (size <= 0) {
                    break;
                }
                myOutput.write(buffer, 0, size);
            }
            myFeed = new String(myOutput.toByteArray());
            myOutput.flush();
            myOutput.close();
            myInput.close();
            return myFeed;
        } catch (Exception e) {
            Log.e(getClass().getName(), e.getMessage(), e);
            return myFeed;
        }
    }
}
