/*
 * Shows a user's profile card with an initial, nickname, post count and channel name, plus a close
 * control and a channel link. onCreate inflates the layout and initViews fills the text from the
 * User; onChannelClick opens the channel URL only when one is set.
 */
package com.quasator.thumbnailmaker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.User;

public class UserInfoDialog extends AlertDialog {

    private User user;

    private Activity activity;

    public UserInfoDialog(Activity activity, User user) {
        super(activity, R.style.dialog);

        this.activity = activity;
        this.user = user;
    }

    private void initViews() {

        TextView et_icon = findViewById(R.id.tv_icon);
        TextView et_name = findViewById(R.id.tv_name);
        TextView tv_count = findViewById(R.id.tv_count);
        TextView tv_watch = findViewById(R.id.tv_watch);
        // Caps the shown count at 999, so 1500 posts reads "999 posts" and 42 reads "42 posts".
        tv_count.setText(Math.min(user.getResourceCount(), 999) + " posts");

        if (!TextUtils.isEmpty(user.getNickName()) && user.getNickName().length() > 0) {
            // The icon shows the first character upper-cased; for example, the nickname "zed"
            // gives "Z".
            et_icon.setText(user.getNickName().substring(0, 1).toUpperCase());
            et_name.setText(user.getNickName());
        }

        // With no channel name, tv_watch keeps its layout text and is not bolded.
        if (!TextUtils.isEmpty(user.getChannelName())) {

            tv_watch.getPaint().setFakeBoldText(true);
            if (!TextUtils.isEmpty(user.getChannelUrl())) {
                // The name is underlined to mark it as a link only when a URL exists; without a
                // URL the plain name is shown.
                tv_watch.setText(Html.fromHtml("<u>" + user.getChannelName() + "</u>"));
            } else {
                tv_watch.setText(user.getChannelName());
            }
        }

        findViewById(R.id.iv_close).setOnClickListener(new ReportDismissListener(this));
        findViewById(R.id.tv_watch).setOnClickListener(new ReportSubmitListener(this));

    }

    private void openUrl(String str) {

        // Builds a generic ACTION_VIEW intent from the string, so the system picks the app that
        // handles that URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(str);
        intent.setData(content_url);
        activity.startActivity(intent);
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    public void onChannelClick(View view) {
        if( !TextUtils.isEmpty(user.getChannelUrl())){
            openUrl(user.getChannelUrl());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_info);
        initViews();
    }
}
