/*
 * Loads bundled text presets from fonts/font_preinstall.json once, keeping an empty list if the
 * asset text is empty. toTextBean turns a preset into a TextBean for the editor. It looks up the
 * preset's typeface in FontManager's catalogue and converts sizes, shadow angles and colour
 * strings into the bean's units.
 */
package com.quasator.thumbnailmaker.data;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.FontPreInstallBean;
import com.quasator.thumbnailmaker.bean.TextBean;
import com.quasator.thumbnailmaker.bean.FontMappedBean;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class FontPreinstallManager {
    private static final FontPreinstallManager instance = new FontPreinstallManager();

    public static FontPreinstallManager getInstance() {
        return instance;
    }

    private List<FontPreInstallBean> preinstallFonts;
    private final String preinstallJsonPath = "fonts/font_preinstall.json";

    private FontPreinstallManager() {
    }

    private void loadPreinstallFonts() {
        preinstallFonts = new ArrayList<>();

        String json = FileUtil.readAssetText(preinstallJsonPath);

        if (!TextUtils.isEmpty(json)) {
            preinstallFonts.addAll(JSON.parseArray(json, FontPreInstallBean.class));
        }
    }

    public List<FontPreInstallBean> getPreinstallFonts() {
        if (preinstallFonts == null) {
            loadPreinstallFonts();
        }
        return preinstallFonts;
    }

    public TextBean toTextBean(FontPreInstallBean fontPreinstall) {
        TextBean textBean = new TextBean();
        // Fonts not in the catalogue leave the bean's typeface unset.
        if (FontManager.getInstance().getFontsByName().containsKey(fontPreinstall.getFontName())) {
            textBean.setTypeface(FontManager.getInstance().getFontsByName().get(fontPreinstall.getFontName()).getTypeface());
        }
        // Preset sizes use a larger scale. Text size and background corner are multiplied by 0.2
        // and contour size by 0.5, then truncated, so 100 becomes 20 and a contour of 5 becomes 2.
        textBean.setTextSize((int) (fontPreinstall.getTextSize() * 0.2));
        textBean.setText(fontPreinstall.getText());
        if (!TextUtils.isEmpty(fontPreinstall.getTextColor())) {
            // Colour strings are parsed only when non-empty. Color.parseColor throws
            // IllegalArgumentException on an unrecognised format.
            textBean.setTextColor(Color.parseColor(fontPreinstall.getTextColor()));
        }
        if (!TextUtils.isEmpty(fontPreinstall.getContourColor())) {
            textBean.setContourColor(Color.parseColor(fontPreinstall.getContourColor()));
        }
        textBean.setContourWidth((int) (fontPreinstall.getContourSize() * 0.5));
        if (!TextUtils.isEmpty(fontPreinstall.getShadowColor())) {
            textBean.setShadowColor(Color.parseColor(fontPreinstall.getShadowColor()));
        }
        textBean.setShadowRadius(fontPreinstall.getShadowRadius());
        textBean.setShadowOpacity(fontPreinstall.getShadowOpacity());
        textBean.setAligning(4);
        // Shadow offsets become unit direction components from degrees: x is the negated cosine of
        // shadowX and y the sine of shadowY. An angle of 90 gives x near 0 and y of 1.
        textBean.setShadowX(-(float) Math.cos(fontPreinstall.getShadowX() * Math.PI / 180));
        textBean.setShadowY((float) Math.sin(fontPreinstall.getShadowY() * Math.PI / 180));
        textBean.setFontName(fontPreinstall.getFontName());
        textBean.setVertical(fontPreinstall.getRotate3dVertical());
        textBean.setHorizon(fontPreinstall.getRotate3dHorizon());
        textBean.setGradient(fontPreinstall.getGradient());
        textBean.setTexture(fontPreinstall.getTexture());
        if (!TextUtils.isEmpty(fontPreinstall.getBackgroundColor())) {
            textBean.setBackgroundColor(Color.parseColor(fontPreinstall.getBackgroundColor()));
        }
        textBean.setBackgroundCorner((int) (fontPreinstall.getBackgroundCorner() * 0.2));
        return textBean;
    }
}
