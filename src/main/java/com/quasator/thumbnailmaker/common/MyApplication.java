package com.quasator.thumbnailmaker.common;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.quasator.thumbnailmaker.data.AppConfig;
import com.quasator.thumbnailmaker.data.AppPreferences;
import com.quasator.thumbnailmaker.util.ExecutorHolder;

import java.util.Random;

import app.init.SdkInitializer;

public class MyApplication extends Application {

    /**
     * Set first in onCreate: many classes read it in their static initialisers.
     */
    public static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        ToastUtil.init(this);
        FileDownloader.setup(this);
        SdkInitializer.init(this);
        ExecutorHolder.getInstance().getExecutor().submit(new ApplicationStartTask(this));
    }

    /**
     * The start-up work that needs the network: online switches, config versions, the lucky-user
     * draw.
     */
    public void init() {
        OnlineConfig.fetchOnlineConfig();
        AppConfig.getInstance().checkForUpdates();
        // One number in 0-99 per install; it is lucky while below the server's probability.
        int number = AppPreferences.preferences.getInt("lucky_number", -1);
        if (number < 0) {
            number = new Random().nextInt(100);
            AppPreferences.editor.putInt("lucky_number", number).apply();
        }
        NetworkUtil.fetchLuckyUserProbability(new IntegerConsumer(number), new AppInitTask(number));
    }

    /**
     * The fetch failed: the last stored probability decides.
     */
    static void onLuckyUserFetchFailed(int number) {
        onLuckyUserProbability(number, getContext().getSharedPreferences("sp_online_config", Context.MODE_PRIVATE).getInt("SP_KEY_LUCKY_USER_PROBABILITY", 0));
    }

    static void onLuckyUserProbability(int number, Integer probability) {
        AppPreferences.editor.putBoolean("lucky_user", number < probability).apply();
    }
}
