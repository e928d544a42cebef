package com.ec.ke.shen;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The same requests as HttpHelper, run on the SDK's pool while the caller waits, so it may be
 * called from the UI thread.
 */
public class MultiHttpHelper {
    public static HttpResult get(final Context context, final String url) {
        return await(new Callable<HttpResult>() {
            @Override
            public HttpResult call() {
                return HttpHelper.get(context, url);
            }
        });
    }

    public static HttpResult post(final Context context, final String url, final String body) {
        return await(new Callable<HttpResult>() {
            @Override
            public HttpResult call() {
                return HttpHelper.post(context, url, body);
            }
        });
    }

    /**
     * The caller blocks until the task ends, which can take as long as the HttpHelper timeouts.
     * Interruption or a failed task gives code -1.
     */
    private static HttpResult await(Callable<HttpResult> call) {
        FutureTask<HttpResult> task = new FutureTask<>(call);
        ThreadPoolTaskQueue.getInstance().execute(task);
        try {
            return task.get();
        } catch (Exception e) {
            e.printStackTrace();
            return new HttpResult(-1, null);
        }
    }
}
