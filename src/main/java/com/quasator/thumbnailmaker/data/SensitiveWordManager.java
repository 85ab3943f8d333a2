/*
 * Keeps a list of words and answers whether a text contains any of them, ignoring case. The list
 * is loaded lazily on the first getWords call, from sensitive_word.json in the Word cache
 * subdirectory, or from the bundled asset of the same name when that file is absent or empty. The
 * parsed bean's six groups are then flattened into one list.
 */
package com.quasator.thumbnailmaker.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.SensitiveWordBean;
import com.quasator.thumbnailmaker.util.AppCacheDirs;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 敏感词管理类
 */
public class SensitiveWordManager {

    private static final SensitiveWordManager instance = new SensitiveWordManager();

    public static SensitiveWordManager getInstance() {
        return instance;
    }

    private SensitiveWordManager() {
    }

    private List<String> words;

    /**
     * Computed when the singleton is constructed, so AppCacheDirs.instance must be usable by the
     * time this class loads.
     */
    private final String wordFilePath = AppCacheDirs.instance.getSubDirectory("Word") + "sensitive_word.json";

    private final String defaultWordFile = "sensitive_word.json";

    /**
     * words is reset to an empty list first, so if reading or parsing fails the exception is
     * swallowed and the list stays empty rather than null, which stops getWords from retrying.
     */
    private void loadWords() {
        words = new ArrayList<>();

        try {
            String json;
            File file = new File(wordFilePath);
            if (file.exists()) {
                json = FileUtil.readFileText(wordFilePath);
            } else {
                json = FileUtil.readAssetText(defaultWordFile);
            }
            if (TextUtils.isEmpty(json)) {
                json = FileUtil.readAssetText(defaultWordFile);
            }
            SensitiveWordBean wordBean = JSON.parseObject(json, SensitiveWordBean.class);
            fillWords(wordBean);
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces the whole list. A null group in the bean makes addAll throw here; loadWords
     * swallows that, but a direct caller gets the exception.
     */
    public void fillWords(SensitiveWordBean wordBean) {
        words = new ArrayList<>();
        words.addAll(wordBean.getAd());
        words.addAll(wordBean.getApp());
        words.addAll(wordBean.getPic());
        words.addAll(wordBean.getPolitics());
        words.addAll(wordBean.getSexy());
        words.addAll(wordBean.getWild());
    }

    /**
     * 是否包含敏感词，不区分大小写
     */
    public boolean containsSensitiveWord(String text) {
        // The text is lowercased again for each word, and the loop returns on the first substring
        // match; an empty word list always yields false, and a null text throws.
        for (String word : getInstance().getWords()) {
            if (text.toLowerCase().contains(word.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public List<String> getWords() {
        if (words == null) {
            loadWords();
        }
        return words;
    }


}
