package com.ec.ke.shen;

import android.database.sqlite.SQLiteDatabase;

/**
 * Called when a base opened with Ut.setSqliteOpenHandle is created or upgraded.
 */
public interface SqliteOpenHandle {
    void onCreate(SQLiteDatabase db);

    /**
     * Gets the version the base had and the version it is now opened at.
     */
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
