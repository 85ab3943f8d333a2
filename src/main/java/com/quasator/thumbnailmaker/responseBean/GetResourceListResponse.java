/*
 * Holds one list of ResourceBean behind a getter and setter, so a JSON parser can fill it by
 * property name.
 */
package com.quasator.thumbnailmaker.responseBean;

import com.quasator.thumbnailmaker.bean.ResourceBean;

import java.util.List;

public class GetResourceListResponse {

    private List<ResourceBean> resources;

    public List<ResourceBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourceBean> resources) {
        this.resources = resources;
    }
}
