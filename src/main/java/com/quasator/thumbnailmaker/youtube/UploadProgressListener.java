/*
 * Gets state changes from the media uploader of a thumbnail upload and writes each one to the
 * debug log, adding the progress value while media is being sent.
 */
package com.quasator.thumbnailmaker.youtube;

import android.util.Log;

import java.io.IOException;

/**
 * Logs the upload state when it changes.
 */
class UploadProgressListener implements com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener {
    final ThumbnailUploadTask owner;

    UploadProgressListener(ThumbnailUploadTask owner) {
        this.owner = owner;
    }

    /**
     * Logs the current state of the upload, with the percentage while in progress.
     */
    @Override
    public void progressChanged(com.google.api.client.googleapis.media.MediaHttpUploader uploader) throws IOException {
        switch (uploader.getUploadState()) {
            case INITIATION_STARTED:
                Log.d("ReqSetThumbnailAsyncTas", "progressChanged: Initiation Started");
                break;
            case INITIATION_COMPLETE:
                Log.d("ReqSetThumbnailAsyncTas", "progressChanged: Initiation Completed");
                break;
            case MEDIA_IN_PROGRESS:
                // getProgress returns a fraction from 0.0 to 1.0, not a percentage, so halfway
                // through the upload this logs 0.5.
                Log.d("ReqSetThumbnailAsyncTas", "progressChanged: Upload in progress: Upload percentage: " + uploader.getProgress());
                break;
            case MEDIA_COMPLETE:
                Log.d("ReqSetThumbnailAsyncTas", "progressChanged: Upload Completed!");
                break;
            case NOT_STARTED:
                Log.d("ReqSetThumbnailAsyncTas", "progressChanged: Upload Not Started!");
                break;
        }
    }
}
