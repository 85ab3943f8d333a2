/*
 * Produces file paths under the app's internal files directory. It keeps one generator per Context
 * in a weak map, so an entry can be dropped once its context is garbage collected. createPath
 * fetches or builds the generator and returns either a random UUID name or a time-based rotate
 * name.
 */
package com.quasator.thumbnailmaker.util;

import android.content.Context;

import com.quasator.thumbnailmaker.common.MyApplication;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public class FilePathGenerator {
    private static final WeakHashMap<Context, FilePathGenerator> instances = new WeakHashMap<>();

    /**
     * Computed when the class loads, so MyApplication's context must already be available the
     * first time this class is used.
     */
    public static final String filesDir = MyApplication.getContext().getFilesDir() + "/";

    public static FilePathGenerator getInstance(Context context) {
        if (!instances.containsKey(context))
            instances.put(context, new FilePathGenerator(context));
        return instances.get(context);
    }

    public static String createPath(Context context, boolean isRotate) {
        FilePathGenerator generator = getInstance(context);

        if (generator == null)
            return null;
        return generator.nextPath(isRotate);
    }

    private Context context;

    private Set<String> generatedPaths;

    private String nextPath(boolean rotate) {
        String path = filesDir + UUID.randomUUID();
        if (rotate) {
            // Rotate paths are the files directory plus rotate plus the current millisecond count.
            // Two rotate requests in the same millisecond therefore get the same path.
            path = filesDir + "rotate" + System.currentTimeMillis();
        }
        generatedPaths.add(path);
        return path;
    }

    private FilePathGenerator(Context context) {
        generatedPaths = new HashSet<>();
        this.context = context.getApplicationContext();
    }


}
