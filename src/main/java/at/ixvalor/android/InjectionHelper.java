/*
 * Static setters that each store one dependency into a package-visible field of an
 * ApplicationComponent. That is the object BaseApplication.injectIfNecessary casts itself to and
 * hands to ApplicationInjector.injectApplication. Each method assigns without checking for null,
 * and a repeat call overwrites the earlier value. The class keeps no state of its own.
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
 * A helper class containing methods to set dependencies from the dependency injection
 * component on the fields of the application.
 */
public final class InjectionHelper {

    public static void injectDispatchingAndroidInjector(
        final ApplicationComponent component,
        final DispatchingAndroidInjector<Object> injector
    ) {
        component.dispatchingAndroidInjector = injector;
    }

    /**
     * The three UseCase setters share one parameter type. Calling the wrong one compiles and
     * silently fills a different use-case field.
     */
    public static void injectSecondComponent(
        final ApplicationComponent component,
        final UseCase useCase
    ) {
        component.useCaseSecond = useCase;
    }

    public static void injectThirdComponent(
        final ApplicationComponent component,
        final UseCase useCase
    ) {
        component.useCaseThird = useCase;
    }

    public static void injectPushHandler(
        final ApplicationComponent component,
        final PushInitializer pushInitializer
    ) {
        component.pushInitializer = pushInitializer;
    }

    /**
     * Despite the method name, this writes useCaseFirst, the use-case field the second and third
     * setters leave alone.
     */
    public static void injectFourthComponent(
        final ApplicationComponent component,
        final UseCase useCase
    ) {
        component.useCaseFirst = useCase;
    }

    public static void injectRemoteConfigUpdater(
        final ApplicationComponent component,
        final ObservableBuilder<?> remoteConfigUpdater
    ) {
        component.remoteConfigUpdater = remoteConfigUpdater;
    }

    public static void injectNotificationManager(
        final ApplicationComponent component,
        final NotificationManager notificationManager
    ) {
        component.notificationManager = notificationManager;
    }

    public static void injectSessionManager(
        final ApplicationComponent component,
        final SessionListenerNotifier manager
    ) {
        component.sessionManager = manager;
    }

    /**
     * The parameter is named preferences, but the value is stored in statusUpdater.
     */
    public static void injectPreferences(
        final ApplicationComponent component,
        final StatusUpdater preferences
    ) {
        component.statusUpdater = preferences;
    }

    /**
     * The parameter is named analytics, but the value is stored in mapWorkerFactory.
     */
    public static void injectAnalytics(
        final ApplicationComponent component,
        MapWorkerFactory analytics
    ) {
        component.mapWorkerFactory = analytics;
    }
}
