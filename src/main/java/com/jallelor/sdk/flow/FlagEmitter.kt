/*
 * Emits an ExposureLockChanged command carrying the constructor's enabled flag to the owner's
 * command flow each time it is invoked.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.result.CameraCommand
import kotlinx.coroutines.CoroutineScope

/** Publishes the exposure lock state as a command. */
class FlagEmitter(
    private val owner: CameraSession,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.getCommandFlow().emit(CameraCommand.ExposureLockChanged(enabled))
    }
}
