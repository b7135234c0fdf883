package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding.internal.Preconditions;
import rx.android.MainThreadSubscription;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the back-press callback each time the back button is pressed.
 */
public final class BackPressedObservable implements Observable.OnSubscribe<OnBackPressedCallback> {

	private final OnBackPressedDispatcher dispatcher;

	private BackPressedObservable(OnBackPressedDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	/**
	 * Create an observable of interactions with the back-button of an activity.
	 * <p>
	 * <em>Warning:</em> The created observable registers a callback at the {@link OnBackPressedDispatcher}
	 * of the given {@link FragmentActivity}. To unregister the callback the returned Observable needs to be
	 * unsubscribed from.
	 * <p>
	 *
	 * @param activity the activity that wraps the back-button
	 * @return an Observable of interactions with the back-button of the given activity. The registered
	 * {@link OnBackPressedCallback} will be emitted everytime the back-button is pressed.
	 */
	public static Observable<OnBackPressedCallback> fromActivity(@NonNull FragmentActivity activity) {
		Preconditions.checkNotNull(activity, "activity == null");
		return createObservable(activity.getOnBackPressedDispatcher());
	}

	@NonNull
	private static Observable<OnBackPressedCallback> createObservable(
		@NonNull final OnBackPressedDispatcher dispatcher) {

		Preconditions.checkNotNull(dispatcher, "dispatcher == null");
		return Observable.create(new BackPressedObservable(dispatcher));
	}

	@Override public void call(final Subscriber<? super OnBackPressedCallback> subscriber) {
		// Dispatcher callbacks are registered and removed on the main thread, which this checks.
		MainThreadSubscription.verifyMainThread();

		// Enabled from the start, so while subscribed it takes back presses ahead of callbacks
		// registered earlier.
		final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// A press between unsubscription and removal is consumed but not emitted.
				if (!subscriber.isUnsubscribed()) {
					subscriber.onNext(this);
				}
			}
		};

		// Unsubscribing removes the callback; without this it would keep intercepting back
		// presses.
		subscriber.add(
			new MainThreadSubscription() {
				@Override protected void onUnsubscribe() {
					callback.remove();
				}
			});
		dispatcher.addCallback(callback);
	}
}
