/*
 * Exercises the two stores reached through Ut: per-scene key/value parameters, and SQLite tables
 * of AdStatRecord rows found by a two-column key. The add helper inserts rows using the column set
 * from struct(). getEntry and getEntries read them back, with HANDLE building the records. The
 * open-handle test keeps its callbacks in a list to check that creation happens once and an
 * upgrade happens only when the version rises.
 */
package com.ec.ke.shen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.ec.HostTest;
import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.pri.core.AdStatRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StoresTest extends HostTest {
    private static final String BASE = "ad_stats";
    private static final String TABLE = "ad_stat";
    /**
     * Key columns, in the order that getEntry, updateEntry and deleteEntry take their values, so
     * new String[]{"p1", "a"} means posId p1 and popupId a.
     */
    private static final String[] KEYS = {"adPosId", "adPopupId"};
    /**
     * Constructor reference passed to every read, so the results come back as AdStatRecord
     * objects.
     */
    private static final EntryHandle<AdStatRecord> HANDLE = AdStatRecord::new;

    @Test
    public void sceneParamsReadBackUnderTheirScene() {
        Ut.setStringParam(app, "scene1", "name", "alice", 1);
        Ut.setLongParam(app, "scene1", "score", 12345678901L, 1);
        Ut.setIntParam(app, "scene1", "lives", 3, 1);
        assertEquals("alice", Ut.getStringParam(app, "scene1", "name", "none", 0));
        assertEquals(12345678901L, Ut.getLongParam(app, "scene1", "score", 0L, 0));
        assertEquals(3, Ut.getIntParam(app, "scene1", "lives", 0, 0));
        // The same key under another scene gives the default, so values are kept per scene.
        assertEquals("none", Ut.getStringParam(app, "scene2", "name", "none", 0));

        Ut.remove(app, "scene1", "lives");
        assertEquals(-1, Ut.getIntParam(app, "scene1", "lives", -1, 0));
        // The test expects a long read of a key stored as a string to give the default rather than
        // throw.
        assertEquals(-1L, Ut.getLongParam(app, "scene1", "name", -1L, 0));

        // Neither a null value nor an empty scene name is stored; both reads below fall back to
        // the default.
        Ut.setStringParam(app, "scene1", "dropped", null, 1);
        Ut.setStringParam(app, "", "dropped", "x", 1);
        assertEquals("none", Ut.getStringParam(app, "scene1", "dropped", "none", 0));
        assertEquals("none", Ut.getStringParam(app, "", "dropped", "none", 0));
    }

    @Test
    public void adStatRecordsAddedReadUpdatedListedDeleted() {
        // addEntry returns a positive long on insert; the other add calls ignore it.
        assertTrue(add("p1", "a", 1) > 0);
        add("p1", "b", 2);
        add("p2", "a", 5);
        AdStatRecord read = Ut.getEntry(app, BASE, TABLE, new String[]{"p1", "a"}, HANDLE);
        assertEquals(1, read.popupCount);
        assertEquals("standin", read.sdkType);
        // add never sets sdkVersion, yet it reads back as "uk", the value UtilitiesTest finds in
        // Ut.UNKNOWN.
        assertEquals("uk", read.sdkVersion);

        // Adding the same posId/popupId pair again replaces the row rather than adding one: the
        // count reads 4, not 1 or 5, and the full listing below still finds three rows.
        add("p1", "a", 4);
        assertEquals(4, Ut.getEntry(app, BASE, TABLE, new String[]{"p1", "a"}, HANDLE).popupCount);
        // The test expects a key value holding quote characters to match no row.
        assertNull(Ut.getEntry(app, BASE, TABLE, new String[]{"p1", "x' OR '1'='1"}, HANDLE));

        ContentValues cv = new ContentValues();
        cv.put("adPopupCount", 9);
        assertEquals(1, Ut.updateEntry(app, BASE, TABLE, new String[]{"p1", "b"}, cv));
        // Selecting on "p1" alone returns the two p1 rows, with counts 4 (replaced) and 9
        // (updated), so the sum is 13. SparseArray.get takes a key, so this also relies on the
        // entries being keyed 0 and 1.
        SparseArray<AdStatRecord> p1 = Ut.getEntries(app, BASE, new String[]{"p1"}, TABLE, null, struct(), HANDLE);
        assertEquals(2, p1.size());
        assertEquals(13, p1.get(0).popupCount + p1.get(1).popupCount);
        // A null selection lists every row: p1/a, p1/b and p2/a.
        assertEquals(3, Ut.getEntries(app, BASE, null, TABLE, null, struct(), HANDLE).size());

        assertTrue(Ut.deleteEntry(app, BASE, TABLE, new String[]{"p1", "a"}));
        assertNull(Ut.getEntry(app, BASE, TABLE, new String[]{"p1", "a"}, HANDLE));
        // A second delete of the same key finds nothing and returns false.
        assertFalse(Ut.deleteEntry(app, BASE, TABLE, new String[]{"p1", "a"}));

        assertTrue(Ut.deleteEntries(app, BASE));
        // After deleteEntries drops the store, listing gives an empty result rather than failing.
        assertEquals(0, Ut.getEntries(app, BASE, null, TABLE, null, struct(), HANDLE).size());
    }

    @Test
    public void openHandleCreatesThenUpgrades() {
        final List<String> calls = new ArrayList<>();
        SqliteOpenHandle handle = new SqliteOpenHandle() {
            @Override
            public void onCreate(SQLiteDatabase db) {
                calls.add("create");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                calls.add("upgrade " + oldVersion + ">" + newVersion);
            }
        };
        // Opening at version 1 twice calls onCreate once and nothing the second time; reopening at
        // 2 calls onUpgrade with 1 and 2. The list comparison also checks the order.
        Ut.setSqliteOpenHandle(app, "versioned", 1, handle);
        Ut.setSqliteOpenHandle(app, "versioned", 1, handle);
        Ut.setSqliteOpenHandle(app, "versioned", 2, handle);
        assertEquals(Arrays.asList("create", "upgrade 1>2"), calls);
    }

    /**
     * Sets only type, position, popup and count; KEYS tells addEntry which of these columns
     * identify the row.
     */
    private long add(String posId, String popupId, int count) {
        AdStatRecord record = new AdStatRecord();
        record.sdkType = "standin";
        record.posId = posId;
        record.popupId = popupId;
        record.popupCount = count;
        return Ut.addEntry(app, BASE, TABLE, KEYS, struct(), record.toContentValues(), HANDLE);
    }

    /**
     * Map from column name to SQL type for the ad_stat table: time and adPopupCount are INTEGER,
     * the rest are TEXT.
     */
    private static TableStruct struct() {
        TableStruct struct = new TableStruct();
        struct.put("time", "INTEGER");
        for (String column : new String[]{"adSdkTp", "adSdkVer", "adSdkPosId", "adSdkConfig", "adPosId", "adShowTp", "adPopupId"}) {
            struct.put(column, "TEXT");
        }
        struct.put("adPopupCount", "INTEGER");
        return struct;
    }
}
