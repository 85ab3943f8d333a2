/*
 * Shows a tutorial page in which a row of topic views picks which ChannelHelpBean the single
 * ChannelHelpFragment displays. Each child of the row gets a listener that carries its index, and
 * onTutorialClick marks that child selected and binds the entry of TOPICS at the same index.
 * onCreate opens topic 0 once the fragment is in place.
 */
package com.quasator.thumbnailmaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.ChannelHelpBean;
import com.quasator.thumbnailmaker.common.BannerAdActivity;
import com.quasator.thumbnailmaker.fragment.channelhelp.ChannelHelpFragment;

/**
 * The channel tutorial: a row of topics over one help page that shows the chosen topic.
 */
public class ChannelTutorialActivity extends BannerAdActivity {

    /**
     * Indexed by the position of the child views in ll_topics; the third entry carries a second
     * picture and a second description.
     */
    static final ChannelHelpBean[] TOPICS = {
            new ChannelHelpBean(R.string.channel_help_title1, "channel_help/1.jpg", R.string.channel_help_des1),
            new ChannelHelpBean(R.string.channel_help_title2, "channel_help/2.jpg", R.string.channel_help_des2),
            new ChannelHelpBean(R.string.channel_help_title3, "channel_help/3.jpg", R.string.channel_help_des3, "channel_help/1.jpg", R.string.channel_help_des3b)};

    private LinearLayout mLlTopics;
    ChannelHelpFragment helpFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_tutorial);
        mLlTopics = findViewById(R.id.ll_topics);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The row may hold no more children than TOPICS has entries, because each child's index is
        // later used on that array.
        for (int i = 0; i < mLlTopics.getChildCount(); i++) {
            mLlTopics.getChildAt(i).setOnClickListener(new ChannelTutorialClickListener(this, i));
        }
        // Reuses the fragment restored after recreation; otherwise one is added synchronously, so
        // bindInfo below has a fragment to fill.
        helpFragment = (ChannelHelpFragment) getSupportFragmentManager().findFragmentById(R.id.fl_help);
        if (helpFragment == null) {
            helpFragment = new ChannelHelpFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_help, helpFragment).commitNow();
        }
        onTutorialClick(0, mLlTopics.getChildAt(0));
    }

    public void onTutorialClick(int index, View view) {
        // Only the child at index ends up selected, and every other child is cleared.
        for (int i = 0; i < mLlTopics.getChildCount(); i++) {
            mLlTopics.getChildAt(i).setSelected(i == index);
        }
        helpFragment.bindInfo(TOPICS[index]);
    }
}
