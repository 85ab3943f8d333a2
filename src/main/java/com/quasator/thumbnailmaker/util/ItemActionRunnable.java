/*
 * Runnable that, when executed, passes the captured ItemAction to its ItemClickHandler's
 * handleItemAction. This lets the call be posted to a handler or thread and run later.
 */
package com.quasator.thumbnailmaker.util;

public final class ItemActionRunnable implements Runnable {
    private final PicDisplayFragment.ItemClickHandler owner;
    private final PicDisplayFragment.ItemClickHandler.ItemAction item;

    public ItemActionRunnable(PicDisplayFragment.ItemClickHandler owner, PicDisplayFragment.ItemClickHandler.ItemAction item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        owner.handleItemAction(item);
    }
}
