/*
 * One listener object for every call a test makes, so results from different calls land in a
 * single ordered list. The onSuccess overloads are told apart by parameter type. onFailure and
 * onCancel are shared, so a failure event does not say which call it came from, and tests rely on
 * order instead.
 */
package com.ec;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECExchangeResultListener;
import com.ec.union.ecu.spg.intface.IECProductListResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's listener for every call: writes each callback it gets into events, in order.
 */
public class Recorder implements IECELoginResultListener, IECEPayResultListener, IECExchangeResultListener,
        IECProductListResultListener, IECQuitResultListener, IMissingRewardResultListener, IECAdListener {
    /**
     * Each entry is a word for the callback followed by its data, such as paid coin_100 o2.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Holds the last product list received, so tests can check prices and not just the count.
     */
    public List<EPProductInfo> products;

    @Override
    public void onSuccess(UserInfo userInfo) {
        events.add("login " + userInfo.getUserId());
    }

    @Override
    public void onSuccess(PaymentResultInfo info) {
        events.add("paid " + info.getPayCode() + " " + info.getCpOrderId());
    }

    @Override
    public void onSuccess(ArrayList<String> rewards) {
        events.add("rewards " + rewards);
    }

    @Override
    public void onSuccess(List<EPProductInfo> productInfos) {
        products = productInfos;
        events.add("products " + productInfos.size());
    }

    @Override
    public void onFailure(String errorMsg) {
        events.add("failure " + errorMsg);
    }

    @Override
    public void onCancel() {
        events.add("cancel");
    }

    @Override
    public void onQuit() {
        events.add("quit");
    }

    @Override
    public void onAdShow() {
        events.add("show");
    }

    @Override
    public void onAdFailed(ECAdError error) {
        // Keeps only the error code, not its message.
        events.add("failed " + error.getCode());
    }

    @Override
    public void onAdReady() {
        events.add("ready");
    }

    @Override
    public void onAdDismissed() {
        events.add("dismissed");
    }

    @Override
    public void onAdReward() {
        events.add("reward");
    }
}
