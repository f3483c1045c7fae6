/*
 * Gson fills this from the paging block of a JSON search response, binding each field to the key
 * named in its annotation; it only stores values and computes nothing.
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import com.google.gson.annotations.SerializedName;

public class Pagination {

    /**
     * The boxed Long fields stay null when the key is missing or null in the JSON, so check them
     * before unboxing into long arithmetic.
     */
    @SerializedName("PageNumber")
    private Long pageNumber;
    @SerializedName("PathAndQuery")
    private String pathAndQuery;
    @SerializedName("ResultsPerPage")
    private Long resultsPerPage;
    /**
     * Kept as the raw string from the response, not an enum, so any value the server sends is
     * stored unchanged.
     */
    @SerializedName("SortOrder")
    private String sortOrder;
    @SerializedName("TotalResultsCount")
    private Long totalResultsCount;

    public Long getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPathAndQuery() {
        return pathAndQuery;
    }

    public void setPathAndQuery(String pathAndQuery) {
        this.pathAndQuery = pathAndQuery;
    }

    public Long getResultsPerPage() {
        return resultsPerPage;
    }

    public void setResultsPerPage(Long resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Long getTotalResultsCount() {
        return totalResultsCount;
    }

    public void setTotalResultsCount(Long totalResultsCount) {
        this.totalResultsCount = totalResultsCount;
    }

}
