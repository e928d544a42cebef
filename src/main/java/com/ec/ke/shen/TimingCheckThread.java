package com.ec.ke.shen;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

/**
 * Verify task thread.
 * Runs probes in a loop with timeout and interval control.
 */
public class TimingCheckThread extends Thread {

    /**
     * All fields stay null or zero when the constructor returns early on a null itemInfo or
     * context. Calling run() on such an instance throws inside the try block, and the exception is
     * only logged.
     */
    private Context context = null;
    private String taskId = null;
    private TestItemInfo itemInfo = null;
    private ResultCallback callback = null;
    private String taskKey = null;

    private List<List<ProbeTarget>> probeGroups = null;

    /**
     * This flag is written by stop2() on the caller's thread and read in the run loop. It is
     * volatile, so the loop sees the change on its next check.
     */
    private volatile boolean running = false;

    /**
     * Interval values are held in milliseconds as doubles. For example, getSpIntervalSec()
     * returning 1.5 gives 1500.0.
     */
    private double spIntervalMs;
    private double timeoutGapMs;

    /**
     * Probe timeouts are converted to milliseconds here. They are later cast to int, so fractional
     * milliseconds are dropped.
     */
    private double requestTimeoutMs;
    private double connectTimeoutMs;
    private double readTimeoutMs;
    private double totalTimeoutMs;

    /**
     * The callback may be null. canRun() and a successful probe in run() check for null before
     * using it.
     */
    public TimingCheckThread(Context context, String taskId, TestItemInfo itemInfo, String taskKey, ResultCallback callback) {
        if (itemInfo == null) {
            Logger.log("itemInfo is null.");
            return;
        }

        if (context == null) {
            Logger.log("context is null.");
            return;
        }

        this.context = context;
        this.taskId = taskId;
        this.itemInfo = itemInfo;
        this.taskKey= taskKey;
        this.callback = callback;

        this.spIntervalMs = this.itemInfo.getSpIntervalSec() * 1000.0;
        this.timeoutGapMs = this.itemInfo.getTimeoutGapSec() * 1000.0;

        this.requestTimeoutMs = this.itemInfo.getRequestTimeoutSec() * 1000.0;
        this.connectTimeoutMs = this.itemInfo.getConnectTimeoutSec() * 1000.0;
        this.readTimeoutMs = this.itemInfo.getReadTimeoutSec() * 1000.0;
        this.totalTimeoutMs = this.itemInfo.getTotalTimeoutSec() * 1000.0;

        this.probeGroups = this.itemInfo.getProbeGroups();
    }

    /**
     * Order of steps: record the start and running timestamps, then loop over probe groups until
     * one succeeds, canRun() refuses, or stop2() clears the flag. The end timestamp is written
     * last, also on the way out after a timeout or stop.
     */
    @Override
    public void run() {
        super.run();

        try {
            Logger.log("vs tk is s");

            // The start and running times both begin at the current time, so their gap begins at
            // roughly zero and canRun() does not report a timeout on the first pass.
            TimestampStore.setTimestamp(context, System.currentTimeMillis(), new String[]{ConfigKeys.CHECK_START_TIME_KEY, taskKey, taskId});
            TimestampStore.setTimestamp(context, System.currentTimeMillis(), new String[]{ConfigKeys.CHECK_RUN_TIME_KEY, taskKey, taskId});

            boolean result = false;
            int nodeSize = this.probeGroups.size();

            // If run() is invoked directly without start2(), running is false and the loop body
            // never executes. Only the end timestamp is written.
            while (running && canRun()) {
                // Groups are tried in list order, and the first success stops the inner loop. An
                // empty list skips straight to the timestamp update and sleep.
                for (int i = 0; i < nodeSize; i++) {
                    ProbeRunner probeRunner = new ProbeRunner(this.context, (int) requestTimeoutMs,
                            (int) connectTimeoutMs, (int) readTimeoutMs, (int) totalTimeoutMs, this.probeGroups.get(i), callback);

                    result = probeRunner.execute();
                    if (result){
                        if (callback != null){
                            callback.onResult(new CheckResult(ConfigKeys.CODE_VS_SUCCESS, "vs suc"));
                        }
                        break;
                    }
                }

                // The running time is refreshed after every pass. Its distance from the start is the
                // elapsed time that canRun() compares with timeoutGapMs.
                TimestampStore.setTimestamp(context, System.currentTimeMillis(), new String[]{ConfigKeys.CHECK_RUN_TIME_KEY, taskKey, taskId});
                if (result){
                    break;
                }

                // Wait before next iteration
                SystemClock.sleep(ConfigKeys.POLL_INTERVAL_MS);
            }

            TimestampStore.setTimestamp(context, System.currentTimeMillis(), new String[]{ConfigKeys.CHECK_END_TIME_KEY, taskKey, taskId});
            Logger.log("vs tk is e");
        } catch (Exception e) {
            Logger.log("vs running is error:" +e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Only clears the flag. The loop exits after the current pass finishes, and the thread is not
     * interrupted.
     */
    public void stop2(){
        this.running = false;
    }

    /**
     * Guards against starting the same Thread twice, which would throw
     * IllegalThreadStateException. Once stopped, the instance cannot be restarted.
     */
    public void start2(){
        if (!running){
            running = true;
            start();
        }
    }

    /**
     * Returns false and reports CODE_WAIT_SP_TIME when the last end time is less than
     * spIntervalMs ago. It also returns false and reports CODE_VS_TIMEOUT once the gap between
     * the running and start times reaches timeoutGapMs. For example, a gap of 10 s with a 10000 ms limit stops the loop.
     */
    private boolean canRun(){
        boolean result = true;
        long currentTimestamp = System.currentTimeMillis();
        long endTime = TimestampStore.getTimestamp(this.context, new String[]{ConfigKeys.CHECK_END_TIME_KEY, taskKey , taskId});
        // Math.abs also treats an end time in the future, for example after the clock is set back,
        // as being within the waiting interval.
        if (Math.abs(currentTimestamp - endTime) >= spIntervalMs){
            result = true;
        }else{
            Logger.log("vs spTime:" + Math.abs(currentTimestamp - endTime));
            result = false;
            if (callback != null){
                callback.onResult(new CheckResult(ConfigKeys.CODE_WAIT_SP_TIME, "wait sp time"));
            }
        }

        long startTime = TimestampStore.getTimestamp(this.context, new String[]{ConfigKeys.CHECK_START_TIME_KEY, taskKey, taskId});
        long runTime = TimestampStore.getTimestamp(this.context, new String[]{ConfigKeys.CHECK_RUN_TIME_KEY, taskKey, taskId});
        // The timeout is only checked once the interval check has passed, so at most one callback
        // is sent per call.
        if (result && Math.abs(startTime - runTime) >= timeoutGapMs){
            Logger.log("vs timeout:" + Math.abs(startTime - runTime));
            result = false;

            if (callback != null){
                callback.onResult(new CheckResult(ConfigKeys.CODE_VS_TIMEOUT, "vs time out"));
            }
        }

        return result;
    }
}
