package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.fragment.myproject.MyCollectFragment;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.CheckResourceRequest;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;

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

    @Override
    protected void openResource(ResourceBean resource) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selected_img_path", resource.getImageUrl()).putExtra("source_type", 1));
            activity.finish();
        }
    }
}
