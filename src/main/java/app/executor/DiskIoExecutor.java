package app.executor;

import java.util.concurrent.Executor;

final class DiskIoExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // Each command is handed to the shared instance's disk I/O path, so it runs off the main
        // thread wherever that delegate runs disk work.
        ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }
}
