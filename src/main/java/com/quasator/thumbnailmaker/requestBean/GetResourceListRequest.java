/*
 * Request body for fetching a page of resources by tag; page and tag have accessors, while
 * searchTag is a public field without them.
 */
package com.quasator.thumbnailmaker.requestBean;

public class GetResourceListRequest {
    private int page;
    private String tag;
    public String searchTag;

    /**
     * Leaves page at 0 and both strings null.
     */
    public GetResourceListRequest() {
    }

    public GetResourceListRequest(int page, String tag, String searchTag) {
        this.page = page;
        this.tag = tag;
        this.searchTag = searchTag;
    }

    public int getPage() {
        return page;
    }

    public String getTag() {
        return tag;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
