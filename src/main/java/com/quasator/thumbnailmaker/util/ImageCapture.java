/*
 * Launches a camera app to take a photo into a new timestamped JPEG in the public Pictures folder.
 * launchCamera first checks that some activity handles image capture and then creates the output
 * file. It turns that file into a content URI through FileProvider on Android N and later, or into
 * a file URI before that, and starts capture with request code 1111. On Sony ROMs it goes through
 * CaptureTempActivity, with the URI in the "capture_uri" extra. Once the result for 1111 arrives,
 * the caller reads the saved image through getOutputFile.
 */
package com.quasator.thumbnailmaker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.imnjh.imagepicker.activity.CaptureTempActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * このクラスを使用して、カメラアプリを起動し、画像を取得します
 */
public class ImageCapture {

    private Fragment fragment;
    private Activity activity;
    private File picturesDir;
    /**
     * 出力ファイル
     */
    private File outputFile;

    /**
     * フラグメントから作成します
     *
     * @param fragment フラグメント
     */
    public ImageCapture(Fragment fragment) {
        this.fragment = fragment;
        // The directory is fixed at construction; createOutputFile treats a null directory as
        // failure.
        picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 出力ファイルを作成します
     */
    private void createOutputFile() {
        if (picturesDir != null) {
            if (!picturesDir.exists()) {
                picturesDir.mkdirs();
            }
            // Names have one-second resolution, so a second capture within the same second reuses
            // the name, and the earlier file is deleted and recreated empty.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = dateFormat.format(new Date());
            outputFile = new File(picturesDir, fileName + ".jpg");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            try {
                outputFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                // A null outputFile signals failure to launchCamera, which then returns without
                // starting any camera.
                outputFile = null;
            }
        } else {
            outputFile = null;
        }
    }

    public void launchCamera() {

        //カメラAPPの存在について
        if (hasCameraApp()) {
            //写真ファイルの作成
            createOutputFile();

            //写真ファイル作成エラーの場合
            if (outputFile == null) {
                return;
            }

            Context context = fragment != null ? fragment.getContext() : activity;
            Uri photoURI;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", outputFile);
            } else {
                photoURI = Uri.fromFile(outputFile);
            }
            //ソニー端末の場合は中継Activityを経由して撮影します
            if (com.imnjh.imagepicker.util.RomUtil.getRom() == com.imnjh.imagepicker.util.RomUtil.Rom.SONY) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), CaptureTempActivity.class);
                intent.putExtra("capture_uri", photoURI);
                if (fragment != null) {
                    // Both launch paths use request code 1111, so the caller's result handler only
                    // has to check that one code.
                    fragment.startActivityForResult(intent, 1111);
                } else {
                    if (activity != null) {
                        activity.startActivityForResult(intent, 1111);
                    }
                }
            } else {
                startCaptureIntent(photoURI);
            }
        }
    }

    public void startCaptureIntent(Uri photoURI) {
        // A null URI starts nothing.
        if (photoURI != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1111);
            } else {
                if (activity != null) {
                    activity.startActivityForResult(intent, 1111);
                }
            }
        }
    }

    /**
     * Returns null before launchCamera or after a failed file creation. Otherwise it returns the
     * file the camera writes into, which exists but is empty until the photo is saved.
     */
    public File getOutputFile() {
        return outputFile;
    }

    /**
     * カメラapp があるかどうかを検出します
     *
     * @return カメラAPPが存在する場合true対応
     */
    public boolean hasCameraApp() {
        Context context = fragment != null ? fragment.getActivity() : activity;
        PackageManager packageManager = context.getPackageManager();

        // At least one activity must answer ACTION_IMAGE_CAPTURE; otherwise launchCamera does
        // nothing, not even create a file.
        return packageManager.queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

}
