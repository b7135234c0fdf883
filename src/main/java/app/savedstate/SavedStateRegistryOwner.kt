/*
 * Defines an owner that combines a lifecycle with a SavedStateRegistry; SavedStateController
 * checks its lifecycle states.
 */
package app.savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface SavedStateRegistryOwner : LifecycleOwner {
  val savedStateRegistry: SavedStateRegistry
}
