/*
 * Request body reporting a search word together with where the search came from and the client
 * platform.
 */
package com.quasator.thumbnailmaker.requestBean;

/**
 * 上报搜索
 */
public class ReportSearchRequest {

    public Integer from;
    /**
     * The constructor sets only from and word, so os stays 2, the value of ANDROID, unless setOs
     * changes it; from and os share numbers, so COMMUNITY and ANDROID are both 2.
     */
    public Integer os = 2;
    public String word;

    public static final int UNSPLASH = 1;
    public static final int COMMUNITY = 2;

    public static final int ANDROID = 2;

    public ReportSearchRequest(Integer from, String word) {
        this.from = from;
        this.word = word;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getOs() {
        return os;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
