/*
 * Provides the MapWorkerFactory for the given map from class name to creator, and passes it
 * through Dagger's null check for provides methods.
 */
package worker.factory;

import androidx.work.ListenableWorker;

import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

public final class WorkerFactoryModule {

  public static MapWorkerFactory provideWorkerFactory(Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> providerMap) {
    return Preconditions.checkNotNullFromProvides(MapWorkerFactoryProvider.create(providerMap));
  }
}
