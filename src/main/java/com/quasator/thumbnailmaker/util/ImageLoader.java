/*
 * Shows an image in an ImageView with Glide. It chooses an app asset or the given path depending
 * on whether AssetReader can open the path.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String path) {
        try {
            // 检查是否是asset资源
            InputStream inputStream = AssetReader.INSTANCE.openAsset(path);
            if (inputStream != null) {
                inputStream.close();
                // 加载asset图片
                com.bumptech.glide.Glide.with(context)
                    .load("file:///android_asset/" + path)
                    .into(imageView);
            } else {
                // 加载文件图片
                com.bumptech.glide.Glide.with(context)
                    .load(path)
                    .into(imageView);
            }

        } catch (Exception e) {
            Log.e("ImageLoader", "Failed to load image: " + path, e);
        }
    }
}
