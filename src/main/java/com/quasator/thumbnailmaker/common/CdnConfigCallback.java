/*
 * Parses the CDN config response with fastjson and pushes two flags into shared state: Cloudflare
 * use goes into CdnManager and the analyse-CDN flag into OnlineConfig.analyseCdnEnabled. A failed
 * request leaves both flags as they were, and any parse error is printed and ignored.
 */
package com.quasator.thumbnailmaker.common;

import app.cdn.CdnManager;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.CdnBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class CdnConfigCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String str = response.body().string();
        try {
            CdnBean cdnBean = JSON.parseObject(str, CdnBean.class);
            CdnManager.getInstance().setUseCloudflare(cdnBean.isUseCloudFlare());
            OnlineConfig.analyseCdnEnabled = cdnBean.isAnalyseCdn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
