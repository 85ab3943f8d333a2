/*
 * Deletes an image by its file path. It goes through the image's MediaStore row when one matches
 * and otherwise deletes the file on disk directly.
 */
package com.quasator.thumbnailmaker.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class ImageFileDeleter {

    /**
     * 从MediaStore中删除图片文件
     * @param context 上下文
     * @param filePath 要删除的图片文件路径
     * @return 是否删除成功
     */
    public static boolean deleteImageFromMediaStore(Context context, String filePath) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // Matches rows whose DATA column equals the path exactly, fetching only _ID to build
            // the item's content URI.
            Cursor cursor = MediaStore.Images.Media.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                    new String[]{filePath}, null);
            boolean success = false;
            // 可能文件已经被删除了系统媒体库中找不到，尝试直接删除文件
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    int row = resolver.delete(contentUri, null, null);
                    // Counts as success only when exactly one row was deleted.
                    success = row == 1;
                } else {
                    success = new File(filePath).delete();
                }
            } finally {
                cursor.close();
            }

            return success;
        } catch (Exception e) {
        }
        // Any exception, whether from the query or a delete, gives false.
        return false;
    }
}
