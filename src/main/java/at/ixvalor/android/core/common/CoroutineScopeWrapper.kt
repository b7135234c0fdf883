/*
 * Exposes a CoroutineScope whose context comes from a wrapped scope, which is a new MainScope by
 * default.
 */
package at.ixvalor.android.core.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

class CoroutineScopeWrapper(private val scope: CoroutineScope = MainScope()) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
