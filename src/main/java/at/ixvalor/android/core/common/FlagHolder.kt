package at.ixvalor.android.core.common

import java.util.concurrent.atomic.AtomicBoolean

/**
 * class to hold a concurrency guard flag
 */
class FlagHolder {
    /**
     * The flag starts cleared. compareAndSet lets exactly one caller claim it.
     */
    val flag = AtomicBoolean(false)
}
