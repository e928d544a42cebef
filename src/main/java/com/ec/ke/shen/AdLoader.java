package com.ec.ke.shen;

import android.app.Activity;
import android.text.TextUtils;

import com.ec.union.ad.sdk.Ut;

/**
 * Asks the server's /ad endpoint for a position's slots. The callback gets null when no answer
 * came, and a result with a null response when the server had no data for that position.
 */
public class AdLoader {
    /**
     * The callback runs on the UI thread, as PlatformService.request posts it there.
     */
    public static void loadAd(Activity activity, final AdRequest request, final ResultCallback<AdResult> callback) {
        PlatformService.request(activity, "/ad", Ut.toJson(request), new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                // Also covers code -1, when no answer came at all.
                if (result.getCode() != 200) {
                    callback.onResult(null);
                    return;
                }
                // An empty body means the server had no data for the position.
                AdResponse response = TextUtils.isEmpty(result.getBody()) ? null : Ut.toBean(result.getBody(), AdResponse.class);
                callback.onResult(new AdResult(request.getPosId(), response));
            }
        });
    }
}
