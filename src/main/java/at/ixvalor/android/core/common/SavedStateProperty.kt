/*
 * Backs a delegated property with a value that is kept in the owner's saved state. On the owner's
 * ON_CREATE it registers as provider under providerKey and takes any restored bundle. After that,
 * reads and writes use the in-memory value, which saveState packs into a bundle when the registry
 * saves.
 */
package at.ixvalor.android.core.common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that keeps its value in the saved state of the [owner] under [providerKey]
 */
class SavedStateProperty<T : Any?>(
    private val owner: SavedStateRegistryOwner,
    private val initialValue: T,
    private val providerKey: String
) : ReadWriteProperty<SavedStateRegistryOwner, T>, SavedStateRegistry.SavedStateProvider {

    /**
     * Holds initialValue until a restored bundle replaces it.
     */
    private var value: T = initialValue

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // If no bundle was restored, value stays as it is. If a bundle exists but holds
                // null under the key, value falls back to initialValue.
                val savedStateRegistry = owner.savedStateRegistry

                // Register this object for the given providerKey
                savedStateRegistry.registerSavedStateProvider(providerKey, this)
                // Get the previously saved state that we need to restore
                val previousState = savedStateRegistry.consumeRestoredStateForKey(providerKey)
                // Apply the previously saved state
                if (previousState != null) {
                    (previousState.get(SAVED_STATE_DELEGATE_KEY)
                        ?.unwrap<T>() ?: initialValue).also { value = it }
                }
            }
        });
    }

    private fun checkRestored() {
        val lifecycle = owner.lifecycle
        // Rejects access while the owner is INITIALIZED or DESTROYED, since neither is at least
        // CREATED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            throw IllegalStateException("Saved state not restored yet. View lifecycle is ${lifecycle.currentState}!")
        }
    }

    override fun getValue(thisRef: SavedStateRegistryOwner, property: KProperty<*>): T {
        checkRestored()
        return value
    }

    override fun setValue(thisRef: SavedStateRegistryOwner, property: KProperty<*>, value: T) {
        checkRestored()
        this.value = value
    }

    /**
     * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
     */
    override fun saveState(): Bundle =
        bundleOf(SAVED_STATE_DELEGATE_KEY to value)

    private companion object {
        // Each provider has its own bundle, so this shared inner key never collides across
        // providerKeys.
        private const val SAVED_STATE_DELEGATE_KEY = "saved_state_delegate_key"
    }
}
