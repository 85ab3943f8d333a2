/*
 * Four static template methods with empty bodies; calling any of them does nothing.
 */
package com.quasator.thumbnailmaker.common;

public class TemplateActions {
    public static void loadTemplates() {
    }

    public static void loadTemplatesFor(int i) {
    }

    public static void enableTemplates() {
    }

    public static void refreshTemplates() {
    }
}
