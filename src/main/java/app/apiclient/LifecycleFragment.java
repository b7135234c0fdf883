/*
 * Host that stores LifecycleCallback objects under string keys, can start an activity for a
 * result, and exposes its Activity, which may be null.
 */
package app.apiclient;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    void addCallback(@NonNull String key, @NonNull LifecycleCallback callback);

    @Nullable
    <T extends LifecycleCallback> T getCallback(@NonNull String key, @NonNull Class<T> callbackClass);

    @Nullable
    Activity getActivity();

    void startActivityForResult(@NonNull Intent intent, int requestCode);
}
