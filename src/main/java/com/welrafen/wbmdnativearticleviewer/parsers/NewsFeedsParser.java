/*
 * Builds the list of news feeds from a grouped JSON response: each entry of groups becomes a
 * NewsFeed whose items come from its doclist.docs, with optional image lists. Feeds are collected
 * in a map keyed by group value, then sortFeed moves them into the returned list in a fixed topic
 * order, with any other groups appended afterwards. tryGetValue fills absent image fields with
 * empty strings.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedsParser {
    private JSONObject mJsonObject;

    public NewsFeedsParser(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }


    /**
     * Every group needs groupValue and doclist.docs, and every doc needs id, title, description,
     * asset_type and bucket; any of these missing makes the whole parse throw JSONException.
     */
    public List<NewsFeed> parse() throws JSONException {
        List<NewsFeed> newsFeeds = new ArrayList<>();
        JSONArray groups = mJsonObject.getJSONArray("groups");
        HashMap<String, NewsFeed> unSortedFeedsHashMap = new HashMap<>();


        for (int i = 0; i < groups.length(); i++) {
            NewsFeed feed = new NewsFeed();
            JSONObject group = groups.getJSONObject(i);
            String groupValue = group.getString("groupValue");
            feed.setGroupValue(groupValue);
            JSONObject doclist = group.getJSONObject("doclist");
            JSONArray docs = doclist.getJSONArray("docs");
            List<NewsFeedItem> feedItems = new ArrayList<>();

            // Items keep the order of the docs array within their feed.
            for (int j = 0; j < docs.length(); j++) {
                JSONObject item = docs.getJSONObject(j);
                NewsFeedItem newsFeedItem = new NewsFeedItem();
                newsFeedItem.setId(item.getString("id"));
                newsFeedItem.setTitle(item.getString("title"));
                newsFeedItem.setDescription(item.getString("description"));
                newsFeedItem.setAssetType(item.getString("asset_type"));
                newsFeedItem.setBucket(item.getString("bucket"));

                // Every image entry is kept, even one without image_path, whose path then becomes
                // an empty string.
                if (item.has("images")) {
                    JSONArray jsonImages = item.getJSONArray("images");
                    List<NewsFeedImage> newsFeedImages = new ArrayList<>();

                    for (int k = 0; k < jsonImages.length(); k++) {
                        JSONObject image = jsonImages.getJSONObject(k);

                        NewsFeedImage newfeedImage = new NewsFeedImage();
                        newfeedImage.setPath(tryGetValue(image, "image_path"));
                        newfeedImage.setHeight(tryGetValue(image, "height"));
                        newfeedImage.setWidth(tryGetValue(image, "width"));
                        newfeedImage.setAltTag(tryGetValue(image, "alt_tag"));
                        newfeedImage.setType(tryGetValue(image, "type"));
                        newfeedImage.setName(tryGetValue(image, "name"));
                        newfeedImage.setObjectType(tryGetValue(image, "object_type"));
                        newfeedImage.setChronicleId(tryGetValue(image, "chronicle_id"));

                        newsFeedImages.add(newfeedImage);
                    }
                    newsFeedItem.setImages(newsFeedImages);
                }
                feedItems.add(newsFeedItem);
            }

            feed.setFeedItems(feedItems);

            String feedGroupValue = feed.getGroupValue();
            // Feeds with an empty or null group value are dropped because they cannot be keyed,
            // and two groups with the same value leave only the later one in the map.
            if(!StringExtensions.isNullOrEmpty(feedGroupValue)) {
                unSortedFeedsHashMap.put(feedGroupValue,feed);
            }
        }

        // The list starts empty and receives its entries only through sortFeed, so its order is
        // decided there.
        sortFeed(newsFeeds, unSortedFeedsHashMap);

        return newsFeeds;
    }

    /**
     * Moves feeds from the map into newsFeeds in a fixed order: Aging Well, Heart Health,
     * Digestive Health, Pain Management, Cancer, Diabetes, Living Healthy, Mental Health, then
     * Pregnancy & Parenting, each only if present. Removing each matched feed from the map leaves
     * only the other groups for the final loop. Example: groups Cancer, Travel and Heart Health
     * come out as Heart Health, Cancer, Travel.
     */
    private void sortFeed(List<NewsFeed> newsFeeds, HashMap<String, NewsFeed> unSortedFeedsHashMap){
        if(unSortedFeedsHashMap == null || newsFeeds == null) return;

        String featured = "Aging Well";
        String heartHealth = "Heart Health";
        String healthDisease = "Digestive Health";
        String painManagement = "Pain Management";
        String cancer = "Cancer";
        String disease = "Diabetes";
        String everydayHealth = "Living Healthy";
        String mentalHealth = "Mental Health";
        String pregnancy = "Pregnancy & Parenting";

        if(unSortedFeedsHashMap.containsKey(featured)) {
            NewsFeed feature = unSortedFeedsHashMap.remove(featured);
            newsFeeds.add(feature);
        }

        if(unSortedFeedsHashMap.containsKey(heartHealth)){
            NewsFeed heartHealthFeed = unSortedFeedsHashMap.remove(heartHealth);
            newsFeeds.add(heartHealthFeed);
        }

        if(unSortedFeedsHashMap.containsKey(healthDisease)) {
            NewsFeed healthDisorders = unSortedFeedsHashMap.remove(healthDisease);
            newsFeeds.add(healthDisorders);
        }

        if(unSortedFeedsHashMap.containsKey(painManagement)) {
            NewsFeed painManagementFeed = unSortedFeedsHashMap.remove(painManagement);
            newsFeeds.add(painManagementFeed);
        }

        if(unSortedFeedsHashMap.containsKey(cancer)) {
            NewsFeed cancerFeed = unSortedFeedsHashMap.remove(cancer);
            newsFeeds.add(cancerFeed);
        }
        if(unSortedFeedsHashMap.containsKey(disease)) {
            NewsFeed diseaseFeed = unSortedFeedsHashMap.remove(disease);
            newsFeeds.add(diseaseFeed);
        }

        if(unSortedFeedsHashMap.containsKey(everydayHealth)) {
            NewsFeed everydayHealthFeed = unSortedFeedsHashMap.remove(everydayHealth);
            newsFeeds.add(everydayHealthFeed);
        }

        if(unSortedFeedsHashMap.containsKey(mentalHealth)){
            NewsFeed mentalFeed =unSortedFeedsHashMap.remove(mentalHealth);
            newsFeeds.add(mentalFeed);
        }

        if(unSortedFeedsHashMap.containsKey(pregnancy)){
            NewsFeed pregnancyFeed = unSortedFeedsHashMap.remove(pregnancy);
            newsFeeds.add(pregnancyFeed);
        }

        // Groups outside the fixed list are appended in HashMap iteration order, which is not
        // defined and need not match their order in the response.
        if(unSortedFeedsHashMap.size() > 0){
            Set<String> keys = unSortedFeedsHashMap.keySet();

            for(String key: keys){
                newsFeeds.add(unSortedFeedsHashMap.get(key));
            }
        }
    }


    /**
     * Returns the key's value as a string, or an empty string when the key is absent, so a missing
     * image field never reaches a setter as null.
     */
    private String tryGetValue(JSONObject jsonObject, String key) throws JSONException {
        String value = "";
        if (jsonObject.has(key)) {
            value = jsonObject.getString(key);
        }
        return value;
    }
}
