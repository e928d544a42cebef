package com.ec.ke.shen;

import android.content.Context;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.common.StringUtil;
import com.ec.union.ecu.spg.intface.ITargetDelegate;

/**
 * Keeps the channel delegate, made from the class named by the meta-data ec_delegate.
 */
public class DelegateManager {
    private static final String DELEGATE_KEY = "ec_delegate";
    private static ITargetDelegate delegate;

    /**
     * The first call with a context makes the delegate; null when none is named or it cannot be
     * made.
     */
    public static synchronized ITargetDelegate getDelegate(Context context) {
        // A failed lookup leaves delegate null, so the next call with a context tries again.
        if (delegate == null && context != null) {
            // The meta-data must name an ITargetDelegate class; any other object is dropped.
            String cls = Ut.getMetaDataFromApplication(context, DELEGATE_KEY, null);
            if (!StringUtil.isEmpty(cls)) {
                Object instance = Ut.newInstance(context.getClassLoader(), cls, null, null);
                if (instance instanceof ITargetDelegate) {
                    delegate = (ITargetDelegate) instance;
                }
            }
        }
        return delegate;
    }

    /**
     * Never makes a delegate; null until getDelegate has made one.
     */
    public static synchronized ITargetDelegate getCurrentDelegate() {
        return delegate;
    }
}
