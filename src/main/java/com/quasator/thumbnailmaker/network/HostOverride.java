package com.quasator.thumbnailmaker.network;

/**
 * The one address setting. When the system property "thumbnailmaker.server" holds a base URL
 * (e.g. "http://127.0.0.1:8080"), every address of the code is moved onto it with its host kept as
 * the first path segment: "https://dl.vendor.example/a.json" becomes
 * "http://127.0.0.1:8080/dl.vendor.example/a.json". Unset, addresses stay as they are.
 */
public final class HostOverride {

    public static final String PROPERTY = "thumbnailmaker.server";

    private HostOverride() {
    }

    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        int start = url.indexOf("://");
        // Addresses already on the server, and relative ones, are left alone.
        if (start < 0 || url.startsWith(base)) {
            return url;
        }
        return base + "/" + url.substring(start + 3);
    }
}
