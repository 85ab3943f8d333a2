/*
 * Callback whose two methods have empty bodies, so both a response and a failure are dropped and
 * neither outcome reaches the search activity.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

class SearchIgnoreCallback implements ApiClient.ResponseCallback<ResponseBean> {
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
