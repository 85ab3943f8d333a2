/*
 * Posts a request for page 1 of the "Thumbnail" tag through ApiClient to the server inherited from
 * ServerTestBase, collects the parsed ResourceBean list in the callback, and waits on a latch for
 * the answer. It then checks the order and author of the results, reads the pack URL, downloads
 * that zip from the server and lists its entries. Last, it flips the static
 * OnlineConfig.useCdnDownloadFeatured flag and reads the same bean's pack URL again, which only
 * works because getPackUrl picks the host when it is called, not when the bean is parsed.
 */
package com.quasator.thumbnailmaker.network;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.bean.ResourceBean;
import com.quasator.thumbnailmaker.common.OnlineConfig;
import com.quasator.thumbnailmaker.requestBean.GetResourceListRequest;
import com.quasator.thumbnailmaker.responseBean.GetResourceListResponse;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceListTest extends ServerTestBase {

    @Test
    public void aTagsPageArrivesAsResourceBeansWhosePackComesFromTheCdn() throws Exception {
        // Both callbacks count down, so a failed request cannot hang the test; the await passes
        // and the size check below then reports the failure.
        final CountDownLatch done = new CountDownLatch(1);
        final List<ResourceBean> resources = new ArrayList<>();
        // The request is serialized with fastjson; this overload parses the body into
        // GetResourceListResponse before calling onResponse.
        ApiClient.post(JSON.toJSONString(new GetResourceListRequest(1, "Thumbnail", null)), ApiClient.RESOURCE_LIST,
                GetResourceListResponse.class, new ApiClient.ResponseCallback<GetResourceListResponse>() {
                    @Override
                    public void onResponse(GetResourceListResponse response) {
                        // The callback may run on another thread; countDown followed by await
                        // gives the test thread a consistent view of the list.
                        resources.addAll(response.getResources());
                        done.countDown();
                    }

                    @Override
                    public void onFailure() {
                        done.countDown();
                    }
                });
        // Fails if neither callback arrives within ten seconds.
        assertTrue(done.await(10, SECONDS));

        // Newest first; each with its author.
        assertEquals(2, resources.size());
        assertEquals(2L, resources.get(0).getResourceId());
        assertEquals("Ben", resources.get(0).getUser().getNickName());
        // The stored address names the resource host; the bean moves it to the CDN, on this machine.
        String packUrl = resources.get(0).getPackUrl();
        // The CDN host becomes a path segment under the server's base URL, so the download below
        // is served by the same local server.
        assertEquals(server.baseUrl() + "/cdn.example/pack/2.zip", packUrl);
        List<String> entries = new ArrayList<>();
        // Entries are read in archive order and compared as an ordered list, so the pack must hold
        // exactly these two files in this order.
        try (ZipInputStream zip = new ZipInputStream(new URL(packUrl).openStream())) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.add(e.getName());
            }
        }
        assertEquals(Arrays.asList("config.json", "picture.png"), entries);

        // With the CDN switched off by the online config it stays on the resource host.
        OnlineConfig.useCdnDownloadFeatured = false;
        try {
            assertEquals(server.baseUrl() + "/resources.example/pack/2.zip", resources.get(0).getPackUrl());
        } finally {
            // The flag is static and shared by later tests, so it is restored even when the
            // assertion fails.
            OnlineConfig.useCdnDownloadFeatured = true;
        }
    }
}
