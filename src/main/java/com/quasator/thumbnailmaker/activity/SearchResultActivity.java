/*
 * Lists the community templates found for a word, page by page, and handles actions on them.
 * onCreate reads the word, builds the list and the pull-to-refresh layout, and queues the first
 * load. loadPage sends the page number and word to the server; a response goes to showPage on the
 * UI thread, which records the page, ends any refresh or load-more spinner and appends the
 * results, or the "no more" item when a page is empty. Likes change the shown count locally,
 * opening a result hands it to downloadResource, reports go through a menu and a report dialog,
 * and an author's info is fetched and shown in a dialog.
 */
package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ReportSuccessRunnable;
import com.quasator.thumbnailmaker.adapter.FeaturedResultAdapter;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.common.ResourceDownloadActivity;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.dialog.ReportDialog;
import com.quasator.thumbnailmaker.dialog.ReportMenuDialog;
import com.quasator.thumbnailmaker.dialog.UserInfoDialog;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;
import com.quasator.thumbnailmaker.requestBean.DoReportRequest;
import com.quasator.thumbnailmaker.requestBean.GetResourceListRequest;
import com.quasator.thumbnailmaker.requestBean.GetUserInfoRequest;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The community templates found for a word or tag (extra "search_tag"), page by page: pull down
 * loads the first page again, pull up the next. From a result: like it, use it, report it or
 * open its author's page.
 */
public class SearchResultActivity extends ResourceDownloadActivity implements UserInfoPresenter {

    /**
     * The current search word; search replaces it, so every later page and refresh use the new
     * word.
     */
    String word;
    /**
     * The last page whose response was shown; pull-up asks for the next one, so after page 2 it
     * asks for 3.
     */
    int page;
    SmartRefreshLayout refreshLayout;
    FeaturedResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        word = getIntent().getStringExtra("search_tag");
        ((TextView) findViewById(R.id.tv_title)).setText(word);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView results = findViewById(R.id.rv_result);
        results.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeaturedResultAdapter(this, new ArrayList<>());
        results.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
        // page changes only when a response arrives, so a failed load-more asks for the same page
        // again next time.
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
        // The first load is queued on the list's message queue with the word, so it runs after
        // onCreate has returned.
        results.post(new SearchQueryRunnable(this, word));
    }

    public void search(String word) {
        this.word = word;
        loadPage(1);
    }

    /**
     * The layout argument is not used: a pull-down reruns the current word from page 1.
     */
    public void refreshSearch(RefreshLayout refreshLayout) {
        search(word);
    }

    void loadPage(int page) {
        // The callback captures the page it asked for, so showPage receives that number rather
        // than a later value of the field.
        ApiClient.post(JSON.toJSONString(new GetResourceListRequest(page, null, word)), ApiClient.RESOURCE_LIST, GetResourceListResponse.class, new ApiClient.ResponseCallback<GetResourceListResponse>() {
            @Override
            public void onResponse(GetResourceListResponse response) {
                runOnUiThread(() -> showPage(page, response.getResources()));
            }

            @Override
            public void onFailure() {
                // Both spinners are stopped because the failed request could have come from either
                // gesture; page is left unchanged.
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtils.showShortToast(getString(R.string.network_error));
                });
            }
        });
    }

    /**
     * The first page replaces the list. An empty page ends it with the "no more" item.
     */
    void showPage(int page, List<ResourceBean> resources) {
        // page is set even for an empty page, so an empty page 3 still records 3.
        this.page = page;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only page 1 clears the list and logs whether the search found anything; later pages
        // append.
        if (page == 1) {
            adapter.results.clear();
            if (resources.size() > 0) {
                EventLogger.logSearchCommunityYes();
            } else {
                EventLogger.logSearchCommunityBlank();
            }
        }
        // An empty page turns load-more off; the next non-empty page, such as a pull-down that
        // returns results again, turns it back on.
        refreshLayout.setEnableLoadMore(resources.size() > 0);
        // With no results a single empty ResourceBean is appended, e.g. an empty page 2 adds one
        // item after page 1's results.
        adapter.addResults(resources.size() > 0 ? resources : Collections.singletonList(new ResourceBean()));
    }

    /**
     * type is DoCountRequest.LIKE or CANCEL_LIKE; the count shown follows at once.
     */
    public void likeResource(ResourceBean resourceBean, int type) {
        CollectionManager.recordResourceCount(this, resourceBean, type);
        // LIKE adds one and any other type subtracts one, so a count of 5 becomes 6 or 4 without
        // waiting for the server.
        resourceBean.setLikeCnt(resourceBean.getLikeCnt() + (type == DoCountRequest.LIKE ? 1 : -1));
        adapter.notifyDataSetChanged();
    }

    public void openResource(ResourceBean resourceBean) {
        downloadResource(resourceBean);
    }

    public void showResourceMenu(long resourceId) {
        // The menu's action opens the report dialog for this resource, with a callback that keeps
        // the resource id.
        new ReportMenuDialog(this, () -> new ReportDialog(this, resourceId, new SearchReportCallback(this, resourceId)).show()).show();
    }

    public void reportItem(long resourceId, String reportValue) {
        ApiClient.post(JSON.toJSONString(new DoReportRequest(resourceId, reportValue)), ApiClient.REPORT, new ApiClient.ResponseCallback<ResponseBean>() {
            @Override
            public void onResponse(ResponseBean response) {
                // A response of any kind runs the shared report-success task on the UI thread.
                runOnUiThread(ReportSuccessRunnable.INSTANCE);
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> ToastUtils.showShortToast(getString(R.string.network_error)));
            }
        });
    }

    public void openUserPage(long thumbnailId) {
        ApiClient.request(JSON.toJSONString(new GetUserInfoRequest(thumbnailId)), "user/getInfo", UserInfoResponse.class, new ApiClient.ResponseCallback<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                // The response is handed to a UserInfoRunnable on the UI thread together with this
                // activity, which is the UserInfoPresenter that shows the dialog.
                runOnUiThread(new UserInfoRunnable(SearchResultActivity.this, response));
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> ToastUtils.showShortToast(getString(R.string.network_error)));
            }
        });
    }

    @Override
    public void showUserInfo(UserInfoResponse response) {
        new UserInfoDialog(this, response.getUser()).show();
    }

    /**
     * A tag's example banner opens the results for that tag.
     */
    public void showTagExample(String exampleType) {
        // Opens another copy of this page, searching the example's type as its tag.
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("search_tag", exampleType));
    }
}
