package com.ec.ke.shen;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A row of the entry store.
 */
public interface DbEntry {
    /**
     * Fills this entry from the cursor's current row and returns it.
     */
    DbEntry fromCursor(Cursor c);

    /**
     * Column names must match the table made from the TableStruct.
     */
    ContentValues toContentValues();
}
