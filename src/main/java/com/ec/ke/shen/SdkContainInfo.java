/*
 * Read-only Gson model of one name and value pair taken from the keys s4 and s5; toString prints
 * those keys with their values.
 */
package com.ec.ke.shen;

import com.google.gson.annotations.SerializedName;

public class SdkContainInfo {
    @SerializedName("s4")
    private String sdkName;
    @SerializedName("s5")
    private String sdkValue;

    public String getSdkName() {
        return sdkName;
    }

    public String getSdkValue() {
        return sdkValue;
    }

    @Override
    public String toString() {
        return "SdkContainInfo{" +
                "s4='" + sdkName + '\'' +
                ", s5='" + sdkValue + '\'' +
                '}';
    }
}
