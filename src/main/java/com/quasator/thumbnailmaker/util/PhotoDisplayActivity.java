/*
 * Reads the picture path from the launching intent, decodes it with BitmapUtil and shows it in a
 * ZoomImageView whose click listener routes back to onViewClick.
 */
package com.quasator.thumbnailmaker.util;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.juxtaposer.draw.ZoomImageView;

/**
 * Shows the picture at the extra pic_path full screen; a double tap zooms, a tap closes.
 */
public class PhotoDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_display);
        ZoomImageView photoView = findViewById(R.id.iv_photo_display);
        photoView.setImageBitmap(BitmapUtil.decodeThumbnail(this, getIntent().getStringExtra("pic_path")));
        photoView.setOnClickListener(new PhotoClickListener(this));
    }

    /**
     * Finishing returns to the screen that started this activity.
     */
    void onViewClick(View view) {
        finish();
    }

    public interface PhotoClickHandler {
        void onTagClick(String tag, View view);
    }
}
