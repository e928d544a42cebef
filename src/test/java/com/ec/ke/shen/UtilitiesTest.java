/*
 * Checks Ut's standalone helpers, one area per test: RC4 text encryption and digests, JSON mapping
 * of beans with short wire keys, reflection by class name, day and time values, app and manifest
 * data, assets, network and device values, debug logging and visual sessions. Expected values come
 * from the test app set up by HostTest and from Robolectric's shadows. The network test changes
 * those shadows in place.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ec.HostTest;
import com.ec.union.ad.sdk.Ut;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UtilitiesTest extends HostTest {
    @Test
    public void cryptoDigestsAndHiddenText() {
        String cipher = Ut.encry_RC4_string("hello 世界");
        // The cipher text is pinned, so any change to the RC4 key or the text encoding fails here.
        // The round trip uses non-ASCII text to cover multi-byte characters.
        assertEquals("j+GSVQJSUtB/RkNo", cipher);
        assertEquals("hello 世界", Ut.decry_RC4_string(cipher));
        assertNull(Ut.decry_RC4_string(null));
        // Lowercase hex digests: 40 characters for SHA-1 and 32 for MD5.
        assertEquals("aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d", Ut.getSHA("hello"));
        assertEquals("5d41402abc4b2a76b9719d911017c592", Ut.getMD5String("hello"));
        assertEquals("gNzagPTvSRUKFiwBXw==", Ut.deCode("gNzagPTvSRUKFiwBXw=="));
    }

    @Test
    public void beansKeepTheirWireKeys() {
        ReportInfo info = new ReportInfo();
        info.setValue1("a");
        info.setValue13("m");
        // Only values that were set are written, under the short keys x1 and x13 rather than the
        // field names.
        assertEquals("{\"x1\":\"a\",\"x13\":\"m\"}", Ut.toJson(info));
        assertEquals("m", Ut.toBean(Ut.toJson(info), ReportInfo.class).getValue13());
        SdkConfigResponse config = Ut.toBean("{\"s1\":\"n\",\"s3\":[{\"s4\":\"ads\",\"s5\":\"on\"}]}", SdkConfigResponse.class);
        assertEquals("n", config.getConfigName());
        // s3 maps to the item list, and s5 inside each item maps to sdkValue.
        assertEquals("on", config.getConfigItems().get(0).getSdkValue());
        // iuli maps to the ipLocation field.
        assertEquals("3.1", Ut.toBean("{\"li\":\"1,2\",\"iuli\":\"3.1\"}", LocationInfo.class).ipLocation);
        // Malformed JSON gives null rather than an exception.
        assertNull(Ut.toBean("{not json", ReportInfo.class));
    }

    @Test
    public void reflectionHelpers() {
        ClassLoader loader = getClass().getClassLoader();
        String cls = "com.ec.ke.shen.HttpResult";
        assertSame(HttpResult.class, Ut.getCls(loader, cls));
        Object result = Ut.newInstance(loader, cls, new Class<?>[]{int.class, String.class}, new Object[]{200, "ok"});
        // invokeMethod returns getCode's result boxed, here the Integer 200.
        assertEquals(200, Ut.invokeMethod(loader, result, cls, "getCode", new Class<?>[0]));
        assertEquals("ok", Ut.getFieldValue(loader, result, cls, "body"));
        // A null target reads a static field, here Ut.UNKNOWN.
        assertEquals("uk", Ut.getFieldValue(loader, null, "com.ec.union.ad.sdk.Ut", "UNKNOWN"));
        assertEquals("s", Ut.invokeStaticMethod(loader, "com.ec.ke.shen.CodeDecoder", "decode", new Class<?>[]{String.class}, "s"));
        // A class that cannot be loaded makes each lookup give null instead of throwing.
        assertNull(Ut.getCls(loader, "com.ec.Missing"));
        assertNull(Ut.newInstance(loader, "com.ec.Missing", null, null));
        assertNull(Ut.invokeStaticMethod(loader, "com.ec.Missing", "decode", new Class<?>[]{String.class}, "s"));
    }

    @Test
    public void timeHelpers() {
        Calendar calendar = Calendar.getInstance();
        // One minute before midnight: an hour earlier falls on the same day, and two minutes later
        // falls on the next.
        calendar.set(2026, Calendar.MARCH, 1, 23, 59, 0);
        long lateEvening = calendar.getTimeInMillis();
        assertTrue(Ut.inSameDay(lateEvening, lateEvening - 3600000L));
        assertFalse(Ut.inSameDay(lateEvening, lateEvening + 120000L));
        // UTC time in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(Ut.getCurrentUtcTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(Long.parseLong(Ut.getPhRunTime()) >= 0);
    }

    @Test
    public void appInfoResourcesAndMetaData() {
        assertEquals("Example Game", Ut.getAppName(app));
        assertEquals("1.2.0", Ut.getAppVersionName(app));
        // The version code and the system-app flag come back as strings.
        assertEquals("3", Ut.getAppVersionCode(app));
        assertEquals("false", Ut.isSystemApp(app));
        assertEquals(app.getPackageName(), Ut.getCurProcessName(app));
        assertEquals(android.R.string.ok, Ut.getResourceId(app, "ok", "string", "android"));
        // An unknown string name gives 0.
        assertEquals(0, Ut.getStringId(app, "no_such_string"));
        assertEquals("3000", Ut.getMetaDataFromApplication(app, "ec_splash_timeout", "0"));
        // A missing meta-data key gives the supplied default.
        assertEquals("dflt", Ut.getMetaDataFromApplication(app, "ec_missing", "dflt"));
    }

    @Test
    public void assetsReadAndCopied() throws Exception {
        assertEquals("Welcome to the example game.\n", Ut.getStringFromAssets(app, "welcome.txt"));
        // A missing asset gives null.
        assertNull(Ut.getStringFromAssets(app, "missing.txt"));
        File copy = new File(app.getFilesDir(), "welcome-copy.txt");
        // The copy is read back as UTF-8 to show that its bytes arrive unchanged.
        Ut.cpAsst(app, "welcome.txt", copy.getPath());
        assertEquals("Welcome to the example game.\n", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
    }

    @Test
    public void networkAndDevice() {
        assertTrue(Ut.isNetConnect(app));
        // Robolectric starts with an active network; clearing it must turn isNetConnect false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Ut.isNetConnect(app));
        assertEquals("35", Ut.getAndroidLevel());
        assertEquals(Locale.getDefault().getLanguage(), Ut.getLanguage());
        assertTrue(Ut.getScreenSize(app).matches("\\d+X\\d+"));
        assertTrue(Ut.getImei(app).startsWith("android10_"));
        // The Wi-Fi MAC reads as "uk", the value of Ut.UNKNOWN.
        assertEquals("uk", Ut.getWifiMac(app));
        assertTrue(Ut.getWifiPhIp(app).matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
    }

    @Test
    public void debugLinesOnlyInDebugMode() {
        // Written before debug mode is on, so it must not reach the ECSDK log.
        Ut.logD("quiet");
        Ut.setDebugMode(true);
        Ut.logD("loud");
        // Turned off again so the setting does not carry into other tests.
        Ut.setDebugMode(false);
        String logs = ShadowLog.getLogsForTag("ECSDK").toString();
        assertFalse(logs.contains("quiet"));
        assertTrue(logs.contains("loud"));
    }

    @Test
    public void visualSessionStartsAndStops() {
        Ut.initVisual(app, "tag1", null, null, null);
        Ut.startVisual("tag1");
        // Starting a tag that was never initialised adds no session.
        Ut.startVisual("never-initialised");
        assertEquals(Boolean.TRUE, VisualManager.sessions.get("tag1"));
        assertFalse(VisualManager.sessions.containsKey("never-initialised"));
        // Stopping removes the tag from VisualManager.sessions rather than setting it to false.
        Ut.stopVisual("tag1");
        assertFalse(VisualManager.sessions.containsKey("tag1"));
    }
}
