/*
 * Static creator that gives code outside this package access to DeviceApiImpl's package-private
 * constructor.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

public final class DeviceApiFactory {
    public static DeviceApiImpl newInstance(DeviceRetrofitService service) {
        return new DeviceApiImpl(service);
    }
}
