/*
 * Stateless shared Runnable; each run calls the static FinishActivity.access$2000, so one instance
 * serves every post.
 */
package com.quasator.thumbnailmaker.finish;

public final class PostedStaticTask implements Runnable {
  public static final PostedStaticTask INSTANCE = new PostedStaticTask();
  
  private PostedStaticTask() {}
  
  @Override
  public final void run() {
    FinishActivity.access$2000();
  }
}
