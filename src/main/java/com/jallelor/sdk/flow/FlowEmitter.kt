// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.flow

import com.jallelor.sdk.result.CameraEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Hand-built two-argument suspend lambda that, run in a coroutine scope, emits one heartbeat event
 * into the owner's events flow and then completes.
 */
internal class FlowEmitter(
    private val owner: EventFlowSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Each run gets a fresh instance, so the label starts at 0; the scope argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        return FlowEmitter(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Returns Unit, or COROUTINE_SUSPENDED when the emit must wait.
        return (create(scope, continuation) as FlowEmitter).invokeSuspend(Result.success(Unit))
    }

    // 0 = not started, 1 = resumed after the heartbeat emit suspended
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = owner.events
                // Set before emitting so a later resume lands in branch 1.
                label = 1
                // This object is the completion, so a suspended emit resumes here through
                // invokeSuspend.
                return if (suspend { flow.emit(CameraEvent.Heartbeat) }
                        .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else Unit
            }
            1 -> {
                // Rethrows any failure from the suspended emit.
                result.getOrThrow()
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
