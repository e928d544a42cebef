package com.ec.ke.shen;

/**
 * The answer for a requested position; the response is null when the server had no data for it.
 */
public class AdResult {
    private final String name;
    private final AdResponse response;

    public AdResult(String name, AdResponse response) {
        this.name = name;
        this.response = response;
    }

    /**
     * The position id of the request, as set by AdLoader.
     */
    public String getName() {
        return name;
    }

    public AdResponse getResponse() {
        return response;
    }
}
