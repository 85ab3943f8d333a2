package com.quasator.thumbnailmaker.bottomtab.text.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.FontAdapter2;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.top.ImageText;

/**
 * The FONT page of the text editor: the font list; a picked font goes to the selected text.
 */
public class FontFragment extends BaseFragment implements FontAdapter2.FontListener {

    private static int selectedPosition;
    private static FontAdapter2 shownAdapter;
    private FontAdapter2 adapter;

    /**
     * The list marks the font of the text just selected on the board.
     */
    public static void selectFont(int position) {
        setSelectedPosition(position);
    }

    public static void setSelectedPosition(int position) {
        selectedPosition = position;
        if (shownAdapter != null) {
            shownAdapter.selectedPosition = position;
            shownAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.frag_tools_font, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FontAdapter2(getActivity(), this);
        adapter.selectedPosition = selectedPosition;
        recyclerView.setAdapter(adapter);
        shownAdapter = adapter;
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shownAdapter == adapter) shownAdapter = null;
    }

    @Override
    public void onFontSelected(int position, FontMappedBean font) {
        selectedPosition = position;
        ImageText text = getSelectedText();
        if (text == null || text.strokeText == null) return;
        TextBean bean = text.strokeText.getTextBean();
        bean.setFontName(font.getFontName());
        if (font.getTypeface() != null) bean.setTypeface(font.getTypeface());
        text.strokeText.refresh();
    }
}
