/*
 * Adapts ArchTaskExecutor's main-thread posting to Executor, so each command is posted rather than
 * run inline.
 */
package app.executor;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getInstance().postToMainThread(command);
    }
}
