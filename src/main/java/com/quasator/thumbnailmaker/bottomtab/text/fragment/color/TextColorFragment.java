/*
 * Fills three horizontal lists, for a solid color, a gradient and a texture, and applies the
 * chosen one to the letters of the selected text. The fragment is the listener for all three
 * adapters. Each pick writes to the selected item's TextBean, refreshes the text and clears the
 * highlight in the other two lists, so only one list shows a choice.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.GradientColorAdapter;
import com.quasator.thumbnailmaker.adapter.TextColorAdapter;
import com.quasator.thumbnailmaker.adapter.TextureColorAdapter;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.data.ColorManager;
import com.quasator.thumbnailmaker.top.ImageText;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The COLOR page of the text editor: a solid colour (the first slot opens the custom colour
 * panel), a gradient or a texture for the letters. A gradient or texture wins over the colour.
 */
public class TextColorFragment extends BaseFragment implements TextColorAdapter.OnColorSelectedListener,
        GradientColorAdapter.ColorSelectListener, TextureColorAdapter.OnTextureSelectListener {

    @BindView(R.id.rl_color)
    RecyclerView mRvColor;
    private TextColorAdapter colorAdapter;
    private GradientColorAdapter gradientAdapter;
    private TextureColorAdapter textureAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tools_text_color, container, false);
        ButterKnife.bind(this, view);
        colorAdapter = new TextColorAdapter(getActivity(), false, 0, this);
        gradientAdapter = new GradientColorAdapter(getActivity(), this);
        textureAdapter = new TextureColorAdapter(getActivity(), this);
        // Only the color list is a bound field; the gradient and texture lists are found by id and
        // reached later only through their adapters.
        setupList(mRvColor, colorAdapter);
        setupList((RecyclerView) view.findViewById(R.id.rv_gradient), gradientAdapter);
        setupList((RecyclerView) view.findViewById(R.id.rv_texture), textureAdapter);
        return view;
    }

    private void setupList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // HORIZONTAL with reverseLayout false, so the items run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onColorSelected(Integer color) {
        ImageText text = getSelectedText();
        // With no selected text or no strokeText the pick is dropped, and no highlight is cleared.
        if (text == null || text.strokeText == null) return;
        ColorManager.getInstance().setTextBeanColor(text.strokeText.getTextBean(), 0, color);
        text.strokeText.refresh();
        gradientAdapter.clearSelection();
        textureAdapter.clearSelection();
    }

    @Override
    public void onImageNameSelected(String name) {
        ImageText text = getSelectedText();
        if (text == null || text.strokeText == null) return;
        TextBean bean = text.strokeText.getTextBean();
        // The texture is blanked before the gradient is set, so the bean holds a gradient and no
        // texture.
        bean.setTexture("");
        bean.setGradient(name);
        text.strokeText.refresh();
        colorAdapter.clearSelection();
        textureAdapter.clearSelection();
    }

    @Override
    public void onTextureSelected(String texture) {
        ImageText text = getSelectedText();
        if (text == null || text.strokeText == null) return;
        TextBean bean = text.strokeText.getTextBean();
        // This mirrors onImageNameSelected: the gradient is blanked so that only the texture
        // remains.
        bean.setGradient("");
        bean.setTexture(texture);
        text.strokeText.refresh();
        colorAdapter.clearSelection();
        gradientAdapter.clearSelection();
    }
}
