/*
 * Drives the finish screen. onCreate builds a list whose rows are the ACTIONS string ids, which
 * serve both as labels and as the keys onItemClick dispatches on, and then starts a separate
 * thread for the saving work. startSaving stamps and rewrites the picture file and reaches the
 * views only through runOnUiThread. Publishing chains three network steps through startUpload,
 * onImageUploaded and onPackUploaded. startUpload sets uploading, and only onUploadSucceeded or
 * onUploadFailed clear it, so clickHome can ask before leaving. Purchase and sign-in changes post
 * watermark or list refreshes to the UI thread.
 */
package com.quasator.thumbnailmaker.finish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ProActivity;
import com.quasator.thumbnailmaker.activity.UploadActivity;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.dialog.ConfirmDialog;
import com.quasator.thumbnailmaker.dialog.RateAskDialog;
import com.quasator.thumbnailmaker.dialog.UploadConfirmDialog;
import com.quasator.thumbnailmaker.dialog.UploadFailedDialog;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.UploadResourceRequest;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.HttpUtil;
import com.quasator.thumbnailmaker.util.ToastUtils;
import com.quasator.thumbnailmaker.util.VersionUtil;
import com.quasator.thumbnailmaker.video.MyVideosActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import butterknife.ButterKnife;

/**
 * The "done" screen: saves the editor's picture (extra pic_path) to the gallery, with the
 * watermark unless it has been bought, and offers share, a video's thumbnail, publishing the
 * design to the community and the upload page (tags, description). Closing it with result 100
 * closes the editor too.
 */
public class FinishActivity extends BannerAdActivity {
    /**
     * The order fixes the rows from top to bottom. Entries are string resource ids:
     * onBindViewHolder shows them, and onItemClick compares against them, so an entry with no
     * matching branch falls through to clickHome.
     */
    private static final int[] ACTIONS = {R.string.finish_share, R.string.finish_video_thumbnail,
            R.string.finish_publish, R.string.finish_upload_page, R.string.finish_home};

    public RelativeLayout mRlWatermark;
    /**
     * onPackUploaded fills in the size and version fields and sends the whole object as JSON, so
     * anything else already set on it is sent too.
     */
    public UploadResourceRequest uploadInfo = new UploadResourceRequest();
    public boolean uploadDone;
    public boolean exitRequested;
    /**
     * True from startUpload until onUploadSucceeded or onUploadFailed; while it holds, clickHome
     * asks for confirmation instead of leaving.
     */
    boolean uploading;
    private String picPath;
    private ImageView picture;
    private View loading;
    private ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        // ButterKnife looks views up in the inflated layout, so it must run after setContentView.
        ButterKnife.bind(this);
        // The editor's saved picture: saving, sharing, the video and upload pages, and publishing
        // all read this one path.
        picPath = getIntent().getStringExtra("pic_path");
        picture = findViewById(R.id.iv_finish_picture);
        loading = findViewById(R.id.pb_finish_loading);
        RecyclerView actions = findViewById(R.id.rv_finish_actions);
        actions.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter();
        actions.setAdapter(adapter);
        // Sets the banner from the current purchase state at once, before saving has finished.
        updateWatermarkView();
        // Loading, stamping and rewriting the file is left to a separate thread rather than done
        // in onCreate.
        new Thread(new StartSavingRunnable(this)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on return, since a purchase made on ProActivity may have removed the
        // watermark while this screen was hidden.
        updateWatermarkView();
    }

    /** Draws the watermark into the picture unless it has been bought, and adds it to the gallery. */
    public static void startSaving(FinishActivity activity) {
        // Views are touched only through runOnUiThread, so this method can run on a worker thread.
        activity.runOnUiThread(new ShowLoadingRunnable(activity));
        // If the watermark was bought, no bitmap is loaded. A null from loadBitmap also skips the
        // stamp, and in both cases the file is only scanned.
        Bitmap bitmap = watermarkRemoved() ? null : BitmapUtil.loadBitmap(activity.picPath);
        if (bitmap != null) {
            // A Canvas can draw only into a mutable bitmap, so the loaded one is copied as mutable
            // ARGB_8888.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setAlpha(180);
            // Text size is a twentieth of the picture height: a 720-pixel-high picture gets
            // 36-pixel text.
            paint.setTextSize(bitmap.getHeight() / 20f);
            paint.setTextAlign(Paint.Align.RIGHT);
            // With right alignment, x marks the text's right end. The name ends at 97% of the
            // width with its baseline at 95% of the height; on 1280x720 that is (1241.6, 684).
            new Canvas(bitmap).drawText(activity.getString(R.string.app_name), bitmap.getWidth() * 0.97f, bitmap.getHeight() * 0.95f, paint);
            // Overwrites the file at picPath, so the stamped PNG replaces the editor's output.
            BitmapUtil.saveBitmapAsPngSafely(bitmap, activity.picPath);
        }
        // Runs in both cases so the gallery picks up the file. No callback is given, so nothing
        // waits for the scan.
        MediaScannerConnection.scanFile(activity, new String[]{activity.picPath}, null, null);
        activity.runOnUiThread(new SaveFinishedRunnable(activity));
    }

    /**
     * Either of the two removal items counts. Each call checks afresh, so the answer follows
     * purchases made while the screen is open.
     */
    static boolean watermarkRemoved() {
        return BillingItem.REMOVE_WATERMARK.available() || BillingItem.REMOVE_WATERMARK_2.available();
    }

    public void onSaveFinished() {
        hideLoadingDialog();
        // Reloads from disk so the shown picture is the stamped file, not what the editor wrote.
        picture.setImageBitmap(BitmapUtil.loadBitmap(picPath));
        showSaveResult();
    }

    /** Tells where the picture went; until the app has been rated well, asks for a rating. */
    public void showSaveResult() {
        ToastUtils.showShortToast(getString(R.string.finish_saved, picPath));
        // The prompt follows each of the first ten saves only: counts 0 to 9 prompt and store 1 to
        // 10, and once 10 is stored, later saves skip this block.
        int count = AppPreferences.preferences.getInt("save_count", 0);
        if (count < 10) {
            AppPreferences.editor.putInt("save_count", count + 1).apply();
            // Posting to the picture view queues the prompt on the UI thread behind the current
            // work.
            picture.post(new ShowRateRunnable(this));
        }
    }

    public void showRateDialog() {
        // Showing a dialog on an activity that is closing can fail, so the dialog is skipped then.
        if (!isFinishing()) {
            new RateAskDialog(this, new RateDismissListener(this)).show();
        }
    }

    public void onRateDialogDismissed() {
        refreshViews();
    }

    public void showLoadingDialog() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingDialog() {
        loading.setVisibility(View.GONE);
    }

    public void refreshViews() {
        updateWatermarkView();
        // Rebinds every row; labels come from ACTIONS, so this redraws text only.
        adapter.notifyDataSetChanged();
    }

    public void updateWatermarkView() {
        mRlWatermark.setVisibility(watermarkRemoved() ? View.GONE : View.VISIBLE);
    }

    /** Both watermark buttons lead to buying its removal. */
    public void clickWatermark() {
        ProActivity.start(this, 1, BillingItem.REMOVE_WATERMARK_2.getSKU());
    }

    public void clickWatermarkClose() {
        clickWatermark();
    }

    public void onBillingItemSelected(BillingItem item, boolean selected) {
        // Posted to the UI thread, so billing can call this from any thread.
        runOnUiThread(new UpdateWatermarkRunnable(this));
    }

    public void onSignInStateChanged(boolean signedIn) {
        // Same as above: posted so a sign-in change arriving on any thread can refresh the views.
        runOnUiThread(new RefreshViewsRunnable(this));
    }

    public void openUrl(String url) {
        HttpUtil.openUrl(this, url);
    }

    static void access$900(FinishActivity activity, String url) {
        activity.openUrl(url);
    }

    // The shared tasks that name these have nothing left to do here.
    static void access$1800() {
    }

    static void access$1900() {
    }

    static void access$2000() {
    }

    // ---- publish: picture, then the project pack, then the resource

    public void startUpload() {
        // uploading is set before the first request, so clickHome already asks during the picture
        // upload.
        uploading = true;
        showLoadingDialog();
        ApiClient.upload(new File(picPath), ApiClient.UPLOAD_FILE, new UploadPathCallback(this));
    }

    public static void retryUpload(FinishActivity activity) {
        // A retry restarts the whole chain, so the picture is sent again even if a later step
        // failed.
        activity.startUpload();
    }

    public void onImageUploaded() {
        // The pack lives in the cache directory under the project's name; for example, projectName
        // "demo" gives demo.zip. FileOutputStream truncates it on each attempt.
        File pack = new File(getCacheDir(), ProjectArchive.projectName + ".zip");
        try {
            // The base directory string is joined straight to the project name, with no separator
            // added here.
            zip(new File(AppCacheDirs.instance.getBaseDirectory() + ProjectArchive.projectName), pack);
        } catch (IOException e) {
            // A failed zip ends the publish through onUploadFailed, which clears uploading and
            // offers a retry. The return keeps a partial pack from being sent.
            onUploadFailed();
            return;
        }
        ApiClient.upload(pack, ApiClient.UPLOAD_FILE, new UploadPackCallback(this));
    }

    private static void zip(File dir, File target) throws IOException {
        // Closing the stream writes the zip's central directory, so the file is complete only
        // after this block.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            File[] files = dir.listFiles();
            // listFiles returns null for a missing or unreadable directory, which yields an empty
            // zip rather than an exception. Only direct children are added, each under its bare
            // name.
            for (File file : files == null ? new File[0] : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                try (FileInputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks; read returns -1 at end of file, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Each entry is closed before the next putNextEntry starts another.
                out.closeEntry();
            }
        }
    }

    public void onPackUploaded() {
        // The size is the picture file's byte length as decimal text; a 245760-byte PNG sends
        // "245760".
        uploadInfo.setSize(String.valueOf(new File(picPath).length()));
        uploadInfo.setAppVersion(String.valueOf(VersionUtil.getVersionCode()));
        uploadInfo.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
        // The third step posts the filled request; its callback decides between success and
        // failure.
        ApiClient.request(JSON.toJSONString(uploadInfo), ApiClient.UPLOAD_RESOURCE, new UploadTaskCallback(this));
    }

    public void onUploadSucceeded() {
        // Unlike onUploadFailed this touches the loading view directly, so it must be called on
        // the UI thread.
        uploading = false;
        hideLoadingDialog();
    }

    public void onUploadFailed() {
        // Posted to the UI thread, so the zip-failure path and network callbacks can call it from
        // any thread.
        runOnUiThread(() -> {
            uploading = false;
            hideLoadingDialog();
            if (!isFinishing()) {
                new UploadFailedDialog(this, getString(R.string.finish_upload_failed), new RetryUploadCallback(this)).show();
            }
        });
    }

    // ---- leaving

    /** Leaving while the design is being published asks first; the upload then closes the screen. */
    public void clickHome() {
        // While publishing, only a confirmation dialog opens and the screen stays.
        if (uploading) {
            new ConfirmDialog(this, getString(R.string.finish_exit_uploading), new ActionConfirmCallback(this)).show();
        } else {
            setResult(100);
            finish();
        }
    }

    public void onActionConfirmed() {
        // Records the confirmed exit without finishing, so the running upload is not cut off.
        exitRequested = true;
    }

    void onItemClick(int action) {
        if (action == R.string.finish_share) {
            // The authority is the package name plus ".provider" and must match the app's declared
            // provider; the read grant lets the receiving app open the content URI.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(picPath));
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), getString(action)));
        } else if (action == R.string.finish_video_thumbnail) {
            // Passes the same picture path on in the pic_path extra.
            startActivity(new Intent(this, MyVideosActivity.class).putExtra("pic_path", picPath));
        } else if (action == R.string.finish_publish) {
            // Publishing starts only through the terms dialog, whose answer goes to TermsCallback.
            new UploadConfirmDialog(this, new TermsCallback(this)).show();
        } else if (action == R.string.finish_upload_page) {
            startActivity(new Intent(this, UploadActivity.class).putExtra("pic_path", picPath));
        } else {
            // Any other id, in the current list the home row, leaves through clickHome so the
            // upload check applies.
            clickHome();
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder holder = new ItemHolder(LayoutInflater.from(FinishActivity.this).inflate(R.layout.item_finish_action, parent, false));
            holder.itemView.setOnClickListener(new ClickListenerPair(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            ((TextView) holder.itemView).setText(ACTIONS[position]);
        }

        @Override
        public int getItemCount() {
            // One row per ACTIONS entry, five in all.
            return ACTIONS.length;
        }

        public void onItemClick(ItemHolder holder, View view) {
            // The position is read at click time. NO_POSITION means the row is being removed or
            // rebound, and such clicks are dropped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                FinishActivity.this.onItemClick(ACTIONS[position]);
            }
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
