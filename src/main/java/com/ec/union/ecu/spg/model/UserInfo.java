package com.ec.union.ecu.spg.model;

/**
 * The user a channel login gives.
 */
public class UserInfo {
    /**
     * The stub channel gives "guest".
     */
    private String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
