package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;
import android.util.Log;

import c.g.c.a.c.y;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Set the thumbnail of a YouTube video.
 */
public class ThumbnailUploadTask extends YouTubeHelper.YouTubeTask<Object, Void, Void> {

    private File         file;
    private String       title;
    private String       mimeType;

    public ThumbnailUploadTask(Activity activity, String title, File imageFile, String imageType) {
        super(activity);

        this.title = title;
        this.file = imageFile;
        this.mimeType = imageType;
    }

    /**
     * Background task to call YouTube Data API.
     */
    @Override
    protected Void runInBackground(Object... objects) throws IOException {
        // The title is passed unchanged as the first argument of the upload call.
        String thumbnailFileName = title;

        // A missing or unreadable file throws an IOException here. doInBackground catches it and
        // reports it through onCancelled.
        y mediaContent = new y(mimeType, new BufferedInputStream(new FileInputStream(file)));
        // The length is read from the file on disk when the task runs, not when it is constructed.
        mediaContent.a(file.length());

        // The call to execute() is what actually sends the request to upload the file.
        c.g.c.a.b.d.c_2 uploader = service.j().a(thumbnailFileName, mediaContent);

        // Report the upload progress through the media uploader.
        c.g.c.a.b.c.a_2 uploaderProgressListener = uploader.e();

        // The listener is attached before execute() so it sees every state change from the start.
        uploaderProgressListener.a(false);
        uploaderProgressListener.a(new UploadProgressListener(this));

        c.g.c.b.a.a.i_2 setThumbnailResponse = (c.g.c.b.a.a.i_2) uploader.execute();

        Log.d("ReqSetThumbnailAsyncTas",
                // Print information from the API response.
                "\n================== Uploaded Thumbnail ==================\n");

        System.out.println("  - Url: " + setThumbnailResponse.c().get(0).c().c());

        // Success is signalled only by onPostExecute reaching the result callback with this null.
        return null;
    }
}
