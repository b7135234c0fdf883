package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import bi.f_2;

/**
 * Static creator, needed because the DeviceApiImpl constructor is package-private.
 */
public final class DeviceApiFactory implements f_2 {
    public static DeviceApiImpl newInstance(DeviceRetrofitService service) {
        return new DeviceApiImpl(service);
    }
}
