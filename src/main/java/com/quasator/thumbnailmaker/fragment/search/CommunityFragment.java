package com.quasator.thumbnailmaker.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.MainActivity;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.SearchActivity;
import com.quasator.thumbnailmaker.adapter.FeaturedAdapter2;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.GetResourceListRequest;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The community list as a page of the home screen, loaded page by page as it is pulled up, under
 * a search bar that opens the search page. Its items act through the home screen.
 */
public class CommunityFragment extends Fragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView mRvCommunity;
    FeaturedAdapter2 adapter;
    /**
     * Set once an empty page has ended the list.
     */
    boolean endReached;
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.bind(this, view);
        mRvCommunity.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FeaturedAdapter2((MainActivity) getActivity(), new ArrayList<>(), true);
        mRvCommunity.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
        loadPage(1);
        return view;
    }

    void loadPage(int page) {
        this.page = page;
        ApiClient.post(JSON.toJSONString(new GetResourceListRequest(page, null, null)), ApiClient.RESOURCE_LIST, GetResourceListResponse.class, new PagedResourceCallback(this, new ResourceListCallback(this), page));
    }

    public void clickSearchSplash() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
