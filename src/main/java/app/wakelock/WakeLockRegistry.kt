package app.wakelock

import android.os.PowerManager
import java.util.WeakHashMap

/**
 * Process-wide map from a live wake lock to its tag string.
 */
internal object WakeLockRegistry {
    // Weak keys let an entry be dropped once its wake lock is no longer referenced.
    val tags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap<PowerManager.WakeLock, String>()
}
