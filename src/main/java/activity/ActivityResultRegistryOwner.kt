/*
 * Exposes an ActivityResultRegistry through one read-only property for implementers.
 */
package activity

import androidx.activity.result.ActivityResultRegistry

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}
