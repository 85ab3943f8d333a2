/*
 * Acts as the app-wide store for editor data: it loads colors, templates and covers from JSON
 * assets, builds path lists for backgrounds and for saved thumbnails, banners and covers, and
 * writes bitmaps to folders under the public Pictures directory. One instance is reached through
 * getInstance or rebuilt by init2, which sets the static context, resources and assets before
 * warming the caches. Most lists are held through weak references and rebuilt from assets or disk
 * once collected, so callers should re-fetch them rather than keep them. Unlock methods clear lock
 * flags on fonts, templates, stickers and filters, then tell the static listener list through
 * notifyListeners.
 */
package com.quasator.thumbnailmaker.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bean.StickerBean;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverBean;
import com.quasator.thumbnailmaker.bottomtab.template.TemplateBean;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.data.FilterManager;
import com.quasator.thumbnailmaker.data.FontManager;
import com.quasator.thumbnailmaker.data.ProjectArchive;
import com.quasator.thumbnailmaker.data.StickerManager;
import com.quasator.thumbnailmaker.util.ActivityLauncher;
import com.quasator.thumbnailmaker.util.BitmapSaver;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.DebugUtil;
import com.quasator.thumbnailmaker.util.ImageFileDeleter;

import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataHolder {

    /**
     * Weakly held so the parsed palette can be reclaimed; getColors re-reads the asset whenever
     * the reference is empty or cleared.
     */
    private WeakReference<List<Integer>> colorList;
    /**
     * Static fields here call MyApplication.getContext() during class initialization, so the class
     * must not be loaded before the application context exists. The trimmed app name becomes the
     * folder name under Pictures.
     */
    private static final String appName = MyApplication.getContext().getResources().getString(R.string.app_name).trim();
    private String defaultText = MyApplication.getContext().getString(R.string.frag_text_default_text);

    /**
     * Prefix for android.resource URIs of this package; callers append a resource id or path.
     */
    public static final String packageResourceUri = "android.resource://" + MyApplication.getContext().getPackageName();

    /**
     * Every output folder below is built as the public Pictures dir, then the app name, then a
     * sub-folder; backgroundDir receives both the copied bundled backgrounds and imported ones.
     */
    public static final String backgroundDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/Background";
    /**
     * tempDir, scratchDir and cacheTempDir all build the same string ending in /temp, so the three
     * temp save methods write into one folder and differ only by the timestamp name.
     */
    private static final String tempDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/temp";
    public static final String thumbnailDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/MyThumbnails";
    public static final String coverDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/MyCovers";
    private static final String scratchDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/temp";
    public static final String bannerDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/MyBanners";
    private static final String cacheTempDir = BitmapSaver.getPublicDirPath(Environment.DIRECTORY_PICTURES) + "/" + appName + "/temp";

    /**
     * The path lists below are weakly cached and are cleared and refilled on each getter call, so
     * a list returned earlier can change under a caller that keeps it.
     */
    private WeakReference<ArrayList<String>> backgroundPaths;

    private WeakReference<ArrayList<String>> thumbnailFiles;
    private WeakReference<List<String>> coverFiles;
    private WeakReference<ArrayList<String>> bannerFiles;


    /**
     * Template and cover beans are weakly held, but the name-to-index maps are strong references
     * and are built only once.
     */
    private WeakReference<List<TemplateBean>> templateBeans;
    private Map<String, Integer> templateIndexMap;
    private Map<String, Integer> coverIndexMap;
    private WeakReference<List<CoverBean>> coverBeans;

    /**
     * colorIndex indexes getColors() and fontIndex indexes FontManager's font list; both start at
     * the first entry.
     */
    private int colorIndex = 0;
    private int fontIndex = 0;
    private int defaultContourColor = MyApplication.getContext().getResources().getColor(R.color.default_contour_color);
    private int minOutlineWidth = MyApplication.getContext().getResources().getInteger(R.integer.min_outline_width);
    private int maxOutlineWidth = MyApplication.getContext().getResources().getInteger(R.integer.max_outline_width);
    private int defaultOutlineWidth = MyApplication.getContext().getResources().getInteger(R.integer.default_outline_width);
    private int minShadowRadius = MyApplication.getContext().getResources().getInteger(R.integer.min_shadow_radius);
    private int maxShadowRadius = MyApplication.getContext().getResources().getInteger(R.integer.max_shadow_radius);
    private int defaultShadowRadius = MyApplication.getContext().getResources().getInteger(R.integer.default_shadow_radius);
    private int minOpacity = MyApplication.getContext().getResources().getInteger(R.integer.min_opacity);
    private int maxOpacity = MyApplication.getContext().getResources().getInteger(R.integer.max_opacity);
    private int defaultOpacity = MyApplication.getContext().getResources().getInteger(R.integer.default_opacity);
    private int stickerIndex =0;

    private int textGravity = Gravity.CENTER;
    private int spareIndex = 0;

    private int defaultScrawlWidth = MyApplication.getContext().getResources().getInteger(R.integer.default_scrawl_width);

    /**
     * Static so they survive replacement of the instance by init2; getContext and getAssetManager
     * fill them lazily when init2 has not run.
     */
    private static Context appContext;
    private static Resources resources;
    private static AssetManager assets;
    private static DataHolder instance;

    /**
     * This replaces any existing instance and stores the activity's application context. Context,
     * resources and assets are set before the template, color and background caches are warmed.
     */
    public static void init2(Activity activity) {
        DebugUtil.startTiming("DataHolder", "DataHolder init(): ");
        instance = new DataHolder();

        appContext = activity.getApplicationContext();
        resources = appContext.getResources();
        assets = resources.getAssets();

        // These calls must come after the statics above are set, since loadTemplates opens its
        // asset through getAssetManager, which reuses the static assets field.
        instance.getTemplates();
        instance.getColors();
        instance.loadBackgrounds(activity);
        DebugUtil.stopTiming();
    }

    /**
     * Creates a bare instance lazily without warming any cache; each getter then loads its data on
     * first use.
     */
    public static DataHolder getInstance() {
        if (instance == null) {
            instance = new DataHolder();
        }
        return instance;
    }

    /**
     * Falls back to the application context when init2 has not set one.
     */
    public static Context getContext() {
        if (appContext == null) {
            appContext = MyApplication.getContext();
        }
        return appContext;
    }

    private DataHolder() {
        Log.e("DataHolder", "DataHolder init...");
    }

    public Typeface getCurrentTypeface() {
        // Throws IndexOutOfBoundsException if FontManager returns fewer than fontIndex + 1 fonts.
        return FontManager.getInstance().getFonts().get(fontIndex).getTypeface();
    }

    /**
     * Returns the cached palette if it is still reachable; otherwise re-reads color/color.json, an
     * array of color strings parsed with Color.parseColor.
     */
    public List<Integer> getColors() {
        if (colorList != null) {
            List<Integer> colorList = this.colorList.get();
            if (colorList != null) {
                return colorList;
            }
        }

        List<Integer> colorList = new ArrayList<>(40);
        // The weak reference is stored before parsing, so if reading or parsing fails, later calls
        // get the empty or partly filled list until it is collected.
        this.colorList = new WeakReference<>(colorList);

        AssetManager assets = MyApplication.getContext().getAssets();
        try {
            String str = FileUtil.readStreamToString(assets.open("color/color.json"));
            JSONArray array = new JSONArray(str);
            int length = array.length();
            for (int i = 0; i < length; i++){
                colorList.add(Color.parseColor(array.getString(i)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return colorList;
    }


    public int getSelectedColor() {
        // colorIndex starts at 0, so an empty palette after a failed asset read makes this throw
        // IndexOutOfBoundsException.
        return getColors().get(colorIndex);
    }

    /**
     * Maps each cover file name to its position in getCovers(); if two covers share a name, the
     * later index wins. The map is built on the first call and is not rebuilt when the cover list
     * is reloaded.
     */
    public Map<String, Integer> getCoverIndexMap() {
        if (coverIndexMap == null) {
            coverIndexMap = new HashMap<>();
            for (int i = 0; i < getCovers().size(); i++) {
                coverIndexMap.put(getCovers().get(i).getName(), i);
            }
        }
        return coverIndexMap;
    }

    /**
     * Runs inside loadTemplates. Because loadTemplates stores its weak reference before parsing,
     * getTemplates here returns the list under construction, with no recursion. Templates are
     * unlocked only when the ALL_TEMPLATES_2 billing item reports available.
     */
    private void unlockTemplatesIfAvailable() {
        try {
            List<TemplateBean> templateBeans = getTemplates();
            if (BillingItem.ALL_TEMPLATES_2.available()) {
                for (TemplateBean bean : templateBeans) {
                    bean.setLocked(false);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Same scheme as getCoverIndexMap: each template name maps to its list position, and the map
     * is built once.
     */
    public Map<String, Integer> getTemplateIndexMap() {
        if (templateIndexMap == null) {
            templateIndexMap = new HashMap<>();
            for (int i = 0; i < getTemplates().size(); i++) {
                templateIndexMap.put(getTemplates().get(i).getName(), i);
            }
        }
        return templateIndexMap;
    }

    private AssetManager getAssetManager() {
        if (assets == null) {
            assets = getContext().getAssets();
        }
        return assets;
    }

    /**
     * All three name generators use the current time in milliseconds, so two saves within the same
     * millisecond produce the same name.
     */
    private String nextThumbnailName() {
        return Long.toString(System.currentTimeMillis());
    }

    private String nextBannerName() {
        return Long.toString(System.currentTimeMillis());
    }

    private String nextCoverName() {
        return Long.toString(System.currentTimeMillis());
    }

    /**
     * Resets the shared cached path list to empty and returns a fresh, unsorted listing of
     * thumbnailDir; the cached list stays empty until getThumbnailPaths refills it.
     */
    public List<File> getThumbnailFiles() {
        ArrayList<String> strings;
        if (thumbnailFiles != null) {
            strings = thumbnailFiles.get();
            if (strings == null) {
                strings = new ArrayList<>();
                thumbnailFiles = new WeakReference<>(strings);
            }
        } else {
            strings = new ArrayList<>();
            thumbnailFiles = new WeakReference<>(strings);
        }
        strings.clear();
        List<File> files = FileUtil.listFiles(new File(thumbnailDir));
        return files;
    }

    /**
     * Rebuilds the cached path list from the files in thumbnailDir after sorting them; if the sort
     * throws, the error is ignored and the listing order is kept.
     */
    public ArrayList<String> getThumbnailPaths() {
        ArrayList<String> strings;
        if (thumbnailFiles != null) {
            strings = thumbnailFiles.get();
            if (strings == null) {
                strings = new ArrayList<>();
                thumbnailFiles = new WeakReference<>(strings);
            }
        } else {
            strings = new ArrayList<>();
            thumbnailFiles = new WeakReference<>(strings);
        }
        strings.clear();
        List<File> files = FileUtil.listFiles(new File(thumbnailDir));
        try{
            // newest files first
            Collections.sort(files, FileComparator.INSTANCE);
        }catch (Exception e) {
        }
        for (File f : files) {
            strings.add(f.getPath());
        }
        return strings;
    }

    /**
     * Same pattern as getThumbnailFiles, applied to coverDir.
     */
    public List<File> getCoverFiles() {
        List<String> strings;
        if (coverFiles != null) {
            strings = coverFiles.get();
            if (strings == null) {
                strings = new ArrayList<>();
                coverFiles = new WeakReference<>(strings);
            }
        } else {
            strings = new ArrayList<>();
            coverFiles = new WeakReference<>(strings);
        }
        strings.clear();
        List<File> files = FileUtil.listFiles(new File(coverDir));
        return files;
    }

    /**
     * Rebuilds the cached cover path list in the order the directory listing returns, without
     * sorting.
     */
    public List<String> getCoverPaths() {
        List<String> list;
        if (coverFiles != null) {
            list = coverFiles.get();
            if (list == null) {
                list = new ArrayList<>();
                coverFiles = new WeakReference<>(list);
            }
        } else {
            list = new ArrayList<>();
            coverFiles = new WeakReference<>(list);
        }
        list.clear();
        for (File f : FileUtil.listFiles(new File(coverDir))) {
            String path = f.getPath();
            list.add(path);
        }
        return list;
    }

    /**
     * Same pattern as getThumbnailFiles, applied to bannerDir.
     */
    public List<File> getBannerFiles() {
        ArrayList<String> strings;
        if (bannerFiles != null) {
            strings = bannerFiles.get();
            if (strings == null) {
                strings = new ArrayList<>();
                bannerFiles = new WeakReference<>(strings);
            }
        } else {
            strings = new ArrayList<>();
            bannerFiles = new WeakReference<>(strings);
        }
        strings.clear();
        List<File> files = FileUtil.listFiles(new File(bannerDir));
        return files;
    }

    /**
     * Rebuilds the cached banner path list in listing order, without sorting.
     */
    public ArrayList<String> getBannerPaths() {
        ArrayList<String> list;
        if (bannerFiles != null) {
            list = bannerFiles.get();
            if (list == null) {
                list = new ArrayList<>();
                bannerFiles = new WeakReference<>(list);
            }
        } else {
            list = new ArrayList<>();
            bannerFiles = new WeakReference<>(list);
        }
        list.clear();
        for (File f : FileUtil.listFiles(new File(bannerDir))) {
            list.add(f.getPath());
        }
        return list;
    }


    /**
     * Returns the weakly cached templates or reparses the asset. A reload resets each bean's lock
     * flag from the JSON vip field and the billing check.
     */
    public List<TemplateBean> getTemplates() {
        if (templateBeans != null) {
            List<TemplateBean> templateBeans = this.templateBeans.get();
            if (templateBeans != null) {
                return templateBeans;
            }
        }
        return loadTemplates();
    }

    /**
     * Returns the weakly cached covers or reparses cover/covers.json.
     */
    public List<CoverBean> getCovers() {
        if (coverBeans != null) {
            List<CoverBean> coverBeans = this.coverBeans.get();
            if (coverBeans != null) {
                return coverBeans;
            }
        }
        return loadCovers();
    }

    /**
     * Sorts newest first by swapping the arguments. If file was modified at 2000 and other at
     * 1000, Long.compare(1000, 2000) returns -1, so file comes first.
     */
    static int compareByModified(File file, File other) {
        return Long.compare(other.lastModified(), file.lastModified());
    }

    /**
     * Copies the asset folder named background into backgroundDir; the consumer receives the
     * shared counter array.
     */
    static void copyBackgrounds(int[] ints) {
        FileUtil.copyAssetsRecursively(getContext(), "background", backgroundDir, new FileArrayConsumer(ints));
    }

    /**
     * Asks the media scanner to index the copied file so galleries see it, then counts it in
     * ints[0]. The one-element array lets this static callback update a count shared with its
     * caller.
     */
    static void scanCopiedFile(int[] ints, File file) {
        Uri uri = Uri.fromFile(file);
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        ints[0]++;
    }

    public ArrayList<String> loadBackgrounds(Activity activity) {
        // Copying runs only once per install. The preference flag is read first and, when storage
        // permission is granted, written before the thread starts, so later calls never start a
        // second copy. Without permission the flag stays false and the next call tries again.
        if (!hasCopiedBackgrounds()) {
            if (ActivityLauncher.getInstance().hasStoragePermission(activity)) {
                markBackgroundsCopied();
                int[] ints = new int[]{0};
                // copy the bundled backgrounds to storage and register each copied file with the media scanner
                Thread thread = new Thread(new ArrayUpdateTask(ints));
                // The copy runs on a background thread, so the paths returned below may point to
                // files that do not exist yet.
                thread.start();
            }
        }

        ArrayList<String> arrayList;
        if (backgroundPaths != null) {
            arrayList = backgroundPaths.get();
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                backgroundPaths = new WeakReference<>(arrayList);
            }
        } else {
            arrayList = new ArrayList<>();
            backgroundPaths = new WeakReference<>(arrayList);
        }

        arrayList.clear();
        // The list comes from a fixed count rather than from the folder contents: it holds
        // backgroundDir/1.jpg through backgroundDir/82.jpg whether or not those files exist.
        // Imported backgrounds with other names are not included.
        int count = 82;
        for (int i = 1; i <= count; i++) {
            arrayList.add(backgroundDir + File.separator + i + ".jpg");
        }
        return arrayList;
    }

    /**
     * Reads the one-time copy flag from a private preferences file; a missing key reads as false.
     */
    private boolean hasCopiedBackgrounds() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SP_HAS_COPY_BACKGROUND_TO_SDCARD", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("KEY_HAS_COPY_BACKGROUND_TO_SDCARD", false);
    }

    private void markBackgroundsCopied() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SP_HAS_COPY_BACKGROUND_TO_SDCARD", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("KEY_HAS_COPY_BACKGROUND_TO_SDCARD", true);
        // apply writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate hasCopiedBackgrounds call already sees true.
        edit.apply();
    }

    /**
     * Deletes the image only if it is a direct entry of backgroundDir as listed by FileUtil,
     * compared by File equality on the path; null and other paths are ignored. After a successful
     * media-store deletion, the background list is rebuilt.
     */
    public void refreshBackgroundsAfterDelete(Activity activity, String image) {
        if (image == null) {
            return;
        }
        File file = new File(image);
        File backgroundDir = new File(DataHolder.backgroundDir);
        if (FileUtil.listFiles(backgroundDir).contains(file)) {
            if (ImageFileDeleter.deleteImageFromMediaStore(getContext(), image)) {
                //refresh
                loadBackgrounds(activity);
            }
        }
    }

    /**
     * Same check and deletion for the banner folder; after success, the cached banner path list is
     * refilled.
     */
    public void refreshBannersAfterDelete(String thumbnail) {
        File file = new File(thumbnail);
        File thumbnailFile = new File(bannerDir);
        if (FileUtil.listFiles(thumbnailFile).contains(file)) {
            if (ImageFileDeleter.deleteImageFromMediaStore(MyApplication.getContext(), thumbnail)) {
                //refresh
                getBannerPaths();
            }
        }
    }

    /**
     * Same check and deletion for thumbnails; after success, the sorted thumbnail path list is
     * refilled.
     */
    public void refreshThumbnailsAfterDelete(String thumbnail) {
        File file = new File(thumbnail);
        File thumbnailFile = new File(thumbnailDir);
        if (FileUtil.listFiles(thumbnailFile).contains(file)) {
            if (ImageFileDeleter.deleteImageFromMediaStore(MyApplication.getContext(), thumbnail)) {
                //refresh
                getThumbnailPaths();
            }
        }
    }

    /**
     * Same check and deletion for covers; after success, the cover path list is refilled.
     */
    public void refreshCoversAfterDelete(String cover) {
        File file = new File(cover);
        File coverFile = new File(coverDir);
        if (FileUtil.listFiles(coverFile).contains(file)) {
            if (ImageFileDeleter.deleteImageFromMediaStore(MyApplication.getContext(), cover)) {
                //refresh
                getCoverPaths();
            }
        }
    }

    /**
     * Parses cover/covers.json, an array of objects with filename, width and height. Each bean's
     * path is an android_asset URI, and its name is the bare filename that getCoverIndexMap uses
     * as its key.
     */
    private List<CoverBean> loadCovers() {
        List<CoverBean> coverBeans = new ArrayList<>(8);
        // Stored before parsing, so a failed read leaves an empty or partial list cached.
        this.coverBeans = new WeakReference<>(coverBeans);
        try (InputStream inputStream = getAssetManager().open("cover/covers.json")) {

            String str = FileUtil.readStreamToString(inputStream);
            JSONArray array = new JSONArray(str);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                CoverBean bean = new CoverBean();
                JSONObject jsonObject = array.getJSONObject(i);
                bean.setPath("file:///android_asset/cover/" + jsonObject.getString("filename"));
                bean.setWidth(jsonObject.getInt("width"));
                bean.setHeight(jsonObject.getInt("height"));
                bean.setName(jsonObject.getString("filename"));
                coverBeans.add(bean);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return coverBeans;
    }

    /**
     * Parses the template JSON asset. Each entry's vip flag decides whether the bean starts
     * locked, and its filename serves as both the thumbnail asset name and the key used by
     * getTemplateIndexMap.
     */
    private List<TemplateBean> loadTemplates() {
        List<TemplateBean> arrayList = new ArrayList<>();
        // Must be set before unlockTemplatesIfAvailable runs below, since that method reads the
        // list through getTemplates.
        this.templateBeans = new WeakReference<List<TemplateBean>>(arrayList);

        try (InputStream in = getAssetManager().open("template/4.9 template.json")) {

            String str = FileUtil.readStreamToString(in);

            JSONArray array = new JSONArray(str);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                TemplateBean bean = new TemplateBean();
                JSONObject jsonObject = array.getJSONObject(i);
                final boolean pro = jsonObject.getBoolean("vip");
                bean.setLocked(pro);
                if (pro) {
                    bean.setThumbPath("file:///android_asset/template/thumb/" + jsonObject.getString("filename"));
                } else {
                    bean.setThumbPath("file:///android_asset/template/thumb/" + jsonObject.getString("filename"));
                }
                bean.setName(jsonObject.getString("filename"));
                arrayList.add(bean);
            }
            // Runs after every entry is added, so the billing check can clear locks on the whole
            // list; it is skipped if reading or parsing throws first.
            unlockTemplatesIfAvailable();
        } catch (IOException e) {
            e.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public int getDefaultContourColor() {
        return defaultContourColor;
    }

    public int getDefaultOutlineWidth() {
        return defaultOutlineWidth;
    }

    public int getDefaultShadowRadius() {
        return defaultShadowRadius;
    }

    public int getDefaultOpacity() {
        return defaultOpacity;
    }

    public int getDefaultScrawlWidth() {
        return defaultScrawlWidth;
    }

    public int getStickerIndex() {
        return stickerIndex;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public interface DataChangeListener {
        void onDataChanged(BillingItem item, boolean available);
    }

    /**
     * Static, so registrations survive init2 replacing the instance; each listener stays
     * referenced until removeListener is called.
     */
    private static List<DataChangeListener> listeners = new ArrayList<>(3);

    public static void removeListener(DataChangeListener dataChangeListener) {
        if (listeners != null) {
            if (dataChangeListener != null) {
                listeners.remove(dataChangeListener);
            }

        }
    }

    /**
     * Null is ignored; a listener added twice is called twice per notification.
     */
    public static void addListener(DataChangeListener dataChangeListener) {
        if (dataChangeListener != null) {
            listeners.add(dataChangeListener);
        }
    }

    /**
     * Calls listeners in registration order on the caller's thread. A listener must not add or
     * remove listeners inside onDataChanged, because the list is iterated directly.
     */
    public static void notifyListeners(BillingItem item, boolean available) {
        for (DataChangeListener l : listeners) {
            l.onDataChanged(item, available);
        }
    }

    /**
     * 解锁所有特权
     */
    public void unlockAll() {
        // Filters are not included here; unlockFilters clears them separately. Each step notifies
        // listeners on its own.
        unlockFonts();
        unlockTemplates();
        unlockStickers();
    }

    /**
     * Clears the lock flag on every font, then notifies listeners with ALL_FONTS_2; templates,
     * stickers and filters follow the same pattern with their own billing items.
     */
    public void unlockFonts() {
        for (FontMappedBean b : FontManager.getInstance().getFonts()) {
            b.setLocked(false);
        }
        notifyListeners(BillingItem.ALL_FONTS_2, false);
    }

    /**
     * Acts on the currently cached template list; a reload after collection recomputes the locks
     * from the asset and the billing state.
     */
    public void unlockTemplates() {
        List<TemplateBean> templates = getTemplates();
        for (TemplateBean b : templates) {
            b.setLocked(false);
        }
        notifyListeners(BillingItem.ALL_TEMPLATES_2, false);
    }

    /**
     * Stickers and filters are grouped, so the inner loop clears each item inside each group.
     */
    public void unlockStickers() {
        List<StickerBean> beans = StickerManager.getInstance().getStickerBeans();
        for (StickerBean b : beans) {
            for (StickerBean.ItemBean ib : b.getItem()) {
                ib.setLocked(false);
            }
        }
        notifyListeners(BillingItem.ALL_STICKERS_2, false);
    }

    public void unlockFilters() {

        List<FilterBean> beans = FilterManager.getInstance().getFilters();
        for (FilterBean b : beans) {
            for (FilterBean.ItemBean ib : b.getItem()) {
                ib.setLocked(false);
            }
        }
        notifyListeners(BillingItem.ALL_FILTER_2, false);
    }


    /**
     * Returns null for an empty path or a file that does not exist. Otherwise it copies the file
     * into backgroundDir under its own name, overwriting any existing background with that name,
     * then asks the media scanner to index the copy.
     */
    public String importBackground(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File origin = new File(path);
        if (!origin.exists()) {
            return null;
        }

        String pathNew = backgroundDir + "/" + origin.getName();
        FileUtil.copyFile(path, pathNew);
        Uri uri = Uri.fromFile(new File(pathNew));
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return pathNew;
    }


    /**
     * Deletes any file already at the timestamp path, creates the parent folders and writes the
     * bitmap through saveBitmapAsPngSafely. Returns the path, or null if creating the file throws
     * IOException. If currentTimeMillis returns 12345, the path ends in temp/12345.jpg.
     */
    public String saveTempImage(Bitmap bitmap) {
        String name = nextThumbnailName();
        String path = tempDir + "/" + name + ".jpg";
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            FileUtil.createFileWithDirs(path);
            BitmapUtil.saveBitmapAsPngSafely(bitmap, path);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as saveTempImage, writing into the same temp folder.
     */
    public String saveScratchBitmap(Bitmap bitmap) {
        String scratchName = nextCoverName();
        String scratchFile = scratchDir + "/" + scratchName + ".jpg";
        try {
            File file = new File(scratchFile);
            if (file.exists()) {
                file.delete();
            }
            FileUtil.createFileWithDirs(scratchFile);
            BitmapUtil.saveBitmapAsPngSafely(bitmap, scratchFile);
            return scratchFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps again, also writing into the temp folder.
     */
    public String saveTempBitmap(Bitmap bitmap) {
        String name = nextBannerName();
        String file = cacheTempDir + "/" + name + ".jpg";
        try {
            File file1 = new File(file);
            if (file1.exists()) {
                file1.delete();
            }
            FileUtil.createFileWithDirs(file);
            BitmapUtil.saveBitmapAsPngSafely(bitmap, file);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The name comes from the current project name, so saving the same project again overwrites
     * its earlier thumbnail. The media scan broadcast makes the file visible to gallery apps.
     * Returns null on IOException.
     */
    public String saveThumbnail(Bitmap bitmap) {
        nextThumbnailName();
        String file = thumbnailDir + "/" + ProjectArchive.getProjectName() + ".png";
        try {
            File fileIn = FileUtil.createFileWithDirs(file);
            BitmapUtil.saveBitmapAsPngSafely(bitmap, file);
            Uri uri = Uri.fromFile(fileIn);
            MyApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Banners are written as JPEG and named after the project, like thumbnails.
     */
    public String saveBanner(Bitmap bitmap) {
        try {
            nextBannerName();
            String file = bannerDir + "/" + ProjectArchive.getProjectName() + ".jpg";
            File fileIn = FileUtil.createFileWithDirs(file);
            BitmapUtil.saveBitmapAsJpgSafely(bitmap, file);
            Uri uri = Uri.fromFile(fileIn);
            MyApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Covers follow the same steps as banners, writing into coverDir.
     */
    public String saveCover(Bitmap bitmap) {
        try {
            nextCoverName();
            String file = coverDir + "/" + ProjectArchive.getProjectName() + ".jpg";
            File fileIn = FileUtil.createFileWithDirs(file);
            BitmapUtil.saveBitmapAsJpgSafely(bitmap, file);
            Uri uri = Uri.fromFile(fileIn);
            MyApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
