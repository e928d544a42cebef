package com.ec.union.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.ec.HostTest;
import com.ec.Recorder;
import com.ec.example.ExampleActivity;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.IECAdFeedAdDataListener;
import com.ec.union.ad.sdk.pri.core.AdController;
import com.ec.union.ad.sdk.pri.core.ECSplashAd;
import com.ec.union.standin.FeedAd;
import com.ec.union.standin.StandinAd;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends HostTest {
    private final Recorder recorder = new Recorder();

    /**
     * Every controller shares the activity's container and the same recorder, so events from all
     * controllers in a test land in one list.
     */
    private AdController controller(ECAdType type) {
        return new AdController(activity, activity.adContainer, recorder, type);
    }

    private void awaitEvent(String event) throws InterruptedException {
        // Returns at once if an earlier controller already produced the same event, which is why
        // some later checks wait on the list size instead.
        await(() -> recorder.events.contains(event));
    }

    @Test
    public void bannerInterstitialAndFeedShowInTheContainer() throws Exception {
        AdController banner = controller(ECAdType.BANNER);
        banner.loadAd("banner_home");
        awaitEvent("show");
        StandinAd bannerAd = (StandinAd) banner.ad;
        // The banner's view goes into the shared container. The interstitial and the feed each add
        // one more, for three children at the end.
        assertSame(activity.adContainer, bannerAd.view.getParent());
        assertEquals("320x50", bannerAd.props.getString("size"));

        AdController interstitial = controller(ECAdType.INTERSTITIAL);
        interstitial.showAd("interstitial_level", "scene9");
        await(() -> recorder.events.size() == 2);
        // The scene passed to showAd reaches the ad's props under Ut.SCENE_ID_KEY.
        assertEquals("scene9", ((StandinAd) interstitial.ad).props.getString(Ut.SCENE_ID_KEY));

        AdController feed = controller(ECAdType.FEED);
        IECAdFeedAdDataListener feedListener = new IECAdFeedAdDataListener() {
        };
        feed.setFeedListener(feedListener);
        feed.loadAd("feed_list");
        await(() -> recorder.events.size() == 3);
        // The listener set on the controller is handed on to the FeedAd.
        assertSame(feedListener, ((FeedAd) feed.ad).feedListener);
        assertEquals(Arrays.asList("show", "show", "show"), recorder.events);
        assertEquals(3, activity.adContainer.getChildCount());
    }

    @Test
    public void preloadedRewardVideoIsShownFromTheCache() throws Exception {
        AdController video = controller(ECAdType.REWARDVIDEO);
        // Nothing is ready before preloadAd.
        assertFalse(video.isAdReady());
        video.preloadAd("reward_chest");
        awaitEvent("ready");
        assertTrue(video.isAdReady());
        StandinAd loaded = (StandinAd) video.ad;
        // No wait here: showing the cached ad delivers show, reward and dismissed before showAd
        // returns.
        video.showAd("reward_chest");
        assertEquals(Arrays.asList("ready", "show", "reward", "dismissed"), recorder.events);
        // The preloaded object is the one shown. It is loaded once as slot r-1 and not reloaded,
        // and its adMap entry is used up.
        assertSame(loaded, video.ad);
        assertEquals(Arrays.asList("load r-1", "show r-1"), loaded.calls);
        assertTrue(video.adMap.isEmpty());
    }

    @Test
    public void loadWithParamsShowsThroughTheSyncAd() throws Exception {
        AdController video = controller(ECAdType.REWARDVIDEO);
        // On a reward video, the params go through IECAdSync.loadAndShow in a single call.
        video.loadAdWithParams("reward_chest", Collections.singletonMap("user", "u1"));
        awaitEvent("dismissed");
        assertEquals("loadAndShow {user=u1}", ((StandinAd) video.ad).calls.get(0));
        assertEquals(Arrays.asList("show", "reward", "dismissed"), recorder.events);

        // InterstitialAd does not implement IECAdSync, and this call reports 109.
        controller(ECAdType.INTERSTITIAL).loadAdWithParams("interstitial_level", Collections.singletonMap("user", "u1"));
        awaitEvent("failed 109");
    }

    @Test
    public void skippedPositionRewardsWithoutAnAd() throws Exception {
        AdController video = controller(ECAdType.REWARDVIDEO);
        // This position rewards without any ad: showAd reports dismissed before reward, and a
        // later preload reports ready while ad stays null.
        video.showAd("reward_free");
        awaitEvent("reward");
        video.preloadAd("reward_free");
        awaitEvent("ready");
        assertEquals(Arrays.asList("dismissed", "reward", "ready"), recorder.events);
        assertTrue(video.isAdReady());
        assertNull(video.ad);
    }

    @Test
    public void splashJumpsOnceToTheEntryActivity() throws Exception {
        ECSplashAd splash = new ECSplashAd(activity, activity.adContainer, recorder);
        // With an entry class set, dismissal starts that activity and finishes the splash
        // activity.
        splash.setEntryClassName(ExampleActivity.class.getName());
        splash.showAd("splash_start");
        awaitEvent("dismissed");
        assertEquals(ExampleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ExampleActivity second = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // With no entry class and a failing position, the failure comes first. No further event
        // arrives within 2.9 s of idle main-looper time, then one dismissal arrives within a
        // further 10 s.
        new ECSplashAd(second, second.adContainer, recorder).showAd("splash_nowhere");
        awaitEvent("failed 109");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(Arrays.asList("show", "dismissed", "failed 109"), recorder.events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("show", "dismissed", "failed 109", "dismissed"), recorder.events);
        // The second splash still starts ExampleActivity, and only once, as the null next start
        // below shows.
        assertEquals(ExampleActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertTrue(second.isFinishing());
    }

    @Test
    public void lifecycleVisibilityAndScenarioReachTheAd() throws Exception {
        AdController video = controller(ECAdType.REWARDVIDEO);
        video.preloadAd("reward_chest");
        awaitEvent("ready");
        video.setScenario("shop");
        video.setAdVisibility(false);
        video.pauseAd();
        video.resumeAd();
        video.stopAd();
        video.startAd();
        video.restartAd();
        video.dispatchNewIntent(new Intent());
        video.saveAdState(new Bundle());
        video.dispatchConfigChanged(new Configuration());
        video.destroyAd();
        // After a preload, each lifecycle, visibility and scenario call reaches the reward video
        // in call order, after its load.
        assertEquals(Arrays.asList("load r-1", "entryAdScenario shop", "setVisibility false", "onPause", "onResume", "onStop",
                "onStart", "onRestart", "onNewIntent", "onSaveInstanceState", "onConfigurationChanged", "onDestroy"),
                ((StandinAd) video.ad).calls);

        AdController banner = controller(ECAdType.BANNER);
        banner.showAd("banner_home");
        awaitEvent("show");
        banner.setScenario("shop");
        // The banner does not receive setScenario; only its show is recorded.
        assertEquals(Collections.singletonList("show b-1"), ((StandinAd) banner.ad).calls);
    }

    @Test
    public void failuresReportTheirCodes() throws Exception {
        // The list at the end fixes which case gives which code: this position gives 102, an empty
        // position and a null type give 105 each, and an unknown position gives 109.
        controller(ECAdType.FULLVIDEO).showAd("fullvideo_bonus");
        awaitEvent("failed 102");
        controller(ECAdType.BANNER).showAd("");
        controller(null).showAd("banner_home");
        controller(ECAdType.BANNER).showAd("banner_nowhere");
        awaitEvent("failed 109");
        String server = Ut.getMetaDataFromApplication(app, "ec_server_url", null);
        // Port 0 picks a free port, and the socket closes when the try block ends, so the URL
        // points where nothing listens and the next fetch fails with 108.
        try (ServerSocket socket = new ServerSocket(0)) {
            setMeta("ec_server_url", "http://127.0.0.1:" + socket.getLocalPort());
        }
        controller(ECAdType.BANNER).showAd("banner_home");
        awaitEvent("failed 108");
        // The saved URL is restored, so the next failure comes from the network alone: 114 with no
        // active network.
        setMeta("ec_server_url", server);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller(ECAdType.BANNER).showAd("banner_home");
        // The network is still off, yet load, preload and loadAdWithParams each report 103, so the
        // missing permission is reported instead of the missing network.
        shadowOf(app).denyPermissions(Manifest.permission.INTERNET);
        controller(ECAdType.BANNER).loadAd("banner_home");
        controller(ECAdType.REWARDVIDEO).preloadAd("reward_chest");
        controller(ECAdType.REWARDVIDEO).loadAdWithParams("reward_chest", null);
        assertEquals(Arrays.asList("failed 102", "failed 105", "failed 105", "failed 109", "failed 108", "failed 114",
                "failed 103", "failed 103", "failed 103"), recorder.events);
    }
}
