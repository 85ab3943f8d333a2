/*
 * Shows the video's current thumbnail beside the chosen picture and uploads the picture when the
 * button is pressed. setThumbnail creates a single-thread executor and a progress dialog for that
 * attempt, and passes an EditThumbnailTask built from them to YouTubeHelper.execute. editThumbnail
 * builds the upload as a ThumbnailUploadTask. Its success handler stops the given executor and
 * dialog, and its error and cancel listeners are built from them. The request returned by execute
 * is kept so that activity and permission results reach it.
 */
package com.quasator.thumbnailmaker.video;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.dialog.ProgressDialog2;
import com.quasator.thumbnailmaker.youtube.ThumbnailUploadTask;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sets the picture of extra pic_path as the thumbnail of the video of extra video_id (extras
 * video_title and thumbnail_url show the video). Closes with RESULT_OK once YouTube took it.
 */
public class EditThumbnailActivity extends AppCompatActivity implements ToolbarHandler {
    /**
     * Null until the first click on the set button; until then, activity and permission results
     * are not forwarded anywhere.
     */
    private YouTubeHelper.YouTubeRequest request;
    private String videoId;
    private String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_thumbnail);
        videoId = getIntent().getStringExtra("video_id");
        picPath = getIntent().getStringExtra("pic_path");
        ((Toolbar) findViewById(R.id.toolbar_edit_thumbnail)).setNavigationOnClickListener(new ToolbarClickListener(this));
        ((TextView) findViewById(R.id.tv_edit_thumbnail_title)).setText(getIntent().getStringExtra("video_title"));
        ImageView oldThumbnail = findViewById(R.id.iv_edit_thumbnail_old);
        Glide.with(oldThumbnail).load(getIntent().getStringExtra("thumbnail_url")).into(oldThumbnail);
        ImageView newThumbnail = findViewById(R.id.iv_edit_thumbnail_new);
        // The pic_path extra must be present, because new File(null) throws a
        // NullPointerException.
        Glide.with(newThumbnail).load(new File(picPath)).into(newThumbnail);
        findViewById(R.id.btn_edit_thumbnail_set).setOnClickListener(v -> setThumbnail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (request != null) {
            request.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (request != null) {
            request.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onToolbarClick(android.view.View v) {
        finish();
    }

    private void setThumbnail() {
        // A fresh executor and dialog are made on each click, and the upload's handlers stop
        // exactly these.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ProgressDialog2 progress = new ProgressDialog2(this);
        progress.show();
        // A later click replaces this field, so later results go only to the newest request.
        request = YouTubeHelper.execute(this, new EditThumbnailTask(this, picPath, executor, progress), executor);
    }

    public YouTubeHelper.YouTubeTask editThumbnail(String path, ExecutorService executor, ProgressDialog2 progress) {
        // The type comes from the extension alone: photo.PNG gives image/png, while anything else,
        // such as photo.webp, is sent as image/jpeg.
        String type = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        return new ThumbnailUploadTask(this, videoId, new File(path), type)
                .setResultCallback(result -> {
                    // The dialog is dismissed and the executor shut down before finish, since both
                    // belong to this one upload; RESULT_OK tells the caller the thumbnail changed.
                    MyVideosActivity.stopTasks(executor, progress);
                    Toast.makeText(this, R.string.edit_thumbnail_done, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                })
                .setErrorListener(new ExecutorErrorListener(executor, progress))
                .setCancelListener(new ExecutorCancelListener(executor, progress));
    }
}
