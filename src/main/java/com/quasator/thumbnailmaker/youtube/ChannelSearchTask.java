package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.ChannelBean;

import java.io.IOException;
import java.util.ArrayList;

public class ChannelSearchTask extends YouTubeHelper.YouTubeTask<Object, Void, java.util.List<String>> {
    public ChannelSearchTask(Activity activity) {
        super(activity);
    }

    /**
     * Any exception thrown here is caught by doInBackground, which cancels the task and passes the
     * error to onCancelled. Callers never receive it as a result. It takes no parameters, so it is
     * started with none (an Object array).
     */
    @Override
    protected java.util.List<String> runInBackground(Object... objects) throws IOException {
        java.util.List<String> channels = new ArrayList<>();
        com.google.api.services.youtube.YouTube.Channels.List req = service.channels().list("snippet");
        req.setMine(true);

        com.google.api.services.youtube.model.ChannelListResponse resp = req.execute();
        java.util.List<com.google.api.services.youtube.model.Channel> items = resp.getItems();
        if (items != null) {
            com.google.api.services.youtube.model.Channel channel = items.get(0);
            String channelTitle = channel.getSnippet().getTitle();
            String description = channel.getSnippet().getDescription();
            // One JSON text per channel, in the form UserSettings.saveChannelInfo keeps.
            ChannelBean channelBean = new ChannelBean();
            channelBean.setChannelId(channel.getId());
            channelBean.setChannelTitle(channelTitle);
            channelBean.setDescription(description);
            channels.add(JSON.toJSONString(channelBean));
        }
        return channels;
    }
}
