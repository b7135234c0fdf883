package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import device.DeviceIdProvider;

/**
 * Builds the DeviceIdProvider from a Context alone through ApplicationModule.companion.
 */
public final class DeviceIdProviderFactory {
    public static DeviceIdProvider provideDeviceIdProvider(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                ApplicationModule.companion.provideDeviceIdProvider(context));
    }
}
