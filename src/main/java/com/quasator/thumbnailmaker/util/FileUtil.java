/*
 * Static file helpers for reading text from files and assets, listing images, copying assets and
 * files, unzipping, deleting and writing files, and starting downloads. FileDownloader tasks
 * report through listeners that wrap a dialog or a DownloadCallback. The native-library download
 * builds an OkDownload task, which is kept in the static downloadTask field along with its
 * listener. runAfterPermissionCheck and submitDownloadTask hand their work to the shared executor
 * from ExecutorHolder, and only do so when ActivityLauncher's check on the activity returns true.
 * Most methods print or log I/O errors and carry on, returning an empty or false result where they
 * return anything.
 */
package com.quasator.thumbnailmaker.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.prilaren.ad.download.ResultCallback;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.dialog.DownloadingDialog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /**
     * Listener of the latest native-library download, replaced on every downloadNativeLib call.
     */
    private static com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed downloadListener;
    /**
     * Task from the latest downloadNativeLib call, replaced on every call.
     */
    public static com.liulishuo.okdownload.DownloadTask downloadTask;
    public static long downloadStartTime;
    public static long downloadElapsedTime;

    /**
     * Decodes with the platform default charset and joins lines with no separator, so "a\nb" comes
     * back as "ab". If the file cannot be opened, the result is an empty string.
     */
    public static String readFileText(String path) {
        String result = "";
        BufferedReader reader = null;
        try {
            FileInputStream inputStream = new FileInputStream(path);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns bare file names, not paths, of regular files ending in .png, .jpg or .jpeg in any
     * letter case: "A.JPG" is kept and "b.gif" is skipped. A failed activity check gives an empty
     * list, as does a missing folder, because listFiles is null. Any exception gives the names
     * gathered so far.
     */
    public static List<String> listImageFiles(Activity activity, String path) {
        List<String> result = new ArrayList<>();
        try {
            if(!ActivityLauncher.getInstance().check(activity)) {
                return result;
            }

            File imageDir = new File(path);
            File[] files = imageDir.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        continue;
                    }
                    String name = files[i].getName();
                    if (name.toLowerCase().endsWith(".png")
                            || name.toLowerCase().endsWith(".jpg")
                            || name.toLowerCase().endsWith(".jpeg")) {
                        result.add(name);
                    }
                }
            }
        }catch (Exception e){
        }
        return result;
    }


    /**
     * If the activity check fails, the dialog is dismissed and callback gets false at once.
     * Otherwise the arguments go to an AdLoadRunnable on the shared executor, and this method
     * returns without calling callback.
     */
    public static void runAfterPermissionCheck(
            Activity activity,
            String adUnitId, String logTag,
            DownloadingDialog downloadingDialog,
            ResultCallback<Boolean> callback){
        if (!ActivityLauncher.getInstance().check(activity)) {
            downloadingDialog.dismiss();
            callback.onResult(false);
            return;
        }
        final ExecutorService executor = ExecutorHolder.getInstance().getExecutor();
        Runnable runnable = new AdLoadRunnable(adUnitId, logTag, activity, downloadingDialog, callback);
        executor.submit(runnable);
    }


    /**
     * With no callback, or when the activity check fails, nothing runs and no callback method is
     * called.
     */
    public static void submitDownloadTask(Activity activity, String url, String outFile, DownloadCallback callback){
        if(callback == null){ return; }
        if(!ActivityLauncher.getInstance().check(activity)) {
            return;
        }
        final ExecutorService executor = ExecutorHolder.getInstance().getExecutor();
        Runnable runnable = new DownloadTaskRunnable(url, outFile, callback);
        executor.submit(runnable);
    }

    /**
     * An asset path with child entries is treated as a folder: the matching output folder is made
     * and each child is copied below it, so "fonts/a.ttf" goes to outputPath + "/a.ttf" when
     * assetPath is "fonts". A path without entries is copied as a file in 1 KB chunks, and
     * callback receives each copied file. Every recursive call has its own try, so one failing
     * child does not stop its siblings.
     */
    public static void copyAssetsRecursively(Context context, String assetPath, String outputPath, ValueCallback<File> callback){
        InputStream in = null;
        FileOutputStream out = null;
        try {
            String[] list = context.getAssets().list(assetPath);
            if (list.length > 0) {
                new File(outputPath).mkdirs();
                for (String file : list) {
                    copyAssetsRecursively(context, assetPath + "/" + file, outputPath + "/" + file, callback);
                }
            } else {
                File file = new File(outputPath);
                in = context.getAssets().open(assetPath);
                out = new FileOutputStream(new File(outputPath));
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                in.close();
                out.close();
                if(callback != null){
                    callback.accept(file);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    // Starts a download of the url into the path, reporting to the dialog and the callback
    static void downloadWithDialog(String url, String path, Activity activity, DownloadingDialog downloadingDialog,
            ResultCallback callback) {
        com.liulishuo.filedownloader.BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url);
        task.setPath(path);
        task.setListener(new DownloadDialogListener(activity, downloadingDialog, callback));
        task.start();
    }

    /**
     * The file is always named "temp.so" inside outputPath, progress callbacks come at least 30 ms
     * apart, and a task already completed passes without fetching again. The listener's taskStart
     * is invoked here, before enqueue queues the task with that same listener.
     */
    public static void downloadNativeLib(String downloadUrl, String outputPath, DownloadCallback callback){
        com.liulishuo.okdownload.DownloadTask.Builder builder = new com.liulishuo.okdownload.DownloadTask.Builder(downloadUrl, outputPath, "temp.so");
        builder.setMinIntervalMillisCallbackProcess(30);
        builder.setPassIfAlreadyCompleted(true);
        downloadTask = builder.build();
        downloadListener = new SoDownloadListener(callback, outputPath);
        downloadListener.taskStart(downloadTask);
        downloadTask.enqueue(downloadListener);
    }

    /**
     * Returns true once every entry is extracted below targetPath. On any error it logs and
     * returns false, and files written before the error stay on disk. Every entry name is checked
     * first, so a name such as "../x" aborts the whole extraction.
     */
    public static boolean unzipFile(String filePath, String targetPath){
        ZipInputStream inputStream = null;
        FileOutputStream out = null;
        try {
            makeDirs(targetPath);
            inputStream = new ZipInputStream(new FileInputStream(filePath));
            ZipEntry zipEntry;

            while ((zipEntry = inputStream.getNextEntry()) != null) {
                String szName = zipEntry.getName();
                checkInsideTarget(targetPath, szName);

                // For a nested name such as "img/a/b.png", the first segment "img" is checked too
                // and created below targetPath.
                if (szName.contains("/")) {
                    String[] split = szName.split("/");
                    checkInsideTarget(targetPath, split[0]);
                    String childFolderPath = targetPath + "/" + split[0];
                    makeDirs(childFolderPath);
                }

                if (zipEntry.isDirectory()) {
                    // Directory entry names end in "/", which is cut here, so "img/" becomes
                    // "img".
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(targetPath + File.separator + szName);
                    folder.mkdirs();
                } else {
                    File file = new File(targetPath + File.separator + szName);
                    String outputFilePath = targetPath + File.separator + szName;
                    // Parent folders are made because a file entry may arrive before, or without,
                    // an entry for its folder.
                    file.getParentFile().mkdirs();
                    file.createNewFile();

                    out = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[1024];
                    // Reads from a ZipInputStream stop at the end of the current entry, not at the
                    // end of the archive.
                    while ((len = inputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }

                    out.close();
                }
            }
            inputStream.close();
            return true;
        }catch (Exception e){
            Log.e("UnZipFolder", e.getMessage());
        } finally {
            closeQuietly(out);
            closeQuietly(inputStream);
        }
        return false;
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links. With targetPath
     * "/data/out", the entry "../x" becomes "/data/x", which neither equals "/data/out" nor starts
     * with "/data/out/", so an IOException is thrown. The trailing separator in prefix keeps a
     * sibling such as "/data/output" from passing.
     */
    private static void checkInsideTarget(String targetPath, String entryName) throws IOException {
        String basePath = new File(targetPath + File.separator).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String entryPath = new File(targetPath + File.separator + entryName).getCanonicalPath();
        if (!entryPath.equals(basePath) && !entryPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target folder: " + entryName);
        }
    }

    /**
     * Android's media scanner skips folders holding a ".nomedia" file. An existing regular file of
     * that name is left as it is.
     */
    public static void createNoMediaDir(String folderPath){
        File folder = new File(folderPath);
        if(!folder.exists()){
            folder.mkdirs();
        }
        File noMediaFile = new File(folderPath + "/" + ".nomedia");
        if(noMediaFile.exists() && noMediaFile.isFile()){
            return;
        }
        try {
            noMediaFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Starts a download of the url into the path, reporting to the callback
    static void downloadWithCallback(String url, String path, DownloadCallback callback) {
        com.liulishuo.filedownloader.BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url);
        task.setPath(path);
        task.setListener(new DownloadCallbackListener(callback));
        task.start();
    }

    /**
     * 读取asset 里的文字
     */
    public static String readAssetText(String filePath){
        StringBuilder content = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = MyApplication.getContext().getResources().getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(filePath)));
            String line;
            while ((line = bf.readLine()) != null){
                content.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bf);
        }
        return content.toString();
    }

    /**
     * "fest1_xxxxxxxx.png" => "fest1_xxxxxxxx"
     * "xxxxxxxx.png" => "xxxxxxxx"
     */
    public static String getPngBaseName(String name){
        // Only the part after the last "/" is used, so "a/b/c.png" gives "c". A last part not
        // ending in lowercase ".png" gives null. replace removes every ".png" in that part, so
        // "x.png.png" gives "x".
        if(name == null){ return null; }
        String[] split = name.split("/");
        if(split.length > 0 && split[split.length - 1].endsWith(".png")) {
            return split[split.length - 1].replace(".png", "");
        }else {
            return null;
        }
    }

    /**
     * Opening the asset is the test: the stream is closed at once, and any IOException, such as
     * for a missing asset, gives false.
     */
    public static boolean assetExists(String path){
        try {
            InputStream is = MyApplication.getContext().getResources().getAssets().open(path);
            if(is != null){
                closeQuietly(is);
                return true;
            }
        } catch (IOException e) {}
        return false;
    }

    static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static void makeDirs(String path) {
        new File(path).mkdirs();
    }

    /**
     * Creates the parent folders and the empty file if they are missing, and returns the file.
     */
    public static File createFileWithDirs(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        file.createNewFile();
        return file;
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing path is ignored.
     */
    public static void delete(File file) {
        // Children go first because File.delete removes only empty folders. listFiles is null for
        // a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void delete(String path) {
        delete(new File(path));
    }

    /**
     * Returns the files directly in dir, without folders. A missing folder gives an empty list.
     */
    public static List<File> listFiles(File dir) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    result.add(file);
                }
            }
        }
        return result;
    }

    /**
     * Reads the stream as UTF-8 and closes it.
     */
    public static String readStreamToString(InputStream in) throws IOException {
        // All bytes are gathered before decoding, so a multi-byte character split across two
        // 4096-byte reads still decodes whole.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    /**
     * Writes text as UTF-8, replacing the file and creating its folders. Returns false on an
     * error.
     */
    public static boolean writeText(String text, String path) {
        try (FileOutputStream out = new FileOutputStream(createFileWithDirs(path))) {
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies src over dst, creating the folders of dst. An error is printed and leaves dst
     * partly written.
     */
    public static void copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src);
             FileOutputStream out = new FileOutputStream(createFileWithDirs(dst))) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives progress and the final outcome of the downloads started with a DownloadCallback.
     */
    public interface DownloadCallback {
        void onSuccess();
        void onFailure();
        void onProgress(int progress);
    }
}
