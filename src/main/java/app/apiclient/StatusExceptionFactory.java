package app.apiclient;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import app.common.StatusExceptions;

/**
 * Turns a Status into an exception, delegating the conversion to StatusExceptions.create.
 */
public class StatusExceptionFactory implements ExceptionFactory {
    
    @Override
    @NonNull
    public final Exception createException(@NonNull Status status) {
        return StatusExceptions.create(status);
    }
}
