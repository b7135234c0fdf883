/*
 * Supplies a coroutine dispatcher, Dispatchers.IO unless an implementation overrides it.
 */
package at.ixvalor.android.core.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
