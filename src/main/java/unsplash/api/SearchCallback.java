package unsplash.api;

import android.util.Log;

import com.kc.unsplash.models.SearchResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchCallback implements Callback<SearchResults> {

    final UnsplashClient.SearchListener listener;
    final UnsplashClient client;

    SearchCallback(UnsplashClient client, UnsplashClient.SearchListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
        int code = response.code();
        Log.d(client.tag, "Status Code = " + code);

        // Results reach the listener only on 200; a 401 is logged, and it and any other code are
        // reported through onError.
        if (code == 200) {
            SearchResults result = response.body();
            listener.onResults(result);
        } else if (code == 401) {
            Log.d(client.tag, "Unauthorized, Check your client Id");
            listener.onError("Unauthorized, Check your client Id");
        } else {
            listener.onError("Status Code = " + code);
        }
    }

    /**
     * onError runs here when the call itself fails; a non-200 status is reported from onResponse.
     */
    @Override
    public void onFailure(Call<SearchResults> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
