package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.Map;

/**
 * An ad that loads and shows in one call, with extra parameters.
 */
public interface IECAdSync {
    /**
     * extraParams carries string settings beyond props. There is no separate load step or isReady.
     */
    void loadAndShow(Activity activity, ViewGroup container, String slotId, JSONObject props, IECAdListener listener,
                     Map<String, String> extraParams);
}
