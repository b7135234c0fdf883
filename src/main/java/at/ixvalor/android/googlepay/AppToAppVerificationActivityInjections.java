/*
 * Static setters that write AppToAppVerificationActivity's androidInjector and
 * customerInMemorySession fields from outside the class, one field per method.
 */
package at.ixvalor.android.googlepay;

import at.ixvalor.android.core.common.session.CustomerInMemorySession;

import dagger.android.DispatchingAndroidInjector;

public final class AppToAppVerificationActivityInjections {
    public static void setDispatchingAndroidInjector(AppToAppVerificationActivity target, DispatchingAndroidInjector<Object> function) {
        target.androidInjector = function;
    }

    public static void setSession(AppToAppVerificationActivity target, CustomerInMemorySession function) {
        target.customerInMemorySession = function;
    }
}
