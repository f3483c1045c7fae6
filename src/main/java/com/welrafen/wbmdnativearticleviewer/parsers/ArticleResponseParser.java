/*
 * Turns a JSON response into one ArticleResponse by reading the first entry of data.docs and
 * copying its scalar fields, its first author, its URL list and its image list. A single parse
 * call does all the work from the JSON object given to the constructor, and the private
 * tryGetValue helper supplies empty strings for image fields that are absent. Most fields are
 * optional and checked with has, but id and source_id are read unconditionally, so a document
 * lacking either makes parse throw JSONException instead of returning a partial result.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.model.ArticleResponse;
import com.welrafen.wbmdnativearticleviewer.model.ArticleUrl;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleResponseParser {

    private JSONObject mJsonObject;

    public ArticleResponseParser(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }


    /**
     * Returns an empty ArticleResponse when the object is null or data.docs is empty; a missing
     * data object or docs array throws JSONException from getJSONObject or getJSONArray. Only
     * docs[0] is read, so any further documents are ignored.
     */
    public ArticleResponse parse() throws JSONException {
        ArticleResponse articles = new ArticleResponse();
        if (mJsonObject != null && !StringExtensions.isNullOrEmpty(mJsonObject.toString())) {
            JSONObject dataJsonObject = mJsonObject.getJSONObject("data");
            JSONArray docs = dataJsonObject.getJSONArray("docs");
            if( docs != null && docs.length() > 0){
                JSONObject item = docs.getJSONObject(0);
                articles.setId(item.getString("id"));
                if(item.has("wxml_content"))
                {
                    // wxml_content is an array and only its first string becomes the article XML;
                    // an empty array here throws JSONException.
                    JSONArray wxmltContentJSONArray =  item.getJSONArray("wxml_content");
                    String wxmlContent = wxmltContentJSONArray.getString(0);
                    articles.setXml(wxmlContent);
                }

                if(item.has("content"))
                {
                    articles.setContent(item.getString("content"));
                }

                if(item.has("publication_date"))
                {
                    articles.setPublicationDate(item.getString("publication_date"));
                }

                if(item.has("primary_topic_id"))
                {
                    articles.setPrimaryTopicId(item.getString("primary_topic_id"));
                }

                if(item.has("channel_id"))
                {
                    articles.setChannelId(item.getString("channel_id"));
                }

                if(item.has("publication"))
                {
                    articles.setPublication(item.getString("publication"));
                }

                if(item.has("title"))
                {
                    articles.setTitle(item.getString("title"));
                }

                if(item.has("description"))
                {
                    articles.setDescription(item.getString("description"));
                }

                if(item.has("content_type"))
                {
                    articles.setContentType(item.getString("content_type"));
                }

                if(item.has("business_reference"))
                {
                    articles.setBusinessReference(item.getString("business_reference"));
                }

                if(item.has("contributors"))
                {
                    // The author is the Contributor of the first entry whose Type equals "Author"
                    // exactly, case included; the break skips later authors. Example: Editor, then
                    // Author X, then Author Y gives X. An entry without a Type key throws.
                    JSONArray contributors = item.getJSONArray("contributors");
                    for(int i = 0; i < contributors.length(); i++){
                        JSONObject con = contributors.getJSONObject(i);
                        if (!con.getString("Type").equals("Author")) continue;
                        articles.setAuthor(con.getString("Contributor"));
                        break;
                    }
                }

                if(item.has("urls")) {

                    JSONArray jsonURLs = item.getJSONArray("urls");
                    ArrayList<ArticleUrl> urls = new ArrayList<>();
                    for (int i = 0; i < jsonURLs.length(); i++) {
                        // Every URL entry yields an ArticleUrl and is added to the list, even one
                        // with none of status, url or type, whose fields then keep the new
                        // object's defaults.
                        ArticleUrl articlerUrl = new ArticleUrl();
                        JSONObject jsonURL = jsonURLs.getJSONObject(i);
                        if(jsonURL.has("status"))
                        {
                            articlerUrl.setStatus(jsonURL.getString("status"));
                        }

                        if(jsonURL.has("url"))
                        {
                            articlerUrl.setUrl(jsonURL.getString("url"));
                        }

                        if(jsonURL.has("type"))
                        {
                            articlerUrl.setType(jsonURL.getString("type"));
                        }

                        urls.add(articlerUrl);
                    }
                    articles.setUrls(urls);
                }

                if(item.has("images")) {
                    JSONArray jsonImages = item.getJSONArray("images");
                    ArrayList<NewsFeedImage> newsFeedImages = new ArrayList<>();
                    for (int j = 0; j < jsonImages.length(); j++) {
                        JSONObject image = jsonImages.getJSONObject(j);
                        // Images without image_path are dropped; for kept ones every other field
                        // falls back to an empty string through tryGetValue, and height and width
                        // stay strings such as "300" rather than numbers.
                        if (image.has("image_path")) {

                            NewsFeedImage newFeedImg = new NewsFeedImage();
                            newFeedImg.setPath(tryGetValue(image, "image_path"));
                            newFeedImg.setHeight(tryGetValue(image, "height"));
                            newFeedImg.setWidth(tryGetValue(image, "width"));
                            newFeedImg.setAltTag(tryGetValue(image, "alt_tag"));
                            newFeedImg.setType(tryGetValue(image, "type"));
                            newFeedImg.setName(tryGetValue(image, "name"));
                            newFeedImg.setObjectType(tryGetValue(image, "object_type"));
                            newFeedImg.setChronicleId(tryGetValue(image, "chronicle_id"));

                            newsFeedImages.add(newFeedImg);
                        }

                    }
                    articles.setImages(newsFeedImages);
                }

                // source_id is read last and without a has check, so its absence throws after the
                // other fields were set and the caller receives no article at all.
                articles.setSourceId(item.getString("source_id"));

            }
        }

        return articles;
    }


    /**
     * Returns the value of key as a string, or an empty string when the key is absent, so image
     * setters never see null from a missing key.
     */
    private String tryGetValue(JSONObject jsonObject, String key) throws JSONException {
        String value = "";
        if (jsonObject.has(key)) {
            value = jsonObject.getString(key);
        }
        return value;
    }
}
