/*
 * Turns any value into a JSON string by handing it to the injected Gson with that instance's
 * configuration.
 */
package at.ixvalor.android.core.common.gson

import at.ixvalor.android.core.common.JsonSerializer
import com.google.gson.Gson

class GsonJsonConverter(private val gson: Gson) : JsonSerializer {
   override fun <T> toJson(src: T): String {
      return gson.toJson(src)
   }
}
