/*
 * Info-level logging that hands each message to the ad SDK's LogUtil.
 */
package com.ec.union.ecu.spg.tool;

import com.ec.union.ad.sdk.common.LogUtil;

public class LogTool {
    public static void i(String msg) {
        LogUtil.logI(msg);
    }
}
