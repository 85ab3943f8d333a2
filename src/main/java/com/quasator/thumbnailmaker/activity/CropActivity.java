/*
 * Shows a picture with a CropView box over it, lets a list of shapes fix the box's aspect ratio,
 * and on done cuts the box out on a background executor. performCrop converts the box from view
 * coordinates to bitmap pixels and writes a PNG to the crop cache directory. It then passes the
 * outcome to the UI thread, where cropFile returns the path or the page closes. The bitmap field
 * is set once in onCreate and read by every later step.
 */
package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.adapter.CropAdapter;
import com.quasator.thumbnailmaker.data.CropManager;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.ExecutorHolder;
import com.quasator.thumbnailmaker.view.CropView;

/**
 * Crops the picture at the extra pic_path to the box drawn over it (free, original, 1:1, 16:9 or
 * 9:16) and returns the cropped file as selected_img_path.
 */
public class CropActivity extends AppCompatActivity implements CropAdapter.CropListener {
    /**
     * One entry per crop list position. A negative entry is replaced by the picture's own width
     * over height, and any other entry is passed to setFixShape as it stands.
     */
    private static final float[] RATIOS = {-1f, 0f, 1f, 16f / 9f, 9f / 16f};

    CropView mCropView;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // A picture that cannot be decoded closes the page before any view is wired.
        bitmap = BitmapUtil.decodeThumbnail(this, getIntent().getStringExtra("pic_path"));
        if (bitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(bitmap);
        mCropView = findViewById(R.id.crop_view);
        // Posted so that it runs once the view is attached and laid out, rather than during
        // onCreate.
        mCropView.post(() -> mCropView.setImageSize(bitmap.getWidth(), bitmap.getHeight()));
        RecyclerView rv = findViewById(R.id.rv_crop);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(new CropAdapter(this, CropManager.getInstance().getCropList(), this));
        findViewById(R.id.iv_crop_back).setOnClickListener(v -> finish());
        // Cropping and saving run off the UI thread, on the shared executor.
        findViewById(R.id.iv_crop_done).setOnClickListener(v -> ExecutorHolder.getInstance().getExecutor().execute(new CropRunnable(this)));
    }

    @Override
    public void onCropSelected(int position) {
        float ratio = RATIOS[position];
        // For a 1200x800 picture the negative entry gives 1.5; the 16:9 entry gives about 1.78.
        mCropView.setFixShape(ratio < 0 ? bitmap.getWidth() / (float) bitmap.getHeight() : ratio);
    }

    /** Cuts the box out of the picture (view pixels mapped back to the picture's) and saves it. */
    void performCrop() {
        // Bitmap pixels per view pixel across the displayed image; for example, a 1000-pixel-wide
        // bitmap shown between boundLeft 20 and boundRight 520 gives a scale of 2.
        float scale = bitmap.getWidth() / (mCropView.boundRight - mCropView.boundLeft);
        // With that scale and left at 120, x = round(100 * 2) = 200. A box that reaches past the
        // image's top-left edge is clamped to 0.
        int x = Math.max(0, Math.round((mCropView.left - mCropView.boundLeft) * scale));
        int y = Math.max(0, Math.round((mCropView.top - mCropView.boundTop) * scale));
        // Width and height are capped to what remains of the bitmap from x and y, so the cut stays
        // inside the picture.
        int w = Math.min(bitmap.getWidth() - x, Math.round((mCropView.right - mCropView.left) * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round((mCropView.bottom - mCropView.top) * scale));
        String path = AppCacheDirs.instance.getSubDirectory("crop") + System.currentTimeMillis() + ".png";
        // An empty box or a failed save produces no result and takes the finishing path instead.
        if (w > 0 && h > 0 && BitmapUtil.saveBitmapAsPngSafely(Bitmap.createBitmap(bitmap, x, y, w, h), path)) {
            // Both outcomes are handed to the UI thread with runOnUiThread.
            runOnUiThread(new CropPathRunnable(this, path));
        } else {
            runOnUiThread(new CropFinishRunnable(this));
        }
    }

    void cropFile(String path) {
        // The caller reads the cropped file's path from the selected_img_path extra.
        setResult(RESULT_OK, new Intent().putExtra("selected_img_path", path));
        finish();
    }

    void finishCrop() {
        finish();
    }
}
