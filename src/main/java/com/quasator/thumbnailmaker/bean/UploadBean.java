/*
 * Holds the full editing state of one thumbnail as a tree of mutable data objects: text layers,
 * shapes, stickers, content images, a collage, a template, brightness and contrast, a filter, a
 * background picture, and flags for second edit and watermark removal. Each nested type only
 * stores values through getters, setters and constructors, with no checks, so unset lists and
 * objects stay null and numbers stay zero. LocationBean gives placement to texts, stickers, shapes
 * and content images. The only logic is ShapeBean.copy, which builds a new shape from an existing
 * one and deliberately leaves placement behind.
 */
package com.quasator.thumbnailmaker.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * @desc 上传的Json之后的实体类
 */

public class UploadBean {
    /**
     * Text layers; null until setTexts is called, since no field here has an initializer.
     */
    private List<TextsBean> texts;

    /**
     * Unlike its siblings, the accessor pair is getCollageBean and setCollageBean, matching the
     * field name rather than a shorter key.
     */
    private CollageBean collageBean;

    private List<ContentImagesBean> contentImages;

    /**
     * Shape layers; ShapeBean.copy can fill this list with copies that still lack a location.
     */
    private List<ShapeBean> shapes;

    /**
     * Template chosen for the design; stays null when the design was not started from a template.
     */
    private TemplateBean template;
    private BrightBean bright;
    private FilterBean filter;
    private PictureBean picture;

    /**
     * Sticker layers, each with its own image name, stacking index and placement.
     */
    private List<StickersBean> stickers;
    /**
     * Both flags default to false until a setter changes them.
     */
    private boolean secondEdit;
    private boolean removeWatermark;

    /**
     * Returns null until setBright is called; callers must check before reading brightness or
     * contrast.
     */
    public BrightBean getBright() {
        return bright;
    }

    public CollageBean getCollageBean() {
        return collageBean;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public PictureBean getPicture() {
        return picture;
    }

    public boolean isRemoveWatermark() {
        return removeWatermark;
    }

    public void setSecondEdit(boolean secondEdit) {
        this.secondEdit = secondEdit;
    }

    public boolean isSecondEdit() {
        return secondEdit;
    }
    public void setRemoveWatermark(boolean removeWatermark) {
        this.removeWatermark = removeWatermark;
    }

    /**
     * Filter selection stored only as a name; the no-arg constructor leaves the name null.
     */
    public static class FilterBean {
        private String filterName;

        public FilterBean() {
        }

        public FilterBean(String filterName) {
            this.filterName = filterName;
        }

        public String getFilterName() {
            return filterName;
        }

        public void setFilterName(String filterName) {
            this.filterName = filterName;
        }
    }

    /**
     * Brightness and contrast as doubles; the no-arg constructor leaves both at 0.0 and no range
     * is enforced on either setter.
     */
    public static class BrightBean {
        private double brightness;
        private double contrast;

        public BrightBean() {
        }

        public BrightBean(double brightness, double contrast) {
            this.brightness = brightness;
            this.contrast = contrast;
        }

        public double getBrightness() {
            return brightness;
        }

        public double getContrast() {
            return contrast;
        }

        public void setBrightness(double brightness) {
            this.brightness = brightness;
        }

        public void setContrast(double contrast) {
            this.contrast = contrast;
        }
    }

    /**
     * Background picture referenced only by name; null after the no-arg constructor.
     */
    public static class PictureBean {
        private String pictureName;

        public PictureBean() {
        }

        public PictureBean(String pictureName) {
            this.pictureName = pictureName;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }
    }

    /**
     * Template name plus an int type; this class defines no constants for type, so its meaning is
     * fixed by whoever sets it.
     */
    public static class TemplateBean {
        private String TemplateName;
        private int type;

        public TemplateBean() {
        }

        public TemplateBean(String templateName, int type) {
            // The field is spelled TemplateName, so it differs in case from the parameter and is
            // assigned without this.
            TemplateName = templateName;
            this.type = type;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public int getType() {
            return type;
        }

        public void setTemplateName(String templateName) {
            TemplateName = templateName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public List<StickersBean> getStickers() {
        return stickers;
    }

    public void setStickers(List<StickersBean> stickers) {
        this.stickers = stickers;
    }

    /**
     * Sticker layer with no explicit constructor, so a new instance has null location and image
     * name and index 0.
     */
    public static class StickersBean {
        private LocationBean location;
        private int index;
        private String imageName;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public LocationBean getLocation() {
            return location;
        }

        public int getIndex() {
            return index;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * A shape layer: fill color or color image, image name, opacity, stacking index, shadow,
     * stroke, placement and size deltas.
     */
    public static class ShapeBean {
        private double opacity;
        private int color;
        private String colorImage;
        private String imageName;
        private int index;
        private ShadowBean shadow;
        private StrokeBean stroke;
        private LocationBean location;

        /**
         * Neither delta is carried over by copy, so a copied shape starts with both at 0.
         */
        private int deltaWidth;
        private int deltaHeight;

        /**
         * Builds a detached copy of a shape: fresh stroke and shadow objects are always created,
         * so the result never has a null stroke or shadow even when the source does, and then they
         * hold zeros. Location, deltaWidth and deltaHeight are not copied, so the copy has a null
         * location and zero deltas, and the caller must set a location before the copy can be
         * placed. A null argument throws NullPointerException at the first getter call.
         */
        public static ShapeBean copy(ShapeBean textsBean) {
            ShapeBean bean = new ShapeBean();
            bean.setStroke(new UploadBean.ShapeBean.StrokeBean());
            bean.setShadow(new UploadBean.ShapeBean.ShadowBean());
            bean.setOpacity(textsBean.getOpacity());
            // TextUtils.isEmpty treats null and "" alike, so an empty image name in the source
            // becomes null in the copy rather than "".
            if (!TextUtils.isEmpty(textsBean.getImageName())) {
                bean.setImageName(textsBean.getImageName());
            }
            if (!TextUtils.isEmpty(textsBean.getColorImage())) {
                bean.setColorImage(textsBean.getColorImage());
            }
            // Color and index are copied unconditionally, including the 0 of an unset source.
            bean.setColor(textsBean.getColor());
            bean.setIndex(textsBean.getIndex());

            // Shadow values are copied field by field into the new ShadowBean, so later edits to
            // the copy's shadow do not reach the source's shadow object.
            if (textsBean.getShadow() != null) {
                bean.getShadow().setOpacity(textsBean.getShadow().getOpacity());
                bean.getShadow().setColor(textsBean.getShadow().getColor());
                bean.getShadow().setOffsetX(textsBean.getShadow().getOffsetX());
                bean.getShadow().setOffsetY(textsBean.getShadow().getOffsetY());
                bean.getShadow().setRadius(textsBean.getShadow().getRadius());
            }

            // Same field-by-field copy for the stroke; a source without a stroke leaves the copy's
            // stroke at color 0, width 0 and blur 0.
            if (textsBean.getStroke() != null) {
                bean.getStroke().setColor(textsBean.getStroke().getColor());
                bean.getStroke().setBlur(textsBean.getStroke().getBlur());
                bean.getStroke().setWidth(textsBean.getStroke().getWidth());
            }

            return bean;
        }

        public int getDeltaWidth() {
            return deltaWidth;
        }

        public void setDeltaWidth(int deltaWidth) {
            this.deltaWidth = deltaWidth;
        }

        public int getDeltaHeight() {
            return deltaHeight;
        }

        public void setDeltaHeight(int deltaHeight) {
            this.deltaHeight = deltaHeight;
        }

        public int getIndex() {
            return index;
        }

        public LocationBean getLocation() {
            return location;
        }

        /**
         * May be null on a shape built with new ShapeBean(); only shapes made by copy or given
         * setStroke are guaranteed a stroke.
         */
        public StrokeBean getStroke() {
            return stroke;
        }

        public int getColor() {
            return color;
        }

        public String getColorImage() {
            return colorImage;
        }

        public void setColorImage(String colorImage) {
            this.colorImage = colorImage;
        }

        /**
         * Like getStroke, null unless the shape came from copy or setShadow was called.
         */
        public ShadowBean getShadow() {
            return shadow;
        }

        public void setShadow(ShadowBean shadow) {
            this.shadow = shadow;
        }


        public void setStroke(StrokeBean stroke) {
            this.stroke = stroke;
        }


        public void setColor(int color) {
            this.color = color;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }


        public double getOpacity() {
            return opacity;
        }

        public void setOpacity(double opacity) {
            this.opacity = opacity;
        }

        /**
         * Shadow for shapes: offsets are double but opacity and radius are float, unlike the
         * all-double shadow of text layers.
         */
        public static class ShadowBean {
            private int color;
            private double offsetX;
            private double offsetY;
            private float opacity;
            private float radius;

            public ShadowBean() {
            }

            /**
             * Argument order is offsetX, offsetY, color, opacity, radius, which differs from the
             * text shadow constructor that takes color first and offsets last.
             */
            public ShadowBean(double offsetX, double offsetY, int color, float opacity, float radius) {
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                this.color = color;
                this.opacity = opacity;
                this.radius = radius;
            }

            public int getColor() {
                return color;
            }

            public double getOffsetX() {
                return offsetX;
            }

            public double getOffsetY() {
                return offsetY;
            }

            public float getOpacity() {
                return opacity;
            }

            public float getRadius() {
                return radius;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public void setOffsetX(double offsetX) {
                this.offsetX = offsetX;
            }

            public void setOffsetY(double offsetY) {
                this.offsetY = offsetY;
            }

            public void setOpacity(float opacity) {
                this.opacity = opacity;
            }

            public void setRadius(float radius) {
                this.radius = radius;
            }
        }

        /**
         * Stroke for shapes, with float width and blur; it has only the default constructor, which
         * copy relies on.
         */
        public static class StrokeBean {
            private int color;
            private float width;
            private float blur;

            public float getBlur() {
                return blur;
            }

            public void setBlur(float blur) {
                this.blur = blur;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }
        }
    }

    /**
     * One text layer: title, placement, spacing and curve adjustment, transform, background box,
     * color or color image, shadow, stroke, alignment, stacking index, font and text size.
     */
    public static class TextsBean {
        private String title;

        private LocationBean location;
        private Adjustment adjustment;
        private Transform transform;

        //背景
        private Background background;

        //文字颜色
        private int color;

        private ShadowBean shadow;

        private StrokeBean stroke;
        /**
         * Stored as a raw int; no alignment constants are defined in this class.
         */
        private int alignment;//对齐
        //颜色
        private String colorImage;
        //索引
        private int index;
        //字体
        private String font;
        //字体尺寸
        private int textSize;

        /**
         * Kept next to the plain font string; this class does not link the two, so each must be
         * set on its own.
         */
        private FontPreInstallBean fontPreInstallBean;

        public FontPreInstallBean getFontPreInstallBean() {
            return fontPreInstallBean;
        }

        public void setFontPreInstallBean(FontPreInstallBean fontPreInstallBean) {
            this.fontPreInstallBean = fontPreInstallBean;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        public Adjustment getAdjustment() {
            return adjustment;
        }

        public Transform getTransform() {
            return transform;
        }

        public Background getBackground() {
            return background;
        }

        public int getColor() {
            return color;
        }

        public int getIndex() {
            return index;
        }

        public String getFont() {
            return font;
        }

        public void setBackground(Background background) {
            this.background = background;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public StrokeBean getStroke() {
            return stroke;
        }

        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }

        public String getColorImage() {
            return colorImage;
        }

        public void setAdjustment(Adjustment adjustment) {
            this.adjustment = adjustment;
        }

        public void setTransform(Transform transform) {
            this.transform = transform;
        }

        public void setColorImage(String colorImage) {
            this.colorImage = colorImage;
        }

        public int getAlignment() {
            return alignment;
        }

        public void setStroke(StrokeBean stroke) {
            this.stroke = stroke;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public ShadowBean getShadow() {
            return shadow;
        }

        public void setShadow(ShadowBean shadow) {
            this.shadow = shadow;
        }

        /**
         * Shadow for text, with every numeric value a double except the int color.
         */
        public static class ShadowBean {
            private double radius;
            private double offsetX;
            private double offsetY;
            private double opacity;
            private int color;

            public ShadowBean() {

            }

            /**
             * Order is color, opacity, radius, offsetX, offsetY; for example new ShadowBean(c,
             * 0.5, 4, 2, 3) gives radius 4, offsetX 2 and offsetY 3, so swapping radius and
             * offsets goes unnoticed by the compiler.
             */
            public ShadowBean(int color, double opacity, double radius, double offsetX, double offsetY) {
                this.color = color;
                this.opacity = opacity;
                this.radius = radius;
                this.offsetX = offsetX;
                this.offsetY = offsetY;
            }

            public double getRadius() {
                return radius;
            }

            public double getOffsetX() {
                return offsetX;
            }

            public double getOffsetY() {
                return offsetY;
            }

            public double getOpacity() {
                return opacity;
            }

            public int getColor() {
                return color;
            }

            public void setRadius(double radius) {
                this.radius = radius;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public void setOffsetX(double offsetX) {
                this.offsetX = offsetX;
            }

            public void setOffsetY(double offsetY) {
                this.offsetY = offsetY;
            }

            public void setOpacity(double opacity) {
                this.opacity = opacity;
            }
        }

        /**
         * Stroke for text; width is double here while the shape stroke uses float, so values moved
         * between the two may need a cast.
         */
        public static class StrokeBean {
            private double width;
            private int color;
            private float blur;

            public StrokeBean() {

            }

            /**
             * Order is width, color, blur; width and color cannot be swapped silently because an
             * int color passed as width widens without error only in that direction.
             */
            public StrokeBean(double width, int color, float blur) {
                this.width = width;
                this.color = color;
                this.blur = blur;
            }

            public float getBlur() {
                return blur;
            }

            public int getColor() {
                return color;
            }

            public double getWidth() {
                return width;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public void setWidth(double width) {
                this.width = width;
            }

            public void setBlur(float blur) {
                this.blur = blur;
            }
        }

        /**
         * Horizontal and vertical transform amounts as doubles, both 0.0 after the no-arg
         * constructor.
         */
        public static class Transform {
            private double horizontal;
            private double vertical;

            public Transform() {

            }

            public Transform(double horizontal, double vertical) {
                this.horizontal = horizontal;
                this.vertical = vertical;
            }

            public double getHorizontal() {
                return horizontal;
            }

            public double getVertical() {
                return vertical;
            }

            public void setHorizontal(double horizontal) {
                this.horizontal = horizontal;
            }

            public void setVertical(double vertical) {
                this.vertical = vertical;
            }
        }

        /**
         * Box drawn behind the text: color, width, height and corner radius.
         */
        public static class Background {
            private int color;
            private double width;
            private double height;
            private double corner;

            public Background() {

            }

            /**
             * Takes color, corner, width, height, an order different from the field declarations,
             * so corner comes before the size.
             */
            public Background(int color, double corner, double width, double height) {
                this.color = color;
                this.corner = corner;
                this.width = width;
                this.height = height;
            }

            public int getColor() {
                return color;
            }

            public double getCorner() {
                return corner;
            }

            public double getHeight() {
                return height;
            }

            public double getWidth() {
                return width;
            }

            public void setColor(int color) {
                this.color = color;
            }

            public void setCorner(double corner) {
                this.corner = corner;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public void setWidth(double width) {
                this.width = width;
            }
        }

        /**
         * Spacing and curve settings as ints, all 0 after the no-arg constructor, with no bounds
         * checked.
         */
        public static class Adjustment {
            //字间距
            private int charSpacing;
            //行间距
            private int lineSpacing;
            //弯曲度
            private int curveDegree;

            public Adjustment() {

            }

            public Adjustment(int charSpacing, int lineSpacing, int curveDegree) {
                this.charSpacing = charSpacing;
                this.lineSpacing = lineSpacing;
                this.curveDegree = curveDegree;
            }

            public int getCharSpacing() {
                return charSpacing;
            }

            public int getCurveDegree() {
                return curveDegree;
            }

            public int getLineSpacing() {
                return lineSpacing;
            }

            public void setCharSpacing(int charSpacing) {
                this.charSpacing = charSpacing;
            }

            public void setCurveDegree(int curveDegree) {
                this.curveDegree = curveDegree;
            }

            public void setLineSpacing(int lineSpacing) {
                this.lineSpacing = lineSpacing;
            }
        }

    }

    /**
     * Placement shared by every layer type: separate horizontal and vertical scale and rotation
     * plus an X and Y translation.
     */
    public static class LocationBean {
        //水平方向的缩放因子
        private double scale;
        //垂直方向的缩放因子
        private double scaleY;
        //水平角度的旋转
        private double rotation;
        //垂直角度的旋转
        private double rotationY;
        //X轴转化的位移
        private double translateX;
        //Y轴转化的位移
        private double translateY;

        public LocationBean() {
        }

        /**
         * Leaves scaleY and rotationY at 0.0; for example new LocationBean(1.5, 90, 10, 20) sets
         * scale 1.5, rotation 90 and translation (10, 20), while scaleY stays 0, so code reading
         * scaleY as a vertical factor must handle that.
         */
        public LocationBean(double scale, double rotation, double translateX, double translateY) {
            this.scale = scale;
            this.rotation = rotation;
            this.translateX = translateX;
            this.translateY = translateY;
        }

        /**
         * Sets all six values; use this when the vertical scale or rotation must differ from 0.
         */
        public LocationBean(double scale, double scaleY, double rotation, double rotationY, double translateX, double translateY) {
            this.scale = scale;
            this.scaleY = scaleY;
            this.rotation = rotation;
            this.rotationY = rotationY;
            this.translateX = translateX;
            this.translateY = translateY;
        }

        public double getRotation() {
            return rotation;
        }

        public double getRotationY() {
            return rotationY;
        }

        public double getScale() {
            return scale;
        }

        public double getScaleY() {
            return scaleY;
        }

        public double getTranslateX() {
            return translateX;
        }

        public double getTranslateY() {
            return translateY;
        }

        public void setRotation(double rotation) {
            this.rotation = rotation;
        }

        public void setRotationY(double rotationY) {
            this.rotationY = rotationY;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public void setScaleY(double scaleY) {
            this.scaleY = scaleY;
        }

        public void setTranslateX(double translateX) {
            this.translateX = translateX;
        }

        public void setTranslateY(double translateY) {
            this.translateY = translateY;
        }
    }

    /**
     * An inserted image known by name and placed by a LocationBean; both are null until set.
     */
    public static class ContentImagesBean {
        private LocationBean location;
        private String imageName;

        public String getImageName() {
            return imageName;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this bean.
     */
    public List<TextsBean> getTexts() {
        return texts;
    }

    public List<ContentImagesBean> getContentImages() {
        return contentImages;
    }

    public List<ShapeBean> getShapes() {
        return shapes;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list appear here too.
     */
    public void setShapes(List<ShapeBean> shapes) {
        this.shapes = shapes;
    }

    public void setTexts(List<TextsBean> texts) {
        this.texts = texts;
    }

    /**
     * Replaces the collage object; null clears it.
     */
    public void setCollageBean(CollageBean collageBean) {
        this.collageBean = collageBean;
    }

    public void setContentImages(List<ContentImagesBean> contentImages) {
        this.contentImages = contentImages;
    }

    public TemplateBean getTemplate() {
        return template;
    }

    /**
     * Passing null clears the template, which getTemplate then returns.
     */
    public void setTemplate(TemplateBean template) {
        this.template = template;
    }

    public void setPicture(PictureBean picture) {
        this.picture = picture;
    }

    public void setBright(BrightBean bright) {
        this.bright = bright;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

}
