package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.http.HttpHelper;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

/**
 * Fire-and-forget request callback: both success and failure are dropped, and the screen does not
 * change.
 */
class SearchIgnoreCallback implements HttpHelper.ResponseCallback<ResponseBean> {
    final SearchActivity activity;

    SearchIgnoreCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {

    }

    @Override
    public void onFailure() {

    }
}
