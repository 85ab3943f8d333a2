/*
 * Shows the user's collected resources in a two-column staggered grid and checks them against the
 * server. loadData takes the local collection from CollectionManager and shows it at once. If the
 * collection is not empty, it posts every id to /resource/checkResourceList. The answer comes back
 * through StatusRequestCallback, whose handleStatus calls filterResources when the status map is
 * non-empty. With isRefresh false the filtered result replaces the list. With isRefresh true,
 * which a tap on a resource that is not downloaded uses, the first surviving item opens, or a
 * not-found dialog appears whose confirm removes that item. Opening goes through the hosting
 * MyProjectActivity.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.MyProjectActivity;
import com.quasator.thumbnailmaker.adapter.CollectAdapter;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.CheckResourceRequest;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.FileUtil;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 素材收藏页
 */
public class MyCollectFragment extends Fragment {

    //素材列表
    @BindView(R.id.rv_collect) RecyclerView mRvCollect;
    @BindView(R.id.ll_no_collect)
    public LinearLayout mLlNoCollect;
    public CollectAdapter adapter;
    /**
     * This is created in onCreateView, so checkResources must not run before the view exists.
     * StatusRequestCallback dismisses it.
     */
    protected KProgressHUD progressHud;
    /**
     * This is the list behind the adapter, and a non-refresh check replaces it with the filtered
     * list.
     */
    private List<ResourceBean> resources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_collect, null);
        ButterKnife.bind(this, view);

        progressHud = new KProgressHUD(getContext());
        //load collect
        loadData();
        return view;
    }

    /**
     * 获取收藏的素材，并检查素材状态
     */
    public void loadData(){
        //load local cache
        resources = CollectionManager.getInstance().getCollectedResources();

        // The cached list is shown before the server check, so items the server rejects stay
        // visible until filterResources replaces the list.
        setupAdapter();

        //check expired
        if(resources.size() > 0){
            // With isRefresh false, the response filters the whole list in place instead of
            // opening anything.
            checkResources(resources, false);
        }

        //刷新加动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(200L);
        mRvCollect.setItemAnimator(animator);
    }

    /**
     * 显示收藏模板列表
     */
    public void setupAdapter(){
        try {
            // An empty collection shows ll_no_collect, and the grid is built either way.
            mLlNoCollect.setVisibility(resources.size()==0? View.VISIBLE:View.GONE);
            mRvCollect.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            adapter = new CollectAdapter(this, resources, new ResourceClickAdapterListener(this));
            mRvCollect.setAdapter(adapter);

        } catch (Exception e) {
        }
    }

    /**
     * Only logs when getActivity() is null. A downloaded resource opens directly. Otherwise it is checked
     * first with isRefresh true, so it opens if still listed or the not-found dialog appears.
     */
    public void onResourceClick(ResourceBean resource){
        EventLogger.logMyProjectsCollectionClick();
        if (getActivity() != null){
            //素材已下载到本地
            if(isDownloaded(resource)){
                openResource(resource);
            }else {
                // Wrapping the one resource in a list lets the batch check serve a single tap, and
                // isRefresh true makes the result open it.
                checkResources(Collections.singletonList(resource), true);
            }
        }
    }

    protected void checkResources(final List<ResourceBean> list, final boolean isRefresh) {

        // Only the ids are sent, and filterResources matches the server's id-to-status map back to
        // these objects.
        List<Long> ids = new ArrayList<Long>();
        for (ResourceBean resource : list) {
            ids.add(resource.getResourceId());
        }

        String jsonParams = JSON.toJSONString(new CheckResourceRequest(ids));
        // The progress HUD is shown only while MyProjectActivity reports itself active.
        if (MyProjectActivity.isActive) {
            progressHud.show();
        }

        ApiClient.post( jsonParams, "/resource/checkResourceList", ResourceStatusResponse.class, new StatusRequestCallback(this, list, isRefresh));
    }

    protected void filterResources( List<ResourceBean> list, ResourceStatusResponse response, boolean isRefresh){
        List<ResourceBean> filteredList = new ArrayList<>();
        for(ResourceBean resource : list){
            // The && binds before the ||. An item survives when the server maps its id to status
            // 1, or when its id is 0, which needs no server entry. Example: ids 5 and 0 with
            // status {5: 2} keep only the id-0 item.
            if(response.status.containsKey(resource.getResourceId()) && response.status.get(resource.getResourceId()) == 1
                    ||
                    resource.getResourceId() == 0){
                filteredList.add(resource);
            }
        }
        if(!isRefresh) {
            // The adapter and the resources field are updated together, so later checks and clicks
            // see the same list.
            adapter.setItems(filteredList);
            resources = filteredList;
        }else{
            if(filteredList.size() > 0) {
                // Only the first surviving item opens; for a single-tap check, this is the tapped
                // resource.
                openResource(filteredList.get(0));
            }else{
                // The unfiltered list goes to the dialog, so confirming removes list.get(0), which
                // is the tapped item.
                showNotFoundDialog(list);
            }
        }
    }

    protected void openResource(ResourceBean resource){
        // This does nothing once the fragment is detached, and the cast requires the host to be a
        // MyProjectActivity.
        if (getActivity() != null) {
            ((MyProjectActivity) getActivity()).openResource(resource);
        }
    }

    private void showNotFoundDialog(final List<ResourceBean> list){
        new NoQuotaDialog(getContext(), getString(R.string.res_no_found),getString(R.string.dialog_help_btn_ok), new ConfirmDialogListener(this, list)).show();
    }

    /**
     * This receives the list passed to showNotFoundDialog. Only the first element is removed, and
     * an empty list removes nothing.
     */
    public void onResourcesConfirmed(List list){
        //从列表中移除该素材
        if(list.size() > 0){
            adapter.removeItem((ResourceBean)list.get(0));
        }

    }

    private boolean isDownloaded(ResourceBean resource){
        //事件记录
        EventLogger.logFeaturedEnter(JSON.parseObject(resource.getPayInfo(), ProInfoBean.class).getType());
        String packUrl = resource.getPackUrl();
        // The zip name is the last path segment of packUrl. For example, a/b/abc.zip gives
        // abc.zip, and the folder checked is the resource subdirectory string followed by abc.
        String zipName = packUrl.split("/")[packUrl.split("/").length-1];
        String localDir = AppCacheDirs.instance.getSubDirectory("resource") + zipName.replace(".zip","");
        if(FileUtil.exists(localDir)){
            File dir = new File(localDir);
            //个数小于2说明没下好
            return dir.listFiles().length > 1 ? true: false;
        }else{
            return false;
        }
    }
}
