package resources

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Formats a timestamp (ms since the epoch) in the device's locale and 12/24-hour setting: the date
 * part and the time part, each as [DateFormat] gives them for [context].
 */
class DateTimeFormatter(private val context: Context) {

    fun format(timestamp: Long): Pair<String?, String?> {
        val date = Date(timestamp)
        return DateFormat.getDateFormat(context).format(date) to DateFormat.getTimeFormat(context).format(date)
    }

    /** [format] for a timestamp sent as text (ms since the epoch), as push payloads carry it. */
    fun formatDateTime(timestamp: String): Pair<String?, String?> = format(timestamp.toLong())
}
