/*
 * Shared fixture for Robolectric tests, holding the application and a set-up activity for each
 * test. Subclasses change manifest meta-data with setMeta and force the channel delegate to be
 * rebuilt with dropDelegate. They use await to wait for callbacks that arrive on other threads or
 * on the main looper.
 */
package com.ec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.ec.example.ExampleActivity;
import com.ec.ke.shen.DelegateManager;
import com.ec.ke.shen.SdkChannelBridge;
import com.ec.stub.channel.StubChannelDelegate;
import com.ec.stub.server.StubPlatformServer;
import com.ec.union.ad.sdk.Ut;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test in the example host: the permissions an install grants, the server stand-in
 * started, and the example activity created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected Application app;
    protected ExampleActivity activity;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The port comes from ec_server_url, so the server listens where the SDK will call; a
        // missing value makes URI.create throw.
        StubPlatformServer.start(URI.create(Ut.getMetaDataFromApplication(app, "ec_server_url", null)).getPort());
        // setup() runs create, start and resume, which the channel sees as its first activity
        // calls.
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    /** The next test's application makes its channel delegate anew; this one's terminate finds none. */
    @After
    public void endHost() throws Exception {
        setMeta("ec_delegate", null);
        dropDelegate();
    }

    /**
     * Nulls the static cache in DelegateManager, so the next use builds a delegate from the
     * current ec_delegate value.
     */
    protected void dropDelegate() throws Exception {
        Field field = DelegateManager.class.getDeclaredField("delegate");
        field.setAccessible(true);
        field.set(null, null);
    }

    protected void setMeta(String key, String value) {
        // Edits the installed package's own meta-data bundle, so later meta-data reads see the
        // change; a null value removes the key instead of storing null.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (value == null) {
            info.metaData.remove(key);
        } else {
            info.metaData.putString(key, value);
        }
    }

    protected StubChannelDelegate channel() {
        // Null when no adapter exists; throws ClassCastException when the adapter is not a
        // StubChannelDelegate.
        return (StubChannelDelegate) SdkChannelBridge.getDelegate();
    }

    /** Runs the main looper until done, as the UI thread would. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds out; each pass runs posted main-thread work, then sleeps 5
        // ms so background threads can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
