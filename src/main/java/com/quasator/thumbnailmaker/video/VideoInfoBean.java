/*
 * Copies the id, title, description and medium thumbnail URL of a YouTube API Video; any part
 * missing from the response leaves its field null.
 */
package com.quasator.thumbnailmaker.video;

import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;

/**
 * One of my videos as the list shows it.
 */
public class VideoInfoBean {
    private String id;
    private String title;
    private String description;
    private String thumbnailUrl;

    public static VideoInfoBean fromRespVideoItem(Video video) {
        VideoInfoBean bean = new VideoInfoBean();
        bean.id = video.getId();
        VideoSnippet snippet = video.getSnippet();
        if (snippet != null) {
            bean.title = snippet.getTitle();
            bean.description = snippet.getDescription();
            // The thumbnail set and its medium size are each checked, since either may be absent;
            // a video without a snippet keeps only its id.
            if (snippet.getThumbnails() != null && snippet.getThumbnails().getMedium() != null) {
                bean.thumbnailUrl = snippet.getThumbnails().getMedium().getUrl();
            }
        }
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
