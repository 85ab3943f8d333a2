package app.cdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.init.SdkInitializer;

import com.quasator.thumbnailmaker.activity.ServerTestBase;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CdnManagerTest extends ServerTestBase {

    @Test
    public void versionsFetchedAtOneStartAreAddedToUrlsFromTheNext() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File saved = new File(context.getFilesDir(), "saved_other_v.json");
        String versions = new String(Files.readAllBytes(
                new File("stubs/server-data/files/dispatch.assets.example/thumbnailmaker/gzy/v.json").toPath()));
        // MyApplication's start has configured the manager and begun the one fetch; a second
        // fetch here could empty the saved file just as the next start reads it.
        // what AppConfig.getFilterDir asks for
        assertEquals(server.baseUrl() + "/src.assets.example/thumbnailmaker/filter/",
                CdnManager.getInstance().resolveUrl(false, "filter/"));
        waitFor(() -> saved.length() >= versions.length());

        SdkInitializer.init(context);
        Map.Entry<String, Object> version = JSON.parseObject(versions).entrySet().iterator().next();
        String url = CdnManager.getInstance().resolveUrl(false, version.getKey());
        assertEquals(server.baseUrl() + "/src.assets.example/thumbnailmaker/" + version.getKey() + "?v=" + version.getValue(), url);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
        }
        // The app's own key has no version map on the server: nothing saved, no version added.
        assertFalse(new File(context.getFilesDir(), "saved_self_v.json").exists());
        assertTrue(CdnManager.getInstance().buildUrl(true, version.getKey()).endsWith("/YOUR_CDN_APP_ID/" + version.getKey()));
    }
}
