/*
 * Applies a photo filter to a bitmap in three steps: each LUT picture in turn, then each overlay
 * picture stretched over the whole bitmap, then, for type 2 only, a per-channel contrast and
 * brightness table. Type 2 reads the static contrast and brightness on PaintBoardFrameLayout when
 * apply runs, and the type 2 constructor writes those statics, so all filters share that state.
 * Filters travel between components as Parcelables, and the read order must mirror the write
 * order.
 */
package com.quasator.thumbnailmaker.bottomtab.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.LutFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter on a photo: an 8x8-tile colour LUT, then overlay pictures drawn over the whole photo
 * (their own alpha sets the strength), both read from assets filter/ or AppConfig.filterDirPath.
 * Type 2 adds brightness and contrast, taken from the board's current values, so a filter that
 * becomes type 2 keeps its LUT and overlays.
 */
public class BitmapFilter implements Parcelable {

    /**
     * 2 turns on the contrast and brightness step in apply; the other constructors leave 0.
     */
    public int type;
    public String name;
    /**
     * When false, the luts list is skipped even if it has entries.
     */
    private boolean hasLut;
    private List<String> luts = new ArrayList<>();
    private List<String> files = new ArrayList<>();
    private boolean pro;

    public BitmapFilter() {
    }

    /**
     * Writes the shared statics rather than own fields, so every type 2 filter adjusts with
     * whatever values are current at apply time. Name stays null and both lists stay empty, so
     * this filter on its own only adjusts.
     */
    public BitmapFilter(float contrast, float brightness) {
        type = 2;
        PaintBoardFrameLayout.contrast = contrast;
        PaintBoardFrameLayout.brightness = brightness;
    }

    public BitmapFilter(boolean hasLut, String name, List<String> luts, List<String> files, boolean pro) {
        this.hasLut = hasLut;
        this.name = name;
        this.luts = luts;
        this.files = files;
        this.pro = pro;
    }

    public boolean isPro() {
        return pro;
    }

    public Bitmap applyFilter(Bitmap bitmap, boolean newBitmap) {
        return apply(bitmap, newBitmap);
    }

    public Bitmap apply(Bitmap bitmap, boolean newBitmap) {
        if (bitmap == null) return null;
        // Canvas drawing and setPixels need a mutable bitmap, so an immutable input is always
        // copied to ARGB_8888. With newBitmap false and a mutable input, the caller's bitmap is
        // changed in place.
        if (newBitmap || !bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (hasLut) {
            for (String lut : luts) {
                // A LUT picture that fails to load is skipped and the chain goes on with the rest.
                Bitmap lutBitmap = BitmapUtil.loadFilterBitmap(lut);
                // The result is reassigned because applyColorLut returns a bitmap that the next
                // LUT and the overlays then work on.
                if (lutBitmap != null) bitmap = LutFilter.applyColorLut(bitmap, lutBitmap, false);
            }
        }
        for (String file : files) {
            Bitmap overlay = file == null || file.isEmpty() ? null : BitmapUtil.loadFilterBitmap(file);
            if (overlay == null) continue;
            // A null source rect takes the whole overlay, and the destination rect scales it to
            // the photo's full size.
            new Canvas(bitmap).drawBitmap(overlay, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        if (type == 2) {
            adjust(bitmap, PaintBoardFrameLayout.contrast, PaintBoardFrameLayout.brightness);
        }
        return bitmap;
    }

    /**
     * As gpuimage's contrast and brightness filters: (c - 0.5) * contrast + 0.5 + brightness on
     * each channel in 0..1; alpha stays.
     */
    private static void adjust(Bitmap bitmap, float contrast, float brightness) {
        // Contrast 1 and brightness 0 give the identity table, so the pixel pass is skipped.
        if (contrast == 1.0f && brightness == 0f) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // Example with contrast 1.5 and brightness 0.1: i=128 gives (0.50196 - 0.5) * 1.5 +
            // 0.6 = 0.60294, times 255 rounds to 154; i=255 gives 1.35, or 344, clamped to 255;
            // i=0 gives -0.15, clamped to 0.
            int v = Math.round(((i / 255f - 0.5f) * contrast + 0.5f + brightness) * 255f);
            table[i] = Math.max(0, Math.min(255, v));
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The alpha byte is kept as it is, and each colour byte is looked up in the same
            // table.
            pixels[i] = (p & 0xff000000) | table[p >> 16 & 0xff] << 16 | table[p >> 8 & 0xff] << 8 | table[p & 0xff];
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one side alone shifts
     * every later field.
     */
    protected BitmapFilter(Parcel in) {
        type = in.readInt();
        name = in.readString();
        hasLut = in.readByte() != 0;
        luts = in.createStringArrayList();
        files = in.createStringArrayList();
        pro = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeByte((byte) (hasLut ? 1 : 0));
        dest.writeStringList(luts);
        dest.writeStringList(files);
        dest.writeByte((byte) (pro ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BitmapFilter> CREATOR = new Creator<BitmapFilter>() {
        @Override
        public BitmapFilter createFromParcel(Parcel in) {
            return new BitmapFilter(in);
        }

        @Override
        public BitmapFilter[] newArray(int size) {
            return new BitmapFilter[size];
        }
    };
}
