package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public ExecutorService executor;

    public static TaskExecutor getInstance() {
        return Singletons2.getInstance();
    }

    public synchronized ExecutorService getExecutor() {
        ensureExecutor();
        return executor;
    }

    public synchronized void ensureExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void shutdownExecutor() {
        if (executor != null) executor.shutdown();
    }
}
