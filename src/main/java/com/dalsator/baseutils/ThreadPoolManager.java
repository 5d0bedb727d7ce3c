/*
 * One shared instance owns a single-thread executor, and tasks given to executeSingle run one at a
 * time in submission order.
 */
package com.dalsator.baseutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池: executeSingle 的任务在同一个后台线程里按顺序执行(页面用它维护请求列表)
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    /**
     * Nothing here shuts it down, and the static INSTANCE keeps it reachable.
     */
    private final ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void executeSingle(Runnable runnable) {
        mSingleExecutor.execute(runnable);
    }
}
