/*
 * Response body holding a map from resource id to integer status; the map is null until set.
 */
package com.quasator.thumbnailmaker.responseBean;

import java.util.Map;

public class ResourceStatusResponse {

    public Map<Long, Integer> status;

    //1:发布
    public static final int PUBLISH = 1;

    public Map<Long, Integer> getStatus() {
        return status;
    }

    public void setStatus(Map<Long, Integer> status) {
        this.status = status;
    }
}
