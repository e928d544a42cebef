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
    public static final String VKOS_KEY = "vkos"; // VERIFY check end time
    /**
     * XLSY is set once when a task starts. OCVP is refreshed after each pass, and their gap is
     * measured against the task timeout.
     */
    public static final String XLSY_KEY = "xlsy"; // VERIFY check start time
    public static final String OCVP_KEY = "ocvp"; // VERIFY check running time

    // Result codes for verify check tasks.
    public static final int CODE_VS_SUCCESS = 6000;
    /**
     * Result codes passed through ResultCallback. Each one is sent with a short message string.
     */
    public static final int CODE_WAIT_SP_TIME = 6001;
    public static final int CODE_VS_TIMEOUT = 6002;
    public static final int CODE_CHECK_LIMIT = 6003;
}
