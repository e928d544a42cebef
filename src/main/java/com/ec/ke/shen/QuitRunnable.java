/*
 * Makes the quit decision on the UI thread for SdkChannelBridge.quit. When a channel delegate
 * exists, the delegate handles quitting and answers through a QuitCallback built on this runnable,
 * which reads its activity and listener fields. Without a delegate, the same choice between the
 * exit box and a direct quit is made here.
 */
package com.ec.ke.shen;

import android.app.Activity;

import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.tool.EPTool;
import com.ec.union.ecu.spg.tool.LogTool;

class QuitRunnable implements Runnable {
    final Activity activity;
    final IECQuitResultListener listener;

    QuitRunnable(Activity activity, IECQuitResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            LogTool.i("渠道 quit");
            delegate.quit(activity, new QuitCallback(this));
        } else {
            LogTool.i("delegate为空 quit");
            if (EPTool.isUseExitBox(activity)) {
                LogTool.i("弹自己的退出框2...");
                SdkChannelBridge.showExitBox(activity, listener);
            } else {
                LogTool.i("不弹自己的退出框2 quit");
                // A null listener means the quit result is dropped without any callback.
                if (listener != null) {
                    listener.onQuit();
                }
            }
        }
    }
}
