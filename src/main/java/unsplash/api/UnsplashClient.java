package unsplash.api;

import com.kc.unsplash.models.Download;
import com.kc.unsplash.models.SearchResults;

import f.F;

import i.b_2;
import i.d_2;
import i.w;

import unsplash.api.auth.AuthInterceptor;
import unsplash.api.service.CollectionService;
import unsplash.api.service.PhotoService;
import unsplash.api.service.UserService;

public class UnsplashClient {

    /**
     * Package-private so both callbacks can log under this same tag.
     */
    String tag = "Unsplash";
    private String clientId;
    private PhotoService photoService;
    private UserService userService;
    private CollectionService collectionService;


    public UnsplashClient(String clientId) {
        this.clientId = clientId;

        F.a_2 builder = new F.a_2();
        // Added before the client is built, so every service request carries the Client-ID header
        // and no caller has to add it.
        AuthInterceptor authInterceptor = new AuthInterceptor(clientId);
        builder.a(authInterceptor);
        F client = builder.a();

        w.a_2 apiBuilder = new w.a_2();
        apiBuilder.a("https://api.unsplash.com/");
        apiBuilder.a(client);
        apiBuilder.a(i.a.a.a_2.a());
        w retrofit = apiBuilder.a();
        // All three services share this one client and base address.
        photoService = retrofit.a(PhotoService.class);
        userService = retrofit.a(UserService.class);
        collectionService = retrofit.a(CollectionService.class);
    }

    private d_2<SearchResults> searchCallback(final SearchListener listener) {
        return new SearchCallback(this ,listener);
    }

    ////////////////////
    ////    Photo   ////
    ////////////////////

    public void downloadPhoto(String photoId, final DownloadListener listener) {
        // onDownloaded runs only on a 200 reply, and onError only when the request fails outright.
        b_2<Download> call = photoService.requestDownload(photoId);
        call.a(new DownloadCallback(this, listener));
    }

    ////////////////////
    ////  Search    ////
    ////////////////////
    public void searchPhotos(String query, Integer page, Integer perPage, final SearchListener listener) {
        // page and perPage go out as the query parameters page and per_page.
        b_2<SearchResults> call = photoService.searchPhotos(query, page, perPage);
        call.a(searchCallback(listener));
    }


    public interface DownloadListener {
        void onDownloaded(Download download);
        void onError(String err);
    }

    public interface SearchListener {
        void onResults(SearchResults results);
        void onError(String err);
    }

}
