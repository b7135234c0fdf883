/*
 * Static provider whose result goes through checkNotNullFromProvides, so a null DeviceIdProvider
 * from AppModule fails at injection with a NullPointerException.
 */
package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import at.ixvalor.android.authentication.form.DeviceIdProvider;

/**
 * Builds the DeviceIdProvider from a Context alone through AppModule.Companion.
 */
public final class DeviceIdProviderFactory {
    public static DeviceIdProvider provideDeviceIdProvider(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                AppModule.Companion.provideDeviceIdProvider(context));
    }
}
