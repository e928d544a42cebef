/*
 * Gson model of a configuration response: a name and a value under the keys s1 and s2, and a list
 * of SdkContainInfo entries under s3.
 */
package com.ec.ke.shen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SdkConfigResponse {
    @SerializedName("s1")
    private String configName;
    @SerializedName("s2")
    private String configValue;
    /**
     * Stays null when the JSON has no "s3" key, so callers of getConfigItems must handle null as
     * well as an empty list.
     */
    @SerializedName("s3")
    private List<SdkContainInfo> configItems;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public List<SdkContainInfo> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(List<SdkContainInfo> configItems) {
        this.configItems = configItems;
    }
}
