package at.ixvalor.android.core.common.biometrics;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import rx.Emitter;
import rx.Observable;

/**
 * Wraps the default {@link BiometricPrompt} to provide an RxJava friendly way hide the callbacks
 * by using an Observable to wrap the Callbacks.
 */
public final class PscBiometricPrompt {

    /**
     * release() sets this to null, after which startAuthentication can no longer be used.
     */
    private BiometricPrompt biometricPrompt;

    /**
     * The one current listener. A new subscription replaces it, and the forwarding callback drops
     * events while it is null.
     */
    private BiometricPrompt.AuthenticationCallback callback;

    private void setCallback(BiometricPrompt.AuthenticationCallback callback) {
        this.callback = callback;
    }

    public PscBiometricPrompt(@NonNull final FragmentActivity activity,
                              @NonNull final Executor executor) {
        // The prompt is created once with a forwarding callback, so listeners can be swapped
        // without recreating it.
        this.biometricPrompt = new BiometricPrompt(activity, executor,
                new BiometricPrompt.AuthenticationCallback() {

                    @Override
                    public void onAuthenticationError(final int errorCode, @NonNull
                    final CharSequence errString) {
                        // No subscriber yet, or already released: the event is dropped.
                        if (callback == null) {
                            return;
                        }
                        callback.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        if (callback == null) {
                            return;
                        }
                        callback.onAuthenticationFailed();
                    }

                    @Override
                    public void onAuthenticationSucceeded(final
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                        if (callback == null) {
                            return;
                        }
                        callback.onAuthenticationSucceeded(result);
                    }
                });
    }

    public void startAuthentication(@NonNull final BiometricPrompt.PromptInfo promptInfo,
                                    @NonNull final BiometricPrompt.CryptoObject cryptoObject) {
        // Results only reach a subscriber of observe(). Start this after subscribing, or the
        // outcome is dropped.
        biometricPrompt.authenticate(promptInfo, cryptoObject);
    }

    /**
     * Creates an {@link Observable} of the {@link BiometricPrompt} which is only created
     * when an {@link rx.Observer} starts to subscribe. The {@link Observable} is never
     * completed but the callback are removed from the prompt when the {@link rx.Observer}
     * stops to listen to {@link Observable}.
     * The callbacks are called on the main thread and only the following events will be emitted:
     * <ul>
     * <li>Authentication error (except User cancelled and Negative button)</li>
     * <li>Authentication succeeded</li>
     * </ul>
     *
     * @return an {@link Observable} which emits the results of the {@link BiometricPrompt}.
     */
    public static Observable<BiometricPromptResult> observe(@NonNull final PscBiometricPrompt
                                                                    prompt) {

        // LATEST keeps only the newest undelivered result for a slow subscriber.
        return Observable.create(emitter -> subscribe(prompt, emitter),
                Emitter.BackpressureMode.LATEST);

    }

    /**
     * Runs on unsubscribe. It throws IllegalStateException off the main thread.
     */
    private static void release(final PscBiometricPrompt prompt) throws Exception {
        ensureMainThread();
        prompt.setCallback(null);
        prompt.biometricPrompt = null;
    }

    private static void subscribe(final PscBiometricPrompt prompt, final Emitter<BiometricPromptResult> emitter) {

        // onAuthenticationFailed is not overridden, so unrecognised attempts are never emitted.
        final BiometricPrompt.AuthenticationCallback callback = new
                BiometricPrompt.AuthenticationCallback() {


                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        // Throws off the main thread, so the constructor's executor must deliver
                        // callbacks on the main thread.
                        assertMainThread();

                        // error 13 == negative button
                        // error 10 == cancel by user
                        if (errorCode != 13 && errorCode != 10) {
                            // Errors go out as onNext, not onError, so the stream stays open for
                            // later attempts.
                            emitter.onNext(BiometricPromptResult.error(errorCode, errString));
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(final
                                                          @NonNull BiometricPrompt.AuthenticationResult result) {
                        assertMainThread();
                        emitter.onNext(BiometricPromptResult.success(result));
                    }
                };

        // Unsubscribing clears the shared prompt itself, not just this subscriber's callback.
        emitter.setCancellation(() -> release(prompt));
        // Replaces any earlier subscriber's callback, which then receives nothing.
        prompt.setCallback(callback);
    }

    private static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }

    /**
     * Package-visible alias of ensureMainThread.
     */
    static void assertMainThread() {
        ensureMainThread();
    }

    /**
     * Util class to wrap the different resutls from a {@link BiometricPrompt}.
     * This result can either hold a
     * {@code type} {@link BiometricPromptResult.Type#SUCCEEDED},
     * a {@code cipher} or a {@code type} {@link BiometricPromptResult.Type#ERROR} or an
     * {@code errorCode} and an {@code errorMessage } depending on the result of the prompt.
     */
    public static final class BiometricPromptResult {

        public final Type type;
        public final Cipher cipher;
        public final int errorCode;
        public final CharSequence errorMessage;

        private BiometricPromptResult(final Cipher cipher, final int errorCode, final
        CharSequence errorMessage, final Type type) {
            this.cipher = cipher;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.type = type;
        }

        public static BiometricPromptResult error(final int errorCode, final CharSequence
                errorMessage) {
            // Error results carry no cipher.
            return new BiometricPromptResult(null, errorCode, errorMessage, Type.ERROR);
        }

        public static BiometricPromptResult success(final BiometricPrompt.AuthenticationResult result) {
            // Requires the prompt to have run with a CryptoObject. -1 means no error code.
            return new BiometricPromptResult(result.getCryptoObject().getCipher(), -1, null,
                    Type.SUCCEEDED);
        }

        public enum Type {
            SUCCEEDED, ERROR
        }
    }
}
