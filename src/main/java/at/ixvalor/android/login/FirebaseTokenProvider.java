/*
 * Exposes the Firebase Cloud Messaging registration token as the single value of an Rx Observable
 * through the CameraIdsProvider interface. observeCameraIds wraps requestToken in
 * Single.fromEmitter, so each subscription starts a fresh getToken task. The success, failure and
 * cancellation listeners on that task, registered with the owner, end the Single with the token or
 * an error.
 */
package at.ixvalor.android.login;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.CancellationException;

import app.rx.CameraIdsProvider;
import rx.Observable;
import rx.Single;
import rx.SingleEmitter;
import app.scheduling.ExecutorSchedulerProvider;
import com.google.android.gms.tasks.OnSuccessListener;

public class FirebaseTokenProvider implements CameraIdsProvider {

    private final ExecutorSchedulerProvider owner;

    /*package*/
    FirebaseTokenProvider(ExecutorSchedulerProvider owner) {
        this.owner = owner;
    }

    private void requestToken(SingleEmitter<String> emitter) {
        OnSuccessListener<String> onSuccess = token -> emitter.onSuccess(token);

        FirebaseMessaging.getInstance()
            .getToken()
            .addOnSuccessListener(owner, onSuccess)
            .addOnFailureListener(owner, e -> emitter.onError(e))
            .addOnCanceledListener(owner, () -> emitCancellation(emitter));
    }

    /**
     * A cancelled task becomes an error rather than a silent completion, so subscribers still
     * receive a terminal event.
     */
    private static void emitCancellation(SingleEmitter emitter) {
        emitter.onError(new CancellationException("Get token task Task has already been canceled"));
    }

    @NonNull
    @Override
    public Observable<String> observeCameraIds() {
        return Single.fromEmitter(this::requestToken).toObservable();
    }
}
