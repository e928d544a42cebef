/*
 * Forwards the application's process-level callbacks to SdkChannelBridge, each after the
 * framework's super call: base context attach, creation, configuration change, low memory and
 * termination.
 */
package com.ec.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ec.ke.shen.SdkChannelBridge;

/**
 * The game's application: hands its lifecycle to the SDK.
 */
public class ExampleApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Passes the application itself rather than base. By now super.attachBaseContext has set
        // base as this object's context, and this runs before onCreate.
        SdkChannelBridge.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkChannelBridge.onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkChannelBridge.onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SdkChannelBridge.onApplicationLowMemory(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SdkChannelBridge.onApplicationTerminate(this);
    }
}
