package com.quasator.thumbnailmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.data.CollectionManager;
import com.quasator.thumbnailmaker.data.UserSettings;
import com.quasator.thumbnailmaker.util.ExecutorHolder;

import java.util.Collections;

/**
 * Shows the logo for a second while the data is warmed, then opens the main screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ExecutorHolder.getInstance().getExecutor().submit(SplashStartTask.INSTANCE);
        new Handler().postDelayed(new SplashTask(this), 1000);
    }

    /**
     * Reads the collected templates off the main thread, before the lists ask for them.
     */
    static void preloadCollections() {
        CollectionManager.getInstance().getCollectedResources();
    }

    /**
     * Templates, colours and backgrounds first; then this install's user is asked for by its
     * device code while the main screen opens.
     */
    void loadData() {
        DataHolder.init2(this);
        String token = JSON.toJSONString(Collections.singletonMap("deviceCode", UserSettings.getInstance().getDeviceCode()));
        ExecutorHolder.getInstance().getExecutor().submit(new UserInfoFetchTask(this, token));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
