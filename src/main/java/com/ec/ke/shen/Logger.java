/*
 * Writes a message at info level through the SDK's LogUtil.
 */
package com.ec.ke.shen;

import com.ec.union.ad.sdk.common.LogUtil;

public class Logger {
    public static void log(String msg) {
        LogUtil.logI(msg);
    }
}
