/*
 * Keeps one shared TextBean behind a singleton and, after setText or reset, hands a new TextBean
 * built from it to each TextChangeListener in the list. reset refills the bean from DataHolder
 * defaults plus fixed shadow offsets and font name.
 */
package com.quasator.thumbnailmaker.bottomtab.text;

import android.util.Log;

import com.quasator.thumbnailmaker.common.DataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages text styling information and notifies listeners of changes
 */
public final class TextInfoManager {

    private TextInfoManager() {
    }
    /**
     * instance is also assigned by its field initializer, so this only creates one when the field
     * is null; the check is not synchronized.
     */
    public static TextInfoManager getInstance() {
        if (instance == null) {
            instance = new TextInfoManager();
        }
        return instance;
    }

    public void setText(String text) {
        textBean.setText(text);
        notifyListeners();
    }

    /**
     * Builds one new TextBean per call and passes that same object to every listener, never the
     * shared bean itself.
     */
    public void notifyListeners() {
        TextBean newTextBean = new TextBean(textBean);
        for (TextChangeListener listener : listeners) {
            listener.onTextChanged(newTextBean);
        }
    }

    public void reset() {
        Log.d("TextInfoManager", "reset: ");
        DataHolder dataHolder = DataHolder.getInstance();
        textBean.setText("");
        textBean.setTypeface(dataHolder.getCurrentTypeface());
        textBean.setTextColor(dataHolder.getSelectedColor());
        textBean.setContourWidth(dataHolder.getDefaultOutlineWidth());
        textBean.setContourColor(dataHolder.getDefaultContourColor());
        textBean.setShadowColor(dataHolder.getStickerIndex());
        textBean.setShadowOpacity(dataHolder.getDefaultOpacity());
        textBean.setShadowRadius(dataHolder.getDefaultShadowRadius());
        textBean.setTextAlignment(dataHolder.getTextGravity());
        textBean.setShadowY(0f);
        textBean.setShadowX(-1f);
        textBean.setFontName("default");
        notifyListeners();
    }



    public interface TextChangeListener {
        void onTextChanged(TextBean textBean);
    }

    /**
     * Declared after the methods but initialized when the class loads, so getInstance normally
     * finds it set.
     */
    private static TextInfoManager instance = new TextInfoManager();
    private final TextBean textBean = new TextBean();
    private List<TextChangeListener> listeners = new ArrayList<>();


}
