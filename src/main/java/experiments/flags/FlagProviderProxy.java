package experiments.flags;

import android.os.IBinder;

import app.ipc.RemoteInterfaceProxy;

public final class FlagProviderProxy extends RemoteInterfaceProxy implements RemoteFlagProvider {
    FlagProviderProxy(IBinder iBinder) {
        // This descriptor must match the one the service-side binder declares.
        super(iBinder, "com.google.android.gms.flags.IFlagProvider");
    }
}
