package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.widget.ImageView;

import java.io.InputStream;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String path) {
        try {
            // 检查是否是asset资源
            InputStream inputStream = AssetReader.INSTANCE.openAsset(path);
            if (inputStream != null) {
                // 加载asset图片
                c.e.a.c_2.b(context)
                    .a("file:///android_asset/" + path)
                    .a(imageView);
                inputStream.close();
            } else {
                // 加载文件图片
                c.e.a.c_2.b(context)
                    .a(path)
                    .a(imageView);
            }

        } catch (Exception e) {

        }
    }
}
