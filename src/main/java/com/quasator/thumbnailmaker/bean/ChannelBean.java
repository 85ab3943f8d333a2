/*
 * Plain holder for a channel's id, title and description, with one getter and setter per field;
 * every field stays null until set, so a reader must allow null for any value not filled in.
 */
package com.quasator.thumbnailmaker.bean;

/**
 * The signed-in account's YouTube channel, saved as JSON by UserSettings.saveChannelInfo.
 */
public class ChannelBean {
    private String channelId;
    private String channelTitle;
    private String description;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
