package com.ec.ke.shen;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

/**
 * A record kept in the entry store, stamped with its creation time.
 */
public abstract class BaseRecord implements DbEntry {
    /**
     * Set when the object is made, so an entry filled from a cursor keeps that time unless
     * fromCursor overwrites it.
     */
    public long time = System.currentTimeMillis();

    public abstract JSONObject toJson();

    public abstract <T> T fromJson(JSONObject json);

    @Override
    public abstract BaseRecord fromCursor(Cursor c);

    @Override
    public abstract ContentValues toContentValues();
}
