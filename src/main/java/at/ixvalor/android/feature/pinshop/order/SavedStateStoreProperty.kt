/*
 * Maps a property onto a SavedStateHandle key. Setting always stores the value, but in live-data
 * mode getting it also deletes it, making each stored value readable once.
 */
package at.ixvalor.android.feature.pinshop.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateStoreProperty(
    isLiveData: Boolean,
    handle: SavedStateHandle,
    key: String
) : ReadWriteProperty<ViewModel, Any?> {


    val isLiveData = isLiveData
    val handle = handle
    val key = key

    /**
     * The first read after a set returns the value, and in live-data mode the second returns null.
     */
    override fun getValue(thisRef: ViewModel, property: KProperty<*>) =
        if (isLiveData) handle.remove<Any?>(key) else handle.get<Any?>(key)

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: Any?) {
        handle.set(key, value)
    }
}
