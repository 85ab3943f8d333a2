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
        c.g.c.b.a.a_2.b_2.a_3 req = service.h().a("snippet");
        req.a(true);

        c.g.c.b.a.a.b_2 resp = req.execute();
        java.util.List<c.g.c.b.a.a.a_2> items = resp.c();
        if (items != null) {
            c.g.c.b.a.a.a_2 channel = items.get(0);
            String channelTitle = channel.c();
            String description = channel.d().c();
        }
        return channels;
    }
}
