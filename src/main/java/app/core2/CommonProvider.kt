/*
 * Creates a new DefaultDispatcherProvider on every call and returns either the whole provider or
 * only its dispatcher.
 */
package app.core2

import at.ixvalor.android.core.common.DefaultDispatcherProvider
import at.ixvalor.android.core.common.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher

object CommonProvider {
    fun createCommonFactory(): DispatcherProvider = DefaultDispatcherProvider()

    fun createDispatcher(): CoroutineDispatcher = DefaultDispatcherProvider().dispatcher
}
