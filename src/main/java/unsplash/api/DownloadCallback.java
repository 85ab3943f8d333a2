package unsplash.api;

import android.util.Log;

import com.kc.unsplash.models.Download;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only 200 and 401 are handled here; any other status code is neither logged nor passed to the
 * listener.
 */
class DownloadCallback implements Callback<Download> {

    final UnsplashClient.DownloadListener listener;
    final UnsplashClient client;

    DownloadCallback(UnsplashClient client, UnsplashClient.DownloadListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Download> call, Response<Download> response) {
        int code = response.code();

        if (code == 200) {
            Download result = response.body();
            Log.d(client.tag, result.getUrl());
            listener.onDownloaded(response.body());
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
    public void onFailure(Call<Download> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
