// Stand-in for com.kc.unsplash.models.Download (an Unsplash client library not on Maven Central):
// the Gson model of GET photos/{id}/download, {"url": "..."}.
package com.kc.unsplash.models;

public class Download {
    private String url;

    public String getUrl() {
        return url;
    }
}
