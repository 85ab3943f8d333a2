/*
 * Shows the tutorial layout; its finish(View) handler runs the parent finish first and then tells
 * TutorialHelper that the tutorial is done.
 */
package com.quasator.thumbnailmaker.finish.tutorial;

import android.os.Bundle;
import android.view.View;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.ResourceDownloadActivity;
import com.quasator.thumbnailmaker.common.TutorialHelper;

public class TutorialActivity extends ResourceDownloadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }

    @Override
    public void finish(View view) {
        super.finish(view);
        TutorialHelper.onTutorialFinished();
    }
}
