/*
 * Sealed set of value shapes, so a when over Value2 needs no else branch.
 */
package com.jallelor.sdk.doubles

sealed interface Value2 {
    object NullValue2 : Value2

    class StringValue(
        val text: String
    ) : Value2

    class IntValue(
        val number: Int
    ) : Value2

    class TaggedValue(
        val tag: Int,
        val flag: Boolean,
        val label: String
    ) : Value2

    /**
     * Only variant and count are public; index stays private to this class.
     */
    class PairValue(
        private val index: Int,
        val variant: Variant,
        val count: Int
    ) : Value2
}
