/*
 * Calls the platform server for pay info, the product list and reward exchange. Each public method
 * builds its body (or none) and hands it to fetch, which serializes it with Gson and passes it to
 * request. request runs HttpHelper on ThreadPoolTaskQueue and posts the HttpResult back with
 * runOnUiThread. fetch then turns a 200 answer into the typed value and anything else into a
 * failure text. A private Answer adapter delivers the outcome to the caller's callback. The base
 * URL is read from meta-data on every request.
 */
package com.ec.ke.shen;

import android.app.Activity;
import android.text.TextUtils;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.EPProductInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to the platform server named by the meta-data ec_server_url: HTTP on the SDK's pool,
 * callbacks on the UI thread.
 */
public class PlatformService {
    static final String SERVER_URL_KEY = "ec_server_url";
    private static final Gson GSON = new Gson();

    public static void fetchPayInfo(Activity activity, String payCode, String cpOrderId, final PayInfoCallback callback) {
        // LinkedHashMap keeps payCode before cpOrderId in the JSON. A null value is left out, as
        // Gson drops null map entries by default.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("payCode", payCode);
        body.put("cpOrderId", cpOrderId);
        fetch(activity, "/pay_info", body, DetailedPayInfo.class, new Answer<DetailedPayInfo>() {
            @Override
            void onValue(DetailedPayInfo value) {
                callback.onPayInfo(value);
            }

            @Override
            void onFailure(String reason) {
                callback.onFailure(reason);
            }
        });
    }

    public static void fetchProductList(Activity activity, final ProductListCallback callback) {
        // The anonymous TypeToken subclass keeps the generic List<EPProductInfo> type, so Gson
        // builds EPProductInfo elements rather than plain maps.
        Type type = new TypeToken<List<EPProductInfo>>() {
        }.getType();
        // A null body makes this a GET.
        fetch(activity, "/products", null, type, new Answer<List<EPProductInfo>>() {
            @Override
            void onValue(List<EPProductInfo> value) {
                callback.onSuccess(value);
            }

            @Override
            void onFailure(String reason) {
                callback.onFailure(reason);
            }
        });
    }

    public static void exchangeReward(Activity activity, String rewardCode, final ExchangeCallback callback) {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        fetch(activity, "/exchange", Collections.singletonMap("rewardCode", rewardCode), type, new Answer<ArrayList<String>>() {
            @Override
            void onValue(ArrayList<String> value) {
                callback.onRewards(value);
            }

            @Override
            void onFailure(String reason) {
                callback.onFailure(reason);
            }
        });
    }

    /**
     * Sends a GET (null body) or a POST to the server path on the pool and hands the answer to the
     * callback on the UI thread.
     */
    static void request(final Activity activity, final String path, final String body, final ResultCallback<HttpResult> callback) {
        ThreadPoolTaskQueue.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Absent meta-data gives an empty base, so the URL is just the path; new URL then
                // fails, and HttpHelper reports code -1.
                String url = Ut.getMetaDataFromApplication(activity, SERVER_URL_KEY, "") + path;
                final HttpResult result = body == null ? HttpHelper.get(activity, url) : HttpHelper.post(activity, url, body);
                // The HTTP call itself stays off the UI thread, and only the callback is posted
                // back to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    private static <T> void fetch(Activity activity, String path, Object body, final Type type, final Answer<T> answer) {
        // A null body sends a GET, and any other body becomes a JSON POST.
        request(activity, path, body == null ? null : GSON.toJson(body), new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                if (result.getCode() != 200) {
                    // Any non-200 code, including -1 for no answer, reports the server's body when
                    // present, and otherwise a text such as "server answered 500".
                    answer.onFailure(TextUtils.isEmpty(result.getBody()) ? "server answered " + result.getCode() : result.getBody());
                    return;
                }
                T value = null;
                try {
                    // Gson returns null for an empty or null body and throws on malformed JSON.
                    // Both cases end in the unreadable failure below, so onValue never gets null.
                    value = GSON.fromJson(result.getBody(), type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (value == null) {
                    answer.onFailure("unreadable server answer");
                } else {
                    answer.onValue(value);
                }
            }
        });
    }

    /**
     * An adapter that keeps fetch generic while each public method maps onValue and onFailure onto
     * its own callback interface.
     */
    private abstract static class Answer<T> {
        abstract void onValue(T value);

        abstract void onFailure(String reason);
    }
}
