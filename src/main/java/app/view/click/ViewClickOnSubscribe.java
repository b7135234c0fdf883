/*
 * Bridges a view's clicks into an Rx stream. Each subscription installs a click listener that
 * emits null while subscribed, and unsubscribing removes the view's click listener on the main
 * thread.
 */
package app.view.click;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

import rx.android.MainThreadSubscription;

final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {

    final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        // Subscribing from any other thread fails here.
        MainThreadSubscription.verifyMainThread();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        };

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnClickListener(null);
            }
        });

        // Set last, after the cleanup is registered. A view keeps one click listener, so a newer
        // subscription replaces an older one's.
        view.setOnClickListener(listener);
    }
}
