/*
 * Backs a ViewModel property with one SavedStateHandle key; with useAlternate, each read removes
 * the value, so later reads see null until the next write.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateDelegate<T>(private val useAlternate: Boolean, private val handle: SavedStateHandle, private val key: String) : ReadWriteProperty<ViewModel, T> {
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: ViewModel, property: KProperty<*>) = (if (useAlternate) handle.remove<Any?>(key) else handle.get<Any?>(key)) as T

  override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
    handle.set(key, value)
  }
}
