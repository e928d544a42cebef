/*
 * Wraps an AdController for splash ads. The constructor builds the controller with an
 * ECSplashListener, which passes each callback on to the caller's listener. When the ad is
 * dismissed, that inner listener also starts the entry class and finishes the splash activity.
 */
package com.ec.union.ad.sdk.pri.core;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

/**
 * The splash entry: shows a splash ad, and once it is dismissed (or times out) opens the entry
 * activity and finishes the splash activity.
 */
public class ECSplashAd {
    private final Activity activity;
    private final IECAdListener listener;
    private final AdController controller;

    public ECSplashAd(Activity activity, ViewGroup container, IECAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.controller = new AdController(activity, container, new ECSplashListener(), ECAdType.SPLASH);
    }

    public void setEntryClassName(String entryClassName) {
        // onAdDismissed later starts whatever class the controller's getAdClass returns.
        controller.setEntryClassName(entryClassName);
    }

    /**
     * Loads and shows through the controller, which also starts the splash timeout.
     */
    public void showAd(String posId) {
        controller.loadAd(posId);
    }

    /**
     * An inner class, so it can reach the outer activity, listener and controller directly.
     */
    public class ECSplashListener implements IECAdListener {
        public boolean adShown;
        public boolean jumped;

        @Override
        public void onAdShow() {
            adShown = true;
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdFailed(ECAdError error) {
            if (listener != null) {
                listener.onAdFailed(error);
            }
        }

        @Override
        public void onAdReady() {
            if (listener != null) {
                listener.onAdReady();
            }
        }

        @Override
        public void onAdDismissed() {
            // The caller hears about the dismissal before the activity switch, and still hears
            // about it when the jump has already happened.
            if (listener != null) {
                listener.onAdDismissed();
            }
            // The jumped flag makes sure a repeated dismissal starts the entry activity and
            // finishes the splash at most once.
            if (jumped) {
                return;
            }
            jumped = true;
            Class<?> entryClass = controller.getAdClass();
            // With no entry class, the splash activity still finishes, but nothing is opened.
            if (entryClass != null) {
                activity.startActivity(new Intent(activity, entryClass));
            }
            activity.finish();
        }

        @Override
        public void onAdReward() {
            if (listener != null) {
                listener.onAdReward();
            }
        }
    }
}
