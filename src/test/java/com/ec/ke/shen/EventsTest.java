/*
 * Checks that SdkChannelBridge's statistics, tracking, points and view calls reach the matching
 * SDK classes, each of which keeps a static received list of what it got. Also covers the block
 * dialog and the custom parameters read from the manifest.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.ec.HostTest;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.view.lisa.GameViewMgr;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class EventsTest extends HostTest {
    @Test
    public void eventsReachStatisticsAndPrefixedOnesTracking() {
        // The received lists are static and outlive a test, so each test clears the ones it
        // checks.
        MobclickAgent.received.clear();
        Tracking.received.clear();
        Map<String, String> map = Collections.singletonMap("item", "sword");
        SdkChannelBridge.onEvent(activity, "event_login");
        // Both events reach statistics; only the one starting with event_ also reaches Tracking,
        // as setEvent.
        SdkChannelBridge.onEvent(activity, "open_shop");
        SdkChannelBridge.onEventObject(activity, "buy", map);
        // The map and the value 42 pass through unchanged.
        SdkChannelBridge.onEventValue(activity, "fight", map, 42);
        assertEquals(Arrays.asList("onEvent event_login", "onEvent open_shop", "onEventObject buy {item=sword}",
                "onEventValue fight {item=sword} 42"), MobclickAgent.received);
        assertEquals(Collections.singletonList("setEvent event_login"), Tracking.received);
    }

    @Test
    public void levelsReachStatistics() {
        UMGameAgent.received.clear();
        SdkChannelBridge.startLevel("1");
        SdkChannelBridge.finishLevel("1");
        SdkChannelBridge.failLevel("2");
        assertEquals(Arrays.asList("startLevel 1", "finishLevel 1", "failLevel 2"), UMGameAgent.received);
    }

    @Test
    public void pointsAndPurchasesReachThePointsSdk() throws Exception {
        AppLog.received.clear();
        GameReportHelper.received.clear();
        // The JSON object reaches AppLog.onEventV3 in its serialized form.
        SdkChannelBridge.onEventPoint(activity, "gift", new JSONObject().put("n", 1));
        // The event name buy does not appear in the purchase record; the other nine arguments
        // arrive in order.
        SdkChannelBridge.onEventPurchase(activity, "buy", "gem", "10 Gems", "gem_10", 1, "stubchannel", "CNY", true, 1200);
        assertEquals(Collections.singletonList("onEventV3 gift {\"n\":1}"), AppLog.received);
        assertEquals(Collections.singletonList("onEventPurchase gem 10 Gems gem_10 1 stubchannel CNY true 1200"),
                GameReportHelper.received);
    }

    @Test
    public void viewLevelClicksTheGameView() {
        GameViewMgr.received.clear();
        // The level number reaches GameViewMgr as clickView.
        SdkChannelBridge.viewLevel(3);
        assertEquals(Collections.singletonList("clickView 3"), GameViewMgr.received);
    }

    @Test
    public void blockDialogShowsUntilItsButtonClosesIt() {
        // The flag stays false until the dialog is shown on the main looper.
        assertFalse(SdkChannelBridge.isShowBlock());
        SdkChannelBridge.showClDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SdkChannelBridge.isShowBlock());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This game is paused for maintenance.", shadowOf(dialog).getMessage().toString());
        // The dialog is not cancelable, so only its positive button closes it and clears the flag.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SdkChannelBridge.isShowBlock());
    }

    @Test
    public void customParamsFromTheManifest() throws Exception {
        // The manifest's ec_custom_params holds level 7; unparseable or missing text yields an
        // empty object, not an exception.
        assertEquals(7, SdkChannelBridge.getCustomParams().getInt("level"));
        setMeta("ec_custom_params", "not json");
        assertEquals(0, SdkChannelBridge.getCustomParams().length());
        setMeta("ec_custom_params", null);
        assertEquals(0, SdkChannelBridge.getCustomParams().length());
    }
}
