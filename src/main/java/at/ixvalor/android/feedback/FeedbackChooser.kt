package at.ixvalor.android.feedback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import rx.Subscriber
import app.usecase.BaseUseCaseBuilder

internal class FeedbackChooser(private val chooseFeedback: BaseUseCaseBuilder<Boolean>) : LifecycleObserver {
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
        chooseFeedback.clear()
    }

    /**
     * Adds this chooser as a [LifecycleObserver] to the [FragmentActivity] and subscribes to
     * [chooseFeedback] with [forceShow].
     * @param forceShow passed on to [chooseFeedback].
     * @param action will be executed if the [chooseFeedback] returns true.
     */
    fun showFeedback(
        activity: FragmentActivity,
        forceShow: Boolean = false,
        action: () -> Unit,
    ) {
        // The observer is never removed here. A repeated add on the same lifecycle is ignored by
        // the lifecycle registry.
        activity.lifecycle.addObserver(this)
        // The subscription is not kept; ending it early depends on clear() in clean.
        chooseFeedback.setValue(forceShow).subscribe(FeedbackSubscriber(action))
    }

    /**
     * Calls [showFeedback] with forceShow set to true.
     */
    fun show(
        activity: FragmentActivity,
        action: () -> Unit,
    ) = showFeedback(activity, true, action)
}
