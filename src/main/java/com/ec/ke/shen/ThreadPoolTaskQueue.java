package com.ec.ke.shen;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A TaskQueue that manages tasks using a thread pool.
 */
public class ThreadPoolTaskQueue implements TaskQueue {

    /**
     * instance and executor are only assigned inside the lock, and only once.
     */
    private static TaskQueue instance = null;
    private static ThreadPoolExecutor executor;

    /**
     * Any non-null object works as the monitor. This empty array is used only for locking.
     */
    private static Byte[] lock = new Byte[]{};

    /**
     * Private constructor for singleton pattern.
     */
    private ThreadPoolTaskQueue() {
        // The deque is unbounded, so the pool never grows past 3 threads. The maximum of 15 is
        // only reached when the queue rejects tasks. Idle threads above the core count end after
        // 300 s.
        executor = new ThreadPoolExecutor(3, 15, 300, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
    }

    /**
     * get TaskQueue instance.
     * @return TaskQueue instance.
     */
    public static TaskQueue getInstance(){
        // Singleton pattern to get an instance of the TaskQueue.
        synchronized (lock) {
            if (instance == null) {
                instance = new ThreadPoolTaskQueue();
            }
        }

        // Read outside the lock. This is still correct because the field is only set once, inside
        // the synchronized block, before any thread leaves it.
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Runnable runnable) {
        // Executes the runnable task in the thread pool.
        if (executor != null) {
            executor.execute(runnable);
        }
    }
}
