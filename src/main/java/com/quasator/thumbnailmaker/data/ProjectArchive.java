/*
 * Saves the thumbnail editor's board to a project folder and rebuilds the board from it.
 * exportUploadBean walks the board's regions and layer children and writes region images, sticker
 * images and the drawing as PNG files. It then serializes an UploadBean describing template,
 * filter, brightness, layers and collage to config.json with fastjson. The two applyUploadBean
 * overloads and restoreContent do the reverse from a folder path: they add stickers, then texts,
 * then shapes, and re-sort the children by the saved index each layer keeps in touchMode. Static
 * projectName and secondEdit, and the board's static template, brightness and contrast fields, are
 * shared by both directions.
 */
package com.quasator.thumbnailmaker.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.quasator.thumbnailmaker.ThumbnailMakerActivity;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bean.UploadBean;
import com.quasator.thumbnailmaker.bottomtab.BottomTabType;
import com.quasator.thumbnailmaker.bottomtab.cover.CoverBean;
import com.quasator.thumbnailmaker.bottomtab.filter.BitmapFilter;
import com.quasator.thumbnailmaker.common.BillingItem;
import com.quasator.thumbnailmaker.common.DataHolder;
import com.quasator.thumbnailmaker.common.MyApplication;
import com.quasator.thumbnailmaker.setting.option.PicOpOptionActivity;
import com.quasator.thumbnailmaker.top.BgImage;
import com.quasator.thumbnailmaker.top.ImageText;
import com.quasator.thumbnailmaker.top.PaintBoardFrameLayout;
import com.quasator.thumbnailmaker.top.PaintView;
import com.quasator.thumbnailmaker.top.ShapeView;
import com.quasator.thumbnailmaker.top.TemplateShapes;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.BitmapUtil;
import com.quasator.thumbnailmaker.util.FileUtil;
import com.quasator.thumbnailmaker.util.ColorUtil;
import com.quasator.thumbnailmaker.util.LocationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectArchive {

    /**
     * Folder name under AppCacheDirs' base directory where exports are written; empty until
     * getProjectName fills it. exportUploadBean appends it to the base path as is, so with an
     * empty name the files are written into the base directory itself.
     */
    public static String projectName = "";

    /**
     * Copied into each exported config as its secondEdit flag.
     */
    public static boolean secondEdit;

    public static PaintBoardFrameLayout paintBoard;

    // Orders layers by their saved index.
    static int compareByIndex(ImageText first, ImageText second) {
        return first.touchMode - second.touchMode;
    }

    // Re-add the layers in their saved order.
    private static void sortLayersBySavedIndex(PaintBoardFrameLayout paintBoardFrameLayout) {
        // Children are collected first because removeAllViews below empties the container.
        // Re-adding them in sorted order puts higher saved indices later in the child list, and
        // later children draw on top.
        List<ImageText> imageTexts = new ArrayList<>();
        for (int i = 0; i < paintBoardFrameLayout.itemContainer.getChildCount(); i++) {
            imageTexts.add((ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i));
        }
        // Collections.sort is stable, so layers sharing a saved index keep their current relative
        // order.
        Collections.sort(imageTexts, ProjectArchive::compareByIndex);
        paintBoardFrameLayout.itemContainer.removeAllViews();
        for (ImageText imageText : imageTexts) {
            paintBoardFrameLayout.itemContainer.addView(imageText);
        }
    }

    /**
     * Shrinks src to the given width through BitmapUtil.scaleBitmapToWidth; the height argument is
     * accepted but never read. Null input returns null.
     */
    private static Bitmap scaleBitmap(Bitmap src, float width, float height) {
        if(src == null) {
            return null;
        }
        return BitmapUtil.scaleBitmapToWidth(src, width);
    }

    /**
     * Builds the export form of a shape's style rather than a plain copy. Opacities on a 0 to 255
     * scale become 1 - value/255, so 255 gives 0.0 and 51 gives 0.8. Colors lose their alpha byte,
     * and stroke blur and width are divided by 30. restoreShapes applies the inverse conversions.
     */
    private static UploadBean.ShapeBean copyShapeBean(UploadBean.ShapeBean shapeBean) {
        UploadBean.ShapeBean newBean = new UploadBean.ShapeBean();
        UploadBean.ShapeBean.ShadowBean shadowBean = new UploadBean.ShapeBean.ShadowBean();
        UploadBean.ShapeBean.StrokeBean strokeBean = new UploadBean.ShapeBean.StrokeBean();

        newBean.setOpacity(1.0 - shapeBean.getOpacity() / 255.0);
        if (!TextUtils.isEmpty(shapeBean.getImageName())) {
            newBean.setImageName(shapeBean.getImageName());
        }
        if (!TextUtils.isEmpty(shapeBean.getColorImage())) {
            newBean.setColorImage(shapeBean.getColorImage());
        }
        // Masking keeps only the RGB bits, e.g. 0x80FF0000 is saved as 0xFF0000.
        newBean.setColor(shapeBean.getColor() & 0xffffff);
        newBean.setIndex(shapeBean.getIndex());

        shadowBean.setOpacity(1.0F - shapeBean.getShadow().getOpacity() / 255.0F);
        shadowBean.setColor(shapeBean.getShadow().getColor() & 0xffffff);
        shadowBean.setOffsetX(shapeBean.getShadow().getOffsetX());
        shadowBean.setOffsetY(shapeBean.getShadow().getOffsetY());
        shadowBean.setRadius(shapeBean.getShadow().getRadius());
        newBean.setShadow(shadowBean);

        strokeBean.setColor(shapeBean.getStroke().getColor() & 0xffffff);
        // A stroke blur or width of 60 is saved as 2.0.
        strokeBean.setBlur(shapeBean.getStroke().getBlur() / 30.0F);
        strokeBean.setWidth(shapeBean.getStroke().getWidth() / 30.0F);
        newBean.setStroke(strokeBean);
        return newBean;
    }

    public static String getConfigFileName() {
        return "config.json";
    }

    public static String getStickerFileName(int i) {
        return "sticker_" + i + ".png";
    }

    public static String getTemplateFileName(int i) {
        return "template_" + i + ".png";
    }
    /**
     * Writes the project folder and returns the config JSON, or null if any step throws; files
     * written before a failure stay on disk. Type 1 fits region images into 2560x1440 with a
     * 2,000,000-byte budget, and every other type uses 1280x720 with 1,000,000 bytes. Type 2 also
     * names the template after the selected cover and saves a single region.
     */
    public static String exportUploadBean(final PaintBoardFrameLayout paintBoardFrameLayout, int type) {
        try {
            String folderName = projectName;
            String projectDirPath = AppCacheDirs.instance.getBaseDirectory() + folderName;
            FileUtil.makeDirs(projectDirPath);
            UploadBean uploadBean = new UploadBean();
            // A cover is saved by its cover name. A template is saved as its one-based number plus
            // .jpg, e.g. templateIndex 4 becomes "5.jpg". The restore methods map that name back
            // through the template index map after swapping .jpg for .webp.
            if (type == 2) {
                CoverBean coverBean = DataHolder.getInstance().getCovers().get(PaintBoardFrameLayout.templateIndex);
                uploadBean.setTemplate(new UploadBean.TemplateBean(coverBean.getName(), type));
            } else {
                uploadBean.setTemplate(new UploadBean.TemplateBean(String.valueOf(PaintBoardFrameLayout.templateIndex + 1) + ".jpg", type));
            }
            List<UploadBean.ContentImagesBean> listContentImages = new ArrayList<>();
            UploadBean.FilterBean filterBean = new UploadBean.FilterBean("");
            UploadBean.BrightBean brightBean = new UploadBean.BrightBean(1.0, 0.0);
            // A cover has one region, while a template's region count comes from
            // TemplateShapes.regionCounts at the current template index.
            int regionCount = type == 2 ? 1 : TemplateShapes.regionCounts[PaintBoardFrameLayout.templateIndex];
            for (int k = 0; k < regionCount; k++) {
                BgImage bgImage = paintBoardFrameLayout.regions.get(k).bgImage;
                // An empty ContentImagesBean is still added so list position k keeps matching
                // region k. The restore methods use the position as the region index when calling
                // setRegionImage.
                if (bgImage == null || bgImage.sourceBitmap == null || bgImage.getOriginalPath() == null) {
                    listContentImages.add(new UploadBean.ContentImagesBean());
                    continue;
                }
                UploadBean.ContentImagesBean contentImagesBean = new UploadBean.ContentImagesBean();
                Bitmap bitmap = null;
                if (type == 1) {
                    bitmap = BitmapUtil.decodeFileFittedSize(bgImage.getOriginalPath(), 2560, 1440);
                } else {
                    bitmap = BitmapUtil.decodeFileFittedSize(bgImage.getOriginalPath(), 1280, 720);
                }
                if (bitmap == null) {
                    listContentImages.add(new UploadBean.ContentImagesBean());
                    continue;
                } else {
                    String imageName = getTemplateFileName(k);
                    final String imagePath = projectDirPath + "/" + imageName;
                    contentImagesBean.setImageName(imageName);
                    // The location is computed from the image's current matrix and the board's
                    // present size. The restore methods pass the board size again to
                    // LocationUtils.toMatrix to turn it back into a matrix.
                    contentImagesBean.setLocation(LocationUtils.toLocation(bgImage.currentMatrix, paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight()));
                    listContentImages.add(contentImagesBean);
                    int mostBytes = 2 * 1000 * 1000;
                    if (type != 1) {
                        mostBytes = 1 * 1000 * 1000;
                    }

                    // Each pass scales the width by 0.8 until the byte count fits the budget, e.g.
                    // a width of 1280 goes to about 1024, 819 and then 655. The result of each
                    // pass is measured again, so the loop depends on scaling returning a bitmap.
                    while (bitmap.getByteCount() > mostBytes) {
                        bitmap = scaleBitmap(bitmap, bitmap.getWidth() * 0.8F, bitmap.getHeight() * 0.8F);
                    }

                    {
                        BitmapUtil.saveBitmapAsPngSafely(bitmap, imagePath);
                    }

                    // The empty-name check fails once filterBean has a name, so only the first
                    // region whose filter has a name is recorded. Brightness and contrast come
                    // from the board's static fields rather than from the region.
                    if (filterBean.getFilterName().equals("")) {
                        if (bgImage.currentFilter != null) {
                            if (bgImage.currentFilter.name != null) {
                                filterBean.setFilterName(bgImage.currentFilter.name);
                                uploadBean.setFilter(filterBean);
                            }
                            brightBean.setContrast(PaintBoardFrameLayout.contrast);
                            brightBean.setBrightness(PaintBoardFrameLayout.brightness);
                            uploadBean.setBright(brightBean);
                        }
                    }
                }
            }
            uploadBean.setContentImages(listContentImages);
            List<UploadBean.StickersBean> listStickers = new ArrayList<>();
            List<UploadBean.ShapeBean> listShapes = new ArrayList<>();
            // First pass over the layer children. Children with isText set are written as shapes
            // when isShape is set and as stickers otherwise. Each is tagged with its child
            // position i so restore can rebuild the stacking order; children without isText are
            // handled in the text pass below.
            for (int i = 0; i < paintBoardFrameLayout.itemContainer.getChildCount(); i++) {
                ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i);
                if (imageText.isText) {
                    if (imageText.isShape) {
                        UploadBean.LocationBean location = LocationUtils.toShapeLocation(imageText.currentMatrix, paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                        UploadBean.ShapeBean shapeBean = copyShapeBean(imageText.imageView.getShapeBean());
                        if (!TextUtils.isEmpty(shapeBean.getColorImage())) {
                            // Color image names are saved with .jpg in place of .webp, and
                            // restoreShapes swaps them back.
                            shapeBean.setColorImage(shapeBean.getColorImage().replace(".webp", ".jpg"));
                        }
                        shapeBean.setIndex(i);
                        shapeBean.setLocation(location);
                        listShapes.add(shapeBean);
                    } else {
                        UploadBean.LocationBean location = LocationUtils.toLocation(imageText.currentMatrix, paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                        UploadBean.StickersBean stickersBean = new UploadBean.StickersBean();
                        stickersBean.setLocation(location);
                        // The sticker's name is used as the file name when it is set. Otherwise
                        // the name is built from the child position, e.g. "sticker_3.png".
                        if (!TextUtils.isEmpty(imageText.stickerName)) {
                            stickersBean.setImageName(imageText.stickerName);
                        } else {
                            stickersBean.setImageName(getStickerFileName(i));
                        }
                        stickersBean.setIndex(i);
                        final String imagePath = projectDirPath + "/" + stickersBean.getImageName();
                        // The sticker image is decoded again from imagePath and kept in
                        // bitmapCache before being written as PNG under its saved name in the
                        // project folder.
                        imageText.bitmapCache = BitmapFactory.decodeFile(imageText.imagePath);
                        BitmapUtil.saveBitmapAsPngSafely(imageText.bitmapCache, imagePath);
                        listStickers.add(stickersBean);
                    }
                }
            }
            uploadBean.setStickers(listStickers);
            uploadBean.setShapes(listShapes);
            List<UploadBean.TextsBean> listTexts = new ArrayList<>();
            // Second pass, over children without isText, which become text entries. Their index is
            // again the child position, so texts, stickers and shapes share one numbering.
            for (int i = 0; i < paintBoardFrameLayout.itemContainer.getChildCount(); i++) {
                ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i);
                if (!imageText.isText) {
                    UploadBean.LocationBean location = LocationUtils.toLocation(imageText.currentMatrix, paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                    UploadBean.TextsBean textsBean = new UploadBean.TextsBean();
                    textsBean.setLocation(location);
                    // Alignment is written only when FontManager's inverse map contains the
                    // current aligning value; otherwise it stays unset.
                    if (FontManager.getInstance().getInverseMap().containsKey(imageText.strokeText.getTextBean().getAligning())) {
                        textsBean.setAlignment(FontManager.getInstance().getInverseMap().get(imageText.strokeText.getTextBean().getAligning()));
                    }
                    TextBean textBean = imageText.strokeText.getTextBean();
                    textsBean.setTextSize(textBean.getTextSize());
                    textsBean.setColor(textBean.getTextColor() & 0xffffff);
                    textsBean.setFont(textBean.getFontName());
                    {
                        textsBean.setStroke(new UploadBean.TextsBean.StrokeBean(textBean.getContourWidth(), textBean.getContourColor() & 0xffffff, textBean.getContourBlur()));
                    }
                    {
                        // Shadow opacity uses the same 1 - value/255 conversion as shapes, so 51
                        // becomes 0.8, and the shadow radius is divided by 1.5.
                        textsBean.setShadow(new UploadBean.TextsBean.ShadowBean(textBean.getShadowColor() & 0xffffff, (1.0F - textBean.getShadowOpacity() / 255.0F), textBean.getShadowRadius() / 1.5F, textBean.getShadowX(), textBean.getShadowY()));
                    }
                    textsBean.setTitle(imageText.strokeText.getText().toString());
                    {
                        textsBean.setAdjustment(new UploadBean.TextsBean.Adjustment(textBean.getSpacing(), textBean.getLine(), 0));
                    }
                    // When a text has both a gradient and a texture, the texture is what gets
                    // saved, because it is assigned second.
                    if (!TextUtils.isEmpty(textBean.getGradient())) {
                        textsBean.setColorImage(textBean.getGradient().replace(".webp", ".jpg"));
                    }
                    if (!TextUtils.isEmpty(textBean.getTexture())) {
                        textsBean.setColorImage(textBean.getTexture().replace(".webp", ".jpg"));
                    }
                    // A background color of 0 is saved as 0xffffffff, and any other value keeps
                    // only its RGB bits. Background width and height are saved as fractions of the
                    // board size, e.g. 360 on a 1080-pixel-wide board gives about 0.333.
                    int bColor = textBean.getBackgroundColor() == 0 ? 0xffffffff : textBean.getBackgroundColor() & 0xffffff;
                    textsBean.setBackground(new UploadBean.TextsBean.Background(bColor, textBean.getBackgroundCorner() / 2, (float) textBean.getBackgroundWidth() / paintBoardFrameLayout.getWidth(), (float) textBean.getBackgroundHeight() / paintBoardFrameLayout.getHeight()));
                    textsBean.setTransform(new UploadBean.TextsBean.Transform(textBean.getHorizon(), textBean.getVertical()));
                    if (textBean.getFontPreInstallBean() != null) {
                        textsBean.setFontPreInstallBean(textBean.getFontPreInstallBean());
                    }
                    textsBean.setIndex(i);
                    listTexts.add(textsBean);
                }
            }
            uploadBean.setTexts(listTexts);
            String pictureName = "picture.png";
            String picturePath = projectDirPath + "/" + pictureName;
            // The drawing is saved only when the paint view has a drawing bitmap and either has
            // recorded paths or holds a picture flagged as changed. Otherwise no picture entry is
            // written and the restore methods skip the picture step.
            if (paintBoardFrameLayout.paintView != null && paintBoardFrameLayout.paintView.drawingBitmap != null && (paintBoardFrameLayout.paintView.paths.size() > 0
                    || (paintBoardFrameLayout.paintView.pictureBitmap != null && paintBoardFrameLayout.paintView.pictureChanged == true))) {
                BitmapUtil.saveBitmapAsPngSafely(paintBoardFrameLayout.paintView.drawingBitmap, picturePath);
                uploadBean.setPicture(new UploadBean.PictureBean(pictureName));
            }
            uploadBean.setSecondEdit(secondEdit);
            uploadBean.setRemoveWatermark(BillingItem.REMOVE_WATERMARK_2.available());
            uploadBean.setCollageBean(paintBoardFrameLayout.collageView.getCollageBean());
            // The same JSON text is written to config.json in the project folder and returned to
            // the caller.
            String config = com.alibaba.fastjson.JSON.toJSONString(uploadBean);
            FileUtil.writeText(config, projectDirPath + "/" + getConfigFileName());
            Log.e("getUploadBean", config);
            return config;
        } catch(Exception e) {
            // Any exception ends the export here with null, including a layer child that fails the
            // ImageText cast.
            Log.e("exportUploadBean", "export failed", e);
            return null;
        }
    }

    /**
     * Rebuilds the board from a parsed config for the main editor. configFileSrc is joined to
     * saved file names with plain string concatenation, so it must end with a path separator. The
     * template is reselected only when the activity, the template and its name are all present.
     */
    public static void applyUploadBean(ThumbnailMakerActivity thumbnailMakerActivity, final PaintBoardFrameLayout paintBoardFrameLayout, UploadBean uploadBean, String configFileSrc) {
        try {
            paintBoardFrameLayout.reset();
            if (uploadBean.getTemplate() != null && thumbnailMakerActivity != null && uploadBean.getTemplate().getTemplateName() != null) {
                // Saved template names are looked up with .webp in place of .jpg, while a cover
                // (type 2) is looked up by its saved name unchanged. A name found in neither map
                // falls back to template 0.
                String temName = uploadBean.getTemplate().getTemplateName().replace(".jpg", ".webp");
                if (uploadBean.getTemplate().getType() != 2 && DataHolder.getInstance().getTemplateIndexMap().containsKey(temName)) {
                    PaintBoardFrameLayout.selectedTemplateIndex = DataHolder.getInstance().getTemplateIndexMap().get(temName);
                    BottomTabType.TEMPLATE.onDataSelected(thumbnailMakerActivity, null, PaintBoardFrameLayout.selectedTemplateIndex);
                } else if (uploadBean.getTemplate().getType() == 2 && DataHolder.getInstance().getCoverIndexMap().containsKey(uploadBean.getTemplate().getTemplateName())) {
                    int index = DataHolder.getInstance().getCoverIndexMap().get(uploadBean.getTemplate().getTemplateName());
                    BottomTabType.COVER.onDataSelected(thumbnailMakerActivity, null, index);
                } else {
                    BottomTabType.TEMPLATE.onDataSelected(thumbnailMakerActivity, null, 0);
                }
            }
            // Content restore is queued with post, so it runs after this method returns.
            // Exceptions thrown inside restoreContent are therefore not caught by this try block.
            paintBoardFrameLayout.post(() -> restoreContent(uploadBean, configFileSrc, paintBoardFrameLayout));
        } catch(Exception e) {}
    }

    // Restores images, stickers, texts, shapes and drawing once the board is laid out.
    static void restoreContent(UploadBean uploadBean, String configFileSrc, PaintBoardFrameLayout paintBoardFrameLayout) {
        // Position i in the saved list is the region index. Empty placeholders and files missing
        // under configFileSrc are skipped, leaving that region without an image from the config.
        List<UploadBean.ContentImagesBean> listContentImages = uploadBean.getContentImages();
        for (int i = 0; i < listContentImages.size(); i++) {
            if (listContentImages.get(i) != null && listContentImages.get(i).getImageName() != null
                    && FileUtil.exists(configFileSrc + listContentImages.get(i).getImageName())) {
                paintBoardFrameLayout.setRegionImage(i, configFileSrc + listContentImages.get(i).getImageName());
                paintBoardFrameLayout.regions.get(i).bgImage.currentMatrix = LocationUtils.toMatrix(listContentImages.get(i).getLocation(), paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                // The saved filter is applied again for each restored region, and only when
                // FilterManager knows the name.
                if (uploadBean.getFilter() != null && uploadBean.getFilter().getFilterName() != null
                        && FilterManager.getInstance().getItemMap().containsKey(uploadBean.getFilter().getFilterName())) {
                    paintBoardFrameLayout.setTransformer(FilterManager.getInstance().getItemMap().get(uploadBean.getFilter().getFilterName()).getBitmapFilter());
                }
            }
        }

        // Brightness and contrast are stored in the board's static fields, which exportUploadBean
        // reads on the next save, and are then applied as a BitmapFilter.
        if (uploadBean.getBright() != null) {
            PaintBoardFrameLayout.brightness = (float) uploadBean.getBright().getBrightness();
            PaintBoardFrameLayout.contrast = (float) uploadBean.getBright().getContrast();
            paintBoardFrameLayout.setTransformer(new BitmapFilter((float) uploadBean.getBright().getContrast(), (float) uploadBean.getBright().getBrightness()));
        }

        int stickerCount = 0;
        if (uploadBean.getStickers() != null) {
            List<UploadBean.StickersBean> listStickers = uploadBean.getStickers();
            for (int i = 0; i < listStickers.size(); i++) {
                // Stickers are added before any other layer, so sticker i is looked up as child i.
                // touchMode receives the saved index that sortLayersBySavedIndex orders by.
                paintBoardFrameLayout.addSticker(configFileSrc + listStickers.get(i).getImageName(), listStickers.get(i).getImageName(), false, false);
                ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i);
                if (imageText != null && imageText.currentMatrix != null && listStickers.get(i).getLocation() != null) {
                    imageText.touchMode = listStickers.get(i).getIndex();
                    imageText.currentMatrix = LocationUtils.toMatrix(listStickers.get(i).getLocation(), paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                    imageText.invalidate();
                }
            }
            stickerCount = listStickers.size();
        }

        if (uploadBean.getTexts() != null) {
            List<UploadBean.TextsBean> listTexts = uploadBean.getTexts();
            // Texts come after the stickers, so text j sits at child stickerCount + j; with 3
            // stickers the first text is child 3.
            for (int i = stickerCount; i < listTexts.size() + stickerCount; i++) {
                UploadBean.TextsBean textsBean = listTexts.get(i - stickerCount);
                paintBoardFrameLayout.addText(textsBean);
                if (paintBoardFrameLayout.itemContainer != null && textsBean.getLocation() != null) {
                    ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i);
                    if (imageText != null) {
                        imageText.touchMode = textsBean.getIndex();
                        imageText.currentMatrix = LocationUtils.toMatrix(textsBean.getLocation(), paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                        imageText.strokeText.invalidate();
                        imageText.invalidate();
                    }
                }
            }
        }
        // Shapes are appended last. The sort then moves every child to its saved position, since
        // one export numbers its layers 0 to n-1 by child position.
        restoreShapes(paintBoardFrameLayout, uploadBean);

        sortLayersBySavedIndex(paintBoardFrameLayout);

        PaintView paintView = paintBoardFrameLayout.paintView;
        if (paintView != null && paintView.drawingBitmap != null && uploadBean.getPicture() != null && uploadBean.getPicture().getPictureName() != null) {
            // The saved drawing is decoded and scaled to the board width. If the decoder returned
            // an immutable bitmap, remapBitmapThroughFile replaces it. The result is then
            // installed as the paint view's pictureBitmap.
            Bitmap bitmap = BitmapUtil.decodeThumbnail(MyApplication.getContext(), configFileSrc + uploadBean.getPicture().getPictureName());
            bitmap = BitmapUtil.scaleBitmapToWidth(bitmap, paintBoardFrameLayout.getWidth());
            if (bitmap != null) {
                if (!bitmap.isMutable()) {
                    bitmap = BitmapUtil.remapBitmapThroughFile(bitmap);
                }
                PaintView currentPaintView = paintBoardFrameLayout.paintView;
                currentPaintView.pictureBitmap = bitmap;
                currentPaintView.invalidate();
            }
        }
        // A saved collage bean replaces the collage view's state, and refreshCollage then redraws
        // it.
        if (uploadBean.getCollageBean() != null) {
            paintBoardFrameLayout.collageView.setCollageBean(uploadBean.getCollageBean());
            paintBoardFrameLayout.collageView.refreshCollage();
        }
    }

    /**
     * Same restore for the option screen, but run synchronously without post. Covers go through
     * applyCover and templates through setTemplate. A filter is applied only if its file also
     * exists in the filter directory or under the filter assets. Any exception stops the restore
     * at that step and is not reported.
     */
    public static void applyUploadBean(final PicOpOptionActivity picOpOptionActivity, final PaintBoardFrameLayout paintBoardFrameLayout, final UploadBean uploadBean, String configFileSrc) {
        try {
            paintBoardFrameLayout.reset();
            if (uploadBean.getTemplate() != null) {
                if (uploadBean.getTemplate().getType() == 2) {
                    if (DataHolder.getInstance().getCoverIndexMap().containsKey(uploadBean.getTemplate().getTemplateName())) {
                        int index = DataHolder.getInstance().getCoverIndexMap().get(uploadBean.getTemplate().getTemplateName());
                        CoverBean coverBean = DataHolder.getInstance().getCovers().get(index);
                        picOpOptionActivity.applyCover(coverBean);
                    }
                } else {
                    PaintBoardFrameLayout.selectedTemplateIndex = DataHolder.getInstance().getTemplateIndexMap().get(uploadBean.getTemplate().getTemplateName().replace(".jpg", ".webp"));
                    paintBoardFrameLayout.setTemplate(PaintBoardFrameLayout.selectedTemplateIndex);
                }
            }
            List<UploadBean.ContentImagesBean> listContentImages = uploadBean.getContentImages();
            for (int i = 0; i < listContentImages.size(); i++) {
                if (listContentImages.get(i) != null && listContentImages.get(i).getImageName() != null) {
                    if (FileUtil.exists(configFileSrc + listContentImages.get(i).getImageName())) {
                        paintBoardFrameLayout.setRegionImage(i, configFileSrc + listContentImages.get(i).getImageName());
                        paintBoardFrameLayout.regions.get(i).bgImage.currentMatrix = LocationUtils.toMatrix(listContentImages.get(i).getLocation(), paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());

                        if (uploadBean.getFilter() != null && uploadBean.getFilter().getFilterName() != null) {
                            if (FilterManager.getInstance().getItemMap().containsKey(uploadBean.getFilter().getFilterName()) && (FileUtil.exists(AppConfig.filterDirPath + uploadBean.getFilter().getFilterName()) || FileUtil.assetExists("filter/" + uploadBean.getFilter().getFilterName()))) {
                                paintBoardFrameLayout.setTransformer(FilterManager.getInstance().getItemMap().get(uploadBean.getFilter().getFilterName()).getBitmapFilter());
                            }
                        }
                    }
                }
            }

            if (uploadBean.getBright() != null) {
                PaintBoardFrameLayout.brightness = (float) uploadBean.getBright().getBrightness();
                PaintBoardFrameLayout.contrast = (float) uploadBean.getBright().getContrast();
                paintBoardFrameLayout.setTransformer(new BitmapFilter((float) uploadBean.getBright().getContrast(), (float) uploadBean.getBright().getBrightness()));
            }

            int stickerCount = 0;
            if (uploadBean.getStickers() != null) {
                List<UploadBean.StickersBean> listStickers = uploadBean.getStickers();
                // stickerCount is fixed before the stickers are added, so text j is read back as
                // child stickerCount + j.
                stickerCount = listStickers.size();
                for (int i = 0; i < listStickers.size(); i++) {
                    paintBoardFrameLayout.addSticker(configFileSrc + listStickers.get(i).getImageName(), listStickers.get(i).getImageName(), false, false);
                    if(paintBoardFrameLayout.itemContainer != null && listStickers.get(i).getLocation() !=null) {
                        ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i);
                        imageText.touchMode = listStickers.get(i).getIndex();
                        imageText.currentMatrix = LocationUtils.toMatrix(listStickers.get(i).getLocation(), paintBoardFrameLayout.getWidth(),  paintBoardFrameLayout.getHeight());
                        imageText.invalidate();
                    }
                }
            }

            if (uploadBean.getTexts() != null) {
                List<UploadBean.TextsBean> listTexts = uploadBean.getTexts();
                for (int i = stickerCount; i < listTexts.size() + stickerCount; i++) {
                    UploadBean.TextsBean textsBean = listTexts.get(i - stickerCount);
                    paintBoardFrameLayout.addText(textsBean);
                    if(paintBoardFrameLayout.itemContainer != null && textsBean.getLocation() !=null) {
                        ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(i);
                        imageText.touchMode = textsBean.getIndex();
                        imageText.currentMatrix = LocationUtils.toMatrix(textsBean.getLocation(), paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                        imageText.strokeText.invalidate();
                        imageText.invalidate();
                    }
                }
            }
            restoreShapes(paintBoardFrameLayout, uploadBean);
            sortLayersBySavedIndex(paintBoardFrameLayout);
            // The picture is restored only when the paint view and its drawing bitmap exist and
            // the config names a picture file.
            if (paintBoardFrameLayout.paintView != null && paintBoardFrameLayout.paintView.drawingBitmap != null && uploadBean.getPicture() != null && uploadBean.getPicture().getPictureName() != null) {
                Bitmap bitmap = BitmapUtil.decodeThumbnail(MyApplication.getContext(), configFileSrc + uploadBean.getPicture().getPictureName());
                bitmap = BitmapUtil.scaleBitmapToWidth(bitmap, paintBoardFrameLayout.getWidth());
                if (bitmap != null) {
                    if (!bitmap.isMutable()) {
                        bitmap = BitmapUtil.remapBitmapThroughFile(bitmap);
                    }
                    paintBoardFrameLayout.paintView.pictureBitmap = bitmap;
                    paintBoardFrameLayout.paintView.invalidate();
                }
            }
            if (uploadBean.getCollageBean() != null) {
                paintBoardFrameLayout.collageView.setCollageBean(uploadBean.getCollageBean());
                paintBoardFrameLayout.collageView.refreshCollage();
            }
        } catch(Exception e) {}

    }

    /**
     * Appends one layer per saved shape from the bundled shape assets and converts its style back
     * from the export form. Opacity becomes (1 - v) * 255, so 0.8 becomes 51, and RGB colors go
     * back through ColorUtil.toArgb. A missing shadow or stroke is replaced by ShapeView's
     * default. The saved bean itself is changed and handed to the view.
     */
    public static void restoreShapes(final PaintBoardFrameLayout paintBoardFrameLayout, final UploadBean uploadBean) {
        if (uploadBean.getShapes() != null) {
            List<UploadBean.ShapeBean> listShapes = uploadBean.getShapes();
            for (int i = 0; i < listShapes.size(); i++) {
                UploadBean.ShapeBean shapeBean = listShapes.get(i);

                // A saved .jpg name is turned back into .webp. It is cleared to an empty string
                // when neither GradientManager nor TextureCache knows it.
                if (!TextUtils.isEmpty(shapeBean.getColorImage())) {
                    shapeBean.setColorImage(shapeBean.getColorImage().replace(".jpg", ".webp"));
                    if (!GradientManager.getInstance().getGradientsByName().containsKey(shapeBean.getColorImage()) && !TextureCache.getInstance().getTexturesByImage().containsKey(shapeBean.getColorImage())) {
                        shapeBean.setColorImage("");
                    }
                }
                paintBoardFrameLayout.addSticker("file:///android_asset/shape/" + shapeBean.getImageName(), shapeBean.getImageName(), false, true);
                if(paintBoardFrameLayout.itemContainer != null && shapeBean.getLocation() != null) {
                    // The shape just added is taken as the last child, at getChildCount() - 1.
                    ImageText imageText = (ImageText) paintBoardFrameLayout.itemContainer.getChildAt(paintBoardFrameLayout.itemContainer.getChildCount() - 1);
                    imageText.currentMatrix = LocationUtils.toShapeMatrix(shapeBean.getLocation(), paintBoardFrameLayout.getWidth(), paintBoardFrameLayout.getHeight());
                    imageText.touchMode = shapeBean.getIndex();
                    imageText.imageView.setShapeBean(shapeBean);
                    // Saved opacity is converted back to the 0 to 255 scale, e.g. 0.8 gives 51.
                    imageText.imageView.getShapeBean().setOpacity((float) (1.0 - shapeBean.getOpacity()) * 255.0F);
                    imageText.imageView.getShapeBean().setColor(ColorUtil.toArgb(shapeBean.getColor()));
                    if (imageText.imageView.getShapeBean().getShadow() != null) {
                        imageText.imageView.getShapeBean().getShadow().setOpacity((1.0F - shapeBean.getShadow().getOpacity()) * 255.0F);
                        imageText.imageView.getShapeBean().getShadow().setColor(ColorUtil.toArgb(shapeBean.getShadow().getColor()));
                    } else {
                        imageText.imageView.getShapeBean().setShadow(ShapeView.getDefaultShadowBean());
                    }
                    if (imageText.imageView.getShapeBean().getStroke() != null) {
                        imageText.imageView.getShapeBean().getStroke().setColor(ColorUtil.toArgb(shapeBean.getStroke().getColor()));
                        // Stroke blur and stroke width are both multiplied by 30 when they are read
                        // back. A saved width of 2.0 becomes 60.
                        imageText.imageView.getShapeBean().getStroke().setBlur(shapeBean.getStroke().getBlur() * 30.0F);
                        imageText.imageView.getShapeBean().getStroke().setWidth(shapeBean.getStroke().getWidth() * 30.0F);
                    } else {
                        imageText.imageView.getShapeBean().setStroke(ShapeView.getDefaultStrokeBean());
                    }
                    imageText.imageView.invalidate();
                    imageText.invalidate();
                }
            }
        }
    }

    /**
     * On first use, builds a name from "a_" and the current time in milliseconds, then returns
     * that same value until projectName is changed. exportUploadBean reads the field directly
     * rather than calling this method.
     */
    public static String getProjectName() {
        if (TextUtils.isEmpty(projectName)) {
            projectName = "a_" + System.currentTimeMillis();
        }
        return projectName;
    }
}
