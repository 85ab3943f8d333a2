/*
 * Response holding an uploaded file's URL and a ThumbnailUrlsBean; that nested class declares no
 * fields, so it carries no values of its own.
 */
package com.quasator.thumbnailmaker.responseBean;

public class UploadResponse {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public ThumbnailUrlsBean getThumbnailUrls() {
        return thumbnailUrls;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setThumbnailUrls(ThumbnailUrlsBean thumbnailUrls) {
        this.thumbnailUrls = thumbnailUrls;
    }

    public static class ThumbnailUrlsBean {
    }

    private ThumbnailUrlsBean thumbnailUrls;


}
