/*
 * Represents one segment of text as content with start and end indices and a flag saying whether
 * the segment is a tag. The static getTagList walks a list of segments in order and collects the
 * trimmed content of each tagged one.
 */
package com.quasator.thumbnailmaker.bean;

import java.util.ArrayList;
import java.util.List;

public class TagBean {
    private boolean isTag;
    private String content;
    private int startIndex;
    private int endIndex;

    public TagBean() {
    }

    public TagBean(boolean isTag, String content, int startIndex, int endIndex) {
        this.isTag = isTag;
        this.content = content;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Keeps input order and duplicates. A null list, or a tagged bean with null content, throws
     * NullPointerException. Example: the segments " #a " (a tag) and "b" (not a tag) give ["#a"].
     */
    public static List<String> getTagList(List<TagBean> tagBeans){
        List<String> tags = new ArrayList<>();
        for (TagBean bean : tagBeans) {
            if (bean.isTag()) {
                tags.add(bean.getContent().trim());
            }
        }
        return tags;
    }

    public String getContent() {
        return content;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }
}
