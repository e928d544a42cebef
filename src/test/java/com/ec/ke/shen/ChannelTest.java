/*
 * Drives SdkChannelBridge against the stub channel adapter, whose calls list logs each method it
 * receives; results are gathered by a Recorder or the subs list. Tests swap adapters mid-test
 * through useDelegate, and a null class leaves no adapter, so the bridge's own failure messages
 * can be checked. Asynchronous results are awaited by list size before asserting; results asserted
 * with no wait arrive synchronously.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.ec.HostTest;
import com.ec.Recorder;
import com.ec.example.ExampleActivity;
import com.ec.stub.channel.StubChannelDelegate;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChannelTest extends HostTest {
    /** A channel adapter that declares none of the optional calls. */
    public static class LegacyChannel extends StubChannelDelegate {
    }

    private final Recorder recorder = new Recorder();
    /**
     * Recorder cannot also take subscription results, because a second onSuccess over List would
     * erase to the same signature as its product-list one; so these go to subs.
     */
    private final List<String> subs = new ArrayList<>();
    private final IECQuerySubsResultListener subsListener = new IECQuerySubsResultListener() {
        @Override
        public void onSuccess(List<EPSubscriptionInfo> infos) {
            subs.add("subs " + infos.size());
        }

        @Override
        public void onFailure(String errorMsg) {
            subs.add("failure " + errorMsg);
        }
    };

    /**
     * The meta-data must change before the cache is cleared, since the rebuild reads it; null
     * removes ec_delegate, leaving no adapter.
     */
    private void useDelegate(String cls) throws Exception {
        setMeta("ec_delegate", cls);
        dropDelegate();
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Waits for at least count events, so an extra event does not stall the wait.
        await(() -> recorder.events.size() >= count);
    }

    @Test
    public void lifecycleReachesTheDelegate() {
        Configuration config = new Configuration();
        app.onConfigurationChanged(config);
        app.onLowMemory();
        // Builds a second activity: create, start and resume, then pause, stop, restart, new
        // intent, configuration change and destroy, each appended to the same calls list.
        Robolectric.buildActivity(ExampleActivity.class).setup().pause().stop().restart()
                .newIntent(new Intent()).configurationChange(config).destroy();
        SdkChannelBridge.onActivityResult(activity, 7, 0, null);
        SdkChannelBridge.onRequestPermissionsResult(activity, 8, new String[0], new int[0]);
        // The first five entries come from startHost. A configuration change maps to
        // onApplicationConfigurationChanged for the application but to onConfigurationChanged for
        // an activity, and restart yields onRestart then onStart.
        assertEquals(Arrays.asList("attachBaseContext", "onApplicationCreate", "onMainActivityCreate", "onStart", "onResume",
                "onApplicationConfigurationChanged", "onApplicationLowMemory", "onMainActivityCreate", "onStart", "onResume",
                "onPause", "onStop", "onRestart", "onStart", "onNewIntent", "onConfigurationChanged", "onDestroy",
                "onActivityResult 7", "onRequestPermissionsResult 8"), channel().calls);
        assertEquals("stubchannel", SdkChannelBridge.getChannelType(activity));
        assertEquals("1.0.0", SdkChannelBridge.getChannelVersion(activity));
        // The bridge and DelegateManager hand out the same adapter instance.
        assertSame(channel(), DelegateManager.getDelegate(activity));
    }

    @Test
    public void optionalCallsOnlyWhenTheDelegateDeclaresThem() throws Exception {
        // LegacyChannel inherits the stub's methods but declares none itself, and the bridge
        // counts only methods the adapter's own class declares, so the optional calls below are
        // skipped.
        useDelegate(LegacyChannel.class.getName());
        app.onLowMemory();
        app.onTerminate();
        SdkChannelBridge.onConfigurationChanged(activity, new Configuration());
        SdkChannelBridge.onStart(activity);
        // Low memory, terminate and configuration change left nothing; the required onStart still
        // went through.
        assertEquals(Collections.singletonList("onStart"), channel().calls);
        SdkChannelBridge.querySubscriptionStatus(activity, subsListener);
        SdkChannelBridge.querySubscriptionRecords(activity, subsListener);
        // Both queries failed synchronously, since no await comes before this check.
        assertEquals(Arrays.asList("failure The channel SDK does not support this interface.",
                "failure The channel SDK does not support this interface."), subs);
    }

    @Test
    public void loginGivesTheChannelUser() throws Exception {
        SdkChannelBridge.login(activity, recorder);
        // The stub logs in as guest.
        awaitEvents(1);
        useDelegate(null);
        SdkChannelBridge.login(activity, recorder);
        awaitEvents(2);
        assertEquals(Arrays.asList("login guest", "failure Channel SDK adapter does not exist."), recorder.events);
    }

    @Test
    public void payFetchesThePriceThenAsksTheChannel() throws Exception {
        // The bridge first fetches the price from the server, then asks the channel; each pay is
        // awaited so two never overlap.
        SdkChannelBridge.pay(activity, new PayInfo("coin_100", "o1"), recorder);
        awaitEvents(1);
        // Until this call, the stub fails payments with unpaid.
        channel().setPaying(true);
        SdkChannelBridge.pay(activity, new PayInfo("coin_100", "o2"), recorder);
        awaitEvents(2);
        SdkChannelBridge.pay(activity, new PayInfo("nope", "o3"), recorder);
        awaitEvents(3);
        // The unknown code fails with the server's 404 body as the message.
        assertEquals(Arrays.asList("failure unpaid", "paid coin_100 o2", "failure unknown pay code: nope"), recorder.events);
        // Both coin_100 payments reached the channel at 600 cents.
        assertEquals(2, Collections.frequency(channel().calls, "pay coin_100 600"));
    }

    @Test
    public void payChecks() throws Exception {
        // The first three calls are rejected before any request: null activity, null payInfo, then
        // an empty payCode.
        SdkChannelBridge.pay(null, new PayInfo("coin_100", "o1"), recorder);
        SdkChannelBridge.pay(activity, null, recorder);
        SdkChannelBridge.pay(activity, new PayInfo("", "o1"), recorder);
        // Two gem_10 calls made back to back give two failures, one with the bridge's own message
        // and one with the channel's unpaid.
        SdkChannelBridge.pay(activity, new PayInfo("gem_10", "o2"), recorder);
        SdkChannelBridge.pay(activity, new PayInfo("gem_10", "o3"), recorder);
        awaitEvents(5);
        useDelegate(null);
        // With no adapter this fails before any request, so it is checked without a wait.
        SdkChannelBridge.pay(activity, new PayInfo("gem_10", "o4"), recorder);
        assertEquals(Arrays.asList("failure activity is null.", "failure payInfo is null.",
                "failure payCode or cpOrderId is empty.", "failure \u6b63\u5728\u652f\u4ed8\u4e2d", "failure unpaid",
                "failure Channel class does not exist."), recorder.events);
    }

    @Test
    public void quitAsksTheExitBoxWhenConfigured() {
        // Zero marks a dialog cancel instead of a button press.
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, 0};
        for (int button : buttons) {
            SdkChannelBridge.quit(activity, recorder);
            // The dialog is shown through the main looper, which must idle before the dialog
            // exists.
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            if (button == 0) {
                dialog.cancel();
            } else {
                dialog.getButton(button).performClick();
            }
            // Idles again so the click or cancel reaches the listener before the next round.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With the exit box off, quit completes without a dialog.
        setMeta("ec_use_exit_box", "false");
        SdkChannelBridge.quit(activity, recorder);
        assertEquals(Arrays.asList("quit", "cancel", "cancel", "quit"), recorder.events);
        // The channel's quit ran on all four calls, including the two that ended in cancel.
        assertEquals(4, Collections.frequency(channel().calls, "quit"));
    }

    @Test
    public void subscriptionsThroughTheChannel() throws Exception {
        SdkChannelBridge.querySubscriptionStatus(activity, subsListener);
        // The stub reports no subscriptions, recorded as subs 0.
        await(() -> subs.size() == 1);
        SdkChannelBridge.querySubscriptionRecords(activity, subsListener);
        await(() -> subs.size() == 2);
        // The 3 matches the three products the server lists in PlatformTest.
        assertTrue(channel().calls.containsAll(Arrays.asList("querySubscriptionStatus 3", "querySubscriptionRecords 3")));
        useDelegate(null);
        SdkChannelBridge.querySubscriptionStatus(activity, subsListener);
        // Without an adapter, the failure names the query and arrives at once.
        assertEquals(Arrays.asList("subs 0", "subs 0", "failure querySubscriptionStatus Channel class does not exist."), subs);
    }

    @Test
    public void ordersSpecialAreaAndGameData() throws Exception {
        // The stub has no missing orders, and this failure arrives without a wait.
        SdkChannelBridge.checkMissingOrders(activity, recorder);
        SdkChannelBridge.jumpSpecialArea(activity);
        SdkChannelBridge.reportUserGameInfoData(activity, Collections.singletonMap("level", 3));
        assertTrue(channel().calls.containsAll(Arrays.asList("jumpSpecialArea", "reportUserGameInfoData {level=3}")));
        useDelegate(null);
        SdkChannelBridge.checkMissingOrders(activity, recorder);
        assertEquals(Arrays.asList("failure no missing orders",
                "failure checkMissingOrders: Channel SDK adapter does not exist."), recorder.events);
        // With no adapter, the channel type is an empty string, not null.
        assertEquals("", SdkChannelBridge.getChannelType(activity));
        assertEquals(null, SdkChannelBridge.getDelegate());
    }
}
