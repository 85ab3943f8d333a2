package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.fragment.myproject.MyCollectFragment;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.CheckResourceRequest;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;
import com.quasator.thumbnailmaker.util.DownloadManager;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected templates inside the picker: the same list as MyCollectFragment, checked against
 * the server through CollectStatusCallback; a chosen template goes back to the picker's caller.
 */
public class SelectCollectFragment extends MyCollectFragment {
    public KProgressHUD loadingDialog;

    @Override
    protected void checkResources(List<ResourceBean> list, boolean isRefresh) {
        List<Long> ids = new ArrayList<Long>();
        for (ResourceBean resource : list) {
            ids.add(resource.getResourceId());
        }
        loadingDialog = progressHud;
        loadingDialog.show();
        ApiClient.post(JSON.toJSONString(new CheckResourceRequest(ids)), "/resource/checkResourceList", ResourceStatusResponse.class, new CollectStatusCallback(this, list, isRefresh));
    }

    void applyResourceStatus(List list, ResourceStatusResponse response, boolean refresh) {
        filterResources(list, response, refresh);
    }

    /**
     * The picture is fetched, or copied from the assets, to a local file first, as every other tab
     * returns one; a failed fetch shows the network error, as the background tab's does.
     */
    @Override
    protected void openResource(ResourceBean resource) {
        Activity activity = getActivity();
        if (activity != null) {
            String url = resource.getImageUrl();
            String path = AppConfig.resourceDirPath + url.substring(url.lastIndexOf('/') + 1);
            DownloadManager.DownloadCallback callback = new DownloadManager.DownloadCallback() {
                @Override
                public void onSuccess() {
                    activity.runOnUiThread(() -> {
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selected_img_path", path).putExtra("source_type", 1));
                        activity.finish();
                    });
                }

                @Override
                public void onFailure() {
                    activity.runOnUiThread(() -> ToastUtils.showShortToast(activity.getString(R.string.network_error)));
                }
            };
            // A template collected on the home grid names its bundled picture, as CollectAdapter shows it.
            if (FileUtil.assetExists("template/" + url)) {
                FileUtil.copyAssetsRecursively(activity, "template/" + url, path, file -> callback.onSuccess());
            } else {
                DownloadManager.getInstance().download(url, path, callback);
            }
        }
    }
}
