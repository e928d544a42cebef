/*
 * Covers the HTTP helpers in Ut and the bridge calls that go to the platform server named by
 * ec_server_url. These are the product list, reward codes, and the failures for a null activity or
 * an unreachable server.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ec.HostTest;
import com.ec.Recorder;
import com.ec.union.ad.sdk.Ut;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PlatformTest extends HostTest {
    private String server() {
        return Ut.getMetaDataFromApplication(app, "ec_server_url", null);
    }

    /** A port on this machine that nothing listens on. */
    static String deadServer() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes when the try block ends,
        // leaving a port that refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void httpDirectAndPooled() throws Exception {
        // Both values of the last flag are exercised, for a working server and for an unreachable
        // one.
        HttpResult direct = Ut.httpGet(app, server() + "/products", false);
        assertEquals(200, direct.getCode());
        assertTrue(direct.getBody().contains("\"productId\":\"coin_100\""));
        HttpResult pooled = Ut.httpPost(app, server() + "/pay_info", "{\"payCode\":\"gem_10\",\"cpOrderId\":\"o1\"}", true);
        assertEquals(200, pooled.getCode());
        assertTrue(pooled.getBody().contains("\"price\":1200"));
        HttpResult unknown = Ut.httpPost(app, server() + "/pay_info", "{\"payCode\":\"nope\",\"cpOrderId\":\"o1\"}", false);
        // A 404 keeps the server's plain-text body, which ChannelTest sees passed on as the
        // failure message.
        assertEquals(404, unknown.getCode());
        assertEquals("unknown pay code: nope", unknown.getBody());
        // A refused connection gives code -1 instead of an exception, whichever way the flag is
        // set.
        assertEquals(-1, Ut.httpGet(app, deadServer() + "/products", true).getCode());
        assertEquals(-1, Ut.httpGet(app, deadServer() + "/products", false).getCode());
    }

    @Test
    public void productListComesFromTheServer() throws Exception {
        Recorder recorder = new Recorder();
        SdkChannelBridge.obtainProductInfoList(activity, recorder);
        await(() -> !recorder.events.isEmpty());
        // Three products; gem_10 is second and costs 1200 cents.
        assertEquals(Collections.singletonList("products 3"), recorder.events);
        assertEquals("gem_10", recorder.products.get(1).getProductId());
        assertEquals(1200, recorder.products.get(1).getPrice());
    }

    @Test
    public void rewardCodeWorksOnce() throws Exception {
        Recorder recorder = new Recorder();
        SdkChannelBridge.exchangeReward(activity, "WELCOME2026", recorder);
        await(() -> recorder.events.size() == 1);
        // The server remembers a used code, so the same code fails the second time.
        SdkChannelBridge.exchangeReward(activity, "WELCOME2026", recorder);
        await(() -> recorder.events.size() == 2);
        SdkChannelBridge.exchangeReward(activity, "NOPE", recorder);
        await(() -> recorder.events.size() == 3);
        assertEquals(Arrays.asList("rewards [coin_100, gem_10]", "failure reward code already used: WELCOME2026",
                "failure unknown reward code: NOPE"), recorder.events);
    }

    @Test
    public void nullActivityOrNoServerFails() throws Exception {
        Recorder recorder = new Recorder();
        SdkChannelBridge.exchangeReward(null, "VIPWEEK", recorder);
        SdkChannelBridge.obtainProductInfoList(null, recorder);
        // Both null-activity failures are recorded synchronously, each naming its call.
        assertEquals(Arrays.asList("failure exchangeReward null == activity",
                "failure obtainProductInfoList null == activity"), recorder.events);

        setMeta("ec_server_url", deadServer());
        SdkChannelBridge.obtainProductInfoList(activity, recorder);
        await(() -> recorder.events.size() == 3);
        // The -1 from the HTTP helper appears in the failure message.
        assertEquals("failure server answered -1", recorder.events.get(2));
    }
}
