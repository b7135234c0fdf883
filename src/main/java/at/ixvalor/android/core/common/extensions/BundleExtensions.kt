package at.ixvalor.android.core.common.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Converts a Map to `Bundle`
 */
fun Map<String, Any?>.toBundle(): Bundle {
    // Every value must be a type bundleOf supports, otherwise it throws IllegalArgumentException.
    return bundleOf(*this.toList().toTypedArray())
}
