/*
 * Opens files bundled in the app's assets through one shared AssetManager, taken from the
 * application context when the class loads. openAsset returns the open stream, or null when
 * opening fails.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.quasator.thumbnailmaker.common.MyApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取asset下文件的辅助类
 */
public class AssetReader {
    private static final Context context = MyApplication.getContext();
    public static final AssetReader INSTANCE = new AssetReader();

    private AssetManager assetManager;

    private AssetReader(){
        assetManager = context.getAssets();
    }

    public InputStream openAsset(String filename){

        try {
            return assetManager.open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

}
