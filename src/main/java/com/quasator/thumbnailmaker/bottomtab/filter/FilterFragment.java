/*
 * Builds the filter tab from two lists: a horizontal group menu and a vertical list of filter
 * rows. A picked filter goes to the board's transformer, and a second, type 2 filter follows when
 * the board's shared brightness or contrast is not neutral. A menu tap counts divider rows to find
 * the first row of the chosen group.
 */
package com.quasator.thumbnailmaker.bottomtab.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.adapter.FilterDisplayAdapter;
import com.quasator.thumbnailmaker.adapter.FilterMenuAdapter;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;

/**
 * The filter tab: the filter groups as a menu over the filter grid. A picked filter goes to
 * every photo of the board and keeps the brightness and contrast already set.
 */
public class FilterFragment extends BaseFragment implements FilterDisplayAdapter.FilterListener, FilterMenuAdapter.FilterMenuListener {

    private FilterDisplayAdapter displayAdapter;
    private RecyclerView displayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tools_filter, container, false);
        RecyclerView menuList = view.findViewById(R.id.rv_filter_menu);
        menuList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        menuList.setAdapter(new FilterMenuAdapter(getActivity(), this));
        displayList = view.findViewById(R.id.rv_filter_display);
        displayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        displayAdapter = new FilterDisplayAdapter(getActivity(), this);
        displayList.setAdapter(displayAdapter);
        return view;
    }

    @Override
    public void onFilterSelected(FilterBean.ItemBean bean) {
        // Without a host activity or with a row that has no filter, nothing changes, including the
        // selection mark.
        if (getThumbnailActivity() == null || bean.getBitmapFilter() == null) return;
        PaintBoardFrameLayout paintBoard = getThumbnailActivity().getPaintBoard();
        paintBoard.setTransformer(bean.getBitmapFilter());
        // Brightness 0 and contrast 1 are the neutral values that BitmapFilter.adjust skips, so
        // the type 2 filter is added only when it would change pixels.
        if (PaintBoardFrameLayout.brightness != 0f || PaintBoardFrameLayout.contrast != 1.0f) {
            paintBoard.setTransformer(new BitmapFilter(PaintBoardFrameLayout.contrast, PaintBoardFrameLayout.brightness));
        }
        // The selection mark moves only after the transformer calls.
        displayAdapter.setSelectedFilename(bean.getFilename());
    }

    @Override
    public void onLockedClick() {
        ProActivity.start(getActivity(), 1, BillingItem.ALL_FILTER_2.getSKU());
    }

    /**
     * Scrolls the grid to the first row of group position; the groups are parted by dividers.
     */
    @Override
    public void onMenuSelected(int position) {
        // A row whose divider is shown closes its group, so the next row starts a new one. With
        // dividers on rows 2 and 5, position 1 scrolls to row 3. A position past the last group
        // scrolls nowhere.
        int group = 0;
        for (int row = 0; row < displayAdapter.displays.size(); row++) {
            if (group == position) {
                ((LinearLayoutManager) displayList.getLayoutManager()).scrollToPositionWithOffset(row, 0);
                return;
            }
            if (displayAdapter.displays.get(row).isShowDivider()) group++;
        }
    }
}
