// Stand-in for com.kc.unsplash.models.SearchResults (an Unsplash client library not on Maven
// Central): the Gson model of GET search/photos, {"total", "total_pages", "results": [photo]}.
package com.kc.unsplash.models;

import java.util.List;

public class SearchResults {
    private List<Photo> results;

    public List<Photo> getResults() {
        return results;
    }
}
