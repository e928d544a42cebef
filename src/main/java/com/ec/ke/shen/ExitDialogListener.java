/*
 * A single no-argument action that ExitDialog runs when its quit or cancel path fires.
 */
package com.ec.ke.shen;

public interface ExitDialogListener {
    void onClick();
}
