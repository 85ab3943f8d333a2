/*
 * Loads the font catalogue, resolves each entry to a Typeface and caches every derived list and
 * map in lazily built fields of one eagerly created singleton. The catalogue comes from the
 * downloaded config file if it exists, otherwise from the bundled fonts/font.json. Each entry
 * takes its typeface from the bundled fonts asset folder or from a per-font folder under
 * AppConfig.fontDirPath. A separate mapped list (a default entry plus fonts/font_mapped.json)
 * groups a base font with its bold, italic and bold-italic files. resolveFontName folds any
 * variant file name back to its base name, and the path builders and availability checks depend on
 * that. Downloads fetch either single files or a per-font zip, and the zip's completion callback
 * receives this manager and the target path.
 */
package com.quasator.thumbnailmaker.data;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class FontManager {
    private static final FontManager instance = new FontManager();

    public static FontManager getInstance() {
        return instance;
    }

    /**
     * Full catalogue with typefaces applied, built once by getFonts. fontsByName and
     * fontIndexByName are derived from it only on first request and are never rebuilt here.
     */
    private List<FontMappedBean> fonts;
    private Map<String, FontMappedBean> fontsByName;
    private List<FontMappedBean> mappedFonts;
    private Map<String, FontMappedBean> mappedFontsByName;

    private Map<String, String> fontFileAliases;
    private Map<Integer, Integer> forwardMap;
    private Map<Integer, Integer> inverseMap;

    private Map<String, Integer> fontIndexByName;
    /**
     * Maps a base font name to its file names: the base first, then bold, italic and bold-italic
     * when present.
     */
    private Map<String, List<String>> fontVariants;

    private final String fontsJsonPath = "fonts/font.json";
    private final String mappedFontsJsonPath = "fonts/font_mapped.json";

    private FontManager() {
    }

    /**
     * Entry 0 is always a built-in default using Typeface.DEFAULT, so the list is never empty even
     * when the asset text is empty. Parsed entries follow in file order.
     */
    private void initMappedFonts() {
        mappedFonts = new ArrayList<>();
        String json = FileUtil.readAssetText(mappedFontsJsonPath);

        FontMappedBean defaultMapped = new FontMappedBean();
        defaultMapped.setFontName("default.ttf");
        defaultMapped.setLocked(false);
        defaultMapped.setTypeface(Typeface.DEFAULT);
        mappedFonts.add(defaultMapped);

        if (!TextUtils.isEmpty(json)) {
            mappedFonts.addAll(JSON.parseArray(json, FontMappedBean.class));
        }
    }

    public List<FontMappedBean> getMappedFonts() {
        if (mappedFonts == null) {
            initMappedFonts();
        }
        return mappedFonts;
    }

    /**
     * Every mapped font gets a list even if it has no variants, so containsKey is true for any
     * mapped base name. A font with only a bold file yields [base, bold].
     */
    private void initFontVariants() {
        fontVariants = new HashMap<>();
        for (FontMappedBean mapped : getMappedFonts()) {
            List<String> variantList = new ArrayList<>();
            variantList.add(mapped.getFontName());
            if (!TextUtils.isEmpty(mapped.getBold())) {
                variantList.add(mapped.getBold());
            }
            if (!TextUtils.isEmpty(mapped.getItalic())) {
                variantList.add(mapped.getItalic());
            }
            if (!TextUtils.isEmpty(mapped.getBoldAndItalic())) {
                variantList.add(mapped.getBoldAndItalic());
            }
            fontVariants.put(mapped.getFontName(), variantList);
        }
    }

    private void initFontAliases() {
        fontFileAliases = new HashMap<>();
        fontFileAliases.put("BoyzRGrossNF.otf", "BoyzRGrossNF.ttf");
        fontFileAliases.put("BoyzRGrossShadowNF.otf", "BoyzRGrossShadowNF.ttf");
        fontFileAliases.put("RunyTunesRevisitedNF.otf", "RunyTunesRevisitedNF.ttf");
    }

    /**
     * Builds a new list on each call, seeded with the default entry, which applyTypefaces then
     * extends.
     */
    public List<FontMappedBean> getDefaultFonts() {
        List<FontMappedBean> fonts = new ArrayList<>();
        Resources res = MyApplication.getContext().getResources();

        FontMappedBean fontBean = new FontMappedBean();
        fontBean.setNameOfTypeface(res.getString(R.string.bottom_font_wheelview_item_text));
        fontBean.setTypeface(Typeface.DEFAULT);
        fontBean.setFontName("default.ttf");
        fontBean.setLocked(false);
        fonts.add(fontBean);

        return fonts;
    }

    /**
     * The result always starts with the default entry. If the asset folder cannot be listed, only
     * that entry is returned. A font found in the bundled assets takes precedence over a
     * downloaded file. A font with neither is still added without a typeface being set here. A
     * font that throws during setup is dropped silently.
     */
    private List<FontMappedBean> applyTypefaces(List<FontMappedBean> postFonts) {
        List<FontMappedBean> fonts = getDefaultFonts();

        AssetManager assets = MyApplication.getContext().getAssets();
        List<String> assetList;
        try {
            assetList = Arrays.asList(assets.list("fonts"));
        } catch (Exception e) {
            return fonts;
        }

        for (FontMappedBean font : postFonts) {
            try {
                font.setNameOfTypeface(
                        MyApplication.getContext().getResources().getString(R.string.bottom_font_wheelview_item_text));

                String filePath = "";
                // Only names that are themselves mapped base names get a download path; for
                // example, "Foo.ttf" gives fontDirPath + "Foo/Foo.ttf". Variant file names rely on
                // the asset check alone.
                if (getMappedFontsByName().containsKey(font.getFontName())) {
                    filePath = AppConfig.fontDirPath + stripFontExtension(font.getFontName()) + "/" + font.getFontName();
                }

                if (assetList.contains(font.getFontName())) {
                    font.setTypeface(Typeface.createFromAsset(assets, "fonts/" + font.getFontName()));
                } else if (!TextUtils.isEmpty(filePath) && FileUtil.exists(filePath)) {
                    font.setTypeface(Typeface.createFromFile(filePath));
                }

                fonts.add(font);
            } catch (Exception e) {
            }
        }

        return fonts;
    }

    /**
     * For each parsed font that is neither in the bundled assets nor present directly under
     * fontDirPath, downloads it from the configured font URL base and saves it under fontDirPath
     * by its file name. Any exception, including a JSON parse failure, ends the whole pass
     * silently.
     */
    public static void downloadMissingFonts(String fontsJson) {
        try {
            List<FontMappedBean> postFonts = JSON.parseArray(fontsJson, FontMappedBean.class);

            List<String> assetList = Arrays.asList(MyApplication.getContext().getAssets().list("fonts"));

            for (FontMappedBean postFont : postFonts) {
                if (!assetList.contains(postFont.getFontName())) {
                    if (!new File(AppConfig.fontDirPath + postFont.getFontName()).exists()) {
                        HttpUtil.downloadFile(
                                AppConfig.getInstance().getFontDir() + postFont.getFontName(),
                                AppConfig.fontDirPath + postFont.getFontName()
                        );
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks the bundled asset first, then the cache path built from the font/<base> subdirectory
     * plus the file name. "Foo-Bold.ttf" whose base is "Foo.ttf" is looked for under font/Foo.
     */
    public boolean isFontAvailable(String fontName) {
        if (FileUtil.assetExists("fonts/" + fontName)) {
            return true;
        }
        String cachePath = AppCacheDirs.instance.getSubDirectory("font/" + stripFontExtension(fontName)) + fontName;
        return FileUtil.exists(cachePath);
    }

    /**
     * The default font is always unlocked. A mapped font is unlocked only when every one of its
     * variant files is available. Names missing from the variant map also count as unlocked.
     */
    public boolean isFontUnlocked(FontMappedBean fontMapped) {
        if (fontMapped.getFontName().equals("default.ttf")) {
            return true;
        }

        if (getFontVariants().containsKey(fontMapped.getFontName())) {
            for (String fontName : getFontVariants().get(fontMapped.getFontName())) {
                if (!isFontAvailable(fontName)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Keyed by base file name. If two mapped entries share a name, the later one overwrites the
     * earlier.
     */
    public Map<String, FontMappedBean> getMappedFontsByName() {
        if (mappedFontsByName == null) {
            mappedFontsByName = new HashMap<>();
            for (FontMappedBean font : getMappedFonts()) {
                mappedFontsByName.put(font.getFontName(), font);
            }
        }
        return mappedFontsByName;
    }

    public Map<String, String> getFontFileAliases() {
        if (fontFileAliases == null) {
            initFontAliases();
        }
        return fontFileAliases;
    }

    // Lookup table whose inverse is returned by getInverseMap().
    public Map<Integer, Integer> getForwardMap() {
        if (forwardMap == null) {
            forwardMap = new HashMap<>();
            forwardMap.put(0, 2);
            forwardMap.put(1, 4);
            forwardMap.put(2, 3);
        }
        return forwardMap;
    }

    /**
     * Hand-written inverse of getForwardMap, so both must be edited together; forward 1→4 pairs
     * with inverse 4→1.
     */
    public Map<Integer, Integer> getInverseMap() {
        if (inverseMap == null) {
            inverseMap = new HashMap<>();
            inverseMap.put(2, 0);
            inverseMap.put(4, 1);
            inverseMap.put(3, 2);
        }
        return inverseMap;
    }

    public Map<String, List<String>> getFontVariants() {
        if (fontVariants == null) {
            initFontVariants();
        }
        return fontVariants;
    }

    /**
     * The first call parses the catalogue through loadFonts. Later calls return the same list.
     */
    public List<FontMappedBean> getFonts() {
        if (fonts == null) {
            fonts = new ArrayList<>();
            fonts.addAll(loadFonts());
        }

        return fonts;
    }

    /**
     * Returns null when the downloaded config file is absent or cannot be read, and loadFonts then
     * uses the bundled asset instead.
     */
    public String readFontsJson() {
        String json = null;
        try {
            File file = new File(AppConfig.fontConfigPath);
            if (file.exists()) {
                json = FileUtil.readFileText(AppConfig.fontConfigPath);
            }
        } catch (Exception e) {
        }
        return json;
    }

    public List<FontMappedBean> parseFonts(String json) {
        List<FontMappedBean> postFonts = JSON.parseArray(json, FontMappedBean.class);
        return applyTypefaces(postFonts);
    }

    /**
     * If the downloaded config fails to parse, this falls back to the bundled JSON. A failure on
     * the bundled copy propagates out of the catch block.
     */
    public List<FontMappedBean> loadFonts() {
        String json = readFontsJson();
        if (json == null) {
            json = FileUtil.readAssetText(fontsJsonPath);
        }
        try {
            return parseFonts(json);
        } catch (Exception e) {
            return parseFonts(FileUtil.readAssetText(fontsJsonPath));
        }
    }

    public void applyDownloadedTypeface(String fontName) {
        fontName = resolveFontName(fontName);
        for (FontMappedBean font : getFonts()) {
            if (getFontVariants().containsKey(fontName)) {
                if (getFontVariants().get(fontName).contains(font.getFontName())) {
                    String fontPath = AppConfig.fontDirPath + stripFontExtension(fontName) + "/" + font.getFontName();
                    if (FileUtil.exists(fontPath)) {
                        font.setTypeface(Typeface.createFromFile(fontPath));
                    }
                }
            }
        }

        if (getMappedFontsByName().containsKey(fontName) && getFontsByName().containsKey(fontName)) {
            getMappedFontsByName().get(fontName).setTypeface(getFontsByName().get(fontName).getTypeface());
        }
    }

    /**
     * Requests <base>.zip from the configured font URL base and saves it under fontDirPath.
     * FontDownloadCallback receives this manager, the zip path and the name as requested.
     */
    public void downloadFontZip(Activity activity, String fontName) {
        String url = AppConfig.getInstance().getFontDir() + getInstance().stripFontExtension(fontName) + ".zip";
        String targetPath = AppConfig.fontDirPath + getInstance().stripFontExtension(fontName) + ".zip";
        FileUtil.submitDownloadTask(
                activity,
                url,
                targetPath,
                new FontDownloadCallback(this, targetPath, fontName)
        );
    }

    /**
     * Does nothing when the pro info has no font names. Each unavailable name starts its own zip
     * download.
     */
    public void downloadProFonts(Activity activity, ProInfoBean proInfo) {
        if (proInfo.getFontNames() != null) {
            for (String fontName : proInfo.getFontNames()) {
                if (!isFontAvailable(fontName)) {
                    downloadFontZip(activity, fontName);
                }
            }
        }
    }

    public Map<String, FontMappedBean> getFontsByName() {
        if (fontsByName == null) {
            fontsByName = new HashMap<>();
            for (FontMappedBean font : getFonts()) {
                fontsByName.put(font.getFontName(), font);
            }
        }
        return fontsByName;
    }

    /**
     * Maps each name to its position in getFonts, where the default entry sits at index 0. If a
     * name repeats, its last index wins.
     */
    public Map<String, Integer> getFontIndexByName() {
        if (fontIndexByName == null) {
            fontIndexByName = new HashMap<>();
            for (int i = 0; i < getFonts().size(); i++) {
                fontIndexByName.put(getFonts().get(i).getFontName(), i);
            }
        }

        return fontIndexByName;
    }

    /**
     * When the input equals a mapped entry's base, bold, italic or bold-italic name, it is
     * replaced by that entry's base name; otherwise it is returned unchanged. A null name throws
     * on the equals call.
     */
    public String resolveFontName(String fontName) {
        for (FontMappedBean mappedBean : getMappedFonts()) {
            if (fontName.equals(mappedBean.getFontName())
                    || (!TextUtils.isEmpty(mappedBean.getBold()) && fontName.equals(mappedBean.getBold()))
                    || (!TextUtils.isEmpty(mappedBean.getItalic()) && fontName.equals(mappedBean.getItalic()))
                    || (!TextUtils.isEmpty(mappedBean.getBoldAndItalic()) && fontName.equals(mappedBean.getBoldAndItalic()))
            ) {
                fontName = mappedBean.getFontName();
            }
        }
        return fontName;
    }

    // Resolves the base font name and drops its four-character extension (e.g. ".ttf").
    public String stripFontExtension(String fontName) {
        fontName = resolveFontName(fontName);
        // Names of five characters or fewer are kept whole, so "a.ttf" stays as is while "Foo.ttf"
        // becomes "Foo". The cut assumes a four-character extension.
        if (!TextUtils.isEmpty(fontName) && fontName.length() > 5) {
            fontName = fontName.substring(0, fontName.length() - 4);
        }
        return fontName;
    }

}
