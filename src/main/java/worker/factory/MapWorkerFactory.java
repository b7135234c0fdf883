/*
 * Builds workers for WorkManager by looking up a creator provider under the requested worker class
 * name and asking that creator to build the worker from the context and parameters.
 */
package worker.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;
import javax.inject.Provider;

/**
 * A {@link WorkerFactory} that creates workers through the {@link WorkerCreator}
 * provided for their class name.
 */
public final class MapWorkerFactory extends WorkerFactory {

    private final Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> providers;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    MapWorkerFactory(@NonNull Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> providers) {
        this.providers = providers;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName,
                                     @NonNull WorkerParameters workerParameters) {

        Provider<WorkerCreator<? extends ListenableWorker>> workerCreatorProvider = providers.get(workerClassName);

        // Returning null tells WorkManager that this factory cannot create the class, so
        // WorkManager falls back to its default instantiation.
        if (workerCreatorProvider == null) {
            return null;
        }

        // The provider is asked for a creator on every call, so its binding decides whether
        // creators are shared between workers.
        WorkerCreator<? extends ListenableWorker> creator = workerCreatorProvider.get();

        return creator.create(appContext, workerParameters);
    }

}
