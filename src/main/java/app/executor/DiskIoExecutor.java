package app.executor;

import java.util.concurrent.Executor;

final class DiskIoExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // Each command is handed to the shared instance's postToMainThread path, so it runs
        // wherever that delegate posts main-thread work.
        ArchTaskExecutor.getInstance().postToMainThread(command);
    }
}
