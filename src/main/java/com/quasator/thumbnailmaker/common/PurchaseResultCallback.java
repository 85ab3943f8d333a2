/*
 * Result callback that holds one resource download's name, tag, path, pro info and resource bean.
 * It casts the received result to Boolean and hands it, with those stored values, to the owning
 * ResourceDownloadActivity's onDownloadFinished.
 */
package com.quasator.thumbnailmaker.common;

import com.prilaren.ad.download.ResultCallback;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;

public final class PurchaseResultCallback implements ResultCallback {
    private final ResourceDownloadActivity owner;
    private final String name;
    private final String tag;
    private final String path;
    private final ProInfoBean proInfo;
    private final ResourceBean resource;

    public PurchaseResultCallback(ResourceDownloadActivity owner, String name, String tag, String path, ProInfoBean proInfo, ResourceBean resource) {
        this.owner = owner;
        this.name = name;
        this.tag = tag;
        this.path = path;
        this.proInfo = proInfo;
        this.resource = resource;
    }

    @Override
    public final void onResult(Object o) {
        // A result that is not a Boolean throws ClassCastException here, before the activity is
        // called.
        owner.onDownloadFinished(name, tag, path, proInfo, resource, (Boolean) o);
    }
}
