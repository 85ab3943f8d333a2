package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.youtube.YouTubeHelper;

import butterknife.ButterKnife;

/**
 * How to verify a YouTube account so that it may upload custom thumbnails, opened from the home
 * YouTube prompt and the YouTube tutorial.
 */
public class YTAccountTutorialActivity extends BannerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_account_tutorial);
        ButterKnife.bind(this);
    }

    public void clickBack() {
        finish();
    }

    public void clickWatchVideo() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(YouTubeHelper.buildWatchUrl(getString(R.string.yt_account_video_id)))));
    }

    /**
     * Shows or hides the steps written out.
     */
    public void clickDisplay() {
        View steps = findViewById(R.id.ll_steps);
        steps.setVisibility(steps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void clickCannotUnderstand() {
        startActivity(new Intent(this, ChannelTutorialActivity.class));
    }

    public void clickVerify() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.yt_account_verify_url))));
    }
}
