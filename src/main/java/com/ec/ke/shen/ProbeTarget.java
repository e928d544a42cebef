package com.ec.ke.shen;

/**
 * One URL a verify task probes.
 */
public class ProbeTarget {
    /**
     * Null until filled from outside; this class has no setter.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
