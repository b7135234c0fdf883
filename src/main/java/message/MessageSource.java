package message;

import app.core2.ManagedSubscriber;

/**
 * A text that is loaded in the background and delivered to a subscriber (MessagePresenter's terms-of-service
 * text and document link).
 */
public interface MessageSource {

    /** Starts loading; the text reaches the subscriber's onValue. */
    void load(ManagedSubscriber<String> subscriber);

    /** Stops a load in progress; its subscriber gets nothing more. */
    void cancel();
}
