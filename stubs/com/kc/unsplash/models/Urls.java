// Stand-in for com.kc.unsplash.models.Urls (an Unsplash client library not on Maven Central): the
// Gson model of a photo's "urls" object in Unsplash's JSON.
package com.kc.unsplash.models;

public class Urls {
    private String full;
    private String regular;
    private String small;
    private String thumb;

    public String getFull() {
        return full;
    }

    public String getRegular() {
        return regular;
    }

    public String getSmall() {
        return small;
    }

    public String getThumb() {
        return thumb;
    }
}
