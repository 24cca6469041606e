/*
 * Routes each task by slot. Slot 0 posts to the main Looper; any other value, negative ones too,
 * goes to a single-thread executor that is created on demand and never removed from the map.
 */
package com.telbenex.launcher.cmbase.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks by slot: slot 0 is the UI thread (posted to the main Looper), every other slot is one
 * background thread of its own, created on first use, running its tasks in order.
 */
public class ThreadManager {

    private static final HashMap<Integer, ExecutorService> slots = new HashMap<>();

    public static void runOn(int slot, Runnable task) {
        if (slot == 0) {
            // post queues the task even when called on the main thread, so the task never runs
            // inline.
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            slotExecutor(slot).execute(task);
        }
    }

    /**
     * synchronized so that two first callers for the same slot cannot both create an executor.
     */
    private static synchronized ExecutorService slotExecutor(final int slot) {
        ExecutorService executor = slots.get(slot);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "ThreadManager-" + slot);
                    // Daemon threads do not keep the JVM alive.
                    thread.setDaemon(true);
                    return thread;
                }
            });
            slots.put(slot, executor);
        }
        return executor;
    }
}
