/*
 * Posts one prebuilt JSON string to the "resource/doCount" endpoint through ApiClient when run;
 * both callbacks are empty, so the outcome is ignored and nothing is retried.
 */
package com.quasator.thumbnailmaker.requestBean;

import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;

public final class DoCountRequestTask implements Runnable {
    private final String requestJson;

    public DoCountRequestTask(String requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public final void run() {
        ApiClient.post(requestJson, "resource/doCount", new ApiClient.ResponseCallback<ResponseBean>() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onResponse(ResponseBean response) {
            }
        });
    }
}
