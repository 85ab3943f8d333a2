/*
 * Minimal Unsplash API client. The constructor builds an OkHttp client whose AuthInterceptor adds
 * the client id to every request, then a Gson-backed Retrofit on an overridable base URL from
 * which the service interfaces are created. downloadPhoto and searchPhotos enqueue asynchronous
 * calls whose outcomes reach the listeners through DownloadCallback and SearchCallback.
 */
package unsplash.api;

import com.kc.unsplash.models.Download;
import com.kc.unsplash.models.SearchResults;

import com.quasator.thumbnailmaker.network.HostOverride;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import unsplash.api.auth.AuthInterceptor;
import unsplash.api.service.CollectionService;
import unsplash.api.service.PhotoService;
import unsplash.api.service.UserService;

public class UnsplashClient {

    /**
     * Package-private so both callbacks can log under it.
     */
    String tag = "Unsplash";
    private String clientId;
    private PhotoService photoService;
    private UserService userService;
    private CollectionService collectionService;


    public UnsplashClient(String clientId) {
        this.clientId = clientId;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(clientId);
        builder.addInterceptor(authInterceptor);
        OkHttpClient client = builder.build();

        Retrofit.Builder apiBuilder = new Retrofit.Builder();
        // Retrofit requires a base URL ending in "/" so that the relative endpoint paths resolve
        // under it.
        apiBuilder.baseUrl(HostOverride.url("https://api.unsplash.com/"));
        apiBuilder.client(client);
        apiBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        Retrofit retrofit = apiBuilder.build();
        photoService = retrofit.create(PhotoService.class);
        userService = retrofit.create(UserService.class);
        collectionService = retrofit.create(CollectionService.class);
    }

    private Callback<SearchResults> searchCallback(final SearchListener listener) {
        return new SearchCallback(this ,listener);
    }

    ////////////////////
    ////    Photo   ////
    ////////////////////

    public void downloadPhoto(String photoId, final DownloadListener listener) {
        // onDownloaded runs only on a 200 reply; any other reply or a failed request goes to onError.
        Call<Download> call = photoService.requestDownload(photoId);
        call.enqueue(new DownloadCallback(this, listener));
    }

    ////////////////////
    ////  Search    ////
    ////////////////////
    public void searchPhotos(String query, Integer page, Integer perPage, final SearchListener listener) {
        // Retrofit leaves out a query parameter whose value is null, so page and perPage may be
        // null to use server defaults.
        Call<SearchResults> call = photoService.searchPhotos(query, page, perPage);
        call.enqueue(searchCallback(listener));
    }


    /**
     * Exactly one of the two methods is called for each request.
     */
    public interface DownloadListener {
        void onDownloaded(Download download);
        void onError(String err);
    }

    public interface SearchListener {
        void onResults(SearchResults results);
        void onError(String err);
    }

}
