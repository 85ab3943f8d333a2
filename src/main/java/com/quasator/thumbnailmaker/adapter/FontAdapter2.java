/*
 * Shows the fonts from FontManager as preview images, tracking a selected font and per-row
 * download progress. The font list is copied into a new list at construction, so later additions
 * or removals in FontManager do not show here. Each row gets a ViewHolderClickListener with its
 * position and holder. onFontClick records the selection, rebinds all rows and passes the font,
 * the row's download icon and its position to the FontListener. downloadProgress is public and
 * keyed by position, and a row shows its spinner and percentage only while its key is present.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontAdapter2 extends RecyclerView.Adapter {
    /**
     * 选中的字体position
     * Selected font position
     */
    public int selectedPosition;
    /**
     * 下载进度管理
     * Map for displaying download progress
     */
    public Map<Integer, Integer> downloadProgress = new HashMap<>();
    private List<FontMappedBean> fonts;
    private Activity activity;
    private FontListener listener;

    public FontAdapter2(Activity activity, FontListener listener) {
        this.activity = activity;
        this.listener = listener;
        fonts = new ArrayList<>();
        fonts.addAll(FontManager.getInstance().getMappedFonts());
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 点击事件
     * Click events
     */
    public void onFontClick(int position, FontViewHolder fontViewHolder, View view) {
        if (listener != null) {
            // Selection and redraw happen only when a listener is set; with no listener, a click
            // does nothing.
            selectedPosition = position;
            notifyDataSetChanged();
            // notifyDataSetChanged only schedules the rebind, and selectedPosition is already
            // updated, so the listener sees the new selection.
            listener.onFontSelected(fonts.get(position), fontViewHolder.downloadIcon, selectedPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_font, parent, false);
        RecyclerView.ViewHolder holder = new FontViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        /**
         * 显示字体
         * Display font
         */
        FontMappedBean font = fonts.get(position);
        // Drops the last four characters of the font file name (its extension) and looks for a PNG
        // preview, so "Roboto.ttf" becomes "fonts/images/Roboto.png". Font names must be at least
        // four characters long.
        String fontFile = "fonts/images/" + font.getFontName().substring(0, font.getFontName().length() - 4) + ".png";
        ImageLoader.loadImage(activity, holder.fontImage, fontFile);

        holder.progress.setVisibility(downloadProgress.containsKey(position) ? View.VISIBLE : View.GONE);
        holder.progressText.setVisibility(downloadProgress.containsKey(position) ? View.VISIBLE : View.GONE);
        if (downloadProgress.containsKey(position)) {
            // A stored value of 42 shows as "42%".
            holder.progressText.setText(downloadProgress.get(position) + "%");
        }

        holder.root.setOnClickListener(new ViewHolderClickListener(this, position, holder));

        // Every row except the selected one shows the shadow view.
        holder.shadow.setVisibility(position == selectedPosition ? View.GONE : View.VISIBLE);
        // The lock shows for locked fonts unless the ALL_FONTS_2 purchase is available.
        holder.lockIcon.setVisibility(fonts.get(position).isLocked() && !BillingItem.ALL_FONTS_2.available() ? View.VISIBLE : View.GONE);
        // This reads the lock and progress visibility set just above, so those lines must stay
        // before it. The download icon shows only for a font that FontManager does not report as
        // unlocked, that is not showing the lock and that is not downloading.
        holder.downloadIcon.setVisibility(FontManager.getInstance().isFontUnlocked(fonts.get(position)) || holder.lockIcon.getVisibility() == View.VISIBLE || holder.progress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public interface FontListener {
        void onFontSelected(FontMappedBean font, ImageView downloadIcon, int position);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        private final ImageView fontImage;
        private final RelativeLayout root;
        private final ImageView lockIcon;
        /**
         * Public so that code outside the adapter can reach a row's download icon and spinner.
         */
        public final ImageView downloadIcon;
        public final SpinKitView progress;
        private final TextView progressText;
        private final View shadow;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontImage = itemView.findViewById(R.id.iv_font);
            root = itemView.findViewById(R.id.rl_main);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            downloadIcon = itemView.findViewById(R.id.iv_download);
            progress = itemView.findViewById(R.id.spin_kit);
            progressText = itemView.findViewById(R.id.tv_progress);
            shadow = itemView.findViewById(R.id.iv_shadow);
        }
    }

}
