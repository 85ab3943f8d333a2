/*
 * Confirm listener for the not-found dialog. It hands the list it was built with back to
 * MyCollectFragment.onResourcesConfirmed, which removes the first entry from the adapter.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

import com.quasator.thumbnailmaker.dialog.NoQuotaDialog;

import java.util.List;

public final class ConfirmDialogListener implements NoQuotaDialog.OkListener {
   private final MyCollectFragment fragment;
   private final List list;

   public ConfirmDialogListener(final MyCollectFragment fragment, final List list) {
      this.fragment = fragment;
      this.list = list;
   }

   @Override
   public final void onConfirm() {
      this.fragment.onResourcesConfirmed(this.list);
   }
}
