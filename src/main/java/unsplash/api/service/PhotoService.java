package unsplash.api.service;

import com.kc.unsplash.models.Download;
import com.kc.unsplash.models.SearchResults;

import i.b_2;
import i.b.d_2;
import i.b.o;
import i.b.p;

/**
 * Paths and query names must match the server's: {id} fills the download path, and per_page keeps
 * the server's spelling.
 */
public interface PhotoService {

    ///////////////////////////////
    ////////   Picture   //////////
    ///////////////////////////////

    @d_2(value="photos/{id}/download")
    b_2<Download> requestDownload(
            @o("id") String id
    );

    ///////////////////////////////
    ////////   Search    //////////
    ///////////////////////////////

    @d_2(value="search/photos")
    b_2<SearchResults> searchPhotos(
            @p(value="query") String query,
            @p(value= "page") Integer page ,
            @p(value = "per_page") Integer per_page
    );

}
