package com.ec.ke.shen;

/**
 * Runs work off the calling thread.
 */
public interface TaskQueue {
    /**
     * Returns before the work runs, so results must come back through the runnable.
     */
    void execute(Runnable runnable);
}
