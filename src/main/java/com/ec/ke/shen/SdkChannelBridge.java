/*
 * Static facade between the game and a channel SDK adapter. Nearly every entry logs, asks
 * DelegateManager for the ITargetDelegate of the given context and forwards only when one is
 * found. Lifecycle callbacks run on the caller's thread, while pay, quit, login and the other
 * user-facing calls are posted to the activity's UI thread first. Payment and subscription queries
 * first fetch data through PlatformService and then hand it to the delegate, and caller listeners
 * are null-checked before each callback. Analytics, level and dialog calls bypass the delegate and
 * go to reporter or manager classes. The only shared state is the pay guard flag.
 */
package com.ec.ke.shen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECExchangeResultListener;
import com.ec.union.ecu.spg.intface.IECProductListResultListener;
import com.ec.union.ecu.spg.intface.IECQuerySubsResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.ec.union.ecu.spg.model.EPSubscriptionInfo;
import com.ec.union.ecu.spg.model.PayInfo;
import com.ec.union.ecu.spg.model.PaymentResultInfo;
import com.ec.union.ecu.spg.model.UserInfo;
import com.ec.union.ecu.spg.tool.EPTool;
import com.ec.union.ecu.spg.tool.LogTool;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * class to bridge sdk and channel.
 */
public class SdkChannelBridge {

    /**
     * Set while pay() waits for PlatformService to return detailed pay info, and cleared in both
     * of that fetch's callbacks. It is read and set inside the UI-thread runnable, so a second
     * pay() posted before the fetch answers is rejected.
     */
    private static boolean payInProgress = false;

    /**
     * Forwards attachBaseContext to the channel delegate.
     */
    public static void attachBaseContext(Application application) {
        LogTool.i("ep attachBaseContext");
        // Handed the application before the delegate lookup, so it is set even when no channel
        // delegate exists.
        Ut.setContext(application);

        // A null delegate turns this and the other lifecycle forwards into log-only calls that
        // report no error.
        ITargetDelegate delegate = DelegateManager.getDelegate(application);
        if (null != delegate) {
            delegate.attachBaseContext(application);
        }
    }

    /**
     * Forwards the application onCreate to the channel delegate.
     */
    public static void onApplicationCreate(Application application) {
        LogTool.i("ep onApplicationCreate");

        ITargetDelegate delegate = DelegateManager.getDelegate(application);
        if (null != delegate) {
            delegate.onApplicationCreate(application);
        }
    }

    /**
     * Forwards the application configuration change to the channel delegate,
     * only if the delegate declares the method itself.
     */
    public static void onApplicationConfigurationChanged(Context application,
                                                         Configuration newConfig) {
        LogTool.i("ep onApplicationConfigurationChanged");

        ITargetDelegate delegate = DelegateManager.getDelegate(application);
        if (null != delegate) {
            try {
                // getDeclaredMethod only sees methods that the delegate's own class declares, not
                // ones inherited from a superclass. When the override is absent it throws
                // NoSuchMethodException, the catch prints the trace and the delegate is not
                // called.
                Method method =
                        delegate.getClass()
                                .getDeclaredMethod(
                                        "onApplicationConfigurationChanged",
                                        Context.class,
                                        Configuration.class);
                if (null != method) {
                    delegate.onApplicationConfigurationChanged(application, newConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the application terminate to the channel delegate,
     * only if the delegate declares the method itself.
     */
    public static void onApplicationTerminate(Context application) {
        LogTool.i("ep onApplicationTerminate");

        ITargetDelegate delegate = DelegateManager.getDelegate(application);
        if (null != delegate) {
            try {
                // Same declared-method check as the configuration forward: an inherited
                // onApplicationTerminate does not count, and its absence ends in the catch without
                // calling the delegate.
                Method method =
                        delegate.getClass()
                                .getDeclaredMethod("onApplicationTerminate", Context.class);
                if (null != method) {
                    delegate.onApplicationTerminate(application);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the application low memory event to the channel delegate,
     * only if the delegate declares the method itself.
     */
    public static void onApplicationLowMemory(Context application) {
        LogTool.i("ep onApplicationLowMemory");

        ITargetDelegate delegate = DelegateManager.getDelegate(application);
        if (null != delegate) {
            try {
                // Forwards only when the delegate class itself declares onApplicationLowMemory;
                // otherwise the lookup throws and the catch prints it.
                Method method =
                        delegate.getClass()
                                .getDeclaredMethod("onApplicationLowMemory", Context.class);
                if (null != method) {
                    delegate.onApplicationLowMemory(application);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the main activity onCreate to the channel delegate.
     */
    public static void onMainActivityCreate(Activity activity) {
        LogTool.i("ep onMainActivityCreate");
        // BlockDialogManager gets the main activity before the version log and the delegate call,
        // whether or not a delegate exists.
        BlockDialogManager.onMainActivityCreate(activity);
        // getChannelType and getChannelVersion each repeat the delegate lookup and fall back to
        // empty strings, so without a delegate this logs just " sdk version:".
        LogTool.i(
                getChannelType(activity)
                        + " sdk version:"
                        + getChannelVersion(activity));

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onMainActivityCreate(activity);
        }
    }

    /**
     * Forwards activity onStart to the channel delegate.
     */
    public static void onStart(Activity activity) {
        LogTool.i("ep onStart");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onStart(activity);
        }
    }

    /**
     * Forwards activity onRestart to the channel delegate.
     */
    public static void onRestart(Activity activity) {
        LogTool.i("ep onRestart");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onRestart(activity);
        }
    }

    /**
     * Forwards activity onResume to the channel delegate.
     */
    public static void onResume(Activity activity) {
        LogTool.i("ep onResume");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onResume(activity);
        }
    }

    /**
     * Forwards activity onPause to the channel delegate.
     */
    public static void onPause(Activity activity) {
        LogTool.i("ep onPause");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onPause(activity);
        }
    }

    /**
     * Forwards activity onStop to the channel delegate.
     */
    public static void onStop(Activity activity) {
        LogTool.i("ep onStop");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onStop(activity);
        }
    }

    /**
     * Forwards activity onDestroy to the channel delegate.
     */
    public static void onDestroy(Activity activity) {
        LogTool.i("ep onDestroy");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onDestroy(activity);
        }
    }

    /**
     * Forwards activity onActivityResult to the channel delegate.
     */
    public static void onActivityResult(
            Activity activity, int requestCode, int resultCode, Intent data) {
        LogTool.i("ep onActivityResult");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Forwards activity onConfigurationChanged to the channel delegate,
     * only if the delegate declares the method itself.
     */
    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        LogTool.i("ep onConfigurationChanged");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            try {
                // The Activity variant of the declared-method check: an override inherited from a
                // parent class is not found, so the delegate's onConfigurationChanged is skipped
                // and the exception printed.
                Method method =
                        delegate.getClass()
                                .getDeclaredMethod(
                                        "onConfigurationChanged",
                                        Activity.class,
                                        Configuration.class);
                if (null != method) {
                    delegate.onConfigurationChanged(activity, newConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards activity onRequestPermissionsResult to the channel delegate.
     */
    public static void onRequestPermissionsResult(
            Activity activity,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Arrays.toString prints a null array as "null" and, for example, grantResults {0, -1} as
        // "[0, -1]", so this line is built even when either array is null.
        LogTool.i(
                "ep onRequestPermissionsResult"
                        + ".requestCode="
                        + requestCode
                        + ", permissions="
                        + Arrays.toString(permissions)
                        + ", grantResults="
                        + Arrays.toString(grantResults));

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onRequestPermissionsResult(
                    activity, requestCode, permissions, grantResults);
        }
    }

    /**
     * Forwards activity onNewIntent to the channel delegate.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        LogTool.i("ep onNewIntent");

        ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            delegate.onNewIntent(activity, intent);
        }
    }

    /**
     * Fetches the detailed pay info and then starts the channel payment.
     * Only one payment may be prepared at a time.
     */
    public static void pay(Activity activity, PayInfo payInfo, IECEPayResultListener payListener) {
        LogTool.i("ep pay activity=" + activity);
        // The three checks run in this order on the calling thread. Each reports through the
        // listener and returns before anything is posted to the UI thread, and with a null
        // listener the failure is only logged.
        if (activity == null) {
            LogTool.i("activity is null.");
            if (payListener != null) {
                payListener.onFailure("activity is null.");
            }
            return;
        }
        if (payInfo == null) {
            LogTool.i("payInfo is null.");
            if (payListener != null) {
                payListener.onFailure("payInfo is null.");
            }
            return;
        }
        // TextUtils.isEmpty counts both null and "" as empty, so a missing pay code or order id is
        // rejected before the guard flag is touched.
        if (TextUtils.isEmpty(payInfo.getPayCode()) || TextUtils.isEmpty(payInfo.getCpOrderId())) {
            LogTool.i("payCode or cpOrderId is empty.");
            if (payListener != null) {
                payListener.onFailure("payCode or cpOrderId is empty.");
            }
            return;
        }
        // The delegate lookup, the guard check and the flag update all happen inside this
        // UI-thread runnable, which puts competing pay calls in one order.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ITargetDelegate delegate = DelegateManager.getDelegate(activity);
                if (null != delegate) {
                    // Example: two pay calls in a row. The first sets the flag and starts the
                    // fetch; the second finds the flag still set and fails at once with a fixed
                    // message, while the first continues.
                    if (payInProgress) {
                        LogTool.i("\u6b63\u5728\u652f\u4ed8\u4e2d");
                        if (payListener != null) {
                            payListener.onFailure("\u6b63\u5728\u652f\u4ed8\u4e2d");
                        }
                    } else {
                        //do pay logic
                        payInProgress = true;
                        // Only the pay code and order id go to PlatformService, and the returned
                        // DetailedPayInfo, not the caller's PayInfo, is what reaches the delegate.
                        PlatformService.fetchPayInfo(activity, payInfo.getPayCode(), payInfo.getCpOrderId(), new PayInfoCallback() {
                            @Override
                            public void onPayInfo(DetailedPayInfo detailedPayInfo) {
                                LogTool.i(detailedPayInfo.toString());
                                // Cleared before delegate.pay, so the guard covers only the fetch.
                                // Once the channel payment has started, a new pay() call is
                                // accepted.
                                payInProgress = false;
                                LogTool.i("ep pay");
                                // The caller's listener is wrapped so that each channel result is
                                // forwarded only when a listener was given.
                                delegate.pay(activity, detailedPayInfo, new IECEPayResultListener() {
                                    @Override
                                    public void onSuccess(PaymentResultInfo paymentResultInfo) {
                                        if (payListener != null) {
                                            payListener.onSuccess(paymentResultInfo);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String s) {
                                        if (payListener != null) {
                                            payListener.onFailure(s);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (payListener != null) {
                                            payListener.onCancel();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // Clearing here lets the next pay() proceed after a failed fetch;
                                // the error text is passed through unchanged.
                                payInProgress = false;
                                LogTool.i(errorMsg);
                                if (payListener != null) {
                                    payListener.onFailure(errorMsg);
                                }
                            }
                        });
                    }
                } else {
                    // Without a delegate the flag is left untouched and the caller gets a failure
                    // with a fixed message.
                    LogTool.i("Channel class does not exist.");
                    if (payListener != null) {
                        payListener.onFailure("Channel class does not exist.");
                    }
                }
            }
        });
    }

    /**
     * Asks the channel to quit; falls back to the own exit box when configured.
     */
    public static void quit(Activity activity, IECQuitResultListener quitResultListener) {
        LogTool.i("ep quit activity=" + activity);
        // The delegate lookup and the exit-box decision are both made inside QuitRunnable on the
        // UI thread.
        activity.runOnUiThread(new QuitRunnable(activity, quitResultListener));
    }

    /**
     * Used by QuitRunnable and QuitCallback when EPTool.isUseExitBox is true. A null activity
     * returns without calling the listener, so the caller then receives neither onQuit nor
     * onCancel.
     */
    static void showExitBox(final Activity activity, final IECQuitResultListener quitListener) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new ExitDialog is built on each call. Its quit listener maps to the caller's
                // onQuit and its cancel listener to onCancel; with a null listener, both only log.
                ExitDialog exitDialog = new ExitDialog(activity);
                exitDialog.setOnQuitListener(new ExitDialogListener() {
                    @Override
                    public void onClick() {
                        LogTool.i("\u9000\u51fa\u6846\u9000\u51fa...");
                        if (quitListener != null) {
                            quitListener.onQuit();
                        }
                    }
                });
                exitDialog.setOnCancelListener(new ExitDialogListener() {
                    @Override
                    public void onClick() {
                        LogTool.i("\u9000\u51fa\u6846\u53d6\u6d88...");
                        if (quitListener != null) {
                            quitListener.onCancel();
                        }
                    }
                });
                exitDialog.show();
            }
        });
    }

    /**
     * Starts the channel login.
     */
    public static void login(Activity activity, IECELoginResultListener loginResultListener) {
        LogTool.i("ep login activity=" + activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Login success and failure pass through unchanged, and the wrapper only adds the
                // null check on the caller's listener.
                ITargetDelegate delegate = DelegateManager.getDelegate(activity);
                if (null != delegate) {
                    delegate.login(activity, new IECELoginResultListener() {

                        @Override
                        public void onSuccess(UserInfo userInfo) {
                            if (loginResultListener != null) {
                                loginResultListener.onSuccess(userInfo);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            if (loginResultListener != null) {
                                loginResultListener.onFailure(errorMsg);
                            }
                        }
                    });
                } else {
                    // A missing delegate produces a failure with a fixed message, unlike
                    // jumpSpecialArea, which stays silent.
                    if (loginResultListener != null) {
                        loginResultListener.onFailure("Channel SDK adapter does not exist.");
                    }
                }
            }
        });
    }

    /**
     * Opens the channel's special area.
     */
    public static void jumpSpecialArea(final Activity activity) {
        LogTool.i("ep jumpSpecialArea");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a delegate this does nothing and has no callback to report through.
                ITargetDelegate delegate = DelegateManager.getDelegate(activity);
                if (null != delegate) {
                    delegate.jumpSpecialArea(activity);
                }
            }
        });
    }

    /**
     * Posts to the UI thread and passes the map to the delegate as given; nothing happens without
     * a delegate.
     */
    public static void reportUserGameInfoData(final Activity activity, final Map data) {
        LogTool.i("ep reportUserGameInfoData");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ITargetDelegate delegate = DelegateManager.getDelegate(activity);
                if (null != delegate) {
                    delegate.reportUserGameInfoData(activity, data);
                }
            }
        });
    }

    public static void checkMissingOrders(
            final Activity activity,
            final IMissingRewardResultListener rewardResultListener) {
        LogTool.i("ep checkMissingOrders");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Delegate results are forwarded unchanged. Without a delegate, one failure with a
                // fixed message is reported.
                ITargetDelegate delegate = DelegateManager.getDelegate(activity);
                if (null != delegate) {
                    delegate.checkMissingOrders(
                            activity,
                            new IMissingRewardResultListener() {
                                @Override
                                public void onSuccess(
                                        PaymentResultInfo payResultInfo) {
                                    if (rewardResultListener != null) {
                                        rewardResultListener.onSuccess(payResultInfo);
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    if (rewardResultListener != null) {
                                        rewardResultListener.onFailure(errorMsg);
                                    }
                                }
                            });
                } else {
                    if (rewardResultListener != null) {
                        rewardResultListener.onFailure(
                                "checkMissingOrders: Channel SDK adapter does not exist.");
                    }
                }
            }
        });
    }

    /**
     * Needs no delegate, because the product list comes from PlatformService on the UI thread. A
     * null activity is reported through the listener and logged instead of throwing.
     */
    public static void obtainProductInfoList(
            final Activity activity, final IECProductListResultListener productListResultListener) {
        LogTool.i("ep obtainProductInfoList");
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PlatformService.fetchProductList(activity,
                            new ProductListCallback() {
                                @Override
                                public void onSuccess(List<EPProductInfo> epProductInfos) {
                                    if (productListResultListener != null) {
                                        productListResultListener.onSuccess(epProductInfos);
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    if (productListResultListener != null) {
                                        productListResultListener.onFailure(errorMsg);
                                    }
                                }
                            });
                }
            });
        } else {
            if (null != productListResultListener) {
                productListResultListener.onFailure("obtainProductInfoList null == activity");
            }
            LogTool.i("ep obtainProductInfoList: null == activity");
        }
    }

    public static void querySubscriptionStatus(
            final Activity activity,
            final IECQuerySubsResultListener querySubsResultListener) {
        LogTool.i("ep querySubscriptionStatus");
        // Unlike most calls here, the lookup and support check run on the caller's thread; only
        // the product fetch inside obtainProductInfoList is posted to the UI thread.
        final ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            // The support check uses the exact parameter types Activity, List and
            // IECQuerySubsResultListener. It runs before any product fetch, so an unsupported
            // channel fails without a PlatformService request.
            if (!EPTool.isMethodExist(
                    delegate.getClass(),
                    "querySubscriptionStatus",
                    Activity.class,
                    List.class,
                    IECQuerySubsResultListener.class)) {
                LogTool.i("The channel SDK does not support this interface.");
                if (querySubsResultListener != null) {
                    querySubsResultListener.onFailure(
                            "The channel SDK does not support this interface.");
                }
                return;
            }
            // The product list is fetched first and handed to the delegate, so a query result
            // needs both a successful fetch and a delegate answer.
            obtainProductInfoList(activity, new IECProductListResultListener() {
                @Override
                public void onSuccess(List<EPProductInfo> epProductInfoList) {
                    delegate.querySubscriptionStatus(
                            activity,
                            epProductInfoList,
                            new IECQuerySubsResultListener() {
                                @Override
                                public void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfoList) {
                                    if (querySubsResultListener != null) {
                                        querySubsResultListener.onSuccess(epSubscriptionInfoList);
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    if (querySubsResultListener != null) {
                                        querySubsResultListener.onFailure(errorMsg);
                                    }
                                }
                            });
                }

                // A failed product fetch ends the query here, and the delegate is not called.
                @Override
                public void onFailure(String errorMsg) {
                    if (querySubsResultListener != null) {
                        querySubsResultListener.onFailure(errorMsg);
                    }
                }
            });
        } else {
            LogTool.i("querySubscriptionStatus Channel class does not exist.");
            if (querySubsResultListener != null) {
                querySubsResultListener.onFailure("querySubscriptionStatus Channel class does not exist.");
            }
        }
    }

    public static void querySubscriptionRecords(
            final Activity activity,
            final IECQuerySubsResultListener querySubsResultListener) {
        LogTool.i("ep querySubscriptionRecords");
        // Same flow as querySubscriptionStatus: a support check, then the product fetch, then the
        // delegate's querySubscriptionRecords with the fetched list.
        final ITargetDelegate delegate = DelegateManager.getDelegate(activity);
        if (null != delegate) {
            if (!EPTool.isMethodExist(
                    delegate.getClass(),
                    "querySubscriptionRecords",
                    Activity.class,
                    List.class,
                    IECQuerySubsResultListener.class)) {
                LogTool.i("The channel SDK does not support this interface.");
                if (querySubsResultListener != null) {
                    querySubsResultListener.onFailure(
                            "The channel SDK does not support this interface.");
                }
                return;
            }
            obtainProductInfoList(activity, new IECProductListResultListener() {
                @Override
                public void onSuccess(List<EPProductInfo> epProductInfoList) {
                    delegate.querySubscriptionRecords(
                            activity,
                            epProductInfoList,
                            new IECQuerySubsResultListener() {

                                @Override
                                public void onSuccess(List<EPSubscriptionInfo> epSubscriptionInfoList) {
                                    if (querySubsResultListener != null) {
                                        querySubsResultListener.onSuccess(epSubscriptionInfoList);
                                    }
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    if (querySubsResultListener != null) {
                                        querySubsResultListener.onFailure(errorMsg);
                                    }
                                }
                            });
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (querySubsResultListener != null) {
                        querySubsResultListener.onFailure(errorMsg);
                    }
                }
            });
        } else {
            LogTool.i("querySubscriptionRecords Channel class does not exist.");
            if (querySubsResultListener != null) {
                querySubsResultListener.onFailure("querySubscriptionRecords Channel class does not exist.");
            }
        }
    }

    /**
     * Returns "" when there is no delegate; otherwise it returns whatever the delegate reports for
     * this context.
     */
    public static String getChannelType(Context context) {
        String type = "";
        ITargetDelegate delegate = DelegateManager.getDelegate(context);
        if (null != delegate) {
            type = delegate.getType(context);
        }

        return type;
    }

    /**
     * Same fallback as getChannelType: an empty string without a delegate.
     */
    public static String getChannelVersion(Context context) {
        String version = "";
        ITargetDelegate delegate = DelegateManager.getDelegate(context);
        if (null != delegate) {
            version = delegate.getVersion(context);
        }

        return version;
    }

    /**
     * One event goes to two sinks, StatsReporter and then TrackingEventReporter.
     */
    public static void onEvent(Context context, String eventID) {
        LogTool.i("ep onEvent: context=" + context + ", eventID=" + eventID);
        StatsReporter.onEvent(context, eventID);
        TrackingEventReporter.sendEvent(context, eventID);
    }

    public static void onEventObject(Context context, String eventID, Map paramKeyValues) {
        LogTool.i(
                "ep onEventObject: context="
                        + context
                        + ", eventID="
                        + eventID
                        + ", map="
                        + paramKeyValues);
        // Unlike onEvent, the map form goes only to StatsReporter.
        StatsReporter.onEventObject(context, eventID, paramKeyValues);
    }

    public static void onEventPoint(Context context, String eventID, JSONObject jsonObj) {
        LogTool.i(
                "ep onEventPoint: context="
                        + context
                        + ", eventID="
                        + eventID
                        + ", jsonObject="
                        + jsonObj);
        // Point events go only to PointReporter, and the JSON object is passed as given.
        PointReporter.onEventPoint(context, eventID, jsonObj);
    }

    public static void onEventPurchase(
            Context context,
            String eventID,
            String productType,
            String productName,
            String productId,
            int productAmount,
            String payChannel,
            String currency,
            boolean success,
            int money) {
        LogTool.i(
                "ep onEventPurchase: context="
                        + context
                        + ", eventID="
                        + eventID
                        + ", productType="
                        + productType
                        + ", productName="
                        + productName
                        + ", productId="
                        + productId
                        + ", productAmount="
                        + productAmount
                        + ", payChannel="
                        + payChannel
                        + ", currency="
                        + currency
                        + ", success="
                        + success
                        + ", money="
                        + money);
        // All ten arguments reach PointReporter unchanged after logging.
        PointReporter.onEventPurchase(
                context,
                eventID,
                productType,
                productName,
                productId,
                productAmount,
                payChannel,
                currency,
                success,
                money);
    }

    /**
     * The level calls carry no context and go straight to StatsReporter after logging.
     */
    public static void startLevel(String level) {
        LogTool.i("ep startLevel:level=" + level);
        StatsReporter.startLevel(level);
    }

    public static void finishLevel(String level) {
        LogTool.i("ep finishLevel:level=" + level);
        StatsReporter.finishLevel(level);
    }

    public static void failLevel(String level) {
        LogTool.i("ep failLevel:level=" + level);
        StatsReporter.failLevel(level);
    }

    public static void onEventValue(Context context, String eventID, Map map, int du) {
        LogTool.i(
                "ep onEventValue: context="
                        + context
                        + ", eventID="
                        + eventID
                        + ", map="
                        + map
                        + ", du="
                        + du);
        // The duration du is passed on together with the map, unchanged.
        StatsReporter.onEventValue(context, eventID, map, du);
    }

    public static void exchangeReward(
            final Activity activity,
            final String rewardCode,
            final IECExchangeResultListener exchangeReward) {
        LogTool.i("ep exchangeReward: " + rewardCode);
        // A null activity is reported through the listener. Otherwise PlatformService runs the
        // exchange from the UI thread.
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The product strings from onRewards become the caller's success result, and
                    // failures pass their message through.
                    PlatformService.exchangeReward(activity, rewardCode, new ExchangeCallback() {
                        @Override
                        public void onRewards(ArrayList<String> products) {
                            if (exchangeReward != null) {
                                exchangeReward.onSuccess(products);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            if (exchangeReward != null) {
                                exchangeReward.onFailure(errorMsg);
                            }
                        }
                    });
                }
            });
        } else {
            LogTool.i("ep exchangeReward: null == activity");
            if (null != exchangeReward) {
                exchangeReward.onFailure("exchangeReward null == activity");
            }
        }
    }

    public static void showClDialog() {
        LogTool.i("ep showClDialog");
        // Both block-dialog calls go to BlockDialogManager, which was handed the main activity in
        // onMainActivityCreate.
        BlockDialogManager.showClDialog();
    }

    public static boolean isShowBlock() {
        LogTool.i("ep isShowBlock");
        return BlockDialogManager.isShowBlock();
    }

    public static JSONObject getCustomParams() {
        JSONObject jsonObject = CustomParamsProvider.getCustomParams();
        // The params are logged before being returned, so a null result logs as "ep
        // getCustomParams:null".
        LogTool.i("ep getCustomParams:" + jsonObject);
        return jsonObject;
    }

    public static ITargetDelegate getDelegate() {
        // Takes no context and returns DelegateManager's current delegate, unlike the per-context
        // lookups used elsewhere.
        return DelegateManager.getCurrentDelegate();
    }

    public static void viewLevel(int level) {
        LogTool.i("ep viewLevel:" + level);
        // Passes the level number to GameViewClicker after logging it.
        GameViewClicker.clickView(level);
    }
}
