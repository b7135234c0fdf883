package app.apiclient;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Turns a Status into an exception, delegating the conversion to ApiExceptionUtil.fromStatus.
 */
public class StatusExceptionFactory implements ExceptionFactory {
    
    @Override
    @NonNull
    public final Exception createException(@NonNull Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
