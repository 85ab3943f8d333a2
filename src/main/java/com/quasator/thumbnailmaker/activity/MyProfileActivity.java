/*
 * Shows a profile screen that ties a YouTube account to a user name held on the server. onCreate
 * wires the views, registers accountListener in YouTubeHelper.listeners (removed again in
 * onDestroy) and posts two startup tasks. Account changes arrive at onSignedInChanged and lead to
 * reload, which redraws the local state and, when signed in, searches channels on a fresh
 * single-thread executor. A name edit is sent when the field loses focus, and pendingName carries
 * it until handleResponse stores or discards it. Activity and permission results are forwarded to
 * the stored YouTube requests.
 */
package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.User;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.common.EventLogger;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.requestBean.GetUserInfoRequest;
import com.quasator.thumbnailmaker.responseBean.ResponseBase;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;
import com.quasator.thumbnailmaker.util.ToastUtils;
import com.quasator.thumbnailmaker.youtube.ChannelSearchTask;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * My profile: the YouTube account (sign in and out, its channels) and the user name shown with
 * the templates one publishes, which the server must accept.
 */
public class MyProfileActivity extends BannerAdActivity implements ProfilePresenter, ResponsePresenter, ChannelPresenter {

    EditText mEtName;
    TextView mTvSignIn;
    TextView mTvSignOut;
    TextView mTvChannels;
    TextView mTvResourceCount;
    /**
     * The name sent to the server, kept until it answers.
     */
    String pendingName;
    /**
     * Kept in a field so that onDestroy can remove this same instance from
     * YouTubeHelper.listeners; until then the list holds a reference to this activity.
     */
    private final MyProfileBooleanListener accountListener = new MyProfileBooleanListener(this);
    /**
     * Set by the sign-in click and null before it, which is why the result handlers check it.
     */
    private YouTubeHelper.YouTubeRequest accountRequest;
    /**
     * Replaced on each signed-in reload, so only the latest channel request receives activity
     * results.
     */
    private YouTubeHelper.YouTubeRequest channelRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        EventLogger.logMyProfileEnter();
        mEtName = findViewById(R.id.et_name);
        mTvSignIn = findViewById(R.id.tv_sign_in);
        mTvSignOut = findViewById(R.id.tv_sign_out);
        mTvChannels = findViewById(R.id.tv_channels);
        mTvResourceCount = findViewById(R.id.tv_resource_count);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            EventLogger.logMyProfileBack();
            finish();
        });
        mTvSignIn.setOnClickListener(v -> {
            EventLogger.logProfileSignInClick();
            // The listener registered in YouTubeHelper.listeners hears of the new account.
            accountRequest = YouTubeHelper.runAccountTask(this, null);
        });
        mTvSignOut.setOnClickListener(v -> {
            EventLogger.logProfileSignOutClick();
            YouTubeHelper.getInstance().signOut();
        });
        mEtName.setOnEditorActionListener(new MyProfileEditorActionListener(this));
        mEtName.setOnFocusChangeListener(new FocusChangeListener(this));
        YouTubeHelper.listeners.add(accountListener);
        // Both tasks run on the UI thread after onCreate returns, in the order they were posted.
        mEtName.post(new MyProfileRefreshTask(this));
        mEtName.post(new MyProfileSecondTask(this));
    }

    /**
     * Shows what is stored here: the sign-in state and the user name.
     */
    public void refreshProfile() {
        // Reads only stored state and makes no network call.
        boolean signedIn = YouTubeHelper.getInstance().isSignedIn();
        mTvSignIn.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        mTvSignOut.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        mTvChannels.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // Overwrites whatever the field holds at that moment.
        mEtName.setText(UserSettings.getInstance().getUserName());
    }

    /**
     * Asks the server for this user's profile.
     */
    public void updateProfile() {
        // The answer is moved to the UI thread with runOnUiThread; a failure leaves the screen as
        // it was.
        ApiClient.request(JSON.toJSONString(new GetUserInfoRequest(UserSettings.getInstance().getUserId())), "user/getInfo", UserInfoResponse.class, new ApiClient.ResponseCallback<UserInfoResponse>() {
            @Override
            public void onResponse(UserInfoResponse response) {
                runOnUiThread(new UserInfoRunnable2(MyProfileActivity.this, response));
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void showProfile(UserInfoResponse response) {
        // The server's nickname replaces the stored name even while the field is being edited.
        UserSettings.getInstance().setUserName(response.getUser().getNickName());
        mTvResourceCount.setText(getString(R.string.profile_resource_count, response.getUser().getResourceCount()));
        // A field with focus keeps the text the user is typing.
        if (!mEtName.hasFocus()) {
            mEtName.setText(response.getUser().getNickName());
        }
    }

    /**
     * Called by YouTubeHelper whenever the account changes, maybe off the UI thread.
     */
    public void onSignedInChanged(boolean signedIn) {
        if (signedIn) {
            EventLogger.logProfileSignInSuccess();
        } else {
            EventLogger.logProfileSignOutSuccess();
        }
        // This may run off the UI thread, so the view work is posted to it.
        runOnUiThread(new ReloadRunnable(this));
    }

    /**
     * The account changed: show it, and read its channels when signed in.
     */
    @Override
    public void reload() {
        refreshProfile();
        // The old channel title is cleared first; loadProfiles sets a new one only when channels
        // are found.
        mTvChannels.setText("");
        if (YouTubeHelper.getInstance().isSignedIn()) {
            // Each reload gets its own executor; loadProfiles, onTaskError and cancelExecutor each
            // shut it down.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            channelRequest = YouTubeHelper.execute(this, new MyProfileExecutorTask(this, executor), executor);
        }
    }

    public Object createTask(ExecutorService executor) {
        // The result, error and cancel listeners are all given the same executor, so the task
        // releases it however it ends.
        return new ChannelSearchTask(this)
                .setResultCallback(new ProfileLoadCallback(this, executor))
                .setErrorListener(new MyProfileErrorHandler(executor))
                .setCancelListener(new CancelExecutorListener(executor));
    }

    /**
     * The account's channel becomes the user's channel.
     */
    public void loadProfiles(ExecutorService executor, List channels) {
        // Shut down before the channel list is checked, so the executor is released even when no
        // channels come back.
        executor.shutdown();
        if (channels != null && !channels.isEmpty()) {
            // Only the first entry is used, and it is cast to String, so the list must hold
            // strings.
            UserSettings.getInstance().saveChannelInfo((String) channels.get(0));
            // The title shown is read back from UserSettings after saving, not taken from the raw
            // entry.
            mTvChannels.setText(UserSettings.getInstance().getChannelInfo().getChannelTitle());
        }
    }

    public static void onTaskError(ExecutorService executor, Exception e) {
        executor.shutdown();
        ToastUtils.showShortToast(e.getMessage());
    }

    public static void cancelExecutor(ExecutorService executor) {
        executor.shutdown();
    }

    /**
     * Consumes only the Done action. Clearing the focus triggers handleFocusChange with hasFocus
     * false, which sends the name. Other actions return false and keep their default handling.
     */
    public boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        textView.clearFocus();
        return true;
    }

    /**
     * Editing starts when the name gains the focus and is sent when it loses it.
     */
    public void handleFocusChange(View view, boolean hasFocus) {
        // Gaining the focus only logs the event.
        if (hasFocus) {
            EventLogger.logMyProfileEditNameClick();
            return;
        }
        // Trimmed, so "  Ann " is compared and sent as "Ann". An empty or unchanged name restores
        // the stored one and sends nothing.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name) || name.equals(UserSettings.getInstance().getUserName())) {
            mEtName.setText(UserSettings.getInstance().getUserName());
            return;
        }
        EventLogger.logMyProfileEditNameDone();
        // Read by handleResponse as the name to store once the server accepts it.
        pendingName = name;
        User user = new User();
        // The user id travels in the thumbnailId field.
        user.setThumbnailId(UserSettings.getInstance().getUserId());
        user.setNickName(name);
        ApiClient.post(JSON.toJSONString(user), ApiClient.UPDATE_USER_NAME, new ApiClient.ResponseCallback<ResponseBean>() {
            @Override
            public void onResponse(ResponseBean response) {
                runOnUiThread(new ResponseRunnable(MyProfileActivity.this, response));
            }

            @Override
            public void onFailure() {
                // A network failure restores the stored name in the field.
                runOnUiThread(() -> {
                    ToastUtils.showShortToast(getString(R.string.network_error));
                    mEtName.setText(UserSettings.getInstance().getUserName());
                });
            }
        });
    }

    /**
     * The server's answer to a new name: kept on success, the old name back when it is taken.
     */
    @Override
    public void handleResponse(ResponseBean response) {
        // On success the name is stored and the init_username flag is set in the preferences.
        if (response.getResultCode() == ResponseBase.SUCCESS.getResultCode()) {
            AppPreferences.editor.putBoolean("init_username", true).apply();
            UserSettings.getInstance().setUserName(pendingName);
            ToastUtils.showShortToast("Modified successfully");
        } else {
            // Only a taken name gets its own toast; any other failure code restores the stored
            // name silently.
            if (response.getResultCode() == ResponseBase.REPETITION_NAME.getResultCode()) {
                ToastUtils.showShortToast("User name already exists.");
            }
            mEtName.setText(UserSettings.getInstance().getUserName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each existing request receives every result; the null checks cover requests that have
        // not been started yet.
        super.onActivityResult(requestCode, resultCode, data);
        if (accountRequest != null) {
            accountRequest.handleActivityResult(requestCode, resultCode, data);
        }
        if (channelRequest != null) {
            channelRequest.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the account request receives permission results.
        if (accountRequest != null) {
            accountRequest.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance added in onCreate.
        YouTubeHelper.listeners.remove(accountListener);
    }
}
