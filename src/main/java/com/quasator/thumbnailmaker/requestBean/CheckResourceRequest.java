package com.quasator.thumbnailmaker.requestBean;

import java.util.List;

/**
 * The resource ids whose status the server is asked for.
 */
public class CheckResourceRequest {

    public List<Long> resourceIds;

    public CheckResourceRequest(List<Long> resourceIds) {
        this.resourceIds = resourceIds;
    }
}
