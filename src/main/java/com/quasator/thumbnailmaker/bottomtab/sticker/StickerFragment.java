/*
 * Builds a five-column sticker grid: first the files in the collection folder sorted by path, then
 * the items StickerManager offers. The grid subscribes to EventBus while its view exists and
 * rebuilds the whole list on a collection change or a refresh. A tap gives the board the sticker's
 * path, with assets turned into an android_asset URI.
 */
package com.quasator.thumbnailmaker.bottomtab.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.StickerAdapter;
import com.quasator.thumbnailmaker.bean.StickerBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.StickerManager;
import com.quasator.thumbnailmaker.event.CollectionChangedEvent;
import com.quasator.thumbnailmaker.event.RefreshEvent;
import com.quasator.thumbnailmaker.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sticker tab: the stickers the user collected, then the bundled and downloaded ones. A tap
 * puts the sticker on the board as a picture layer.
 */
public class StickerFragment extends BaseFragment implements StickerAdapter.OnStickerSelectListener {

    private StickerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.frag_tools_sticker, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new StickerAdapter(getContext(), loadItems(), this);
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so events only arrive while the
        // adapter and its view exist.
        EventBus.getDefault().register(this);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private List<StickerBean.ItemBean> loadItems() {
        List<StickerBean.ItemBean> items = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read; the collected
        // section is then empty.
        File[] files = new File(AppConfig.stickerCollectionDirPath).listFiles();
        if (files != null) {
            // listFiles gives no set order; sorting File objects compares their paths, which here
            // means their names.
            Arrays.sort(files);
            for (File file : files) {
                StickerBean.ItemBean item = new StickerBean.ItemBean();
                item.setName(file.getName());
                item.setPath(file.getAbsolutePath());
                items.add(item);
            }
        }
        // A null list from StickerManager leaves only the collected stickers.
        if (StickerManager.getInstance().getAvailableItems() != null) {
            items.addAll(StickerManager.getInstance().getAvailableItems());
        }
        return items;
    }

    /**
     * Both events rebuild the full list from disk and StickerManager rather than patching it.
     */
    @Subscribe
    public void onCollectionChanged(CollectionChangedEvent event) {
        adapter.setItems(loadItems());
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        adapter.setItems(loadItems());
    }

    @Override
    public void onStickerSelected(StickerBean.ItemBean item) {
        if (getThumbnailActivity() == null) return;
        // Paths that exist in assets get the android_asset URI prefix; any other path, such as a
        // collected file's absolute path, is passed unchanged.
        String path = FileUtil.assetExists(item.getPath()) ? "file:///android_asset/" + item.getPath() : item.getPath();
        getThumbnailActivity().getPaintBoard().addSticker(path, item.getName(), false, false);
    }
}
