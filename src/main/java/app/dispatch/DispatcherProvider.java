/*
 * Contract for the dispatch targets used across the library: a coroutine dispatcher, a sequential
 * executor, an executor for the main thread and a direct post to the main thread.
 */
package app.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DispatcherProvider {
    @NonNull
    CoroutineDispatcher getCoroutineDispatcher();
    @NonNull
    SequentialExecutor getSequentialExecutor();
    @NonNull
    Executor getMainExecutor();
    void postToMain(@NonNull Runnable runnable);

}
