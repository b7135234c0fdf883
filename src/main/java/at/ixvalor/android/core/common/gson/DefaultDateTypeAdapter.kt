package at.ixvalor.android.core.common.gson

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Gson type adapter for [Date].
 *
 * Reads dates in one of these forms:
 *
 *  * "yyyy-MM-dd" in UTC
 *  * "yyyyMMdd_HHmmss" in Europe/Vienna time (e.g. <pre>20180620_132128</pre>)
 *  * Unix timestamp in milliseconds (e.g. <pre>1529302019791</pre>)
 *
 * Writes dates as a unix timestamp in milliseconds.
 */
class DefaultDateTypeAdapter(dateType: Class<out Date>) : TypeAdapter<Date>() {
   /**
    * Only Date itself is accepted; a subclass fails here with IllegalArgumentException.
    */
   private val dateType: Class<out Date> = validateDateType(dateType)
   private val formats: MutableList<SimpleDateFormat> = arrayListOf(
      SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") },
      SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).apply { timeZone = TimeZone.getTimeZone("Europe/Vienna") }
   )

   /**
    * SimpleDateFormat is not thread-safe, so parsing locks the shared list. Formats are tried in
    * order: "2018-06-20" matches the first, "20180620_132128" the second, and "1529302019791"
    * neither, so it is read as epoch milliseconds.
    */
   private fun parseDate(date: String) = synchronized(formats) {
      for (format in formats) {
         try {
            // A null result is reported as malformed input rather than trying the later formats.
            return@synchronized format.parse(date) ?: throw JsonSyntaxException(date)
         } catch (e: ParseException) {
            // Ignored: try the next format, then fall back to a unix timestamp
         }
      }
      // Input that matches no pattern and is not a whole number, such as "abc", raises
      // JsonSyntaxException.
      return@synchronized Date(date.toLongOrNull() ?: throw JsonSyntaxException(date))
   }

   @Throws(IOException::class)
   override fun read(input: JsonReader): Date? {
      if (input.peek() == JsonToken.NULL) {
         input.nextNull()
         return null
      }
      val date = parseDate(input.nextString())
      if (this.dateType == Date::class.java) {
         return date
      }
      // Cannot be reached while the constructor limits dateType to Date.
      throw AssertionError()
   }

   @Throws(IOException::class)
   override fun write(out: JsonWriter, value: Date?) {
      if (value == null) {
         out.nullValue()
      } else {
         // Written as a unix timestamp in milliseconds
         out.value(value.time)
      }
   }

   override fun toString(): String {
      return "DefaultDateTypeAdapter(" + formats[0].toPattern() + ")"
   }

   companion object {
      private fun validateDateType(dateType: Class<out Date>): Class<out Date> {
         require(dateType == Date::class.java) { "Date type must be of ${Date::class.java} but was $dateType" }
         return dateType
      }
   }
}
