/*
 * Shows the fonts in a three-column grid and decides what a tap does. A locked font opens the
 * purchase page unless ALL_FONTS_2 is available. A font FontManager does not count as unlocked is
 * downloaded through FileUtil with a FontZipCallback. Any other font goes straight to the selected
 * text. The static selectedPosition and shownAdapter let the board mark a font whether or not this
 * page's view exists. The adapter's downloadProgress map, keyed by row position, marks rows whose
 * zip is still downloading, and onDownloaded clears that mark.
 */
package com.quasator.thumbnailmaker.bottomtab.text.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.adapter.FontAdapter2;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bottomtab.BaseFragment;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.util.FileUtil;

/**
 * The FONT page of the text editor: the font list; a picked font goes to the selected text.
 */
public class FontFragment extends BaseFragment implements FontAdapter2.FontListener {

    /**
     * Static, so a selection made while no view exists is copied into the next adapter in
     * onCreateView.
     */
    private static int selectedPosition;
    /**
     * The adapter of the view now shown, or null. onCreateView sets it and onDestroyView clears
     * it.
     */
    private static FontAdapter2 shownAdapter;
    private FontAdapter2 adapter;

    /**
     * The list marks the font of the text just selected on the board.
     */
    public static void selectFont(int position) {
        setSelectedPosition(position);
    }

    public static void setSelectedPosition(int position) {
        // The position is kept even with no list shown. With one shown, notifyDataSetChanged
        // redraws every row, covering both the old and the new marked row.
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
        // Set before setAdapter, so the first layout already marks the right row.
        adapter.selectedPosition = selectedPosition;
        recyclerView.setAdapter(adapter);
        shownAdapter = adapter;
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it is still this view's adapter, so an adapter registered by a newer
        // view is not dropped.
        if (shownAdapter == adapter) shownAdapter = null;
    }

    /**
     * A locked font opens the purchase page, a font not on disk downloads its zip (the row shows
     * the progress), and an available font goes to the selected text.
     */
    @Override
    public void onFontSelected(FontMappedBean font, ImageView downloadIcon, int position) {
        // Updated on every tap, including a locked font that only opens the purchase page.
        selectedPosition = position;
        // available() is also true when VIP_PRO or VIP_PRO_2 was bought or an ALL_FONTS_2 trial is
        // running. getSKU() passes the lower-cased name, "all_fonts_2".
        if (font.isLocked() && !BillingItem.ALL_FONTS_2.available()) {
            ProActivity.start(getActivity(), 1, BillingItem.ALL_FONTS_2.getSKU());
        } else if (!FontManager.getInstance().isFontUnlocked(font)) {
            // A row already in downloadProgress is downloading, so a second tap on it starts
            // nothing.
            if (!adapter.downloadProgress.containsKey(position)) {
                // Progress 0 and notifyItemChanged show the row as downloading at once, before the
                // first progress report.
                adapter.downloadProgress.put(position, 0);
                adapter.notifyItemChanged(position);
                String name = FontManager.getInstance().stripFontExtension(font.getFontName());
                String zipPath = AppConfig.fontDirPath + name + ".zip";
                // The source is getFontDir() plus the name and ".zip", and the file is saved as
                // fontDirPath plus the same name, which is where FontZipCallback unzips from.
                FileUtil.submitDownloadTask(getActivity(), AppConfig.getInstance().getFontDir() + name + ".zip", zipPath,
                        new FontZipCallback(this, adapter, zipPath, position, font));
            }
        } else {
            applyFont(font);
        }
    }

    /**
     * Called on the UI thread when a font's zip is unpacked: the font goes to the selected text.
     */
    void onDownloaded(FontAdapter2 list, int position, FontMappedBean font) {
        // Works on the adapter captured when the download began, not this.adapter, which a
        // recreated view may have replaced.
        list.downloadProgress.remove(position);
        FontManager.getInstance().applyDownloadedTypeface(font.getFontName());
        list.notifyDataSetChanged();
        // The font is applied only if FontManager now counts it unlocked; otherwise the text keeps
        // its font and only the list is redrawn.
        if (FontManager.getInstance().isFontUnlocked(font)) {
            applyFont(font);
        }
    }

    private void applyFont(FontMappedBean font) {
        ImageText text = getSelectedText();
        // Nothing happens when no text is selected or the selected text has no strokeText.
        if (text == null || text.strokeText == null) return;
        TextBean bean = text.strokeText.getTextBean();
        bean.setFontName(font.getFontName());
        // Without a typeface, only the name changes and the bean keeps its previous typeface.
        if (font.getTypeface() != null) bean.setTypeface(font.getTypeface());
        text.strokeText.refresh();
    }
}
