/*
 * Handles the server reply to a user name change made from UploadActivity. onResponse posts a
 * UserNameResponseRunnable to the UI thread with the reply and the name captured at construction.
 * onUsernameUpdated takes that same reply and name and acts on the result code. onFailure ends the
 * loading state and shows a network error toast on the UI thread.
 */
package com.quasator.thumbnailmaker.activity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.network.ApiClient;
import com.quasator.thumbnailmaker.responseBean.ResponseBase;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.util.ToastUtils;

/**
 * Callback for user name update API.
 */
class UserNameUpdateCallback implements ApiClient.ResponseCallback<ResponseBean> {

    final UploadActivity activity;
    final String newName;

    UserNameUpdateCallback(UploadActivity activity, String name) {
        this.activity = activity;
        this.newName = name;
    }

    @Override
    public void onResponse(ResponseBean response) {
        activity.runOnUiThread(new UserNameResponseRunnable(this, response, newName));
    }

    public void onUsernameUpdated(ResponseBean response, String name) {
        // Loading ends before the result code is checked, so it is cleared for every outcome.
        activity.setLoading(false);
        // On success, the init_username preference is set, the name is stored in UserSettings and
        // onNameSaved runs. A repeated name only shows a toast, and any other code has no further
        // effect.
        if (response.getResultCode() == ResponseBase.SUCCESS.getResultCode()) {
            AppPreferences.editor.putBoolean("init_username", true).apply();
            ToastUtils.showShortToast("Modified successfully");
            UserSettings.getInstance().setUserName(name);
            activity.onNameSaved();
        } else if (response.getResultCode() == ResponseBase.REPETITION_NAME.getResultCode()) {
            ToastUtils.showShortToast("User name already exists.");
        }
    }

    @Override
    public void onFailure() {
        // The name never reached the server: loading ends and the dialog stays for another try.
        activity.runOnUiThread(() -> {
            activity.setLoading(false);
            ToastUtils.showShortToast(activity.getString(R.string.network_error));
        });
    }
}
