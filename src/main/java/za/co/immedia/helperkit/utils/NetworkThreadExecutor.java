/*
 * Runs submitted tasks through ThreadTasks, built with a fixed pool of three threads and null for
 * its other two executors.
 */
package za.co.immedia.helperkit.utils;

import java.util.concurrent.Executors;

public class NetworkThreadExecutor extends ThreadTasks{
    public NetworkThreadExecutor() {
        super(null, Executors.newFixedThreadPool(3), null);
    }

    public void execute(Runnable runnable){
        networkIO().execute(runnable);
    }
}
