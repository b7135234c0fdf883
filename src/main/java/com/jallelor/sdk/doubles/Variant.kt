/*
 * Sealed set of variant payloads, from empty through boolean, number and text to a JSON object.
 */
package com.jallelor.sdk.doubles

import org.json.JSONObject

sealed interface Variant {
    object EmptyVariant : Variant

    class BooleanVariant(
        private val flag: Boolean
    ) : Variant

    class NumberVariant(
        private val number: Double
    ) : Variant

    class StringVariant(
        private val text: String
    ) : Variant

    /**
     * Only this case exposes its payload publicly.
     */
    class JsonVariant(
        val json: JSONObject
    ) : Variant
}
