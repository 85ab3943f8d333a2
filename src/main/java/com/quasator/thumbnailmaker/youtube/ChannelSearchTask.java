package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;

public class ChannelSearchTask extends YouTubeHelper.YouTubeTask<String, Void, java.util.List<String>> {
    public ChannelSearchTask(Activity activity) {
        super(activity);
    }

    /**
     * Any exception thrown here is caught by doInBackground, which cancels the task and passes the
     * error to onCancelled. Callers never receive it as a result.
     */
    @Override
    protected java.util.List<String> runInBackground(String...strings) throws IOException {
        java.util.List<String> channels = new ArrayList<>();
        com.google.api.services.youtube.YouTube.Channels.List req = service.channels().list("snippet");
        req.setMine(true);

        com.google.api.services.youtube.model.ChannelListResponse resp = req.execute();
        java.util.List<com.google.api.services.youtube.model.Channel> items = resp.getItems();
        if (items != null) {
            com.google.api.services.youtube.model.Channel channel = items.get(0);
            String channelTitle = channel.getId();
            String description = channel.getSnippet().getDescription();
        }
        return channels;
    }
}
