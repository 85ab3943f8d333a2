/*
 * Runnable that delivers a template list to the fragment's showTemplates; onCreateView posts it
 * with a delay.
 */
package com.quasator.thumbnailmaker.bottomtab.template;

import java.util.List;

public final class TemplateListPoster implements Runnable {

    private final TemplateTabFragment fragment;
    /**
     * A raw list passed on as is; showTemplates reads it as TemplateBean items.
     */
    private final List templateBeans;

    public TemplateListPoster(TemplateTabFragment fragment, List license) {
        this.fragment = fragment;
        this.templateBeans = license;
    }

    @Override
    public final void run() {
        fragment.showTemplates(templateBeans);
    }
}
