/*
 * Receives the outcome of PlatformService.exchangeReward: either the granted product list or a
 * failure message.
 */
package com.ec.ke.shen;

import java.util.ArrayList;

public interface ExchangeCallback {
    void onRewards(ArrayList<String> products);

    void onFailure(String errorMsg);
}
