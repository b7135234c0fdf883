package app.galririo

import android.util.LruCache
import androidx.appcompat.app.AppCompatActivity

/**
 * Returns a [GalriRio] for the current [AppCompatActivity] instance.
 * This method can be used to retain cache entries during a configuration change.
 *
 * @receiver The [AppCompatActivity] for which to get the cache.
 * @return A GalriRio for the given activity.
 */
fun AppCompatActivity.obtainGalriRio(): GalriRio {
    val lastNonConfigurationInstance = this.lastCustomNonConfigurationInstance
    // Only a retained GalriRio is reused. Any other retained object, or none, yields a
    // fresh cache.
    return if (lastNonConfigurationInstance is GalriRio) {
        // Reuse the cache retained from the last non configuration instance.
        lastNonConfigurationInstance
    } else {
        // Create a new cache instance with a size limit of 1
        LruGalriRio(
            LruCache(1)
        )
    }
}
