package com.quasator.thumbnailmaker.network;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.activity.ServerTestBase;
import com.quasator.thumbnailmaker.requestBean.CheckResourceRequest;
import com.quasator.thumbnailmaker.requestBean.DoCountRequest;
import com.quasator.thumbnailmaker.requestBean.GetUserInfoRequest;
import com.quasator.thumbnailmaker.requestBean.UploadResourceRequest;
import com.quasator.thumbnailmaker.responseBean.ResourceStatusResponse;
import com.quasator.thumbnailmaker.responseBean.ResponseBean;
import com.quasator.thumbnailmaker.responseBean.UploadResponse;
import com.quasator.thumbnailmaker.responseBean.UserInfoResponse;
import com.quasator.thumbnailmaker.util.HttpUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private StandInServer server;
    private String address;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        address = System.getProperty(HostOverride.PROPERTY);
        System.setProperty(HostOverride.PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        ServerTestBase.restoreAddress(address);
    }

    /** One callback's outcome: the response, or failed. */
    static class Result<T> implements ApiClient.ResponseCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T value;
        boolean failed;

        @Override
        public void onResponse(T response) {
            value = response;
            done.countDown();
        }

        @Override
        public void onFailure() {
            failed = true;
            done.countDown();
        }

        Result<T> await() throws InterruptedException {
            assertTrue(done.await(10, SECONDS));
            return this;
        }
    }

    @Test
    public void aDeviceKeepsItsUserAndANameIsTakenOnce() throws Exception {
        Result<UserInfoResponse> first = new Result<>();
        ApiClient.request("{\"deviceCode\":\"device-a\"}", "user/getInfo", UserInfoResponse.class, first);
        long id = first.await().value.getUser().getThumbnailId();
        Result<UserInfoResponse> again = new Result<>();
        ApiClient.get("{\"deviceCode\":\"device-a\"}", "user/getInfo", UserInfoResponse.class, again);
        assertEquals(id, again.await().value.getUser().getThumbnailId());

        // "Ada" belongs to a seeded user: the server answers REPETITION_NAME, and the bean says so.
        Result<ResponseBean> rename = new Result<>();
        ApiClient.post("{\"thumbnailId\":" + id + ",\"nickName\":\"Ada\"}", ApiClient.UPDATE_USER_NAME, rename);
        assertEquals(-201, rename.await().value.getResultCode());
        Result<ResponseBean> rename2 = new Result<>();
        ApiClient.post("{\"thumbnailId\":" + id + ",\"nickName\":\"Cleo\"}", ApiClient.UPDATE_USER_NAME, rename2);
        assertEquals(100, rename2.await().value.getResultCode());
        Result<UserInfoResponse> profile = new Result<>();
        ApiClient.request(JSON.toJSONString(new GetUserInfoRequest(id)), "user/getInfo", UserInfoResponse.class, profile);
        assertEquals("Cleo", profile.await().value.getUser().getNickName());
    }

    @Test
    public void anUploadedResourceIsCheckedAndCountedByItsId() throws Exception {
        File image = File.createTempFile("thumb", ".png");
        Files.write(image.toPath(), new byte[] {1, 2, 3, 4});
        Result<ResponseBean> upload = new Result<>();
        ApiClient.upload(image, ApiClient.UPLOAD_FILE, upload);
        String fileUrl = JSON.parseObject(upload.await().value.getData(), UploadResponse.class).getFileUrl();
        assertEquals("\u0001\u0002\u0003\u0004", HttpUtil.get(fileUrl));

        UploadResourceRequest request = new UploadResourceRequest();
        request.setImageUrl(fileUrl);
        request.setPackUrl(fileUrl);
        request.setTags(Collections.singletonList("Music"));
        Result<ResponseBean> submit = new Result<>();
        ApiClient.post(JSON.toJSONString(request), ApiClient.UPLOAD_RESOURCE, submit);
        long id = JSON.parseObject(submit.await().value.getData()).getLongValue("resourceId");

        Result<ResponseBean> like = new Result<>();
        ApiClient.request(JSON.toJSONString(new DoCountRequest(id, DoCountRequest.LIKE)), "resource/doCount", like);
        assertEquals(100, like.await().value.getResultCode());

        // The caller's leading "/" is dropped; ids come back as Long keys, unknown ones as 0.
        Result<ResourceStatusResponse> status = new Result<>();
        ApiClient.post(JSON.toJSONString(new CheckResourceRequest(Arrays.asList(id, 99L))), "/resource/checkResourceList",
                ResourceStatusResponse.class, status);
        assertEquals(Integer.valueOf(1), status.await().value.status.get(id));
        assertEquals(Integer.valueOf(0), status.value.status.get(99L));
    }

    @Test
    public void anErrorCodeOrNoServerIsAFailure() throws Exception {
        Result<UserInfoResponse> unknown = new Result<>();
        ApiClient.request(JSON.toJSONString(new GetUserInfoRequest(404)), "user/getInfo", UserInfoResponse.class, unknown);
        assertTrue(unknown.await().failed);

        server.stop();
        Result<ResponseBean> down = new Result<>();
        ApiClient.request("{}", "resource/doCount", down);
        assertTrue(down.await().failed);
    }
}
