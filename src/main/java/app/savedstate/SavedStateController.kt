/*
 * Wraps the AndroidX SavedStateRegistryController for an owner of this package's
 * SavedStateRegistryOwner type and adds lifecycle checks before delegating. performAttach must run
 * while the owner is still INITIALIZED. performRestore attaches first if that has not happened and
 * must run before STARTED. performSave delegates without checks, and the attached flag keeps
 * restore from attaching again after an explicit attach.
 */
package app.savedstate

import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController

class SavedStateController private constructor(
    private val lifecycleOwner: SavedStateRegistryOwner,
) {
  /**
   * Set only by a successful performAttach, so performRestore attaches itself only when no
   * explicit attach came first.
   */
  private var attached = false

  // The AndroidX controller does the registry work; its owner hands on this owner's lifecycle.
  private val controller: SavedStateRegistryController = SavedStateRegistryController.create(object : androidx.savedstate.SavedStateRegistryOwner {
    override val lifecycle: Lifecycle get() = lifecycleOwner.lifecycle
    // Resolved on every access, so it returns the registry of the controller assigned above rather
    // than reading it during construction.
    override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry
  })

  /**
   * Captured once; this is the same registry object the controller attaches, restores and saves.
   */
  val savedStateRegistry: SavedStateRegistry = controller.savedStateRegistry

  @MainThread
  fun performAttach() {
    val lifecycle = lifecycleOwner.lifecycle

    // For example, an owner already in CREATED fails here with IllegalStateException and the
    // controller is never attached.
    check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
      "Restarter must be created only during owner's initialization stage"
    }
    // Adds the recreator observer and attaches the registry to the lifecycle.
    controller.performAttach()
    attached = true
  }

  @MainThread
  fun performRestore(savedState: Bundle?) {
    if (!attached) {
      performAttach()
    }

    val lifecycle = lifecycleOwner.lifecycle

    // Any state below STARTED passes, that is DESTROYED, INITIALIZED or CREATED; STARTED or
    // RESUMED throws IllegalStateException.
    check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      "performRestore cannot be called when owner is ${lifecycle.currentState}"
    }

    controller.performRestore(savedState)
  }

  @MainThread
  fun performSave(outBundle: Bundle) {
    // No attach or lifecycle check here; the controller writes the registry's state into
    // outBundle.
    controller.performSave(outBundle)
  }

  companion object {
    @JvmStatic
    fun create(owner: SavedStateRegistryOwner): SavedStateController = SavedStateController(owner)
  }
}
