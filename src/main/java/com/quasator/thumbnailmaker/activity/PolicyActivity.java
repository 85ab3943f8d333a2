package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BannerAdActivity;

import butterknife.ButterKnife;

/**
 * The policy page opened from the purchase page: the privacy policy (in the browser) and what the
 * app's permissions are for.
 */
public class PolicyActivity extends BannerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
    }

    public void clickBack() {
        finish();
    }

    public void clickPrivacy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_privacy_url))));
    }

    /**
     * Shows or hides the list of permissions and their use.
     */
    public void clickPermissions() {
        View permissions = findViewById(R.id.tv_permissions_detail);
        permissions.setVisibility(permissions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
