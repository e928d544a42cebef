package com.ec.ke.shen;

import com.ec.union.ad.sdk.Ut;

import org.json.JSONObject;

public class CustomParamsProvider {
    private static final String CUSTOM_PARAMS_KEY = "ec_custom_params";

    /**
     * The JSON object of the meta-data ec_custom_params; an empty one when absent or unreadable.
     */
    public static JSONObject getCustomParams() {
        try {
            // The catch covers text that is not a JSON object as well as any failure reading the
            // meta-data.
            return new JSONObject(Ut.getMetaDataFromApplication(Ut.getContext(), CUSTOM_PARAMS_KEY, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
