/*
 * Helpers for hashtag-style text. parseTags splits a string into tag segments, then
 * fillUntaggedRanges adds plain segments for the gaps, and sorting by start index puts all
 * segments in text order. The remaining helpers choose a padding from the total tag length, wrap
 * text in gray HTML, and map a type code to a label.
 */
package com.quasator.thumbnailmaker.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.quasator.thumbnailmaker.bean.TagBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagTextUtils {

    public static int getPaddingForLength(List<String> tagNames) {
        if (tagNames == null){
            return 0;
        }
        int length = 0;
        for (String tb: tagNames) {
            length += tb.length();
        }
        // Tag names of lengths 20 and 30 total 50, so the padding is 60. A total from 1 to 45
        // gives 30, and an empty list or all-empty names give 0.
        if (length > 0 && length <= 45){
            return 30;
        }
        else if (length > 45){
            return 60;
        }
        else return 0;
    }

    public static Spanned toGrayHtml(String html) {
        // The text is inserted as is, so any markup it contains is interpreted by Html.fromHtml.
        html = String.format("<font color='#999999'>%1$s</font>", html);
        return Html.fromHtml(html);
    }

    public static String getTypeName(int tagType){
        String result ="";
        switch (tagType){
            case 2 :
                result = "Cover";
                break;
            case 1 :
                result = "Banner";
                break;
            case 0 :
                result = "Thumbnail";
                break;
            // Any code other than 1 or 2, including negative values, falls back to Thumbnail.
            default: result = "Thumbnail";
        }
        return result;
    }

    /**
     * Expects tags in increasing, non-overlapping order, as parseTags produces them. It walks them
     * once, adding a plain segment for each gap before a tag and one for the tail after the last
     * tag.
     */
    private static List<TagBean> fillUntaggedRanges(String input, List<TagBean> beans) {
        if (beans.size() == 0) {
            //若无任何TAG则整个字符串即为一个NORMAL
            beans.add(new TagBean(false, input, 0, input.length() - 1));
            return beans;
        }

        // In the non-empty case the tags come first and the gap segments are appended after them,
        // so the caller must sort the result.
        List<TagBean> result = new ArrayList<>();
        result.addAll(beans);
        int index = 0;
        for (int i = 0; i < beans.size(); ++i) {
            if (beans.get(i).getStartIndex() > index) {
                result.add(new TagBean(false, input.substring(index, beans.get(i).getStartIndex()), index, beans.get(i).getStartIndex() - 1));
            }
            index = beans.get(i).getEndIndex() + 1;
        }
        if (index < input.length()) {
            result.add(new TagBean(false, input.substring(index, input.length()), index, input.length() - 1));
        }
        return result;
    }

    /**
     * Counts only segments flagged as tags, so for the segments of ab #cd ef it returns 1.
     */
    public static int countTags(List<TagBean>tags){
        int res = 0;
        for (TagBean tag: tags) {
            if (tag.isTag()){
                res++;
            }
        }
        return res;
    }

    /**
     * 解析字符串并返回“TAG子串”，“普通子串”交替出现的字符串列表
     */
    public static List<TagBean> parseTags(String value) {
        List<TagBean> beans = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return beans;
        }
        //首先去除\\u00A0变成空格
        if (value.contains("\u00A0")) {
            // Each non-breaking space becomes exactly one space, so the string length and all
            // later indices stay the same.
            value = value.replaceAll("\\u00A0", " ");
        }
        int tagStartIndex = -1;
        for (int i = 0; i < value.length(); ++i) {
            if (value.charAt(i) == ' ' && tagStartIndex == -1) {
                //用户正常输入，非TAG的一部分，直接跳过
                continue;
            }
            if (value.charAt(i) == ' ' && i - tagStartIndex <= 1) {
                //只有#或#与空格组合成的字符不算一个TAG
                tagStartIndex = -1;
                continue;
            }

            // Closes a tag that runs to the end of the string. For #a#b the final #b (indices 2 to
            // 3) is added here. A trailing lone # never satisfies this, so ab#, which has no tags,
            // stays one plain segment.
            if (i == value.length() - 1 && tagStartIndex != -1 && i > tagStartIndex && value.charAt(i) != '#' && value.charAt(i) != ' ') {
                beans.add(new TagBean(true, value.substring(tagStartIndex, i + 1), tagStartIndex, i));
                break;
            }

            if (value.charAt(i) == '#') {
                if (tagStartIndex != -1 && i - tagStartIndex > 1) {
                    //结束上一个TAG并加入列表
                    beans.add(new TagBean(true, value.substring(tagStartIndex, i), tagStartIndex, i - 1));
                }
                tagStartIndex = i;
            }

            // A tag closed by a space keeps that space: in ab #cd ef the tag is "#cd " spanning
            // indices 3 to 6. A tag closed by a following # excludes the #.
            if (value.charAt(i) == ' ' && tagStartIndex != -1) {
                if (value.charAt(i - 1) != '#') {
                    //结束当前TAG并加入列表
                    beans.add(new TagBean(true, value.substring(tagStartIndex, i + 1), tagStartIndex, i));
                    tagStartIndex = -1;
                } else tagStartIndex = -1;
            }
        }
        // For ab #cd ef the gaps give ab (0 to 2) and ef (7 to 8). After sorting, the segments
        // read ab, #cd, ef.
        List<TagBean> result = fillUntaggedRanges(value, beans);
        Collections.sort(result, TagStartComparator.INSTANCE);
        return result;
    }
}
