/*
 * A bean that Ut.toJson turns into the /ad request body; AdLoader reads posId back to label the
 * result.
 */
package com.ec.ke.shen;

import java.util.Map;

/**
 * What AdLoader sends to the server's /ad endpoint.
 */
public class AdRequest {
    /**
     * adType and appInfo have only setters: they go out in the JSON and are not read here.
     */
    private String adType;
    private String posId;
    private Map<String, String> appInfo;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setAppInfo(Map<String, String> appInfo) {
        this.appInfo = appInfo;
    }
}
