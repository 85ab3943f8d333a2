package com.quasator.thumbnailmaker.fragment.myproject;

import android.app.Activity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.util.List;

/**
 * 检查模板是否过时
 */
class StatusRequestCallback implements ApiClient.ResponseCallback<ResourceStatusResponse> {
   final MyCollectFragment fragment;
   final List resources;
   final boolean isRefresh;

   StatusRequestCallback(final MyCollectFragment fragment, final List resources, final boolean isRefresh) {
      this.fragment = fragment;
      this.resources = resources;
      this.isRefresh = isRefresh;
   }

   /**
    * progressHud.dismiss() runs first for every response. A null response, a null status or an
    * empty status map leaves the list and screen unchanged.
    */
   public void handleStatus(final ResourceStatusResponse response, final List list, final boolean isRefresh) {
      this.fragment.progressHud.dismiss();
      if (null != response) {
         if (null != response.status) {
            if (response.status.size() > 0) {
               this.fragment.filterResources(list, response, isRefresh);
            }
         }
      }
   }

   @Override
   public void onFailure() {
      // Skipped entirely when getActivity() is null.
      if (this.fragment.getActivity() != null) {
         this.fragment.progressHud.dismiss();
         this.fragment.getActivity().runOnUiThread(new StatusErrorRunnable(this));
      }
   }

   @Override
   public void onResponse(final ResourceStatusResponse resourceStatusResponse) {
      // The response is handled on the UI thread and dropped when getActivity() is null.
      if (this.fragment.getActivity() != null) {
         final Activity activity = this.fragment.getActivity();
         activity.runOnUiThread(new StatusResponseRunnable(this, resourceStatusResponse, this.resources, this.isRefresh));
      }
   }

   public void showError() {
      this.fragment.progressHud.dismiss();
      ToastUtils.showShortToast(this.fragment.getString(R.string.network_error));
   }
}
