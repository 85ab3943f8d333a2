package unsplash.api;

import android.util.Log;

import com.kc.unsplash.models.Download;

import i.b_2;
import i.d_2;
import i.u;

/**
 * Only 200 and 401 are handled here; any other status code is neither logged nor passed to the
 * listener.
 */
class DownloadCallback implements d_2<Download> {

    final UnsplashClient.DownloadListener listener;
    final UnsplashClient client;

    DownloadCallback(UnsplashClient client, UnsplashClient.DownloadListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a(b_2<Download> call, u<Download> response) {
        int code = response.b();

        if (code == 200) {
            Download result = response.a();
            Log.d(client.tag, result.a());
            listener.onDownloaded(response.a());
            return;
        }

        if (code == 401) {
            Log.d(client.tag, "Unauthorized, Check your client Id");
            return;
        }

    }

    /**
     * Runs only when the call itself fails; the listener gets just the message, which may be null.
     */
    @Override
    public void a(b_2<Download> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
