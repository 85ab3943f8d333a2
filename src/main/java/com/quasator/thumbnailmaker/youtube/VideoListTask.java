/*
 * Loads one page of the signed-in user's own videos with two API calls. search.list finds the
 * video IDs, limited to the user's videos and optionally filtered by a query. videos.list then
 * fetches the snippet, content details and localizations for those IDs. Page size, query and page
 * token come from a VideoListParams. The VideoListResult pairs the converted VideoInfoBean list
 * with the next page token, which the caller puts into the next VideoListParams to fetch the
 * following page.
 */
package com.quasator.thumbnailmaker.youtube;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import com.quasator.thumbnailmaker.util.DebugUtil;
import com.quasator.thumbnailmaker.video.VideoInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoListTask extends YouTubeHelper.YouTubeTask<VideoListTask.VideoListParams, Void, VideoListTask.VideoListResult> {

    private int maxResults;
    private String pageToken;
    private String query;

    public VideoListTask(Activity activity) {
        super(activity);
    }

    /**
     * Searches for videos and loads the details of each found video.
     *
     * @return the next page token and the video beans
     */
    @Override
    protected VideoListResult runInBackground(VideoListParams... params) throws IOException {
        VideoListResult result = new VideoListResult();

        Log.d("ReqMyVideoAsynTask", "getDataFromApi: ");

        // Define and execute the API request
        com.google.api.services.youtube.YouTube.Search.List searchListByKeywordRequest = service.search().list("snippet");
        String type = "video";
        // forMine limits the search to videos of the authorized account, so the shared credential
        // must have a selected account.
        searchListByKeywordRequest.setForMine(true);

        // Number of results, limited to 0..50
        long numReturn = 10L;

        // With no params the request keeps the default of 10 results and sends no query and no
        // page token.
        if (params != null && params.length > 0) {
            VideoListParams param = params[0];
            if (params.length > 0) {
                numReturn = param.getMaxResults();
                // The value is clamped to 0..50, the range search.list accepts: 80 becomes 50 and
                // -5 becomes 0.
                if (numReturn > 50) {
                    numReturn = 50;
                }

                if (numReturn < 0) {
                    numReturn = 0;
                }

                maxResults = (int) numReturn;
            }
            pageToken = param.getPageToken();
            query = param.getQuery();
        }

        searchListByKeywordRequest.setMaxResults(numReturn);
        if (query != null) {
            searchListByKeywordRequest.setQ(query);
        }

        // An empty token is skipped just like null, so either one requests the first page.
        if (!TextUtils.isEmpty(pageToken)) {
            searchListByKeywordRequest.setPageToken(pageToken);
        }

        searchListByKeywordRequest.setType(type);

        // Call the API and print results.
        com.google.api.services.youtube.model.SearchListResponse searchListByKeywordResponse = searchListByKeywordRequest.execute();

        // The token is read before the details call; it is null on the last page, which tells the
        // caller there is nothing more to fetch.
        result.setNextPageToken(searchListByKeywordResponse.getNextPageToken());

        DebugUtil.logDebug("ReqMyVideoAsynTask", "doInBackground: req search videos snippet: " + searchListByKeywordResponse);

        // Merge video IDs

        int videosSize;
        StringBuilder videoIds = new StringBuilder();

        List<com.google.api.services.youtube.model.SearchResult> listSearchResults = searchListByKeywordResponse.getItems();
        videosSize = listSearchResults.size();
        // The IDs are joined with commas in search order, so three hits give "a,b,c" and an empty
        // search gives an empty string.
        for (int i = 0; i < videosSize; i++) {
            com.google.api.services.youtube.model.SearchResult seachResult = listSearchResults.get(i);

            String searchId = seachResult.getId().getVideoId();
            if (i > 0) {
                videoIds.append(",");
            }
            videoIds.append(searchId);
        }

        // Call the videos.list method to retrieve the details of each video.
        com.google.api.services.youtube.YouTube.Videos.List reqVideos = service.videos().list("id, snippet, contentDetails, localizations");
        // Accepts a comma-separated list of video IDs.
        reqVideos.setId(videoIds.toString());

        VideoListResponse jsonResp = reqVideos.execute();
        List<Video> videoList = jsonResp.getItems();
        List<VideoInfoBean> videoFiles = new ArrayList<>();
        // Each returned item becomes one VideoInfoBean; a null items list gives an empty list
        // rather than null.
        if (videoList != null) {
            for (Video videoItem : videoList) {
                VideoInfoBean vi = VideoInfoBean.fromRespVideoItem(videoItem);
                videoFiles.add(vi);
            }
        }
        result.setVideos(videoFiles);

        return result;
    }

    /**
     * Input for one page. maxResults is clamped in runInBackground, query is sent only when it is
     * non-null, and pageToken only when it is non-empty.
     */
    public static class VideoListParams {
        private int maxResults;
        private String query;
        private String pageToken;

        public String getQuery() {
            return query;
        }

        public void setMaxResults(int maxResults) {
            this.maxResults = maxResults;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public String getPageToken() {
            return pageToken;
        }

        public void setPageToken(String pageToken) {
            this.pageToken = pageToken;
        }

        public int getMaxResults() {
            return maxResults;
        }
    }

    /**
     * Output of one page; runInBackground sets both fields before it returns.
     */
    public static class VideoListResult {
        private List<VideoInfoBean> videos;
        private String nextPageToken;

        public List<VideoInfoBean> getVideos() {
            return videos;
        }

        public void setNextPageToken(String nextPageToken) {
            this.nextPageToken = nextPageToken;
        }

        public void setVideos(List<VideoInfoBean> videos) {
            this.videos = videos;
        }

        public String getNextPageToken() {
            return nextPageToken;
        }
    }

}
