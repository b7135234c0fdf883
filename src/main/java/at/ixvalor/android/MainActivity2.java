package at.ixvalor.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;

import com.obvinor.obvinor_sdk.ConfigParameters;
import com.obvinor.obvinor_sdk.ObviNorService;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application body: runs the start-up work of the injected fields, serves the dagger-android
 * injector and gives WorkManager the app's own worker factory.
 */
public class MainActivity2 extends ApplicationComponent
    implements HasAndroidInjector, Configuration.Provider {

  @Override
  public void onCreate() {
    // BaseApplication injects the fields before the framework's onCreate.
    super.onCreate();
    // Bindings whose areas are not in the DI graph yet stay null and are skipped.
    if (notificationManager != null) {
      notificationManager.createNotificationChannels();
    }
    if (pushInitializer != null) {
      pushInitializer.build().subscribe();
    }
    if (statusUpdater != null) {
      statusUpdater.build().subscribe();
    }
    for (app.usecase.UseCase useCase : new app.usecase.UseCase[] {useCaseFirst, useCaseSecond, useCaseThird}) {
      if (useCase != null) {
        useCase.execute();
      }
    }
  }

  /**
   * System property with the ObviNor (Modirum) Directory Server URL; runs and tests point it at a
   * server on this machine. Without it {@link #DEFAULT_MODIRUM_DS_URL} is used.
   */
  public static final String MODIRUM_DS_URL_PROPERTY = "ixvalor.modirum.ds.url";
  public static final String DEFAULT_MODIRUM_DS_URL = "http://localhost:8080/modirum";

  private ObviNorService obviNorService;
  private boolean obviNorServiceStarted;

  /**
   * The ObviNor SDK service, started on the first call. Null when the SDK cannot start (its
   * licence asset missing or invalid, or the SDK failing to set up); the callers then fail their
   * Modirum calls.
   */
  @Nullable
  public synchronized ObviNorService obviNorService() {
    if (!obviNorServiceStarted) {
      obviNorServiceStarted = true;
      try {
        ConfigParameters parameters = new ConfigParameters(this, "modirum");
        parameters.setApp2dsURL(System.getProperty(MODIRUM_DS_URL_PROPERTY, DEFAULT_MODIRUM_DS_URL), null);
        obviNorService = ObviNorService.createInstance(this, parameters);
      } catch (Exception e) {
        logging.Logger.logException(e);
      }
    }
    return obviNorService;
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    return dispatchingAndroidInjector;
  }

  @NonNull
  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().setWorkerFactory(mapWorkerFactory).build();
  }
}
