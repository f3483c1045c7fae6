/*
 * Turns one JSON feed object into a list of news items. parse reads the array stored under a
 * caller-chosen key and copies a fixed set of string fields from each element into a NewsFeedItem.
 * When an element has an images array, it also builds a NewsFeedImage list for it. Every field
 * read goes through tryGetValue, so absent keys become empty strings instead of errors.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsTopFeedParser {

    /**
     * Source object given at construction; parse only reads it, so the same parser can be asked
     * for several keys.
     */
    private JSONObject mJsonObject;

    public NewsTopFeedParser(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }

    public List<NewsFeedItem> parse(String key) throws JSONException {
        List<NewsFeedItem> result = new ArrayList<>();

        // Throws JSONException when the key is absent or not an array; an empty array yields an
        // empty list.
        JSONArray jsonArray = mJsonObject.getJSONArray(key);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObject = jsonArray.getJSONObject(i);
            NewsFeedItem item = new NewsFeedItem();

            item.setId(tryGetValue(itemObject, "id"));
            item.setTitle(tryGetValue(itemObject, "title"));
            item.setDescription(tryGetValue(itemObject, "description"));
            item.setDate(tryGetValue(itemObject, "publication_date"));
            item.setChannel(tryGetValue(itemObject, "channel"));
            item.setAssetType(tryGetValue(itemObject, "asset_type"));
            item.setContentType(tryGetValue(itemObject, "content_type"));

            // Items without an images key never call setImages, while an empty images array sets
            // an empty list.
            if (itemObject.has("images")) {
                JSONArray imageArray = itemObject.getJSONArray("images");
                List<NewsFeedImage> images = new ArrayList<>();
                for (int j = 0; j < imageArray.length(); j++) {
                    JSONObject imageObject = imageArray.getJSONObject(j);
                    NewsFeedImage image = new NewsFeedImage();
                    image.setPath(tryGetValue(imageObject, "image_path"));
                    image.setHeight(tryGetValue(imageObject, "height"));
                    image.setWidth(tryGetValue(imageObject, "width"));
                    image.setAltTag(tryGetValue(imageObject, "alt_tag"));
                    image.setType(tryGetValue(imageObject, "type"));
                    image.setName(tryGetValue(imageObject, "name"));
                    image.setObjectType(tryGetValue(imageObject, "object_type"));
                    image.setChronicleId(tryGetValue(imageObject, "chronicle_id"));

                    images.add(image);
                }
                item.setImages(images);
            }

            result.add(item);
        }

        return result;
    }

    /**
     * Returns "" for a missing key so optional fields never abort the whole parse; keys that are
     * present still go through getString.
     */
    private String tryGetValue(JSONObject itemObject, String key) throws JSONException {
        return itemObject.has(key) ? itemObject.getString(key) : "";
    }
}
