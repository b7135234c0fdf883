/*
 * Routes each incoming message to the handler registered for its exact runtime class, and throws
 * for unhandled or unregistered messages.
 */
package com.jallelor.sdk.importer

import com.jallelor.sdk.doubles.Value2
import kotlin.reflect.KClass

class MessageDispatcher(val handlers: HashMap<KClass<out Value2>, (Value2) -> Unit>) {
    fun dispatch(message: Value2) {
        // Lookup uses the exact class, so a subtype of a registered class still throws.
        if (message is Value2.Unhandled || !handlers.containsKey(message::class)) {
            throw Exception("Received unknown message")
        }
        handlers[message::class]?.invoke(message)
    }
}
