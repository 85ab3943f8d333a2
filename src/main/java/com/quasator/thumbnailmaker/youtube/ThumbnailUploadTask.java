/*
 * Uploads an image file as the thumbnail of one YouTube video through the thumbnails.set call of
 * the service that YouTubeTask prepares. The video ID, file and MIME type come from the
 * constructor. runInBackground streams the file with its length set, logs each upload state
 * through UploadProgressListener, and closes the stream whether or not the upload succeeds.
 */
package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;
import android.util.Log;

import com.google.api.client.http.InputStreamContent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Set the thumbnail of a YouTube video.
 */
public class ThumbnailUploadTask extends YouTubeHelper.YouTubeTask<Object, Void, Void> {

    private File         file;
    private String       videoId;
    private String       mimeType;

    public ThumbnailUploadTask(Activity activity, String videoId, File imageFile, String imageType) {
        super(activity);

        this.videoId = videoId;
        this.file = imageFile;
        this.mimeType = imageType;
    }

    /**
     * Background task to call YouTube Data API.
     */
    @Override
    protected Void runInBackground(Object... objects) throws IOException {

        BufferedInputStream imageStream = new BufferedInputStream(new FileInputStream(file));
        com.google.api.services.youtube.model.ThumbnailSetResponse setThumbnailResponse;
        try {
            InputStreamContent mediaContent = new InputStreamContent(mimeType, imageStream);
            // The total size is taken from the file, and the uploader needs it to work out the
            // progress fraction the listener reports.
            mediaContent.setLength(file.length());

            // The call to execute() is what actually sends the request to upload the file.
            com.google.api.client.googleapis.services.AbstractGoogleClientRequest uploader = service.thumbnails().set(videoId, mediaContent);

            // Report the upload progress through the media uploader.
            com.google.api.client.googleapis.media.MediaHttpUploader uploaderProgressListener = uploader.getMediaHttpUploader();

            // Turning off direct upload makes this a resumable upload, so the listener also sees
            // the initiation states as well as the in-progress and complete states.
            uploaderProgressListener.setDirectUploadEnabled(false);
            uploaderProgressListener.setProgressListener(new UploadProgressListener(this));

            setThumbnailResponse = (com.google.api.services.youtube.model.ThumbnailSetResponse) uploader.execute();
        } finally {
            // The finally block closes the stream even when building or executing the request
            // throws.
            imageStream.close();
        }

        Log.d("ReqSetThumbnailAsyncTas",
                // Print information from the API response.
                "\n================== Uploaded Thumbnail ==================\n");

        System.out.println("  - Url: " + setThumbnailResponse.getItems().get(0).getDefault().getUrl());

        return null;
    }
}
