/*
 * Keeps one colour both as an int and as an HSV array that the hue bar's listener writes into
 * directly. setColor loads a colour from outside, moving the hue thumb to match. refreshColor
 * repaints the preview and re-grades the saturation and value bars from the current HSV, so each
 * bar shows the range its own drag would reach.
 */
package com.quasator.thumbnailmaker.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.LruColorAdapter;
import com.quasator.thumbnailmaker.data.ColorManager;

/**
 * The custom colour panel, inflated into its container: the recently used colours, then hue,
 * saturation and value bars. Every change goes to the listener.
 */
public class ValueSlider {

    public interface ValueChangeListener {
        void onValueChanged(int color, boolean fromUser);
    }

    /**
     * Hue runs 0..360, and saturation and value 0..1, as android.graphics.Color uses them.
     */
    public float[] hsv = new float[3];
    public int color;
    public ColorSeekBar hueBar, saturationBar, valueBar;
    public ColorPicker colorPicker;
    private final View preview;
    private final ValueChangeListener listener;

    public ValueSlider(RelativeLayout container, ValueChangeListener listener) {
        this.listener = listener;
        // With attachToRoot true the returned view is the container itself, so the bars are found
        // inside it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_value_slider, container, true);
        preview = view.findViewById(R.id.v_value_slider_preview);
        hueBar = view.findViewById(R.id.csb_value_slider_hue);
        saturationBar = view.findViewById(R.id.csb_value_slider_saturation);
        valueBar = view.findViewById(R.id.csb_value_slider_value);
        // Seven evenly spread stops, red back to red, so progress p sits at hue 3.6*p; for
        // example, 50 lies on cyan, hue 180.
        hueBar.setColors(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED);
        hueBar.setProgressListener(new ColorSeekBarHueListener(this, listener));
        saturationBar.setProgressListener(new ColorSeekBarSaturationListener(this, listener));
        valueBar.setProgressListener(new ColorSeekBarValueListener(this, listener));
        colorPicker = new ColorPicker((RecyclerView) view.findViewById(R.id.rv_value_slider_colors));
    }

    /**
     * A colour picked from the recent colours: shown and passed on as the user's choice.
     */
    public void selectColor(int color) {
        setColor(color);
        if (listener != null) listener.onValueChanged(color, true);
    }

    public void setColor(int color) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        hueBar.post(new ColorPickerSyncRunnable(this));
        // The inverse of the hue listener's mapping, truncated, so hue 200 gives 55; setProgerss
        // calls no listener, so nothing is reported back.
        hueBar.setProgerss((int) (hsv[0] / 3.6f));
        refreshColor();
    }

    public void refreshColor() {
        preview.setBackgroundColor(color);
        // Saturation runs from grey to full at the current hue and value; value runs from black to
        // full brightness.
        saturationBar.setColors(Color.HSVToColor(new float[]{hsv[0], 0, hsv[2]}), Color.HSVToColor(new float[]{hsv[0], 1, hsv[2]}));
        valueBar.setColors(Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1}));
    }

    /**
     * The recently used colours; refresh reloads them from ColorManager.
     */
    public class ColorPicker {
        private final LruColorAdapter adapter;

        ColorPicker(RecyclerView recyclerView) {
            adapter = new LruColorAdapter(ColorManager.getInstance().getSavedColors(), new ColorPickerIndexListener(ValueSlider.this));
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        public void refresh() {
            adapter.reloadColors();
        }
    }
}
