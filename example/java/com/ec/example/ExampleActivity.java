/*
 * Hosts the game screen and forwards its life to SdkChannelBridge. onCreate installs an empty
 * FrameLayout as the whole content, keeps it in adContainer, and only then announces the activity
 * to the bridge, so the container exists and is already the content when the bridge first sees the
 * activity. Each later lifecycle, result, configuration, permission and new-intent callback calls
 * the framework's super method first. It then passes the same arguments, with this activity, to
 * the bridge method of matching name.
 */
package com.ec.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ec.ke.shen.SdkChannelBridge;

/**
 * The game's main activity: tells the SDK it was created and forwards its lifecycle. Its content
 * is the container ads are shown in.
 */
public class ExampleActivity extends Activity {
    /**
     * Public and assigned in onCreate, so it is null before onCreate has run.
     */
    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built and set as content before the bridge call below, so adContainer is non-null when
        // SdkChannelBridge.onMainActivityCreate runs.
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
        SdkChannelBridge.onMainActivityCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SdkChannelBridge.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkChannelBridge.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkChannelBridge.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkChannelBridge.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkChannelBridge.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkChannelBridge.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkChannelBridge.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkChannelBridge.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The arrays are passed on as received; each permission's grant result sits at the same
        // index.
        SdkChannelBridge.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkChannelBridge.onNewIntent(this, intent);
    }
}
