/*
 * Shows the backgrounds from DataHolder in a two-column grid, and hands each tap to an
 * ImageSelectCallback bound to this fragment.
 */
package com.quasator.thumbnailmaker.selectimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.ThumbnailAdapter;
import com.quasator.thumbnailmaker.common.DataHolder;

/**
 * The backgrounds: the bundled ones on the device, a remote one is downloaded on its first tap.
 */
public class SelectBackgroundFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast straight to RecyclerView, so fragment_select_list must have
        // one at its root.
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_select_list, container, false);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The background list is loaded again each time the view is created.
        rv.setAdapter(new ThumbnailAdapter(getActivity(), DataHolder.getInstance().loadBackgrounds(getActivity()), new ImageSelectCallback(this)));
        return rv;
    }
}
