/*
 * Stores a DispatchingAndroidInjector straight into an InjectableFragment's androidInjector field,
 * replacing whatever it held.
 */
package app.playservices;

import dagger.android.DispatchingAndroidInjector;

public final class DispatchingInjectorAssigner {

    public static void injectDispatcher(
            InjectableFragment instance, DispatchingAndroidInjector<Object> injector) {
        instance.androidInjector = injector;
    }
}
