/*
 * A page of three help entries: the making tutorial, the channel tutorial and the FeedbackManager
 * feedback screen; the back icon finishes it. Each entry gets its own listener class, given this
 * activity, and the three public onXButtonClick methods do the actual opening.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilaren.feedback.FeedbackManager;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.activity.ChannelTutorialActivity;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.finish.tutorial.TutorialActivity;

/**
 * The help page: the making tutorial, the channel tutorial and feedback.
 */
public class HelpActivity extends BannerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_help_first).setOnClickListener(new HelpActivityFirstClickListener(this));
        findViewById(R.id.tv_help_second).setOnClickListener(new HelpActivitySecondClickListener(this));
        findViewById(R.id.tv_help_third).setOnClickListener(new HelpActivityThirdClickListener(this));
    }

    public void onFirstButtonClick(View view) {
        // The tutorial starts on top of this page without finishing it, so Back returns here.
        startActivity(new Intent(this, TutorialActivity.class));
    }

    public void onSecondButtonClick(View view) {
        startActivity(new Intent(this, ChannelTutorialActivity.class));
    }

    public void onThirdButtonClick(View view) {
        // The false flag goes to openFeedback unchanged; its meaning is defined inside
        // FeedbackManager.
        FeedbackManager.getInstance().openFeedback(this, false);
    }
}
