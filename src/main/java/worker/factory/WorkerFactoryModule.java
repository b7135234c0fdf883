package worker.factory;

import androidx.work.ListenableWorker;

import bi.e_2;
import bi.f_2;

import java.util.Map;

public final class WorkerFactoryModule implements f_2 {

  /**
   * Builds the factory over the given map of worker class names to creator providers.
   */
  public static MapWorkerFactory provideWorkerFactory(Map<String, mi.a_2<WorkerCreator<? extends ListenableWorker>>> providerMap) {
    return e_2.e(MapWorkerFactoryProvider.create(providerMap));
  }
}
