/*
 * Builds CDN resource URLs for two keyed asset sets, "self" and "other", choosing a host from the
 * region and a Cloudflare flag and appending a per-path version query taken from cached version
 * maps. configure must run first: it reduces the keys, builds dispatch and base URLs, loads each
 * saved version map from an app-private file and starts a fetch of fresh version JSON.
 * ConfigFetchCallback writes a valid fetched response back to that same file, so the in-memory
 * maps keep what was read from disk until configure runs again. resolveUrl strips a known host and
 * key from an absolute URL and rebuilds it through buildUrl.
 */
package app.cdn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.AppContext;
import app.util.RegionUtil;

import com.prilaren.feedback.http.HttpManager;
import com.quasator.thumbnailmaker.network.HostOverride;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CdnManager {

    private final String tag = CdnManager.class.getName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CdnManager instance;
    /**
     * Only consulted when useAliyun is false; changed through setUseCloudflare.
     */
    private boolean useCloudflare;
    /**
     * Set in configure from the region or locale and takes precedence over useCloudflare.
     */
    private boolean useAliyun;
    /**
     * Dispatch URLs are where v.json is fetched; base URLs prefix every built resource URL.
     */
    private String selfDispatchUrl;
    private String otherDispatchUrl;
    private String selfBaseUrl;
    private String otherBaseUrl;
    /**
     * Keys hold the text before the first dot of the configured names, as produced by baseName.
     */
    private String selfKey;
    private String otherKey;
    /**
     * Null until configure loads a saved file, and stays null if that file is missing, empty or
     * not JSON; buildUrl then adds no version.
     */
    private CdnVersionMap selfVersions;
    private CdnVersionMap otherVersions;

    private CdnManager() {
        useCloudflare = false;
        selfVersions = null;
        otherVersions = null;
    }

    /**
     * Keeps only the part before the first dot, e.g. "thumbnailmaker" stays as is and "a.b.c"
     * becomes "a"; an empty name gives "".
     */
    private String baseName(String name) {
        String[] segs = name.split("\\.");
        return segs[0];
    }

    /**
     * Lazy singleton; the second null check inside the lock stops two threads from each creating
     * an instance.
     */
    public static CdnManager getInstance() {
        if (instance == null) {
            synchronized (CdnManager.class) {
                if (instance == null) {
                    instance = new CdnManager();
                }
            }
        }
        return instance;
    }

    private String stripHost(String url) {
        try {
            String path = url.trim();
            path = path.replace("https://res.assets-cn.example/", "");
            path = path.replace("https://src.assets.example/", "");
            path = path.replace("https://src.assets-cf.example/", "");
            path = path.replace(selfKey, "");
            if (otherKey != null) {
                path = path.replace(otherKey, "");
            }
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            return path;
        } catch (Exception err) {
            return url;
        }
    }

    /**
     * Package-private so ConfigFetchCallback can save a fetched response. MODE_PRIVATE replaces
     * any earlier file, bytes use the platform default charset, and errors are only printed.
     */
    void writeFile(String content, String fileName) {
        try {
            Context context = AppContext.context;
            FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file using available() as its size. It returns null when the file is
     * missing, the content is empty or the JSON does not parse.
     */
    private CdnVersionMap readVersionFile(String fileName) {
        String content = null;
        try {
            Context context = AppContext.context;
            FileInputStream inputStream = context.openFileInput(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            content = new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(content)) {
            JSONObject json = null;

            try {
                json = new JSONObject(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (json != null) {
                CdnVersionMap map = new CdnVersionMap(json);
                return map;
            }
        }
        return null;
    }

    /**
     * Aliyun wins over Cloudflare, which wins over the default host, and each host passes through
     * HostOverride.url.
     */
    private String currentHost() {
        String host;

        if (useAliyun) {
            host = HostOverride.url("https://res.assets-cn.example/");
        } else {
            if (useCloudflare) {
                host = HostOverride.url("https://src.assets-cf.example/");
            } else {
                host = HostOverride.url("https://src.assets.example/");
            }
        }
        return host;
    }

    /**
     * Follows the same precedence as currentHost; RequestLogFormatter records this name.
     */
    public String getProviderName() {
        String name = "Amazon";

        if (useAliyun) {
            name = "Aliyun";
        } else if (useCloudflare) {
            name = "CloudFlare";
        }

        return name;
    }

    /**
     * A blank url gives null. An exception returns the url, which is already trimmed unless trim
     * itself threw on null.
     */
    public String resolveUrl(boolean self, String url) {
        try {
            url = url.trim();
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            String path = stripHost(url);
            return buildUrl(self, path);
        } catch (Exception err) {
            return url;
        }
    }

    /**
     * The call returns early only when both keys are empty.
     */
    public void configure(String selfKey, String otherKey) {
        if (TextUtils.isEmpty(selfKey) && TextUtils.isEmpty(otherKey)) {
            Log.e(tag, "CDN资源服务器所需的gzyName没有配置，请检查！如果确实不需要，请忽略。");
            return;
        }

        // The region is decided once here; the base URLs below are built from it.
        useAliyun = RegionUtil.isChinaRegion() || RegionUtil.isChinaLocale();

        otherKey = baseName(otherKey);
        selfKey = baseName(selfKey);
        this.otherKey = otherKey;
        this.selfKey = selfKey;
        // The dispatch host does not depend on region or provider, unlike the base URLs.
        otherDispatchUrl = HostOverride.url("https://dispatch.assets.example/") + otherKey + "/";
        selfDispatchUrl = HostOverride.url("https://dispatch.assets.example/") + selfKey + "/";
        otherBaseUrl = currentHost() + otherKey + "/";
        selfBaseUrl = currentHost() + selfKey + "/";

        // Only non-empty keys load and fetch. Passing a null callback means a fetched map is only
        // saved to disk here.
        if (!TextUtils.isEmpty(selfKey)) {
            selfVersions = readVersionFile("saved_self_v.json");
            fetchConfig(true, null);
        }
        if (!TextUtils.isEmpty(otherKey)) {
            otherVersions = readVersionFile("saved_other_v.json");
            fetchConfig(false, null);
        }
    }

    /**
     * Rebuilds only the base URLs, so this has no visible effect while useAliyun is true.
     */
    public void setUseCloudflare(boolean useCloudflare) {
        this.useCloudflare = useCloudflare;
        otherBaseUrl = currentHost() + otherKey + "/";
        selfBaseUrl = currentHost() + selfKey + "/";
    }

    /**
     * Example: with key "thumbnailmaker" it requests ".../thumbnailmaker/gzy/v.json?v=<current
     * millis>", so each request URL differs. Exceptions are swallowed, and the callback is then
     * never called.
     */
    public void fetchConfig(boolean self, final ConfigCallback callback) {
        try {
            String url = self ? selfDispatchUrl : otherDispatchUrl;
            url += "gzy/v.json";
            url = String.format("%s?v=%s", url, System.currentTimeMillis() + "");
            HttpManager.getInstance().request(url, new ConfigFetchCallback(this, self, callback));
        } catch (Exception err) {
        }
    }

    public String buildUrl(boolean self, String url) {
        url = url.trim();
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String newUrl = self ? selfBaseUrl : otherBaseUrl;
        newUrl += url;

        // The map is looked up with the relative path exactly as passed, trimmed, so its keys must
        // match that form.
        CdnVersionMap map = self ? selfVersions : otherVersions;
        if (map != null) {
            boolean hasVersion = map.hasVersion(url);
            if (hasVersion) {
                String version = map.getVersion(url);
                newUrl = String.format("%s?v=%s", newUrl, version);
            }
        }

        return newUrl;
    }

}
