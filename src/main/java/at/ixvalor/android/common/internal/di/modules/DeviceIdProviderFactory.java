package at.ixvalor.android.common.internal.di.modules;

import android.content.Context;

import device.DeviceIdProvider;

/**
 * Builds the DeviceIdProvider from a Context alone through ApplicationModule.companion.
 */
public final class DeviceIdProviderFactory implements bi.f_2 {
    public static DeviceIdProvider provideDeviceIdProvider(Context context) {
        return bi.e_2.e(
                ApplicationModule.companion.provideDeviceIdProvider(context));
    }
}
