package locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The locale the app runs in: the first locale of the current configuration, else the JVM default.
 */
class LocaleResolver(private val context: Context) {

    fun currentLocale(): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
}
