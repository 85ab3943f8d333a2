/*
 * Stateless shared Runnable; each run calls the static FinishActivity.access$1800, so one instance
 * serves every post.
 */
package com.quasator.thumbnailmaker.finish;

public final class QueuedStaticTask implements Runnable {
  public static final QueuedStaticTask INSTANCE = new QueuedStaticTask();
  
  private QueuedStaticTask() {}
  
  @Override
  public final void run() {
    FinishActivity.access$1800();
  }
}
