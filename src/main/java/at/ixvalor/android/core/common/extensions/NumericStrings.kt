/*
 * Parses user-entered numbers as BigDecimal with the default locale's number format, and checks
 * for ASCII letters and digits.
 */
package at.ixvalor.android.core.common.extensions

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException

fun String.isAlphanumeric() =
    isNotEmpty() && Regex("^[a-zA-Z0-9]*$").matches(this)

/**
 * NumberFormat.parse reads a leading number and ignores trailing text, so "12abc" gives 12;
 * ParseException arises only when no number starts the string.
 */
private fun parseBigDecimal(str: String): BigDecimal =
    NumberFormat.getInstance().apply {
        (this as DecimalFormat).isParseBigDecimal = true
    }.parse(str) as BigDecimal

fun String?.parseBigDecimalOrNull() =
    takeIf { !it.isNullOrEmpty() }?.let {
        try {
            parseBigDecimal(it)
        } catch (ex: ParseException) {
            null
        }
    }

fun String?.parseBigDecimalOrZero() =
    takeIf { !it.isNullOrEmpty() }.let {
        try {
            parseBigDecimal(it ?: "0")
        } catch (ex: ParseException) {
            BigDecimal.ZERO
        }
    }
