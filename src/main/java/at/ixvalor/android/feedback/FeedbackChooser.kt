package at.ixvalor.android.feedback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rx.Subscriber
import app.usecase.BaseUseCaseBuilder

class FeedbackChooser(private val chooseFeedback: BaseUseCaseBuilder<Boolean>) : LifecycleObserver {
    /**
     * Completion and errors are ignored, so a failed check just shows nothing. Only a true onNext
     * runs the action.
     */
    class FeedbackSubscriber(private val action: () -> Unit) : Subscriber<Any?>() {
        override fun onCompleted() {
            /* no-op */
        }

        override fun onError(e: Throwable) {
            /* no-op */
        }

        override fun onNext(show: Any?) {
            // A null or non-Boolean value makes this cast throw.
            invokeIfShown(show as Boolean)
        }

        internal fun invokeIfShown(show: Boolean) {
            if (show) action.invoke()
        }
    }

    /**
     * Clears [chooseFeedback] when the owner reaches [Lifecycle.Event.ON_PAUSE].
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    private fun clean() {
        // Called on each ON_PAUSE of every lifecycle this chooser was added to.
        chooseFeedback.clearSubscriptions()
    }

    /**
     * Adds this chooser as a [LifecycleObserver] to the [FragmentActivity] and subscribes to
     * [chooseFeedback] with [forceShow].
     * @param forceShow passed on to [chooseFeedback].
     * @param onAccepted will be executed if the [chooseFeedback] returns true.
     */
    fun chooseFeedback(
        context: FragmentActivity,
        forceShow: Boolean = false,
        onAccepted: () -> Unit,
    ) {
        // The observer is never removed here. A repeated add on the same lifecycle is ignored by
        // the lifecycle registry.
        context.lifecycle.addObserver(this)
        // The subscription is not kept; ending it early depends on clearSubscriptions() in clean.
        chooseFeedback.setValue(forceShow).subscribe(FeedbackSubscriber(onAccepted))
    }

    /**
     * Calls [chooseFeedback] with forceShow set to true.
     */
    fun show(
        activity: FragmentActivity,
        action: () -> Unit,
    ) = chooseFeedback(activity, true, action)
}
