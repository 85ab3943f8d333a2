/*
 * Decides whether a saved design uses paid content and locates a resource's JSON file on disk.
 * isResourceLocked parses a JSON description of the design's parts and checks each named template,
 * font, sticker, filter, text effect, texture and shape against the lookup maps held by the shared
 * manager singletons and against the matching purchase in BillingItem. The file helpers share one
 * layout rule: pickResourceFile chooses an entry, and findJsonPath and findJsonDir either descend
 * into that entry or search the directory itself.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.FilterBean;
import com.quasator.thumbnailmaker.bean.ProInfoBean;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.bean.StickerBean;
import com.quasator.thumbnailmaker.bottomtab.template.TemplateBean;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ResourceHelper {
    public static String lastPath;
    public static String cachedPath;

    public final static List<String> resourceTypes = Arrays.asList(
            "template",
            "font",
            "sticker",
            "filter"
    );

    public static List<String> themeTags = Arrays.asList("live",
            "emoji",
            "dope",
            "game",
            "social",
            "magic",
            "travel",
            "animal",
            "neon",
            "summer",
            "music",
            "sports");

    public static List<String> categoryTags = Arrays.asList(
            "artistic",
            "beauty",
            "fresh",
            "food",
            "portrait",
            "landscape",
            "movie"
    );

    // prefers a file whose name contains "a_" or "i_", otherwise the first one that isn't .nomedia
    public static File pickResourceFile(File[] files) {
        File resourceFile = null;
        for (File file : files) {
            if (file.getName().contains("a_") || file.getName().contains("i_")) {
                resourceFile = file;
                break;
            }
        }
        // Second pass runs only when no entry matched the prefixes; an empty array, or one holding
        // only .nomedia, returns null.
        if (resourceFile == null) {
            for (File file : files) {
                if (!file.getName().equals(".nomedia")) {
                    resourceFile = file;
                    break;
                }
            }
        }
        return resourceFile;
    }

    public static boolean isResourceLocked(String originData, boolean isTemplate) {
        // Null or empty input counts as unlocked, as does any exception thrown during parsing or
        // lookup, because the catch below swallows it and falls through to return false.
        if (TextUtils.isEmpty(originData)) return false;
        ProInfoBean proInfoBean;
        try {
            proInfoBean = JSON.parseObject(originData, ProInfoBean.class);
            // A free-use flag overrides every check after it, so the remaining checks only run for
            // designs not marked free.
            if (proInfoBean.isFreeUse()) return false;
            if (proInfoBean.getTemplateName() != null
                    && DataHolder.getInstance().getTemplateIndexMap().containsKey(proInfoBean.getTemplateName())) {
                int index = DataHolder.getInstance().getTemplateIndexMap().get(proInfoBean.getTemplateName());
                // The stored index is checked against the list size so that a stale map entry
                // cannot index past the end of the templates list.
                if (DataHolder.getInstance().getTemplates().size() > index) {
                    TemplateBean templateBean = DataHolder.getInstance().getTemplates().get(index);
                    if (templateBean.isLocked() && !BillingItem.ALL_TEMPLATES_2.available()) {
                        return true;
                    }
                }
            }
            if (proInfoBean.getFontNames() != null) {
                for (String fontName : proInfoBean.getFontNames()) {
                    if (FontManager.getInstance().getFontsByName().containsKey(fontName)) {
                        FontMappedBean font = FontManager.getInstance().getFontsByName().get(fontName);
                        if (font.isLocked() && !BillingItem.ALL_FONTS_2.available()) {
                            return true;
                        }
                    }
                }
            }
            if (proInfoBean.getStickerNames() != null) {
                for (String stickerName : proInfoBean.getStickerNames()) {
                    if (StickerManager.getInstance().getItemsByName().containsKey(stickerName)) {
                        StickerBean.ItemBean itemBean = StickerManager.getInstance().getItemsByName().get(stickerName);
                        if (itemBean.isLocked() && !BillingItem.ALL_STICKERS_2.available()) {
                            return true;
                        }
                    } else if (!BillingItem.ALL_STICKERS_2.available()) {
                        return true;
                    }
                }
            }
            if (proInfoBean.getFilterName() != null) {
                if (FilterManager.getInstance().getItemMap().containsKey(proInfoBean.getFilterName())) {
                    FilterBean.ItemBean itemBean = FilterManager.getInstance().getItemMap().get(proInfoBean.getFilterName());
                    if (itemBean.getBitmapFilter().isPro() && !BillingItem.ALL_FILTER_2.available()) {
                        return true;
                    }
                }
            }
            // Any text transform counts as locked without the all-fonts purchase, whatever font it
            // uses.
            if (proInfoBean.isUseTextTransform()) {
                if (!BillingItem.ALL_FONTS_2.available()) return true;
            }
            if (proInfoBean.getTextColorImages() != null) {
                if (!BillingItem.ALL_FONTS_2.available()) {
                    for (String imageName : proInfoBean.getTextColorImages()) {
                        // Image names are stored with .jpg but the texture map is keyed by .webp
                        // names, so "grad.jpg" is looked up as "grad.webp"; only names that match
                        // a known texture lock the design.
                        if (TextureCache.getInstance().getTexturesByImage().containsKey(imageName.replace(".jpg", ".webp"))) {
                            return true;
                        }
                    }
                }
            }
            // The purchase check comes first here, so when all stickers are owned the shape map is
            // never consulted.
            if (proInfoBean.getShapeNames() != null && !BillingItem.ALL_STICKERS_2.available()) {
                for (String shapeName : proInfoBean.getShapeNames()) {
                    if (ShapeManager.getInstance().getShapeMap().containsKey(shapeName)) {
                        ShapeImageBean shapeImageBean = ShapeManager.getInstance().getShapeMap().get(shapeName);
                        if (shapeImageBean.isVip()) return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String lastPathSegment(String path) {
        // String.split drops trailing empty strings, so "a/b/c.png" gives "c.png" and "a/b/" gives
        // "b"; "/" splits into an empty array and returns null, while "" gives "".
        String[] parts = path.split("/");
        return parts.length > 0 ? parts[parts.length - 1] : null;
    }

    public static String findJsonPath(String dir) {
        File thumbnailDir = new File(dir);
        File[] files = thumbnailDir.listFiles();
        if (files == null) return null;
        File resourceFile = pickResourceFile(files);
        // Descends only when the directory holds exactly one entry, or two entries where one path
        // contains "nomedia". For example, [.nomedia, a_pack] searches inside a_pack for a .json
        // file, while three entries are searched directly in dir.
        if ((files.length == 1 || files.length == 2 && containsNoMediaFile(files)) && resourceFile != null) {
            // If the picked entry is a plain file, listFiles returns null and the method returns
            // null without searching dir.
            File[] resFiles = resourceFile.listFiles();
            if (resFiles != null)
                for (File file : resFiles) {
                    if (file.getName().endsWith(".json")) {
                        return resourceFile.getPath() + "/" + file.getName();
                    }
                }
        } else {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    return dir + "/" + file.getName();
                }
            }
        }
        return null;
    }

    public static boolean containsNoMediaFile(File[] files) {
        for (File file : files) {
            // Matches on the full path rather than the name, so any entry is counted when the path
            // to dir itself contains "nomedia".
            if (file.getPath().contains("nomedia")) return true;
        }
        return false;
    }

    /**
     * Follows the same descent rule as findJsonPath but returns the folder that holds the first
     * .json file instead of the file's path.
     */
    public static String findJsonDir(String dir) {
        File thumbnailDir = new File(dir);
        File[] files = thumbnailDir.listFiles();
        if (files == null) return null;
        File resourceFile = pickResourceFile(files);
        if ((files.length == 1 || files.length == 2 && containsNoMediaFile(files)) && resourceFile != null) {
            File[] resFiles = resourceFile.listFiles();
            if (resFiles != null)
                for (File file : resFiles) {
                    if (file.getName().endsWith(".json")) {
                        return resourceFile.getPath();
                    }
                }
        } else {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    return dir;
                }
            }
        }
        return null;
    }
}
