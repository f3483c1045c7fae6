/*
 * Opens the raw resource, lets Gson map the whole UTF-8 stream onto BodyListResponse and returns
 * its data list, so callers never receive null.
 */
package com.welrafen.wbmdsymptomchecker.parsers;

import android.content.Context;

import com.google.gson.Gson;
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;
import com.welrafen.wbmdsymptomchecker.models.BodyListResponse;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the body areas from a raw JSON resource in the form of BodyListResponse
 * ({"ver":..,"code":..,"status":..,"data":[..]}). An unreadable resource gives an empty list.
 */
public class BodyPartsParser {

    private final Context mContext;

    public BodyPartsParser(Context context) {
        mContext = context;
    }

    public List<BodyDataItem> parse(int rawResourceId) {
        // Try-with-resources closes the stream on every path, including a parse failure.
        try (InputStream in = mContext.getResources().openRawResource(rawResourceId)) {
            BodyListResponse response = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), BodyListResponse.class);
            if (response != null && response.getData() != null) {
                return response.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
