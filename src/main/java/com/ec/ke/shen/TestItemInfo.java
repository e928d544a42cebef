/*
 * Holds a verify task's timing settings and its probe groups. The fields have no setters, so only
 * reflection, such as a JSON parser, can fill them. Times are double seconds, so a caller has to
 * convert them before building a ProbeRunner, whose limits are compared against millisecond
 * clocks.
 */
package com.ec.ke.shen;

import java.util.List;

/**
 * A verify task's settings, read from JSON: times in seconds and the groups of targets to probe.
 */
public class TestItemInfo {
    private double spIntervalSec;
    private double timeoutGapSec;
    private double requestTimeoutSec;
    private double connectTimeoutSec;
    private double readTimeoutSec;
    private double totalTimeoutSec;
    private List<List<ProbeTarget>> probeGroups;

    public double getSpIntervalSec() {
        return spIntervalSec;
    }

    public double getTimeoutGapSec() {
        return timeoutGapSec;
    }

    public double getRequestTimeoutSec() {
        return requestTimeoutSec;
    }

    public double getConnectTimeoutSec() {
        return connectTimeoutSec;
    }

    public double getReadTimeoutSec() {
        return readTimeoutSec;
    }

    public double getTotalTimeoutSec() {
        return totalTimeoutSec;
    }

    /**
     * Each inner list has the shape that ProbeRunner takes as one group.
     */
    public List<List<ProbeTarget>> getProbeGroups() {
        return probeGroups;
    }
}
