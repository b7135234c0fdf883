/*
 * Formats integers derived from a pad size as lowercase hex, either by a fixed formula or, when a
 * given set is empty, by drawing one random number just below the pad size.
 */
package com.jallelor.sdk.strings

import kotlin.random.Random

abstract class HexUtils {
    companion object {
        @JvmStatic
        fun encodeHex(padSize: Int, value: Int): String {
            // padSize 2 with value 5 gives 45, which prints as "2d"; a sum that overflows Int
            // prints as eight hex digits.
            return Integer.toHexString(padSize * 20 + value)
        }

        @JvmStatic
        fun padHex(padSize: Int): String {
            return encodeHex(padSize, 1)
        }

        // An empty set is replaced by one random hex value from [padSize - 17, padSize - 1)
        @JvmStatic
        fun addRandomHex(set: Set<String>, padSize: Int): Set<String> {
            if (set.isNotEmpty()) {
                return set
            }
            return setOf(
                Integer.toHexString(
                    Random.nextInt(
                        padSize - 17,
                        padSize - 1
                    )
                )
            )
        }
    }

    /**
     * Both instance hooks default to empty sets for subclasses to override.
     */
    open fun noHexSamples(): Set<String> {
        return emptySet()
    }

    open fun noHexValues(): Set<String> {
        return emptySet()
    }

}
