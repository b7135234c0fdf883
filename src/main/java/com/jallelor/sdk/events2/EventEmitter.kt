/*
 * Passes an integer event to the hub's plain flow through tryEmit; throws NullPointerException if
 * flowProvider() returns null.
 */
package com.jallelor.sdk.events2

import com.jallelor.sdk.EventHubProvider

object EventEmitter {

    @JvmStatic
    fun emitEvent(event: Int) {
        EventHubProvider.flowProvider()!!.plain()
            .tryEmit(event)
    }

}
