package com.quasator.thumbnailmaker.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.BannerAdActivity;

import butterknife.ButterKnife;

/**
 * How to set a custom thumbnail on a YouTube video, opened from the rate dialog. "Need to verify"
 * leads to the account tutorial.
 */
public class YTTutorialActivity extends BannerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_tutorial);
        ButterKnife.bind(this);
    }

    public void clickBack() {
        finish();
    }

    public void clickNeedTo() {
        startActivity(new Intent(this, YTAccountTutorialActivity.class));
    }
}
