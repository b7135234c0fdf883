/*
 * Parses a yyyy-MM-dd string as midnight in the Europe/Vienna time zone and returns null instead
 * of throwing when the text cannot be parsed.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseDate(): Date? = parseDateInVienna()

private fun String.parseDateInVienna(): Date? {
    return try {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).apply {
            timeZone = TimeZone.getTimeZone("Europe/Vienna")
        }.parse(this)
    } catch (e: ParseException) {
        null
    }
}
