/*
 * Process-wide singleton TaskExecutor that forwards disk I/O work, main-thread posts and the
 * main-thread check to its delegate field, which starts as a DefaultTaskExecutor. DiskIoExecutor
 * sends its commands back through getInstance, so both entry points reach the same delegate.
 */
package app.executor;

import android.arch.core.executor.DefaultTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ArchTaskExecutor extends TaskExecutor {
    @NonNull
    private static final Executor diskIoExecutor = new DiskIoExecutor();
    @NonNull
    private static final Executor mainThreadExecutor = new MainThreadExecutor();
    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully built
     * instance.
     */
    private static volatile ArchTaskExecutor instance;
    @NonNull
    private TaskExecutor defaultDelegate = new DefaultTaskExecutor();
    @NonNull
    private TaskExecutor delegate = defaultDelegate;

    private ArchTaskExecutor() {
    }

    @NonNull
    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check under the class lock stops two racing threads from each creating
        // an instance.
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }
}
