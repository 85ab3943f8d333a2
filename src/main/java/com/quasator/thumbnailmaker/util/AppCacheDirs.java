/*
 * Singleton that picks the app's working directory under the external storage root and creates it,
 * falling back to the internal cache directory when external storage is not mounted. The
 * constructor selects a default folder, switchDirectory replaces it, and getBaseDirectory and
 * getSubDirectory recreate missing folders before returning paths that end with a separator.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.quasator.thumbnailmaker.common.MyApplication;

import java.io.File;

public class AppCacheDirs {
    /**
     * This static field is declared before instance, so it is assigned before the constructor runs
     * and the constructor can read it. Reordering the two fields would leave it null at that
     * point.
     */
    private final static Context appContext = MyApplication.getContext();
    public static final AppCacheDirs instance = new AppCacheDirs();
    private String currentDir;

    private AppCacheDirs() {
        initDefaultDirectory();
    }

    private void initDefaultDirectory() {
        if (appContext == null) return;
        String packageName = appContext.getPackageName();
        // The folder name is GZY followed by the last package segment, so a package ending in
        // .maker yields GZYmaker.
        switchDirectory("GZY" + packageName.substring(packageName.lastIndexOf(".") + 1));
    }

    /**
     * @return 获取基础文件夹路径
     */
    public String getBaseDirectory() {
        //判断目录是否存在，不存在则新建
        File currentFile = new File(currentDir);
        if (!currentFile.exists()) {
            currentFile.mkdirs();
        }
        return currentDir;
    }

    /**
     * 根据文件夹名称，返回Base目录下的文件夹路径
     */
    public String getSubDirectory(String subName) {
        // subName is appended directly because getBaseDirectory already returns a path ending in a
        // separator.
        String path = getBaseDirectory() + subName + File.separator;
        //如果该子目录不存在,则新建一个文件夹
        File ff = new File(path);
        if (!ff.exists()) {
            ff.mkdirs();
        }
        return path;
    }

    /**
     * @return 获取SD卡根目录，如果SD卡未挂载则返回内置存储路径
     */
    public String getStorageRoot() {
        if (isExternalStorageMounted()) {
            //SDCard存在
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        }
        //SDCard不存在
        Log.d(AppCacheDirs.class.getName(), "maybe need apply for SDcard permission (MOUNT_UNMOUNT_FILESYSTEMS/WRITE_EXTERNAL_STORAGE) or sd is not exist");
        return appContext.getCacheDir().getAbsolutePath() + File.separator;
    }

    /**
     * 选择并切换当前目录
     */
    public String switchDirectory(String name) {
        //删除旧目录（仅当其为空时生效）
        if (currentDir != null && !currentDir.equals("")) {
            File oldFile = new File(currentDir);
            oldFile.delete();
        }
        //切换到新目录
        currentDir = getStorageRoot() + name + File.separator;
        File currentFile = new File(currentDir);
        if (!currentFile.exists()) {
            currentFile.mkdirs();
        }
        return currentDir;
    }

    /**
     * 判断SD卡是否存在
     */
    public boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

}
