/*
 * Shows a row of color swatches and tracks the highlighted one in selectedIndex. Depending on mode
 * and lockFirst, placeholder entries come before DataHolder's colors, and index 0 shows the
 * custom-color tile unless mode is 4. Tapping a real color reports it to the listener. Outside
 * mode 4, tapping the index-0 tile instead opens a color panel on the active shape or text editor
 * fragment. selectColor and clearSelection let callers match the highlight to a color chosen
 * elsewhere.
 */
package com.quasator.thumbnailmaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bottomtab.shape.ShapeFragment;
import com.quasator.thumbnailmaker.bottomtab.text.TextEditorFragment;
import com.quasator.thumbnailmaker.common.DataHolder;

import java.util.ArrayList;
import java.util.List;

public class TextColorAdapter extends RecyclerView.Adapter {
    private ThumbnailMakerActivity activity;
    private List<Integer> colors;
    /**
     * When true, a slot for the disabled swatch is added and drawn at index 1.
     */
    private boolean lockFirst;
    private OnColorSelectedListener listener;
    /**
     * Index in colors of the highlighted swatch; after clearSelection it is -1, which matches no
     * row.
     */
    public int selectedIndex;
    private int mode;

    public interface OnColorSelectedListener {
        void onColorSelected(Integer num);
    }

    public TextColorAdapter(Activity activity, boolean z, int i, OnColorSelectedListener onColorSelectedListener) {
        this.activity = (ThumbnailMakerActivity) activity;
        this.mode = i;
        this.colors = new ArrayList();
        this.lockFirst = z;
        // placeholder slot for the custom color picker
        if (i != 4) {
            this.colors.add(0);
        }
        // placeholder slot for the "disabled" color
        if (z) {
            this.colors.add(0);
        }
        // With a mode other than 4 and lockFirst set, the list is the custom slot, then the
        // disabled slot, then DataHolder's colors, so the first real color sits at index 2.
        this.colors.addAll(DataHolder.getInstance().getColors());
        this.listener = onColorSelectedListener;
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void onColorClick(int i, View view) {
        // The selection is stored and redrawn before the listener runs; with no listener set,
        // nothing else happens.
        this.selectedIndex = i;
        notifyDataSetChanged();
        OnColorSelectedListener onColorSelectedListener = this.listener;
        if (onColorSelectedListener != null) {
            // Outside mode 4, index 0 is the custom tile, so no color is reported for it.
            if (i != 0 || this.mode == 4) {
                onColorSelectedListener.onColorSelected(this.colors.get(i));
            } else {
                resetFragmentSelection();
            }
        }
    }

    private void resetFragmentSelection() {
        // 0 is View.VISIBLE. While mRlCollage is showing, activity.f(true) is called and the
        // fragments are not searched.
        if (this.activity.mRlCollage.getVisibility() == 0) {
            this.activity.f(true);
            return;
        }
        for (int i = 0; i < this.activity.o().getChildFragmentManager().getFragments().size(); i++) {
            Fragment fragment = this.activity.o().getFragment(i);
            // A shape fragment is used only when the selected item is a shape, and the loop stops
            // there; the text branch below does not stop the loop.
            if (fragment instanceof ShapeFragment && this.activity.p().selectedItem != null && this.activity.p().selectedItem.isShape) {
                ((ShapeFragment) fragment).showColorPanel(true, this.mode);
                break;
            }
            if (fragment instanceof TextEditorFragment && this.activity.p().selectedItem != null && !this.activity.p().selectedItem.isShape) {
                TextEditorFragment textEditorFragment = (TextEditorFragment) this.activity.o().getFragment(i);
                if (textEditorFragment != null) {
                    textEditorFragment.showTextColorPanel(true, this.mode);
                }
            }
        }
    }

    public void refreshSelection() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_text_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageView imageView;
        int i2;
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        if (i == 1 && this.lockFirst) {
            colorViewHolder.colorView.setBackgroundResource(R.mipmap.color_disabled);
        } else {
            colorViewHolder.colorView.setBackgroundColor(this.colors.get(i).intValue());
        }
        // Runs after the color line, so outside mode 4 index 0's background is replaced by the
        // custom tile.
        if (i == 0 && this.mode != 4) {
            colorViewHolder.colorView.setBackgroundResource(R.mipmap.custom_color_bg);
        }
        ImageView imageView2 = colorViewHolder.selectView;
        // 8 is GONE and 0 is VISIBLE. The check shows only on the selected row, and never on index
        // 0 unless mode is 4. Example: selectedIndex 3 shows the check on row 3 only, while
        // selectedIndex 0 outside mode 4 shows none.
        if (i != this.selectedIndex || (this.selectedIndex <= 0 && this.mode != 4)) {
            imageView = imageView2;
            i2 = 8;
        } else {
            imageView = imageView2;
            i2 = 0;
        }
        imageView.setVisibility(i2);
        colorViewHolder.mainLayout.setOnClickListener(new OptionClickListener(this, i));
    }

    public void clearSelection() {
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    public void selectColor(int i) {
        for (int i2 = 0; i2 < this.colors.size(); i2++) {
            // Every match sets selectedIndex, so if the color appears more than once the last
            // match wins; if nothing matches, the old selection stays.
            if (i == this.colors.get(i2).intValue()) {
                this.selectedIndex = i2;
                notifyDataSetChanged();
            }
        }
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private final ImageView colorView;
        private final RelativeLayout mainLayout;
        private final ImageView selectView;

        public ColorViewHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.iv_color);
            this.mainLayout = view.findViewById(R.id.rl_main);
            this.selectView = view.findViewById(R.id.iv_select);
        }
    }
}
