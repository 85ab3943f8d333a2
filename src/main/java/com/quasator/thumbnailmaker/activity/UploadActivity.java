/*
 * Publishes a picture to the community as a resource with a description, chosen tags and optional
 * pay info. onCreate reads the picture path, wires the description box so the tag row hides while
 * it is being edited, and queues the tag load; each tag from the server becomes a toggle that adds
 * it to or removes it from tags. Uploading needs at least one tag and a user name that has been
 * set once, then a confirmation. After that the picture file is uploaded and, unless cancelled,
 * thumbnailView is sent as JSON. cancelRequested is shared by the dialogs and the network
 * callbacks, so a cancelled upload ends with no further request, toast or dialog.
 */
package com.quasator.thumbnailmaker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.dialog.EditNameDialog;
import com.quasator.thumbnailmaker.dialog.TipDialog;
import com.quasator.thumbnailmaker.dialog.UploadFailedDialog;
import com.quasator.thumbnailmaker.dialog.UploadingDialog;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.UploadResourceRequest;
import com.quasator.thumbnailmaker.responseBean.ResponseBase;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.responseBean.TagListResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The community upload page for the picture of extra pic_path: a description, tags from the
 * server, and whether using the design needs the templates item. Uploading asks once for a user
 * name (checked for sensitive words and renamed on the server), then sends the picture and the
 * resource.
 */
public class UploadActivity extends BannerAdActivity {
    /**
     * The name in use for this upload, read from UserSettings before startUpload runs.
     */
    public String userName;
    public EditNameDialog nameDialog;
    /**
     * Set by cancelUpload and cleared by showUploading; the completion, success and failure paths
     * all check it before acting.
     */
    public boolean cancelRequested;
    /** The resource being built; the picture upload sets its image URL. */
    public UploadResourceRequest thumbnailView = new UploadResourceRequest();
    /**
     * Receives progress text and passes it to the uploading dialog when one exists.
     */
    public UploadPresenter uploadPresenter = new UploadPresenter();
    /**
     * The tags in the order they were selected; a tag is removed by value when its view is
     * deselected.
     */
    private final List<String> tags = new ArrayList<>();
    private String picPath;
    private EditText description;
    private ViewGroup tagGroup;
    private View loading;
    private UploadingDialog uploadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);
        picPath = getIntent().getStringExtra("pic_path");
        description = findViewById(R.id.et_upload_description);
        // The same shared listener object is used, so it holds no reference to this activity.
        description.setOnEditorActionListener(UploadEditorActionListener.instance);
        description.setOnFocusChangeListener(new UploadFocusListener(this));
        description.getViewTreeObserver().addOnGlobalLayoutListener(new UploadLayoutListener(this));
        tagGroup = findViewById(R.id.ll_upload_tags);
        loading = findViewById(R.id.pb_upload_loading);
        CheckBox payItem = findViewById(R.id.cb_upload_pay);
        UploadItemCallback itemCallback = new UploadItemCallback(this);
        payItem.setOnCheckedChangeListener((v, checked) -> itemCallback.onItemSelected(BillingItem.ALL_TEMPLATES_2, checked));
        findViewById(R.id.tv_upload_retry).setOnClickListener(new UploadClickListener(this));
        // The tag load is queued on the tag row's message queue and starts after onCreate returns.
        tagGroup.post(new UploadPrepareRunnable(this));
    }

    /** Loads the tags to choose from. */
    public void prepareUpload() {
        setLoading(true);
        // The tag list needs no parameters, so the body is an empty JSON object.
        ApiClient.request("{}", ApiClient.TAG_LIST, TagListResponse.class, new ApiClient.ResponseCallback<TagListResponse>() {
            @Override
            public void onResponse(TagListResponse response) {
                // The spinner is hidden first, then one task per tag is posted; they run in the
                // order posted, so chips appear in the server's order.
                runOnUiThread(() -> setLoading(false));
                for (String tag : response.getTags()) {
                    runOnUiThread(new UploadPathTask(UploadActivity.this, tag));
                }
            }

            @Override
            public void onFailure() {
                runOnUiThread(new UploadReloadTask(UploadActivity.this));
            }
        });
    }

    /** The tags could not be loaded: offers to try again. */
    public void reload() {
        setLoading(false);
        findViewById(R.id.tv_upload_retry).setVisibility(View.VISIBLE);
    }

    public void onViewClick(View view) {
        // The retry button hides itself before the tags are loaded again.
        view.setVisibility(View.GONE);
        prepareUpload();
    }

    public void onPathReady(String tag) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_upload_tag, tagGroup, false);
        view.setText(tag);
        view.setOnClickListener(new UploadPathClickListener(this, tag));
        tagGroup.addView(view);
    }

    public void onPathClick(String tag, View view) {
        // Each tap flips the chip: the first selects it and adds the tag, the second deselects it
        // and removes it.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            tags.add(tag);
        } else {
            tags.remove(tag);
        }
    }

    public void onItemSelected(BillingItem item, boolean selected) {
        // Checked stores the item's SKU as the pay info; unchecked clears it to null.
        thumbnailView.setPayInfo(selected ? item.getSKU() : null);
    }

    public void onFocusChanged(View view, boolean hasFocus) {
        // The tag row is hidden while the description has focus and shown again when focus leaves.
        tagGroup.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    public void onLayoutChanged() {
        // After each layout pass the tag row comes back only if the description no longer has
        // focus.
        if (!description.hasFocus()) {
            tagGroup.setVisibility(View.VISIBLE);
        }
    }

    public static boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        // DONE only drops focus; returning false still lets the editor do its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus();
        }
        return false;
    }

    public void setLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // ---- name

    public void clickUpload() {
        // The tag check comes first, so with no tag chosen neither the name dialog nor the upload
        // starts.
        if (tags.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.upload_choose_tag));
        } else if (UserSettings.getInstance().hasEditedName()) {
            userName = UserSettings.getInstance().getUserName();
            startUpload();
        } else {
            showNameDialog();
        }
    }

    public void showNameDialog() {
        nameDialog = new EditNameDialog(this, UserSettings.getInstance().getUserName(), description, new UploadNameDialogListener(this));
        nameDialog.show();
    }

    public void updateUserName(String name) {
        setLoading(true);
        // Sends the user's id from settings as thumbnailId together with the new name as nickName.
        JSONObject request = new JSONObject().fluentPut("thumbnailId", UserSettings.getInstance().getUserId()).fluentPut("nickName", name);
        ApiClient.request(request.toJSONString(), ApiClient.UPDATE_USER_NAME, new UserNameUpdateCallback(this, name));
    }

    /** The server took the name: the name dialog closes and the upload goes on. */
    public void onNameSaved() {
        // The flag is saved first so later uploads skip the name dialog; userName is read back
        // from UserSettings rather than taken from the typed text.
        UserSettings.getInstance().setHasEditName(true);
        userName = UserSettings.getInstance().getUserName();
        // nameDialog is non-null here, since it is set by showNameDialog, the only path that asks
        // for a name.
        nameDialog.dismiss();
        startUpload();
    }

    // ---- upload

    /** Asks before sending; the confirm button is the dialog's second one. */
    public void startUpload() {
        new TipDialog(this, getString(R.string.upload_confirm), getString(R.string.upload_cancel), getString(R.string.upload_ok), new UploadConfirmCallback(this)).show();
    }

    public void submitUpload() {
        // Description and tags are copied into the request at send time, so a retry picks up any
        // edits.
        thumbnailView.setDescription(description.getText().toString());
        thumbnailView.setTags(tags);
        // The uploading dialog is posted to the UI thread, while the file upload starts at once.
        runOnUiThread(new UploadStartRunnable(this));
        doUpload();
    }

    public void showUploading() {
        // Cleared on every new attempt, so a retry after a cancel can finish normally.
        cancelRequested = false;
        uploadingDialog = new UploadingDialog(this, new CancelDialogCallback(this));
        uploadingDialog.show();
    }

    public void doUpload() {
        // The picture is read from the path given in the pic_path extra.
        ApiClient.upload(new File(picPath), ApiClient.UPLOAD_FILE, new UploadCallback(this));
    }

    /** The picture is on the server: sends the resource. */
    public void onUploadComplete() {
        // A cancel that arrives after the picture upload still stops the resource from being sent.
        if (cancelRequested) {
            return;
        }
        ApiClient.request(JSON.toJSONString(thumbnailView), ApiClient.UPLOAD_RESOURCE, new ApiClient.ResponseCallback<ResponseBean>() {
            @Override
            public void onResponse(ResponseBean response) {
                // Any result code other than SUCCESS's is handled like a network failure.
                if (response.getResultCode() == ResponseBase.SUCCESS.getResultCode()) {
                    runOnUiThread(new UploadDeferredTask(UploadActivity.this));
                } else {
                    onUploadFailed();
                }
            }

            @Override
            public void onFailure() {
                onUploadFailed();
            }
        });
    }

    /** The resource is published. */
    public static void runDeferredTask(UploadActivity activity) {
        // The dialog is closed either way; after a cancel the page stays open and no toast is
        // shown.
        if (activity.uploadingDialog != null) {
            activity.uploadingDialog.dismiss();
        }
        if (!activity.cancelRequested) {
            ToastUtils.showShortToast(activity.getString(R.string.upload_done));
            activity.finish();
        }
    }

    public void onUploadFailed() {
        // Posted to the UI thread because the failure can come from a network callback.
        runOnUiThread(() -> {
            if (uploadingDialog != null) {
                uploadingDialog.dismiss();
            }
            // No failure dialog after a cancel or while the page is closing.
            if (!cancelRequested && !isFinishing()) {
                new UploadFailedDialog(this, getString(R.string.network_error), new UploadDismissCallback(this)).show();
            }
        });
    }

    public static void onUploadRetry(UploadActivity activity) {
        // A retry repeats the whole send, uploading the picture again before the resource.
        activity.submitUpload();
    }

    public void cancelUpload() {
        cancelRequested = true;
        // Valid only while an upload is shown, since uploadingDialog is set by showUploading.
        uploadingDialog.dismiss();
    }

    // ---- leaving

    public void clickBack() {
        // Here "leave" is the first button and "cancel" the second, the reverse of the upload
        // confirmation.
        new TipDialog(this, getString(R.string.upload_leave), getString(R.string.upload_leave_ok), getString(R.string.upload_cancel), new RetryDialogCallback(this)).show();
    }

    public void exitUpload() {
        finish();
    }

    // The shared tasks that name these have nothing left to do here.
    public static void postTroublesome() {
    }

    public static void postProviso() {
    }

    /** Shows how far the upload has come, in percent. */
    public class UploadPresenter {
        /**
         * Progress arrives as text; updates that come before the uploading dialog exists are
         * dropped.
         */
        public void requestUpload(String progress) {
            if (uploadingDialog != null) {
                uploadingDialog.setProgress(progress);
            }
        }
    }
}
