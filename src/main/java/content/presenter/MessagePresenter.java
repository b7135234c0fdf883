/*
 * Loads strings from two message sources and forwards each value to an optional MessageView.
 * Values from primarySource go to onError through SecondaryCallback. Values from secondarySource
 * go to onSuccess through PrimaryCallback. Values arriving while no listener is set are dropped,
 * and cancelLoading cancels both sources.
 */
package content.presenter;

import androidx.annotation.Nullable;

import message.MessageSource;
import app.core2.ManagedSubscriber;

public class MessagePresenter {

    private final MessageSource primarySource;
    private final MessageSource secondarySource;

    /**
     * Nullable; clearListener sets it to null.
     */
    private MessageView listener;

    public MessagePresenter(MessageSource primarySource,
                            MessageSource secondarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void loadPrimary() {
        primarySource.load(new SecondaryCallback());
    }

    public void cancelLoading() {
        secondarySource.cancel();
        primarySource.cancel();
    }

    public void loadSecondary(boolean isDebug) {
        secondarySource.load(new PrimaryCallback());
    }

    public void setListener(@Nullable MessageView listener) {
        this.listener = listener;
    }

    private final class PrimaryCallback extends ManagedSubscriber<String> {

        @Override
        public void onValue(String value) {
            // Checked on every value because the listener can be cleared while a load is still
            // running.
            if (listener != null) {
                listener.onSuccess(value);
            }
        }
    }

    private final class SecondaryCallback extends ManagedSubscriber<String> {

        @Override
        public void onValue(String value) {
            if (listener != null) {
                listener.onError(value);
            }
        }
    }
}
