/*
 * Bridges Retrofit's callback for a photo-download request to UnsplashClient.DownloadListener and
 * logs under the client's tag.
 */
package unsplash.api;

import android.util.Log;

import com.kc.unsplash.models.Download;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A 200 response is passed to the listener as a download; any other status code is passed to the
 * listener as an error.
 */
class DownloadCallback implements Callback<Download> {

    final UnsplashClient.DownloadListener listener;
    /**
     * The client is read only for its tag.
     */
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
            // Logs the download URL before handing the body to the listener.
            Log.d(client.tag, result.getUrl());
            listener.onDownloaded(response.body());
            return;
        }

        if (code == 401) {
            Log.d(client.tag, "Unauthorized, Check your client Id");
            listener.onError("Unauthorized, Check your client Id");
            return;
        }

        // Example: a 404 gives "404 Not Found" when the server sends that message.
        listener.onError(code + " " + response.message());
    }

    @Override
    public void onFailure(Call<Download> call, Throwable t) {
        // Covers transport failures; Throwable.getMessage may be null.
        listener.onError(t.getMessage());
    }
}
