/*
 * Receives a channel's quit result for a QuitRunnable and reads that runnable's activity and
 * listener. A confirmed quit either shows the SDK's own exit box or goes straight to the caller's
 * listener, as EPTool.isUseExitBox decides. A channel cancel goes directly to the listener.
 */
package com.ec.ke.shen;

import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.tool.EPTool;
import com.ec.union.ecu.spg.tool.LogTool;

class QuitCallback implements IECQuitResultListener {
    final QuitRunnable runnable;

    QuitCallback(QuitRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onQuit() {
        LogTool.i("渠道退出...");
        if (EPTool.isUseExitBox(runnable.activity)) {
            LogTool.i("弹自己的退出框1...");
            SdkChannelBridge.showExitBox(runnable.activity, runnable.listener);
        } else {
            LogTool.i("不弹自己的退出框1 quit");
            if (runnable.listener != null) {
                runnable.listener.onQuit();
            }
        }
    }
    @Override
        public void onCancel() {
        LogTool.i("渠道取消...");
        if (runnable.listener != null) {
            runnable.listener.onCancel();
        }
    }
}
