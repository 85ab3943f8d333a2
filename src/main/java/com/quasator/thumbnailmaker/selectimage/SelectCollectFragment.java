package com.quasator.thumbnailmaker.selectimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.fragment.myproject.MyCollectFragment;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;

import java.util.List;

/**
 * The collected templates inside the picker: the same list and server check as MyCollectFragment,
 * but a chosen template goes back to the picker's caller.
 */
public class SelectCollectFragment extends MyCollectFragment {
    public KProgressHUD loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadingDialog = progressHud;
        return view;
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
