/*
 * Holds a user's channel name and channel URL, nickname, resource count and a thumbnail id as
 * plain fields with getters and setters; nothing is checked, so unset strings stay null and
 * numbers stay 0.
 */
package com.quasator.thumbnailmaker.bean;

public class User {

    private String channelName;
    private String channelUrl;
    private String nickName;
    private int resourceCount;
    /**
     * A long, unlike the int resourceCount; 0 until setThumbnailId is called.
     */
    private long thumbnailId;

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    public long getThumbnailId() {
        return thumbnailId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
    }

    public void setThumbnailId(long thumbnailId) {
        this.thumbnailId = thumbnailId;
    }
}
