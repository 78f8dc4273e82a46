/*
 * Groups three executors. Disk work runs one task at a time on a single background thread, network
 * work shares a fixed pool of three threads, and main-thread work is posted to the main looper.
 */
package com.dorronex.xblbook.executor;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

  private final Executor diskIO;
  private final Executor networkIO;
  private final Executor mainThread;

  @VisibleForTesting
  private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
    this.diskIO = diskIO;
    this.networkIO = networkIO;
    this.mainThread = mainThread;
  }

  public AppExecutors() {
    this(new BackgroundExecutor(), Executors.newFixedThreadPool(3),
            new MainThreadExecutor());
  }

  private static class MainThreadExecutor implements Executor {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
      handler.post(command);
    }
  }
}
