/*
 * Subscription callback shared by status and record queries: the subscriptions, or an error
 * message.
 */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IECQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> subscriptionInfos);

    void onFailure(String errorMsg);
}
