/*
 * Fills two horizontal pickers, solid colours and textures, that write to the shared ScrawlConfig
 * singleton. Choosing in one list clears the selection in the other, so only one source shows as
 * picked. After each change the SCRAWL bottom tab type gets the updated config.
 */
package com.quasator.thumbnailmaker.bottomtab.scrawl.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.adapter.TextureColorAdapter;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.scrawl.ScrawlConfig;

/**
 * The colour page of the scrawl tab: a solid colour or a texture for the next strokes.
 */
public class ScrawlColorFragment extends BaseFragment implements TextColorAdapter.OnColorSelectedListener,
        TextureColorAdapter.OnTextureSelectListener {

    private TextColorAdapter colorAdapter;
    private TextureColorAdapter textureAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tools_scrawl_color, container, false);
        colorAdapter = new TextColorAdapter(getActivity(), false, 4, this);
        textureAdapter = new TextureColorAdapter(getActivity(), this);
        RecyclerView colors = view.findViewById(R.id.rv_scrawl_color);
        colors.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        colors.setAdapter(colorAdapter);
        RecyclerView textures = view.findViewById(R.id.rv_scrawl_texture);
        textures.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        textures.setAdapter(textureAdapter);
        return view;
    }

    @Override
    public void onColorSelected(Integer color) {
        // The config is written before onDataSelected so the tab type reads the new colour.
        // Clearing the texture list keeps the two lists from both showing a pick.
        ScrawlConfig.getInstance().setColor(color);
        textureAdapter.clearSelection();
        BottomTabType.SCRAWL.onDataSelected(getThumbnailActivity(), this, ScrawlConfig.getInstance());
    }

    @Override
    public void onTextureSelected(String texture) {
        // Mirrors onColorSelected: the texture goes in, and the colour list loses its selection.
        ScrawlConfig.getInstance().setColorImage(texture);
        colorAdapter.clearSelection();
        BottomTabType.SCRAWL.onDataSelected(getThumbnailActivity(), this, ScrawlConfig.getInstance());
    }
}
