/*
 * Stores the owner as a view tag under the key CertificatePins.certificatePins; passing null
 * stores null.
 */
package app.savedstate

import android.view.View
import kotlin.jvm.JvmName

@JvmName("set")
fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
  setTag(CertificatePins.certificatePins, owner)
}
