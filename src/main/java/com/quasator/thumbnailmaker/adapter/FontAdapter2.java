package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The font list of the text editor. A tap on a locked font opens the purchase page, on a font not
 * on disk downloads its zip (the row shows the progress), and on an available font selects it.
 */
public class FontAdapter2 extends RecyclerView.Adapter {
    final Activity activity;
    private final List<FontMappedBean> fonts;
    private final FontListener listener;
    final Set<String> downloading = new HashSet<>();
    public int selectedPosition;

    public interface FontListener {
        void onFontSelected(int position, FontMappedBean font);
    }

    public FontAdapter2(Activity activity, FontListener listener) {
        this.activity = activity;
        this.fonts = FontManager.getInstance().getFonts();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public void onFontClick(int position, FontViewHolder holder, View view) {
        FontMappedBean font = fonts.get(position);
        if (font.isLocked() && !BillingItem.ALL_FONTS_2.available()) {
            ProActivity.start(activity, 1, BillingItem.ALL_FONTS_2.getSKU());
        } else if (!FontManager.getInstance().isFontAvailable(font.getFontName())) {
            if (downloading.add(font.getFontName())) {
                notifyItemChanged(position);
                String name = FontManager.getInstance().stripFontExtension(font.getFontName());
                String zipPath = AppConfig.fontDirPath + name + ".zip";
                FileUtil.submitDownloadTask(activity, AppConfig.getInstance().getFontDir() + name + ".zip", zipPath,
                        new FontZipCallback(this, zipPath, position, font, holder.progressText));
            }
        } else {
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) listener.onFontSelected(position, font);
        }
    }

    /**
     * Called on the UI thread when a font's zip is unpacked: the font is selected.
     */
    void onDownloaded(int position, FontMappedBean font) {
        downloading.remove(font.getFontName());
        FontManager.getInstance().applyDownloadedTypeface(font.getFontName());
        notifyDataSetChanged();
        if (FontManager.getInstance().isFontAvailable(font.getFontName())) {
            selectedPosition = position;
            if (listener != null) listener.onFontSelected(position, font);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        FontMappedBean font = fonts.get(position);
        boolean locked = font.isLocked() && !BillingItem.ALL_FONTS_2.available();
        boolean loading = downloading.contains(font.getFontName());
        ImageLoader.loadImage(activity, holder.fontImage, "fonts/images/" + FontManager.getInstance().stripFontExtension(font.getFontName()) + ".png");
        holder.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.downloadIcon.setVisibility(!locked && !loading && !FontManager.getInstance().isFontAvailable(font.getFontName()) ? View.VISIBLE : View.GONE);
        holder.spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
        holder.progressText.setVisibility(loading ? View.VISIBLE : View.GONE);
        holder.shadow.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.mainLayout.setOnClickListener(new ViewHolderClickListener(this, position, holder));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout mainLayout;
        final ImageView fontImage;
        final ImageView lockIcon;
        final ImageView downloadIcon;
        final SpinKitView spinner;
        final TextView progressText;
        final View shadow;

        FontViewHolder(@NonNull View v) {
            super(v);
            mainLayout = v.findViewById(R.id.rl_main);
            fontImage = v.findViewById(R.id.iv_font);
            lockIcon = v.findViewById(R.id.iv_lock);
            downloadIcon = v.findViewById(R.id.iv_download);
            spinner = v.findViewById(R.id.spin_kit);
            progressText = v.findViewById(R.id.tv_progress);
            shadow = v.findViewById(R.id.iv_shadow);
        }
    }
}
