package at.ixvalor.android;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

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
