/*
 * Request body carrying only a thumbnail id; the empty constructor leaves it at 0 until
 * setThumbnailId or a direct assignment sets it.
 */
package com.quasator.thumbnailmaker.requestBean;

public class GetUserInfoRequest {

    public long thumbnailId;

    public GetUserInfoRequest() {
    }

    public GetUserInfoRequest(long thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    public long getThumbnailId() {
        return thumbnailId;
    }

    public void setThumbnailId(long thumbnailId) {
        this.thumbnailId = thumbnailId;
    }
}
