/*
 * Only the page number is mapped, and it is kept as text. A JSON 2 and a JSON "2" both arrive as
 * "2", and a missing key gives null.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The page of the combined physician search; the page number comes as text.
 */
public class Pagination {

    @SerializedName("PageNumber")
    @Expose
    private String pageNumber;

    public String getPageNumber() {
        return pageNumber;
    }
}
