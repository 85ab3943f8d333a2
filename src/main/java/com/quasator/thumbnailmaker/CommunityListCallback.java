/*
 * Handles the community resource-list request. On success it ends the pull-to-refresh, installs a
 * new FeaturedAdapter2 over the returned resources and refreshes the featured strip. On failure it
 * posts a CommunityErrorRunnable to the UI thread, and that runnable calls back into
 * showNetworkError for the toast.
 */
package com.quasator.thumbnailmaker;

import com.quasator.thumbnailmaker.adapter.FeaturedAdapter2;
import com.quasator.thumbnailmaker.data.HomeCategoryManager;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.util.Collections;

class CommunityListCallback implements ApiClient.ResponseCallback<GetResourceListResponse> {
    final MainActivity activity;

    CommunityListCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void showNetworkError() {
        ToastUtils.showShortToast(this.activity.getString(R.string.network_error));
    }

    @Override
    public void onResponse(GetResourceListResponse getResourceListResponse) {
        this.activity.communityRefreshLayout.finishRefresh(1000);
        // A fresh adapter replaces the old one on every response, rather than the existing adapter
        // being updated.
        this.activity.communityAdapter = new FeaturedAdapter2(this.activity, getResourceListResponse.getResources(), true);
        this.activity.mRvCommunityTemplet.setAdapter(this.activity.communityAdapter);
        // Show four featured items in random order
        Collections.shuffle(HomeCategoryManager.getInstance().getFeaturedItems());
        // Needs at least four featured items, because subList(0, 4) throws
        // IndexOutOfBoundsException on a shorter list.
        this.activity.featuredAdapter.setFeatures(HomeCategoryManager.getInstance().getFeaturedItems().subList(0, 4));
    }

    @Override
    public void onFailure() {
        this.activity.runOnUiThread(new CommunityErrorRunnable(this));
    }
}
