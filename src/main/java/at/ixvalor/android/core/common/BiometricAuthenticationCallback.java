package at.ixvalor.android.core.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Executor for the biometric prompt's callbacks: runs them on the main thread, which
 * PscBiometricPrompt requires of its results.
 */
public final class BiometricAuthenticationCallback implements Executor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
        mainHandler.post(command);
    }
}
