/*
 * Implementations build one worker type from the context and parameters that MapWorkerFactory
 * passes, and must not return null.
 */
package worker.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

// to create workers with
// custom constructors
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface WorkerCreator<T extends ListenableWorker> {

    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters workerParameters);

}
