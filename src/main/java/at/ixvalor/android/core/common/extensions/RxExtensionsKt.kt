/*
 * Bridges RxJava 1 Observables into coroutines: awaitSingle applies single() and suspends through
 * a subscriber that requests one item and resumes the continuation with it. Errors resume it with
 * the exception, and cancelling the coroutine unsubscribes.
 */
@file:JvmName("RxExtensionsKt")

package at.ixvalor.android.core.common.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Observable
import rx.Subscriber
import rx.Subscription

/**
 * Suspends until the first emitted item from an [Observable].
 */
@InternalCoroutinesApi
private suspend fun <T : Any> Observable<T>.awaitFirstValue(): T =
    suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        val subscriber: Subscription = subscribe(
            object : Subscriber<T>() {
                override fun onNext(value: T) {
                    cont.resumeWith(Result.success(value))
                }

                override fun onStart() {
                    // Requests just one item, since only the first value resumes the continuation.
                    request(1)
                }

                override fun onCompleted() {
                    // Completing without a value fails the wait; the isActive check skips this
                    // once onNext has already resumed.
                    if (cont.isActive) {
                        cont.resumeWith(Result.failure(IllegalStateException("Should have invoked onNext")))
                    }
                }

                override fun onError(e: Throwable) {
                    cont.tryResumeWithException(e)?.let { cont.completeResume(it) }
                }
            }
        )
        // Unsubscribing on cancellation stops the upstream once the waiting coroutine is
        // cancelled.
        cont.unsubscribeOnCancellation(subscriber)
    }

/**
 * Suspends until this [Observable] emits its single item.
 */
@InternalCoroutinesApi
suspend fun <T : Any> Observable<T>.awaitSingle(): T =
    single().awaitFirstValue()

private fun CancellableContinuation<*>.unsubscribeOnCancellation(sub: Subscription) {
    invokeOnCancellation { sub.unsubscribe() }
}
