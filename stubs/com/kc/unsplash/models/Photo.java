// Stand-in for com.kc.unsplash.models.Photo (an Unsplash client library not on Maven Central): the
// Gson model of one photo in Unsplash's JSON, {"id", "width", "height", "urls": {...}}.
package com.kc.unsplash.models;

public class Photo {
    private String id;
    private Integer width;
    private Integer height;
    private Urls urls;

    public String getId() {
        return id;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Urls getUrls() {
        return urls;
    }
}
