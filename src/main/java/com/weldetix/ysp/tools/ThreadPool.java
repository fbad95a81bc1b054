package com.weldetix.ysp.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 串行任务: tasks run one after another on a single background thread.
 */
public class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

    public static ThreadPool getInstantiation() {
        return INSTANCE;
    }

    public void addSerialTask(Runnable task) {
        serialExecutor.execute(task);
    }
}
