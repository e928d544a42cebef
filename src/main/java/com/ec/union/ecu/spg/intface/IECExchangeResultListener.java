/*
 * Reward exchange callback: the granted rewards as strings, or an error message.
 */
package com.ec.union.ecu.spg.intface;

import java.util.ArrayList;

public interface IECExchangeResultListener {
    void onSuccess(ArrayList<String> products);

    void onFailure(String errorMsg);
}
