/*
 * Manages SQLite databases keyed by base name, each through one cached SQLiteOpenHelper in the
 * helpers map. setOpenHandle creates or replaces a helper at a given version, and open falls back
 * to version 1 with no handle when none is cached. addEntry creates a table from a TableStruct and
 * primary key on first use, then inserts. Reads, updates and single deletes build their WHERE
 * clause with keySelection, which looks up the table's primary key columns and binds the caller's
 * values as arguments. deleteEntries closes a whole database and drops its file.
 */
package com.ec.ke.shen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entry store: one SQLite database per base name. Values always go in as arguments.
 */
public class DbHelper {
    /**
     * Read and written only inside the synchronized methods setOpenHandle, open and deleteEntries.
     */
    private static final Map<String, SQLiteOpenHelper> helpers = new HashMap<>();

    /**
     * Opens the base at that version, calling the handle when it is created or upgraded.
     */
    public static synchronized void setOpenHandle(Context context, String baseName, int version, final SqliteOpenHandle handle) {
        // An earlier helper for the base is closed first, so calling again with a higher version
        // swaps in a new helper.
        SQLiteOpenHelper old = helpers.remove(baseName);
        if (old != null) {
            old.close();
        }
        // The application context keeps the cached helper from holding on to an activity.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), baseName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // With a null handle nothing is created here, and tables appear lazily through
                // addEntry.
                if (handle != null) {
                    handle.onCreate(db);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (handle != null) {
                    handle.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
        // Opening right away runs onCreate or onUpgrade now, inside this synchronized call, not on
        // the first query.
        helper.getWritableDatabase();
        helpers.put(baseName, helper);
    }

    private static synchronized SQLiteDatabase open(Context context, String baseName) {
        // A base used before setOpenHandle gets version 1 and no handle; a later setOpenHandle
        // with a higher version replaces that helper.
        if (!helpers.containsKey(baseName)) {
            setOpenHandle(context, baseName, 1, null);
        }
        return helpers.get(baseName).getWritableDatabase();
    }

    /**
     * Creates the table when missing and inserts the data, replacing a row with the same key.
     * Returns the row id, -1 on failure.
     */
    public static <T extends DbEntry> long addEntry(Context context, String baseName, String tableName,
                                                    String[] primaryKeys, TableStruct tableStruct, ContentValues data, EntryHandle<T> handle) {
        try {
            List<String> columns = new ArrayList<>();
            for (Map.Entry<String, String> column : tableStruct.entrySet()) {
                columns.add(column.getKey() + " " + column.getValue());
            }
            // The order of primaryKeys sets the key column order, and keySelection relies on that
            // order to pair values with columns.
            columns.add("PRIMARY KEY(" + TextUtils.join(",", primaryKeys) + ")");
            SQLiteDatabase db = open(context, baseName);
            // This runs on every add. IF NOT EXISTS makes it a no-op once the table exists, so a
            // changed TableStruct does not alter an existing table.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" + TextUtils.join(",", columns) + ")");
            // CONFLICT_REPLACE removes a row with the same primary key before inserting. The new
            // row id is returned, or -1 when the insert fails.
            return db.insertWithOnConflict(tableName, null, data, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static <T extends DbEntry> T getEntry(Context context, String baseName, String tabName, String[] primaryKeyValues, EntryHandle<T> handle) {
        // wholeKey requires a value for every key column, so at most one row matches. No match, or
        // a wrong number of values (which throws inside query), gives null.
        SparseArray<T> entries = query(context, baseName, tabName, primaryKeyValues, null, handle, true);
        return entries.size() == 0 ? null : entries.get(0);
    }

    /**
     * The rows whose leading key columns equal the given values (all rows when none are given),
     * keyed 0, 1, 2 …
     */
    public static <T extends DbEntry> SparseArray<T> getEntries(Context context, String baseName, String[] primaryKeyValues, String tabName,
                                                                String[] columns, TableStruct tableStruct, EntryHandle<T> handle) {
        // Example: with key (a,b) and values {"x"} the selection is a=?, so every row with a equal
        // to x is returned.
        return query(context, baseName, tabName, primaryKeyValues, columns, handle, false);
    }

    public static int updateEntry(Context context, String baseName, String tabName, String[] primaryKeyValues, ContentValues cv) {
        try {
            SQLiteDatabase db = open(context, baseName);
            // Needs one value per key column; otherwise keySelection throws, the catch prints it,
            // and 0 rows is reported.
            return db.update(tabName, cv, keySelection(db, tabName, primaryKeyValues, true), primaryKeyValues);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean deleteEntry(Context context, String baseName, String tabName, String[] primaryKeyValues) {
        try {
            SQLiteDatabase db = open(context, baseName);
            // True only when at least one row was removed. A key mismatch or a missing table is
            // caught and gives false.
            return db.delete(tabName, keySelection(db, tabName, primaryKeyValues, true), primaryKeyValues) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static synchronized boolean deleteEntries(Context context, String baseName) {
        // The helper is closed before deleteDatabase so no open connection holds the file. The
        // next open recreates the base at version 1 unless setOpenHandle runs again.
        SQLiteOpenHelper helper = helpers.remove(baseName);
        if (helper != null) {
            helper.close();
        }
        return context.deleteDatabase(baseName);
    }

    private static <T extends DbEntry> SparseArray<T> query(Context context, String baseName, String tabName, String[] primaryKeyValues,
                                                            String[] columns, EntryHandle<T> handle, boolean wholeKey) {
        SparseArray<T> entries = new SparseArray<>();
        try {
            SQLiteDatabase db = open(context, baseName);
            // An empty value array counts as none: with wholeKey false that selects all rows, and
            // with wholeKey true keySelection throws.
            String[] args = primaryKeyValues == null || primaryKeyValues.length == 0 ? null : primaryKeyValues;
            try (Cursor c = db.query(tabName, columns, keySelection(db, tabName, args, wholeKey), args, null, null, null)) {
                while (c.moveToNext()) {
                    // The handle supplies a fresh entry per row, which fills itself from the
                    // cursor's current row. Keys 0, 1, 2 follow cursor order.
                    T entry = handle.newEntry();
                    entry.fromCursor(c);
                    entries.put(entries.size(), entry);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing table, is only printed, and the rows read before it
            // are still returned.
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * "k1=? AND k2=?" over the table's primary key columns in key order, as many as values are
     * given; wholeKey asks for every key column. Without values and wholeKey: null, all rows.
     */
    private static String keySelection(SQLiteDatabase db, String tabName, String[] values, boolean wholeKey) {
        if (values == null && !wholeKey) {
            return null;
        }
        String[] keys;
        int count = 0;
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + tabName + ")", null)) {
            keys = new String[c.getCount()];
            while (c.moveToNext()) {
                int pk = c.getInt(c.getColumnIndexOrThrow("pk"));
                if (pk > 0) {
                    keys[pk - 1] = c.getString(c.getColumnIndexOrThrow("name")) + "=?";
                    count++;
                }
            }
        }
        // Example: key (a,b) and values {"x"} give count 2. With wholeKey that throws; without it
        // the clause is a=?.
        if (values == null || values.length > count || (wholeKey && values.length != count)) {
            throw new IllegalArgumentException("key values do not match the primary key of " + tabName);
        }
        // copyOf keeps the leading key columns, one per value, joined as k1=? AND k2=? to line up
        // with the bound arguments.
        return TextUtils.join(" AND ", Arrays.copyOf(keys, values.length));
    }
}
