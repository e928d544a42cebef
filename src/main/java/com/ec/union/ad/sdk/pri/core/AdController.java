/*
 * Loads and displays one ad type for an activity by asking a loader for a result, picking the
 * current slot's SDK adapter and forwarding lifecycle events to it. The public entry points
 * loadAd, preloadAd and loadAdWithParams first request permissions and may swap the caller's posId
 * for a helper posId. They then validate the request and call AdLoader.loadAd, and each result
 * flows through onAdLoaded into handleResult, tagged as show, load or load-and-show. The chosen
 * adapter sits in the shared ad field, so visibility, scenario and lifecycle calls act on
 * whichever adapter handleResult or the video cache last set. For splash ads a main-looper
 * runnable checks every 500 ms and dismisses the splash if it has neither shown nor jumped when
 * the timeout passes.
 */
package com.ec.union.ad.sdk.pri.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ec.ke.shen.AdConfigManager;
import com.ec.ke.shen.AdFactory;
import com.ec.ke.shen.AdLoader;
import com.ec.ke.shen.AdRequest;
import com.ec.ke.shen.AdResponse;
import com.ec.ke.shen.AdResult;
import com.ec.ke.shen.AdSlot;
import com.ec.ke.shen.HelperPosIds;
import com.ec.ke.shen.PermissionRequester;
import com.ec.ke.shen.ResultCallback;
import com.ec.ke.shen.SlotCache;
import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.api.ECAdEntry;
import com.ec.union.ad.sdk.api.ECAdType;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAd;
import com.ec.union.ad.sdk.platform.IECAdFeedAdDataListener;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.IECAdSync;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 广告加载管理类
 */
public class AdController {
    /**
     * Adapter set by handleResult or by a cache hit in showAd; every lifecycle forwarder below
     * does nothing while it is null.
     */
    public IECAd ad;
    private Activity activity;
    private ViewGroup adContainer;
    private IECAdListener listener;
    private ECAdType adType;

    /**
     * Bound to the main looper so the splash timeout check runs on the UI thread.
     */
    private Handler handler;
    /**
     * Splash timeout poller; once it fires, both it and handler are set to null, so later loadAd
     * calls skip starting the countdown.
     */
    private Runnable timeCounter;
    /**
     * 开屏超时时间毫秒
     */
    private int timeoutMs;
    /**
     * 经过的毫秒数
     */
    private int elapsedMs;
    /**
     * Taken from the response policy in handleResult for every ad type; while true, isAdReady
     * reports ready even with no adapter.
     */
    public boolean skipAd;
    /**
     * 入口类名
     */
    private static String entryClassName = null;

    /**
     * Adapters keyed by posId + "_" + slotId, read by findCachedAd and by handleResult for reward
     * and full-screen video.
     */
    public Map<String, IECAd> adMap = new HashMap<>();

    /**
     * Keys scanned by findCachedAd; entries here are matched against adMap by their posId prefix.
     */
    public Set<String> adKeys = new HashSet<>();

    // 记录广告结果缓存
    public Map<String, AdResult> resultCache = new HashMap<>();
    /**
     * Kept so handleResult can attach it again when a feed adapter is created after the listener
     * was set.
     */
    private IECAdFeedAdDataListener feedListener;

    /**
     * Timeout defaults to 5000 ms; for splash a configured value replaces it only when positive,
     * so 0 or -1 keeps 5000.
     */
    public AdController(Activity activity, ViewGroup container, IECAdListener listener, ECAdType type) {
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutMs = 5000;
        this.timeCounter = new Runnable() {
            @Override
            public void run() {
                // 如果已经超时
                if (elapsedMs >= timeoutMs) {
                    Ut.logI("开屏超时");
                    // 如果是开屏
                    if (AdController.this.adType == ECAdType.SPLASH) {
                        // Splash controllers are expected to hold an ECSplashListener; any other
                        // listener type makes this cast throw ClassCastException on the main
                        // thread.
                        ECSplashAd.ECSplashListener splashListener = (ECSplashAd.ECSplashListener) AdController.this.listener;
                        if (splashListener == null) {
                            Ut.logI("ECSplashListener is null");
                        } else {
                            // 如果已经展示开屏
                            if (splashListener.adShown) {
                                Ut.logI("已经展示开屏广告了，不用处理");
                            } else if (splashListener.jumped) {
                                Ut.logI("已经跳转了，不用处理");
                            } else {
                                // 否则手动通知 onAdDismissed
                                Ut.logI("走关闭回调，开始跳转，关闭开屏");
                                // Reached only when the splash neither showed nor jumped, so the
                                // normal dismissal path runs once here.
                                splashListener.onAdDismissed();
                            }
                        }
                    }
                    // Stops polling, resets the counter and drops handler and runnable, which also
                    // makes loadAd log instead of posting again.
                    AdController.this.handler.removeCallbacks(this);
                    AdController.this.elapsedMs = 0;
                    AdController.this.handler = null;
                    AdController.this.timeCounter = null;
                    return;
                }
                // Reschedules before incrementing, so the first run checks elapsedMs 0 and each
                // later run sees 500 ms more.
                AdController.this.handler.postDelayed(this, 500L);
                AdController.this.elapsedMs += 500;
            }
        };
        this.activity = activity;
        this.adContainer = container;
        this.listener = listener;
        this.adType = type;
        if (type == ECAdType.SPLASH) {
            int splashTimeoutMs = AdConfigManager.getInstance().getSplashTimeoutMs(activity);
            if (splashTimeoutMs > 0) {
                this.timeoutMs = splashTimeoutMs;
            }
            Ut.logI("使用的开屏超时时间（毫秒）是：" + this.timeoutMs);
        }
    }

    /**
     * 请求权限后展示广告
     *
     * @param posId
     * @param sceneId
     */
    public void loadAd(final String posId, final String sceneId) {
        // Both outcomes arrive through the callback; a refused permission is reported to the
        // listener as error 103 and nothing loads.
        ECAdEntry.requestPermission(this.activity, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionReqSuccess() {
                String key = posId;
                // When the helper Config class is on the classpath, the caller's posId is ignored
                // and the helper id for this ad type is used.
                if (AdController.this.isHelperPresent()) {
                    key = getPosId(adType);
                }
                showAd(key, sceneId);
                // The countdown is posted right after showAd issues its request, and only for
                // splash.
                if (AdController.this.adType == ECAdType.SPLASH) {
                    if (null == AdController.this.handler || null == AdController.this.timeCounter) {
                        Ut.logI("开屏超时处理时，null == mHandler || null == mTimeCounterRunnable");
                        return;
                    } else {
                        Ut.logI("开屏倒计时开始");
                        AdController.this.handler.post(AdController.this.timeCounter);
                    }
                }
            }

            @Override
            public void onPermissionReqFail() {
                if (null != listener) {
                    listener.onAdFailed(
                            new ECAdError(103, Ut.deCode("NiEuRYP45oz89Y3r0oDq84DZ54Dd3UmNytKNy9uC2MuA3/GC8c2C/+GD+OaM /PVEREQ=")));
                }
            }
        });
    }

    public void loadAd(String posId) {
        this.loadAd(posId, null);
    }

    /**
     * load and show
     *
     * @param posId
     * @param sceneId
     */
    public void showAd(String posId, final String sceneId) {
        // checkRequest has already told the listener why, so this just stops.
        if (!this.checkRequest(posId)) {
            return;
        }
        // Reward and full-screen video with a cached adapter skip the loader and replay the stored
        // result for this posId; a missing stored result makes onAdLoaded report error 108.
        if ((this.adType == ECAdType.REWARDVIDEO || this.adType == ECAdType.FULLVIDEO) && (this.ad = this.findCachedAd(posId)) != null) {
            this.onAdLoaded(this.resultCache.get(posId), posId, TYPE_SHOW, null, sceneId);
            return;
        }
        // The callback may run after this method returns; posId and sceneId are captured for it.
        AdLoader.loadAd(this.activity, this.buildRequest(posId), new ResultCallback<AdResult>() {
            @Override
            public void onResult(AdResult result) {
                AdController.this.onAdLoaded(result, posId, TYPE_SHOW, null, sceneId);
            }
        });
    }

    public void showAd(String posId) {
        this.showAd(posId, null);
    }

    /**
     * Same permission and helper-id steps as loadAd, but the request is tagged TYPE_LOAD so the
     * adapter only loads, and no splash countdown starts.
     */
    public void preloadAd(final String posId) {
        ECAdEntry.requestPermission(this.activity, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionReqSuccess() {
                if (AdController.this.isHelperPresent()) {
                    String helperPosId = AdController.this.getPosId(AdController.this.adType);
                    AdController.this.preloadAdNow(helperPosId);
                } else {
                    AdController.this.preloadAdNow(posId);
                }
            }

            @Override
            public void onPermissionReqFail() {
                if (null != AdController.this.listener) {
                    AdController.this.listener.onAdFailed(
                            new ECAdError(103, Ut.deCode("NiEuRYP45oz89Y3r0oDq84DZ54Dd3UmNytKNy9uC2MuA3/GC8c2C/+GD+OaM /PVEREQ=")));
                }
            }
        });
    }

    /**
     * Uses realPosId exactly as given, with no permission request and no helper lookup.
     */
    public void preloadAdNow(final String realPosId) {
        if (!this.checkRequest(realPosId)) {
            return;
        }
        AdLoader.loadAd(this.activity, this.buildRequest(realPosId), new ResultCallback<AdResult>() {
            @Override
            public void onResult(AdResult result) {
                AdController.this.onAdLoaded(result, realPosId, TYPE_LOAD, null);
            }
        });
    }

    /**
     * extraParams reach the adapter only through IECAdSync.loadAndShow in handleResult.
     */
    public void loadAdWithParams(final String posId, final Map<String, String> extraParams) {
        ECAdEntry.requestPermission(this.activity, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionReqSuccess() {
                String key = posId;
                if (AdController.this.isHelperPresent()) {
                    key = AdController.this.getPosId(AdController.this.adType);
                }
                AdController.this.loadAndShowAd(key, extraParams);
            }

            @Override
            public void onPermissionReqFail() {
                if (null != AdController.this.listener) {
                    AdController.this.listener.onAdFailed(
                            new ECAdError(103, Ut.deCode("NiEuRYP45oz89Y3r0oDq84DZ54Dd3UmNytKNy9uC2MuA3/GC8c2C/+GD+OaM /PVEREQ=")));
                }
            }
        });
    }

    public void loadAndShowAd(final String adPosId, final Map<String, String> extraParams) {
        if (!this.checkRequest(adPosId)) {
            return;
        }
        AdLoader.loadAd(this.activity, this.buildRequest(adPosId), new ResultCallback<AdResult>() {
            public void onResult(AdResult result) {
                AdController.this.onAdLoaded(result, adPosId, TYPE_LOAD_AND_SHOW, extraParams);
            }
        });
    }

    /**
     * A skipped ad counts as ready so callers proceed to show, where the reward-video skip path
     * grants the reward without an adapter.
     */
    public boolean isAdReady() {
        if (this.skipAd) {
            return true;
        } else {
            return this.ad != null && this.ad.isReady();
        }
    }

    public void setAdVisibility(boolean visible) {
        if (this.ad != null) {
            try {
                this.ad.setVisibility(visible);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * getDeclaredMethod looks only at the adapter's own class, so a method declared only in a
     * superclass throws NoSuchMethodException, which is caught here and the call is skipped.
     */
    public void setScenario(String scene) {
        if (this.ad != null) {
            try {
                Class<?> clazz = this.ad.getClass();
                Method m = clazz.getDeclaredMethod("entryAdScenario", String.class);
                if (m != null) {
                    this.ad.entryAdScenario(scene);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is stored even with no adapter yet, so handleResult can attach it to a feed
     * adapter later; it is passed by reflection only to classes that declare setFeedAdDataListener
     * themselves.
     */
    public void setFeedListener(IECAdFeedAdDataListener feedListener) {
        this.feedListener = feedListener;
        if (this.ad != null) {
            try {
                Class<?> clazz = this.ad.getClass();
                Method m = clazz.getDeclaredMethod("setFeedAdDataListener", IECAdFeedAdDataListener.class);
                if (m != null) {
                    m.invoke(this.ad, feedListener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Lifecycle forwarders pass the activity given to the constructor, not the caller's current
     * one.
     */
    public void destroyAd() {
        if (this.ad != null) {
            this.ad.onDestroy(this.activity);
        }
    }

    public void stopAd() {
        if (this.ad != null) {
            this.ad.onStop(this.activity);
        }
    }

    public void pauseAd() {
        if (this.ad != null) {
            this.ad.onPause(this.activity);
        }
    }

    public void resumeAd() {
        if (this.ad != null) {
            this.ad.onResume(this.activity);
        }
    }

    public void restartAd() {
        if (this.ad != null) {
            this.ad.onRestart(this.activity);
        }
    }

    public void startAd() {
        if (this.ad != null) {
            this.ad.onStart(this.activity);
        }
    }

    public void dispatchNewIntent(Intent intent) {
        if (this.ad != null) {
            this.ad.onNewIntent(this.activity, intent);
        }
    }

    public void saveAdState(Bundle outState) {
        if (this.ad != null) {
            this.ad.onSaveInstanceState(this.activity, outState);
        }
    }

    public void dispatchConfigChanged(Configuration newConfig) {
        if (this.ad != null) {
            this.ad.onConfigurationChanged(this.activity, newConfig);
        }
    }

    /**
     * 获取入口类名
     */
    public String getEntryClassName() {
        // Static, so a name set through any controller is seen by all of them.
        return entryClassName;
    }

    /**
     * 保存入口类名
     */
    public void setEntryClassName(String entryClassName) {
        // Null or empty names are ignored, keeping the previously stored name.
        if (!Ut.isStringEmpty(entryClassName)) {
            AdController.entryClassName = entryClassName;
        }
    }

    /**
     * 获取类信息
     */
    public Class<?> getAdClass() {
        // Returns null when no name has been stored; otherwise resolves the class with the
        // activity's class loader.
        String className = this.getEntryClassName();
        if (!Ut.isStringEmpty(className)) {
            return Ut.getCls(this.activity.getClassLoader(), className);
        }
        return null;
    }

    /**
     * Checks run in order: no network gives 114, empty posId gives 105, null adType gives 105;
     * false is returned whether or not a listener exists.
     */
    private boolean checkRequest(String posId) {
        if (!Ut.isNetConnect(this.activity)) {
            if (this.listener != null) {
                this.listener.onAdFailed(
                        new ECAdError(114, Ut.deCode("gtj0gt75gNnngN3dSY3K0oPG5YP6wILY9ILe+URERA==")));
            }

            return false;
        } else if (Ut.isStringEmpty(posId)) {
            if (this.listener != null) {
                this.listener.onAdFailed(new ECAdError(105, Ut.deCode("g+30g/PcgNzagPTvgdjoLCGB3d+CzN8=")));
            }

            return false;
        } else if (this.adType == null) {
            if (this.listener != null) {
                this.listener.onAdFailed(
                        new ECAdError(105, Ut.deCode("LQckAYHZxYDgwIL/4YDc2oD074LU3oD77oHd34LM3w==")));
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * adType is non-null here because every caller runs checkRequest first.
     */
    private AdRequest buildRequest(String posId) {
        AdRequest adRequest = new AdRequest();
        adRequest.setAdType(this.adType.getAdType());
        adRequest.setPosId(posId);
        adRequest.setAppInfo(ECAdEntryMgr.getAppInfo());
        return adRequest;
    }

    /**
     * Picks the adapter and runs show, load or load-and-show according to type; name appears only
     * in error text, and any exception inside is caught and reported as error 109 with its
     * message.
     */
    public void handleResult(AdResponse adResp, String name, String posId, int type, Map<String, String> extraParams,
                             String sceneId) {
        try {
            if (adResp != null) {
                // A response without a policy throws here and ends in the catch block as error
                // 109.
                this.skipAd = adResp.getPolicy().isSkipShow();
                // Skipping is acted on only for reward video: show and load-and-show send
                // dismissed then reward, load sends ready, and no adapter is touched.
                if (ECAdType.REWARDVIDEO.getAdType().equals(this.adType.getAdType()) && this.skipAd) {
                    Ut.logI("不展示广告，直接发奖励。");
                    if (type == TYPE_SHOW) {
                        if (this.listener != null) {
                            this.listener.onAdDismissed();
                            this.listener.onAdReward();
                        }
                    } else if (type == TYPE_LOAD) {
                        if (this.listener != null) {
                            this.listener.onAdReady();
                        }
                    } else if (type == TYPE_LOAD_AND_SHOW) {
                        if (this.listener != null) {
                            this.listener.onAdDismissed();
                            this.listener.onAdReward();
                        }
                    }
                } else {
                    // onAdLoaded registered this response in SlotCache just before, so the current
                    // item comes from it.
                    AdSlot slot = SlotCache.currentItem(this.adType.getAdType());
                    if (slot != null && !Ut.isStringEmpty(slot.getSdkName())) {
                        // An SDK absent from the app is reported as error 102 prefixed with its
                        // name.
                        if (!ECAdEntryMgr.isSdkAvailable(slot.getSdkName())) {
                            if (this.listener != null) {
                                this.listener.onAdFailed(new ECAdError(102,
                                        slot.getSdkName() + Ut.deCode("RTYhLoDt+IDC7oDp84DB1I3RwEtLSw==")));
                            }
                        } else {
                            String sdkAdName = slot.getSdkName();
                            String slotId = slot.getSlotId();
                            JSONObject props = new JSONObject();
                            // 激励视频和全屏视频优先使用缓存的广告
                            if (this.adType == ECAdType.REWARDVIDEO || this.adType == ECAdType.FULLVIDEO) {
                                // For example posId "p1" and slot "s9" look up "p1_s9"; for other
                                // ad types this.ad keeps whatever adapter was there.
                                this.ad = this.adMap.get(posId + "_" + slotId);
                            }
                            // The adapter is reused only if its class matches what the factory
                            // would build for this SDK and type, so a slot moved to another SDK
                            // gets a fresh adapter.
                            if (this.ad == null || !this.ad.getClass().getName().equals(AdFactory.getAdClassName(sdkAdName, this.adType))) {
                                this.ad = AdFactory.createAd(this.activity, sdkAdName, this.adType);
                            }
                            try {
                                // A config that fails to parse is logged and leaves props as an
                                // empty object.
                                props = new JSONObject(slot.getConfig());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            String className = this.getEntryClassName();
                            if (!Ut.isStringEmpty(className)) {
                                props.put(Ut.ENTRY_CLS_NAME_KEY, className);
                            }
                            if (!TextUtils.isEmpty(sceneId)) {
                                props.put(Ut.SCENE_ID_KEY, sceneId);
                            }
                            // Attaches the stored feed listener to the adapter that may have just
                            // been created.
                            if (this.feedListener != null && this.adType == ECAdType.FEED) {
                                this.setFeedListener(this.feedListener);
                            }
                            // EventHook receives this controller, the call type and slotId so the
                            // adapter's callbacks are routed back with that context.
                            EventHook eventHook = new EventHook(this.activity, this.adType, posId, adResp, this.listener, this, type, extraParams, slotId);
                            if (type == TYPE_SHOW) {
                                Ut.logI(Ut.deCode("gOLjgMHigNTwgsHf") + sdkAdName + Ut.deCode("NiEugv/h") + this.adType.getAdType() + Ut.deCode("gNzagPTvSRUKFiwBXw==") + slotId);
                                this.ad.show(this.activity, this.adContainer, slotId, props, eventHook);
                            } else if (type == TYPE_LOAD) {
                                Ut.logI(Ut.deCode("gOLjgMHigO/FjdjY") + sdkAdName + Ut.deCode("NiEugv/h") + this.adType.getAdType() + Ut.deCode("gNzagPTvSRUKFiwBXw==") + slotId);
                                this.ad.load(this.activity, this.adContainer, slotId, props, eventHook);
                            } else if (type == TYPE_LOAD_AND_SHOW) {
                                Ut.logI("zb pd....");
                                // Load-and-show needs an adapter implementing IECAdSync; others
                                // are reported as error 109.
                                if (this.ad instanceof IECAdSync) {
                                    Ut.logI("zb loadAndShow " + sdkAdName + Ut.deCode("NiEugv/h") + this.adType.getAdType() + Ut.deCode("gNzagPTvSRUKFiwBXw==") + slotId);
                                    ((IECAdSync) this.ad).loadAndShow(this.activity, this.adContainer, slotId, props, eventHook, extraParams);
                                } else {
                                    this.listener.onAdFailed(new ECAdError(109, Ut.deCode("07G2w9yG3YOm3ra1r9Cqs6jJ19jS2NLNxsmkz6rQ2YnXjEtLSw==")));
                                }
                            } else {
                                Ut.logI("call Type error.");
                            }
                        }
                    } else if (this.listener != null) {
                        this.listener.onAdFailed(new ECAdError(109, Ut.deCode("gNzagPTvFgEOgdrEg+TKgd3fgszfSQ==") + name));
                    }
                }
            } else if (this.listener != null) {
                this.listener.onAdFailed(new ECAdError(109,
                        Ut.deCode("jcLDgOr0gNzagPTvgd3ujcTpgPbogN/xAQQRBIHaxIPkyoHd34LM30k=") + name));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onAdFailed(
                        new ECAdError(109, Ut.deCode("gNzagPTvgNTwgsHfgMHUjdHAXw==") + e.getMessage()));
            }
        }
    }

    public void handleResult(AdResponse adResp, String name, String posId, int type, Map<String, String> extraParams) {
        this.handleResult(adResp, name, posId, type, extraParams, null);
    }

    private void onAdLoaded(AdResult result, String posId, int type, Map<String, String> extraParams, String sceneId) {
        if (result != null) {
            // Cached by posId before handling so showAd can replay it when a cached video adapter
            // is found.
            this.resultCache.put(posId, result);
            AdResponse adResp = result.getResponse();
            SlotCache.register(this.adType.getAdType(), adResp);
            this.handleResult(adResp, result.getName(), posId, type, extraParams, sceneId);
        } else if (this.listener != null) {
            this.listener.onAdFailed(
                    new ECAdError(108, Ut.deCode("jcLDgOr0gNzagPTvgd3ujcTpgPbogN/xgd3fgszfS0tL")));
        }

    }

    private void onAdLoaded(AdResult result, String posId, int type, Map<String, String> extraParams) {
        this.onAdLoaded(result, posId, type, extraParams, null);
    }

    /**
     * Copies adKeys and returns the adapter for the first key starting with adPosId + "_" whose
     * adapter is non-null, else null; HashSet order decides which match wins.
     */
    private IECAd findCachedAd(String adPosId) {
        String tempKey = "";
        List<String> list = new ArrayList<>();
        list.addAll(this.adKeys);

        for (int i = 0, m = list.size(); i < m; ++i) {
            // Keys are posId + "_" + slotId, so only keys of this posId match.
            if (list.get(i).startsWith(adPosId + "_") && this.adMap.get(list.get(i)) != null) {
                tempKey = list.get(i);
                break;
            }
        }

        IECAd targetAd = null;
        if (!TextUtils.isEmpty(tempKey)) {
            targetAd = this.adMap.get(tempKey);
        }

        return targetAd;
    }

    // 是否集成了 ecadhelper
    private boolean isHelperPresent() {
        // Any exception from Class.forName, such as ClassNotFoundException, means the helper is
        // absent.
        boolean present;
        try {
            Class.forName("com.ec.union.ecadhelper.Config");
            present = true;
        } catch (Exception ex) {
            present = false;
        }
        return present;
    }

    private String getPosId(ECAdType adType) {
        // "000000" is returned for any type outside the six handled below.
        String posId = "000000";
        switch (adType) {
            case INTERSTITIAL:
                posId = HelperPosIds.interstitialPosId;
                break;
            case BANNER:
                posId = HelperPosIds.bannerPosId;
                break;
            case REWARDVIDEO:
                posId = HelperPosIds.rewardVideoPosId;
                break;
            case FULLVIDEO:
                posId = HelperPosIds.fullVideoPosId;
                break;
            case SPLASH:
                posId = HelperPosIds.splashPosId;
                break;
            case FEED:
                posId = HelperPosIds.feedPosId;
                break;
            default:
                break;
        }
        return posId;
    }

    /**
     * Call-type codes passed from the load paths through handleResult into EventHook.
     */
    private static final int TYPE_SHOW = 1;
    private static final int TYPE_LOAD = 2;
    private static final int TYPE_LOAD_AND_SHOW = 3;
}
