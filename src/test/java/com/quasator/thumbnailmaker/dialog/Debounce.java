package com.quasator.thumbnailmaker.dialog;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife drops every click until a runnable it posts to the main looper has run. A test that
 * clicks and never idles the looper leaves clicks off for all later tests in the same JVM, so the
 * tests that click bound views switch them back on first.
 */
public final class Debounce {
    public static void reset() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
