/*
 * Runnable posted to the UI thread when a status request fails; it calls
 * StatusRequestCallback.showError, which dismisses the HUD and shows a network-error toast.
 */
package com.quasator.thumbnailmaker.fragment.myproject;

public final class StatusErrorRunnable implements Runnable {
   private final StatusRequestCallback callback;

   public StatusErrorRunnable(final StatusRequestCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.showError();
   }
}
