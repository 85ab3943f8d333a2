/*
 * Shows the featured templates of one category in a two-column staggered grid, and routes item
 * taps through FeaturedClickListener back to onFeaturedClicked. The category can arrive before or
 * after the view exists. bindCategory stores it and builds the adapter only once mRvProject is
 * bound, and onCreateView replays a category that was stored earlier. A tap on an unlocked or
 * free-use item logs the category and asks the hosting CategoryActivity to open the resource. Any
 * other tap logs a pro click and starts ProActivity.
 */
package com.quasator.thumbnailmaker.fragment.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.CategoryActivity;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.adapter.FeaturedAdapter;
import com.quasator.thumbnailmaker.bean.CategoryBean;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.ResourceHelper;

/**
 * 分类下的模板列表
 */
public class CategoryFragment extends Fragment {

    @BindView(R.id.rv_project)
    RecyclerView mRvProject;

    private FeaturedAdapter adapter;
    public CategoryBean category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root view's layout params are not resolved
        // against the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_category, null);
        ButterKnife.bind(this, view);
        if (category != null){
            bindCategory(category);
        }
        return view;
    }

    public void bindCategory(CategoryBean category){
        this.category = category;

        // If onCreateView has not bound the views yet, only the category is kept, and onCreateView
        // calls back here once the list exists.
        if (mRvProject == null){
            return;
        }
        //两列瀑布流
        mRvProject.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Each call builds a new adapter, so binding again replaces the whole list rather than
        // updating it.
        adapter = new FeaturedAdapter(getActivity(), category.getFeatureds(),category.getCategory(), new FeaturedClickListener(this, category));
        mRvProject.setAdapter(adapter);
    }

    /**
     * Free-use items open even when locked, and any other locked item starts ProActivity instead.
     * The host returned by getActivity() must be a CategoryActivity, or the cast throws ClassCastException.
     */
    public void onFeaturedClicked(CategoryBean category, CategoryBean.FeaturedsBean featured){

        //未锁定或可免费使用的素材，直接打开
        if (!ResourceHelper.isResourceLocked(featured.getPayInfo(), true) || featured.isFreeUse()) {
            //点击了普通模板 记录
            EventLogger.logPgcClick(category.getCategory());
            EventLogger.pendingEventParam = category.getCategory();
            ((CategoryActivity)getActivity()).openResource(CollectionManager.getInstance().toResourceBean(featured));
        }else{
            //点击了pro模板 记录
            EventLogger.logProTemplateClick();
            EventLogger.paidFeatureEnabled = true;
            ProActivity.start(getActivity(), 0, null);
        }
    }
}
