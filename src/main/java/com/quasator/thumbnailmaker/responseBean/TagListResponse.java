/*
 * Holds a list of tag strings behind a getter and setter for JSON binding.
 */
package com.quasator.thumbnailmaker.responseBean;

import java.util.List;

public class TagListResponse {

    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
