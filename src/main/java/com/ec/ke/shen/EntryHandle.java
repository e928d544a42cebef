package com.ec.ke.shen;

/**
 * Makes the empty entries that rows read from the store are filled into.
 */
public interface EntryHandle<T extends DbEntry> {
    /**
     * Must return a new, empty entry on each call.
     */
    T newEntry();
}
