package at.ixvalor.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.EndpointConfiguration;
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

  /**
   * System property with the URL the error reporter (Bugsnag) delivers to: events to {@code <url>/notify}, sessions
   * to {@code <url>/sessions}; runs and tests point it at a server on this machine. Without it
   * {@link #DEFAULT_ERROR_REPORTER_URL} is used.
   */
  public static final String ERROR_REPORTER_URL_PROPERTY = "ixvalor.bugsnag.url";
  public static final String DEFAULT_ERROR_REPORTER_URL = "http://localhost:8080/bugsnag";
  static final String ERROR_REPORTER_API_KEY = "YOUR_BUGSNAG_API_KEY";

  @Override
  public void onCreate() {
    // The error reporter first: the app's error paths report through Bugsnag.notify.
    com.bugsnag.android.Configuration reporting = new com.bugsnag.android.Configuration(ERROR_REPORTER_API_KEY);
    String reporterUrl = System.getProperty(ERROR_REPORTER_URL_PROPERTY, DEFAULT_ERROR_REPORTER_URL);
    reporting.setEndpoints(new EndpointConfiguration(reporterUrl + "/notify", reporterUrl + "/sessions"));
    Bugsnag.start(this, reporting);
    // BaseApplication injects the fields before the framework's onCreate.
    super.onCreate();
    // The remote config loads in the background; flag reads wait for it (RemoteConfigCache).
    if (remoteConfigUpdater != null) {
      remoteConfigUpdater.build().subscribe();
    }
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
        parameters.setVerifyServerCertificate(true);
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
