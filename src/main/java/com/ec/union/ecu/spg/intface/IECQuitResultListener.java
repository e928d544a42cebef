/*
 * Quit callback: onQuit when the exit goes ahead, onCancel when the player backs out.
 */
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
