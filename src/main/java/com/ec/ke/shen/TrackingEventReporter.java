/*
 * Forwards event names that start with "event_" to the tracking SDK's static setEvent method by
 * reflection, so this code compiles and runs without that SDK.
 */
package com.ec.ke.shen;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class TrackingEventReporter {
    public static void sendEvent(Context context, String event) {
        if(TextUtils.isEmpty(event))return;
        if(!event.startsWith("event_"))return;

        try {
            Class<?> clazz = Class.forName("com.reyun.tracking.sdk.Tracking");
            if  (null == clazz){
                return;
            }

            Method method = clazz.getMethod("setEvent", String.class);
            if (method != null){
                // clazz is passed as the receiver, which reflection ignores for a static method; a
                // missing class or method only prints a stack trace.
                method.invoke(clazz, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
