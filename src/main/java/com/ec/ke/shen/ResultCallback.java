/*
 * Receives one result of type T; ProbeRunner passes it a CheckResult.
 */
package com.ec.ke.shen;

public interface ResultCallback<T> {
    void onResult(T result);
}
