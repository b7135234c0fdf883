/*
 * Holds, as plain fields, the application-wide objects that SingletonC.injectApplication builds
 * and passes through InjectionHelper: the dagger-android injector, three UseCase slots, push
 * setup, the remote-config loader, the notification manager, the session notifier, the consent
 * status updater and the worker factory. Every field stays null until that injection has run.
 */
package at.ixvalor.android;

import app.usecase.ObservableBuilder;
import app.usecase.UseCase;
import app.workflow.status.StatusUpdater;
import at.ixvalor.android.common.push.PushInitializer;
import at.ixvalor.android.core.common.session.SessionListenerNotifier;
import dagger.android.DispatchingAndroidInjector;
import notification.NotificationManager;
import worker.factory.MapWorkerFactory;

/**
 * The application class that BaseApplication injects through ApplicationInjector. InjectionHelper
 * writes these fields directly, so they stay package-visible.
 */
public abstract class ApplicationComponent extends BaseApplication {

  DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

  UseCase useCaseFirst;

  UseCase useCaseSecond;

  UseCase useCaseThird;

  PushInitializer pushInitializer;

  ObservableBuilder<?> remoteConfigUpdater;

  NotificationManager notificationManager;

  SessionListenerNotifier sessionManager;

  StatusUpdater statusUpdater;

  MapWorkerFactory mapWorkerFactory;
}
