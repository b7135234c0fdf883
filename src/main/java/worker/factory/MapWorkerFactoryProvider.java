/*
 * Wraps the map from worker class name to creator provider in a MapWorkerFactory, which stores the
 * map as given without copying it.
 */
package worker.factory;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import java.util.Map;
import javax.inject.Provider;

/**
 * Creates the MapWorkerFactory.
 */
abstract class MapWorkerFactoryProvider {

    @NonNull
    static MapWorkerFactory create(@NonNull Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> providerMap) {
        return new MapWorkerFactory(providerMap);
    }

}
