package za.co.immedia.helperkit.utils;

import java.util.concurrent.Executor;

/**
 * The executors background work runs on: disk access, network calls and the main thread.
 */
public class ThreadTasks {

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    public ThreadTasks(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
