/*
 * Retrofit declarations for the download-link and photo-search endpoints, resolved against the
 * base URL set in UnsplashClient.
 */
package unsplash.api.service;

import com.kc.unsplash.models.Download;
import com.kc.unsplash.models.SearchResults;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The id fills the path segment, and search sends query, page and per_page as URL query
 * parameters.
 */
public interface PhotoService {

    ///////////////////////////////
    ////////   Picture   //////////
    ///////////////////////////////

    @GET(value="photos/{id}/download")
    Call<Download> requestDownload(
            @Path("id") String id
    );

    ///////////////////////////////
    ////////   Search    //////////
    ///////////////////////////////

    @GET(value="search/photos")
    Call<SearchResults> searchPhotos(
            @Query(value="query") String query,
            @Query(value= "page") Integer page ,
            @Query(value = "per_page") Integer per_page
    );

}
