/*
 * Callbacks for a verification run: start, success, cancellation or error.
 */
package app.inputformat;

import androidx.annotation.NonNull;

public interface VerificationCallback {

    void onStart();

    void onSuccess();

    void onCancel();

    void onError(@NonNull Throwable error);
}
