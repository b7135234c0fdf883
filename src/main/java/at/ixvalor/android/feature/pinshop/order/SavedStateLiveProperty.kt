package at.ixvalor.android.feature.pinshop.order

import androidx.lifecycle.h0_2
import androidx.lifecycle.q0_2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate keyed only by key, so delegates sharing one key share a value; isLiveData picks which
 * handle read is used.
 */
class SavedStateLiveProperty(
    isLiveData: Boolean,
    handle: h0_2,
    key: String
) : ReadWriteProperty<q0_2, Any?> {


    val isLiveData = isLiveData
    val handle = handle
    val key = key

    override fun getValue(thisRef: q0_2, property: KProperty<*>) =
        if (isLiveData) handle.i(key) else handle.e(key)

    override fun setValue(thisRef: q0_2, property: KProperty<*>, value: Any?) {
        handle.l(key, value)
    }
}
