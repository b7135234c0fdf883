/*
 * Holds only a private timestamp, initially -1, and an empty companion object.
 */
package com.jallelor.sdk.finally_

public class FlowHolder {
    private var timestamp = -1L

    public companion object
}
