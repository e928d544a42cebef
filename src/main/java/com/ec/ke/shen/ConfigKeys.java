package com.ec.ke.shen;

/**
 * Configuration keys for time and timestamp configuration.
 */
public class ConfigKeys {
    public static final int FLAG_ENABLED = 1;

    /**
     * Pause between probe passes in TimingCheckThread, in milliseconds.
     */
    public static final long POLL_INTERVAL_MS = 200;

    public static final String ENCRYPT_TAG = "xufghix";

    public static final String AUX_TAG = "ao_ps";

    // Timestamp keys for tracking different events.
    public static final String CHECK_END_TIME_KEY = "vkos"; // verify check end time
    /**
     * The start time is set once when a task starts. The running time is refreshed after each
     * pass, and their gap is measured against the task timeout.
     */
    public static final String CHECK_START_TIME_KEY = "xlsy"; // verify check start time
    public static final String CHECK_RUN_TIME_KEY = "ocvp"; // verify check running time

    // Result codes for verify check tasks.
    public static final int CODE_VS_SUCCESS = 6000;
    /**
     * Result codes passed through ResultCallback. Each one is sent with a short message string.
     */
    public static final int CODE_WAIT_SP_TIME = 6001;
    public static final int CODE_VS_TIMEOUT = 6002;
    public static final int CODE_CHECK_LIMIT = 6003;
}
