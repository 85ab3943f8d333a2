/*
 * Shows the texture swatches from the TextureCache singleton as a selectable list. Binding loads
 * each thumbnail from the texture folder and attaches a TextureClickListener that calls
 * selectTexture. That method stores the index, redraws all rows so only that one shows the check
 * icon, and passes the texture's image name to the host listener. clearSelection resets to no
 * selection without calling the listener.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.GradientBean;
import com.quasator.thumbnailmaker.data.TextureCache;
import com.quasator.thumbnailmaker.util.ImageLoader;

import java.util.List;

public class TextureColorAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<GradientBean> textures;
    private OnTextureSelectListener listener;
    /**
     * -1 means no texture is selected; any other value is an index into textures.
     */
    public int selectedPosition;

    public interface OnTextureSelectListener {
        void onTextureSelected(String texture);
    }

    public TextureColorAdapter(Activity activity, OnTextureSelectListener listener) {
        this.activity = activity;
        textures = TextureCache.getInstance().getTextures();
        this.selectedPosition = -1;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return textures.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The view is unused. Passing -1 clears the highlight without notifying the listener, and an
     * index at or past the list size throws on textures.get.
     */
    public void selectTexture(int i, View v) {
        this.selectedPosition = i;
        notifyDataSetChanged();

        if (listener != null && i >= 0) {
            listener.onTextureSelected(textures.get(i).getImageName());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_text_color, parent, false);

        return new TextureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TextureViewHolder viewHolder = (TextureViewHolder) holder;
        ImageLoader.loadImage(activity, viewHolder.colorView, "texture/" + textures.get(position).getThumbnail());
        viewHolder.selectedIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        viewHolder.itemLayout.setOnClickListener(new TextureClickListener(this, position));
    }

    public void clearSelection() {
        // Same effect as selectTexture with -1: every row loses its check icon and the listener is
        // not called.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public class TextureViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout itemLayout;
        private final ImageView colorView;
        private final ImageView selectedIcon;

        public TextureViewHolder(@NonNull View v) {
            super(v);
            this.colorView = v.findViewById(R.id.iv_color);
            this.itemLayout = v.findViewById(R.id.rl_main);
            this.selectedIcon = v.findViewById(R.id.iv_select);
        }
    }

}
