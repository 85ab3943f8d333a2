/*
 * A stand-in for every server the app talks to, run on this machine: the app's API, its feedback
 * service, its config, CDN and file hosts, the server clock, Unsplash and the YouTube Data API.
 * The app reaches it through the address setting (network.HostOverride), which keeps each original
 * host as the first path segment: "/dl.vendor.example/as/config/...". State lives in memory and
 * starts from the seed files under stubs/server-data (api.json, unsplash.json, youtube.json);
 * files are served from stubs/server-data/files/<host>/<path> (a folder asked for as "<name>.zip"
 * is zipped on the fly). Resource addresses are handed out as stored (the app moves them here);
 * addresses that the app uses as given (uploads, Unsplash photos, YouTube thumbnails) point here.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {

    public static final String API_HOST = "api.server.example";
    public static final String FEEDBACK_HOST = "feedback.server.example";
    static final int PAGE_SIZE = 20;
    static final int SUCCESS = 100, INVALID_INPUT = -102, REPETITION_NAME = -201;
    /** Hosts that mirror another one's files. */
    static final Map<String, String> MIRRORS = new HashMap<>();

    static {
        MIRRORS.put("src.assets-cf.example", "src.assets.example");
        MIRRORS.put("res.assets-cn.example", "src.assets.example");
        MIRRORS.put("cdn.example", "resources.example");
    }

    private final HttpServer server;
    private final File data;
    private final String base;

    // API
    final List<JSONObject> users = new ArrayList<>();
    final List<JSONObject> resources = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();
    final Map<String, Integer> searches = new HashMap<>();
    /** Uploaded files by "host/path". */
    final Map<String, byte[]> uploads = new HashMap<>();
    // feedback
    final List<JSONObject> messages = new ArrayList<>();
    // Unsplash
    final List<JSONObject> photos = new ArrayList<>();
    // YouTube
    JSONObject channel;
    final List<JSONObject> videos = new ArrayList<>();
    final Map<String, String> pendingThumbnails = new HashMap<>();
    long nextId = 1000;

    public StandInServer(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        JSONObject api = seed("api.json");
        for (Object o : api.getJSONArray("users")) users.add((JSONObject) o);
        for (Object o : api.getJSONArray("resources")) resources.add((JSONObject) o);
        for (Object o : seed("unsplash.json").getJSONArray("photos")) photos.add((JSONObject) o);
        JSONObject youtube = seed("youtube.json");
        channel = youtube.getJSONObject("channel");
        for (Object o : youtube.getJSONArray("videos")) videos.add((JSONObject) o);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. The data folder is stubs/server-data unless
     * the property standin.data names another. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port, new File(System.getProperty("standin.data", "stubs/server-data")));
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + s.baseUrl() + "  (app setting: -Dthumbnailmaker.server=" + s.baseUrl() + ")");
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject seed(String name) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
    }

    /** "https://host/path" as served here, the same rule as the app's address setting. */
    String local(String url) {
        int i = url == null ? -1 : url.indexOf("://");
        return i < 0 || url.startsWith(base) ? url : base + "/" + url.substring(i + 3);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.substring(1).split("/", 2);
            String host = parts[0], rest = parts.length > 1 ? parts[1] : "";
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                if (host.equals(API_HOST)) {
                    api(ex, rest, body);
                } else if (host.equals(FEEDBACK_HOST)) {
                    feedback(ex, rest, query, body);
                } else if (host.equals("multiservice.vendor.example") && rest.equals("time")) {
                    json(ex, 200, new JSONObject().fluentPut("data", String.valueOf(System.currentTimeMillis())));
                } else if (host.equals("api.unsplash.com")) {
                    unsplash(ex, rest, query);
                } else if (host.equals("www.googleapis.com") || host.equals("upload")) {
                    youtube(ex, path, query, body);
                } else {
                    file(ex, MIRRORS.getOrDefault(host, host), rest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void json(HttpExchange ex, int code, Object json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    /** The API's reply: {resultCode, data}, data a JSON text. */
    static void result(HttpExchange ex, int code, Object data) throws IOException {
        JSONObject r = new JSONObject().fluentPut("resultCode", code);
        if (data != null) r.put("data", JSON.toJSONString(data, SerializerFeature.DisableCircularReferenceDetect));
        json(ex, 200, r);
    }

    // ---------------------------------------------------------------- files

    private void file(HttpExchange ex, String host, String rest) throws IOException {
        byte[] uploaded = uploads.get(host + "/" + rest);
        File f = new File(new File(data, "files"), host + "/" + rest);
        if (uploaded != null) {
            send(ex, 200, type(rest), uploaded);
        } else if (f.isFile()) {
            send(ex, 200, type(rest), Files.readAllBytes(f.toPath()));
        } else if (rest.endsWith(".zip") && new File(f.getPath().replaceAll("\\.zip$", "")).isDirectory()) {
            send(ex, 200, "application/zip", zip(new File(f.getPath().replaceAll("\\.zip$", ""))));
        } else {
            send(ex, 404, "text/plain", ("no such file: " + host + "/" + rest).getBytes(StandardCharsets.UTF_8));
        }
    }

    static String type(String name) {
        return name.endsWith(".json") ? "application/json; charset=utf-8" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, dir, "");
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                addToZip(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    /** Stores the multipart part "file" under host/upload/ and returns its address here. */
    private String storeUpload(HttpExchange ex, String host, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String name = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String key = host + "/upload/" + (nextId++) + ext;
            uploads.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return base + "/" + key;
        }
        return null;
    }

    // ---------------------------------------------------------------- the app's API

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        JSONObject req = text.trim().startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        switch (path) {
            case "user/getInfo": {
                JSONObject user = req.containsKey("thumbnailId") ? user(req.getLongValue("thumbnailId"))
                        : userByDevice(req.containsKey("deviceCode") ? req.getString("deviceCode") : text.trim());
                if (user == null) {
                    result(ex, INVALID_INPUT, null);
                } else {
                    result(ex, SUCCESS, new JSONObject().fluentPut("user", userOut(user)));
                }
                break;
            }
            case "user/updateName": {
                JSONObject user = user(req.getLongValue("thumbnailId"));
                String name = req.getString("nickName");
                boolean taken = users.stream().anyMatch(u -> u != user && u.getString("nickName").equals(name));
                if (user == null || name == null || name.isEmpty()) {
                    result(ex, INVALID_INPUT, null);
                } else if (taken) {
                    result(ex, REPETITION_NAME, null);
                } else {
                    user.put("nickName", name);
                    result(ex, SUCCESS, null);
                }
                break;
            }
            case "resource/getList": {
                String tag = req.getString("tag"), word = req.getString("searchTag");
                List<JSONObject> found = new ArrayList<>();
                for (int i = resources.size() - 1; i >= 0; i--) {
                    JSONObject r = resources.get(i);
                    if (r.getIntValue("status") == 1 && (empty(tag) || tags(r).contains(tag))
                            && (empty(word) || matches(r, word))) {
                        found.add(r);
                    }
                }
                int from = Math.max(req.getIntValue("page") - 1, 0) * PAGE_SIZE;
                List<JSONObject> page = new ArrayList<>();
                for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) page.add(resourceOut(found.get(i)));
                result(ex, SUCCESS, new JSONObject().fluentPut("resources", page));
                break;
            }
            case "resource/getTags": {
                Map<String, Integer> count = new LinkedHashMap<>();
                for (JSONObject r : resources) {
                    if (r.getIntValue("status") == 1) for (String t : tags(r)) count.merge(t, 1, Integer::sum);
                }
                List<String> tags = new ArrayList<>(count.keySet());
                // Most searched first, then the most used.
                tags.sort((a, b) -> searches.getOrDefault(b, 0) != searches.getOrDefault(a, 0)
                        ? searches.getOrDefault(b, 0) - searches.getOrDefault(a, 0) : count.get(b) - count.get(a));
                result(ex, SUCCESS, new JSONObject().fluentPut("tags", tags));
                break;
            }
            case "resource/doCount": {
                JSONObject r = resource(req.getLongValue("resourceId"));
                if (r == null) {
                    result(ex, INVALID_INPUT, null);
                    break;
                }
                int opt = req.getIntValue("optType");
                if (opt == 1) r.put("openCnt", r.getIntValue("openCnt") + 1);
                if (opt == 2) r.put("likeCnt", r.getIntValue("likeCnt") + 1);
                if (opt == 3) r.put("likeCnt", Math.max(r.getIntValue("likeCnt") - 1, 0));
                if (opt == 5) r.put("cutoutCnt", r.getIntValue("cutoutCnt") + 1);
                result(ex, SUCCESS, null);
                break;
            }
            case "resource/report":
                if (resource(req.getLongValue("resourceId")) == null) {
                    result(ex, INVALID_INPUT, null);
                } else {
                    reports.add(req);
                    result(ex, SUCCESS, null);
                }
                break;
            case "resource/checkResourceList": {
                JSONObject status = new JSONObject();
                for (Object id : req.getJSONArray("resourceIds")) {
                    JSONObject r = resource(((Number) id).longValue());
                    status.put(String.valueOf(id), r == null ? 0 : r.getIntValue("status"));
                }
                result(ex, SUCCESS, new JSONObject().fluentPut("status", status));
                break;
            }
            case "resource/upload": {
                // packUrl comes only from the done screen, which uploads the project; the upload
                // page sends the picture alone.
                if (empty(req.getString("imageUrl"))) {
                    result(ex, INVALID_INPUT, null);
                    break;
                }
                JSONObject r = new JSONObject(req);
                r.put("resourceId", nextId++);
                r.put("status", 1);
                r.put("userId", req.getLongValue("thumbnailId"));
                resources.add(r);
                result(ex, SUCCESS, new JSONObject().fluentPut("resourceId", r.getLongValue("resourceId")));
                break;
            }
            case "search/report":
                if (!empty(req.getString("word"))) searches.merge(req.getString("word"), 1, Integer::sum);
                result(ex, SUCCESS, null);
                break;
            case "file/upload": {
                String url = storeUpload(ex, "resources.example", body);
                result(ex, url == null ? INVALID_INPUT : SUCCESS, url == null ? null : new JSONObject().fluentPut("fileUrl", url));
                break;
            }
            default:
                send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static List<String> tags(JSONObject r) {
        return r.containsKey("tags") ? r.getJSONArray("tags").toJavaList(String.class) : new ArrayList<>();
    }

    static boolean matches(JSONObject r, String word) {
        String w = word.toLowerCase();
        return tags(r).stream().anyMatch(t -> t.toLowerCase().contains(w))
                || String.valueOf(r.getString("description")).toLowerCase().contains(w);
    }

    JSONObject resource(long id) {
        return resources.stream().filter(r -> r.getLongValue("resourceId") == id).findFirst().orElse(null);
    }

    JSONObject user(long id) {
        return users.stream().filter(u -> u.getLongValue("thumbnailId") == id).findFirst().orElse(null);
    }

    /** The user of a device, made on its first call. */
    JSONObject userByDevice(String device) {
        for (JSONObject u : users) {
            if (device.equals(u.getString("deviceCode"))) return u;
        }
        long id = nextId++;
        JSONObject u = new JSONObject().fluentPut("thumbnailId", id).fluentPut("nickName", "User" + id).fluentPut("deviceCode", device);
        users.add(u);
        return u;
    }

    JSONObject userOut(JSONObject u) {
        JSONObject out = new JSONObject(new LinkedHashMap<>(u));
        out.remove("deviceCode");
        long id = u.getLongValue("thumbnailId");
        out.put("resourceCount", resources.stream().filter(r -> r.getLongValue("userId") == id && r.getIntValue("status") == 1).count());
        return out;
    }

    JSONObject resourceOut(JSONObject r) {
        JSONObject out = new JSONObject(new LinkedHashMap<>(r));
        JSONObject user = user(r.getLongValue("userId"));
        if (user != null) out.put("user", userOut(user));
        return out;
    }

    // ---------------------------------------------------------------- feedback

    private void feedback(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
        if (path.equals("message/send")) {
            JSONObject m = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            m.put("id", nextId++);
            messages.add(m);
            json(ex, 200, m);
        } else if (path.equals("message/list")) {
            // The user's messages older than "before" (all when 0), newest first, at most "count".
            long before = Long.parseLong(q.getOrDefault("before", "0"));
            int count = Integer.parseInt(q.getOrDefault("count", "20"));
            JSONArray out = new JSONArray();
            for (int i = messages.size() - 1; i >= 0 && out.size() < count; i--) {
                JSONObject m = messages.get(i);
                if (m.getString("userId").equals(q.get("userId")) && (before == 0 || m.getLongValue("sendTime") < before)) out.add(m);
            }
            json(ex, 200, out);
        } else if (path.equals("message/upload")) {
            String url = storeUpload(ex, FEEDBACK_HOST, body);
            json(ex, url == null ? 400 : 200, new JSONObject().fluentPut("fileUrl", url));
        } else {
            file(ex, FEEDBACK_HOST, path);
        }
    }

    // ---------------------------------------------------------------- Unsplash

    private void unsplash(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the "Client-ID " prefix is checked here, so any key after it is accepted. Unsplash
        // itself answers 401 to a key it does not know.
        if (auth == null || !auth.startsWith("Client-ID ")) {
            json(ex, 401, new JSONObject().fluentPut("errors", new JSONArray().fluentAdd("OAuth error: The access token is invalid")));
        } else if (path.equals("search/photos")) {
            String word = q.getOrDefault("query", "").toLowerCase();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : photos) {
                // A photo matches only when one of its seeded tags equals the lowercased query
                // exactly, or when its description contains the query. This is a plain
                // tag-or-substring test, not Unsplash's own search, and results keep the seed
                // file's order.
                if (p.getJSONArray("tags").toJavaList(String.class).contains(word)
                        || p.getString("description").toLowerCase().contains(word)) found.add(photoOut(p));
            }
            int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
            int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * perPage;
            json(ex, 200, new JSONObject().fluentPut("total", found.size())
                    .fluentPut("total_pages", (found.size() + perPage - 1) / perPage)
                    .fluentPut("results", found.subList(Math.min(from, found.size()), Math.min(from + perPage, found.size()))));
        } else if (path.matches("photos/[^/]+/download")) {
            String id = path.split("/")[1];
            JSONObject p = photos.stream().filter(x -> x.getString("id").equals(id)).findFirst().orElse(null);
            if (p == null) {
                json(ex, 404, new JSONObject().fluentPut("errors", new JSONArray().fluentAdd("Couldn't find Photo")));
            } else {
                p.put("downloads", p.getIntValue("downloads") + 1);
                json(ex, 200, new JSONObject().fluentPut("url", base + "/images.unsplash.com/" + p.getString("file")));
            }
        } else {
            json(ex, 404, new JSONObject().fluentPut("errors", new JSONArray().fluentAdd("Not found")));
        }
    }

    JSONObject photoOut(JSONObject p) {
        String url = base + "/images.unsplash.com/" + p.getString("file");
        JSONObject out = new JSONObject(new LinkedHashMap<>(p));
        out.remove("file");
        out.remove("tags");
        // All five sizes point at the same stored file here, whereas Unsplash serves a differently
        // sized image for each of these keys.
        out.put("urls", new JSONObject().fluentPut("raw", url).fluentPut("full", url).fluentPut("regular", url)
                .fluentPut("small", url).fluentPut("thumb", url));
        String download = base + "/api.unsplash.com/photos/" + p.getString("id") + "/download";
        out.put("links", new JSONObject().fluentPut("download", download).fluentPut("download_location", download));
        return out;
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    private void youtube(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any token after "Bearer " is accepted without being checked, unlike the YouTube Data
        // API, which answers 401 to an OAuth token it rejects.
        if (auth == null || !auth.startsWith("Bearer ")) {
            json(ex, 401, error(401, "Login Required"));
            return;
        }
        if (path.equals("/upload/youtube/v3/thumbnails/set")) {
            JSONObject video = video(q.get("videoId"));
            if (video == null) {
                json(ex, 404, error(404, "videoNotFound"));
            } else if ("resumable".equals(q.get("uploadType"))) {
                // Resumable upload: the first call names the place where the bytes go.
                String uploadId = String.valueOf(nextId++);
                pendingThumbnails.put(uploadId, video.getString("id"));
                ex.getResponseHeaders().set("Location", base + path + "?videoId=" + video.getString("id") + "&upload_id=" + uploadId);
                send(ex, 200, "application/json", new byte[0]);
            } else if (q.containsKey("upload_id") && pendingThumbnails.remove(q.get("upload_id")) == null) {
                json(ex, 404, error(404, "uploadNotFound"));
            } else {
                // The request body is stored as sent, under a name ending in .png, with no check
                // that it is an image. The real thumbnails.set accepts only supported image types.
                String key = "i.ytimg.com/vi/" + video.getString("id") + "/" + (nextId++) + ".png";
                uploads.put(key, body);
                video.put("thumbnail", base + "/" + key);
                JSONObject thumb = new JSONObject().fluentPut("url", base + "/" + key);
                json(ex, 200, new JSONObject().fluentPut("kind", "youtube#thumbnailSetResponse")
                        .fluentPut("items", new JSONArray().fluentAdd(new JSONObject().fluentPut("default", thumb)
                                .fluentPut("medium", thumb).fluentPut("high", thumb))));
            }
            return;
        }
        String prefix = "/www.googleapis.com/youtube/v3/";
        String call = path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        // The part parameter is neither required nor read. The seeded channel object is returned
        // whole, whereas the YouTube Data API demands part and returns only the parts it names.
        if (call.equals("channels") && method.equals("GET")) {
            JSONArray items = new JSONArray();
            if ("true".equals(q.get("mine"))) items.add(channel);
            json(ex, 200, new JSONObject().fluentPut("kind", "youtube#channelListResponse").fluentPut("items", items)
                    .fluentPut("pageInfo", new JSONObject().fluentPut("totalResults", items.size()).fluentPut("resultsPerPage", 5)));
        } else if (call.equals("search") && method.equals("GET")) {
            String word = q.getOrDefault("q", "").toLowerCase();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject v : videos) {
                if (v.getString("title").toLowerCase().contains(word) || v.getString("description").toLowerCase().contains(word)) {
                    found.add(v);
                }
            }
            int max = Integer.parseInt(q.getOrDefault("maxResults", "5"));
            // The page token here is the plain offset of the first result; for example, maxResults
            // 5 gives a first page of indexes 0 to 4 and nextPageToken "5". The YouTube Data API
            // hands out opaque tokens instead.
            int from = Integer.parseInt(q.getOrDefault("pageToken", "0"));
            JSONArray items = new JSONArray();
            for (int i = from; i < Math.min(from + max, found.size()); i++) {
                JSONObject v = found.get(i);
                items.add(new JSONObject().fluentPut("kind", "youtube#searchResult")
                        .fluentPut("id", new JSONObject().fluentPut("kind", "youtube#video").fluentPut("videoId", v.getString("id")))
                        .fluentPut("snippet", snippet(v)));
            }
            JSONObject out = new JSONObject().fluentPut("kind", "youtube#searchListResponse").fluentPut("items", items)
                    .fluentPut("pageInfo", new JSONObject().fluentPut("totalResults", found.size()).fluentPut("resultsPerPage", max));
            if (from + max < found.size()) out.put("nextPageToken", String.valueOf(from + max));
            json(ex, 200, out);
        } else if (call.equals("videos") && method.equals("GET")) {
            JSONArray items = new JSONArray();
            for (String id : q.getOrDefault("id", "").split(",")) {
                JSONObject v = video(id.trim());
                if (v != null) {
                    // Each item carries snippet, contentDetails and an empty localizations
                    // whatever part asks for, while the API returns only the parts listed in part.
                    items.add(new JSONObject().fluentPut("kind", "youtube#video").fluentPut("id", v.getString("id"))
                            .fluentPut("snippet", snippet(v))
                            .fluentPut("contentDetails", new JSONObject().fluentPut("duration", v.getString("duration")))
                            .fluentPut("localizations", new JSONObject()));
                }
            }
            json(ex, 200, new JSONObject().fluentPut("kind", "youtube#videoListResponse").fluentPut("items", items));
        } else if (call.equals("videos") && method.equals("DELETE")) {
            JSONObject v = video(q.get("id"));
            if (v == null) {
                json(ex, 404, error(404, "videoNotFound"));
            } else {
                videos.remove(v);
                send(ex, 204, "application/json", new byte[0]);
            }
        } else {
            json(ex, 404, error(404, "notFound"));
        }
    }

    JSONObject video(String id) {
        return videos.stream().filter(v -> v.getString("id").equals(id)).findFirst().orElse(null);
    }

    JSONObject snippet(JSONObject v) {
        String url = local(v.getString("thumbnail"));
        JSONObject thumb = new JSONObject().fluentPut("url", url);
        return new JSONObject().fluentPut("publishedAt", v.getString("publishedAt")).fluentPut("channelId", channel.getString("id"))
                .fluentPut("title", v.getString("title")).fluentPut("description", v.getString("description"))
                .fluentPut("channelTitle", channel.getJSONObject("snippet").getString("title"))
                .fluentPut("thumbnails", new JSONObject().fluentPut("default", thumb).fluentPut("medium", thumb).fluentPut("high", thumb));
    }

    static JSONObject error(int code, String reason) {
        return new JSONObject().fluentPut("error", new JSONObject().fluentPut("code", code).fluentPut("message", reason)
                .fluentPut("errors", new JSONArray().fluentAdd(new JSONObject().fluentPut("reason", reason).fluentPut("message", reason))));
    }
}
