/*
 * Gson model whose two public string fields map to the JSON keys "li" and "iuli"; toString prints
 * both under those keys.
 */
package com.ec.ke.shen;

import com.google.gson.annotations.SerializedName;

public class LocationInfo {
    @SerializedName("li") public String location;
    @SerializedName("iuli") public String ipLocation;

    @Override
    public String toString() {
        return "LocationI{"
                + "li='"
                + location
                + '\''
                + ", iuli='"
                + ipLocation
                + '\''
                + '}';
    }
}
