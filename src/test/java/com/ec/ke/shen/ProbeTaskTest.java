/*
 * Runs TimingCheckThread probes against live and refused URLs and checks the result codes its
 * callback reports. Each test uses its own key, since a key that has just succeeded makes the next
 * run with that key wait instead of probing.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ec.HostTest;
import com.ec.union.ad.sdk.Ut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ProbeTaskTest extends HostTest {
    /**
     * Synchronized, as the callback may run on the task's thread while the test reads the list.
     */
    private final List<Integer> codes = Collections.synchronizedList(new ArrayList<>());
    private final ResultCallback<CheckResult> callback = result -> codes.add(result.getCode());

    private TimingCheckThread run(String key, double timeoutGapSec, double totalTimeoutSec, String groups) throws Exception {
        // Only timeoutGapSec, totalTimeoutSec and the groups vary per test; the other timings are
        // fixed at 60, 2, 1 and 1 seconds.
        TestItemInfo info = Ut.toBean("{\"spIntervalSec\":60,\"timeoutGapSec\":" + timeoutGapSec + ",\"requestTimeoutSec\":2,"
                + "\"connectTimeoutSec\":1,\"readTimeoutSec\":1,\"totalTimeoutSec\":" + totalTimeoutSec
                + ",\"probeGroups\":" + groups + "}", TestItemInfo.class);
        TimingCheckThread task = new TimingCheckThread(app, "task", info, key, callback);
        task.start2();
        return task;
    }

    private String group(String... urls) {
        StringBuilder group = new StringBuilder();
        for (String url : urls) {
            // Opens with [ before the first entry and puts commas before the rest, giving for
            // example [{"url":"a"},{"url":"b"}].
            group.append(group.length() == 0 ? "[" : ",").append("{\"url\":\"").append(url).append("\"}");
        }
        return group.append("]").toString();
    }

    private String good() {
        return Ut.getMetaDataFromApplication(app, "ec_server_url", null) + "/products";
    }

    @Test
    public void answeringGroupEndsTheTaskThenTheIntervalHoldsTheNext() throws Exception {
        // A refused group first, then a group of two working URLs.
        String groups = "[" + group(PlatformTest.deadServer()) + "," + group(good(), good()) + "]";
        run("k1", 5, 5, groups).join(10000);
        assertEquals(Collections.singletonList(ConfigKeys.CODE_VS_SUCCESS), codes);
        run("k1", 5, 5, groups).join(10000);
        assertEquals(ConfigKeys.CODE_WAIT_SP_TIME, (int) codes.get(1));
        // One code per run: success ends the task, and the repeat within the 60 s interval only
        // waits.
        assertEquals(2, codes.size());
    }

    @Test
    public void silentGroupsTimeOut() throws Exception {
        // With a 0.3 s gap and a refused URL, only the timeout code comes back.
        run("k2", 0.3, 5, "[" + group(PlatformTest.deadServer()) + "]").join(10000);
        assertEquals(Collections.singletonList(ConfigKeys.CODE_VS_TIMEOUT), codes);
    }

    @Test
    public void groupPastItsTotalTimeoutReportsTheLimit() throws Exception {
        // A total timeout of 0 trips the limit even though the URL answers, and no success
        // follows.
        run("k3", 0.3, 0, "[" + group(good()) + "]").join(10000);
        assertEquals(ConfigKeys.CODE_CHECK_LIMIT, (int) codes.get(0));
        assertEquals(ConfigKeys.CODE_VS_TIMEOUT, (int) codes.get(codes.size() - 1));
        assertFalse(codes.contains(ConfigKeys.CODE_VS_SUCCESS));
    }

    @Test
    public void stopEndsTheLoop() throws Exception {
        TimingCheckThread task = run("k4", 60, 5, "[" + group(PlatformTest.deadServer()) + "]");
        // A 60 s gap keeps the task waiting, so it is still alive here.
        Thread.sleep(200);
        assertTrue(task.isAlive());
        task.stop2();
        task.join(5000);
        assertFalse(task.isAlive());
        // The task was stopped before any group finished, so no code was reported.
        assertTrue(codes.isEmpty());
    }
}
