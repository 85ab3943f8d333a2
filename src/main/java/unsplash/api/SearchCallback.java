package unsplash.api;

import android.util.Log;

import com.kc.unsplash.models.SearchResults;

import i.b_2;
import i.d_2;
import i.u;

class SearchCallback implements d_2<SearchResults> {

    final UnsplashClient.SearchListener listener;
    final UnsplashClient client;

    SearchCallback(UnsplashClient client, UnsplashClient.SearchListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a(b_2<SearchResults> call, u<SearchResults> response) {
        int code = response.b();
        Log.d(client.tag, "Status Code = " + code);

        // Results reach the listener only on 200; a 401 is only logged, and any other code ends
        // silently.
        if (code == 200) {
            SearchResults result = response.a();
            listener.onResults(result);
        } else if (code == 401) {
            Log.d(client.tag, "Unauthorized, Check your client Id");
        }
    }

    /**
     * onError runs only when the call itself fails, never for a non-200 status.
     */
    @Override
    public void a(b_2<SearchResults> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
