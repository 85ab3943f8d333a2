package com.quasator.thumbnailmaker.fragment.search;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ReportSuccessRunnable;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.util.ToastUtils;

/**
 * Handles the result of a report request. Both outcomes are posted through getActivity().runOnUiThread, and
 * nothing is shown when getActivity() returns null.
 */
class ReportCallback implements ApiClient.ResponseCallback<ResponseBean> {
    final CommunityFragment fragment;

    ReportCallback(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    static void showReportSuccess() {
        ToastUtils.showShortToast("Report successfully");
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(fragment.getResources().getString(R.string.network_error));
    }

    @Override
    public void onResponse(ResponseBean responseBean) {
        // A null getActivity() here means the successful response is dropped without any message.
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(ReportSuccessRunnable.INSTANCE);
    }

    @Override
    public void onFailure() {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new NetworkErrorTask(this));
    }
}
