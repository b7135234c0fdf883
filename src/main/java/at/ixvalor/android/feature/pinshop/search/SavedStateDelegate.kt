/*
 * A property delegate that reads and writes one SavedStateHandle entry under a fixed key. When
 * isSerializable is true, each read removes the entry, so a second read returns null.
 */
package at.ixvalor.android.feature.pinshop.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateDelegate<T>(
    private val isSerializable: Boolean,
    private val handle: SavedStateHandle,
    private val key: String,
) : ReadWriteProperty<ViewModel, T?> {

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): T? {
        return if (isSerializable) {
            handle.remove<T>(key)
        } else {
            handle.get<T>(key)
        }
    }

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T?) {
        handle[key] = value
    }
}
