/*
 * Runs submitted tasks one at a time, in the order they were submitted, on a single worker thread.
 */
package com.dorronex.xblbook.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor implements Executor {
  private final Executor executor = Executors.newSingleThreadExecutor();

  @Override
  public void execute(@NonNull Runnable command) {
    executor.execute(command);
  }
}
