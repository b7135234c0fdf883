/*
 * Client side of the flag provider binder interface. Each RemoteFlagProvider call packs its
 * arguments into a Parcel, sends it under a fixed transaction code and reads the typed result from
 * the reply. The four getters share flagCall, so name, default and source are always written in
 * the same order, and each getter recycles its reply after reading the value.
 */
package experiments.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteInterfaceProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class FlagProviderProxy extends RemoteInterfaceProxy implements RemoteFlagProvider {
    FlagProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.flags.IFlagProvider");
    }

    // Transaction codes of the provider service: init 1, then the boolean, int, long and string getters 2 to 5.

    @Override
    public void init(IObjectWrapper wrapper) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // A null wrapper is sent as a null binder instead of being dereferenced.
        data.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
        // init has no result, so the reply is recycled as soon as the call returns.
        transactAndReadException(1, data).recycle();
    }

    @Override
    public boolean getBooleanFlagValue(String name, boolean defaultValue, int source) throws RemoteException {
        Parcel reply = transactAndReadException(2, flagCall(name, source, data -> data.writeInt(defaultValue ? 1 : 0)));
        // Booleans travel as ints: the default goes out as 1 or 0, and any nonzero reply reads as
        // true, so a reply of 2 also gives true.
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    @Override
    public int getIntFlagValue(String name, int defaultValue, int source) throws RemoteException {
        Parcel reply = transactAndReadException(3, flagCall(name, source, data -> data.writeInt(defaultValue)));
        // The value is read before recycle, because a recycled Parcel must not be read again.
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public long getLongFlagValue(String name, long defaultValue, int source) throws RemoteException {
        Parcel reply = transactAndReadException(4, flagCall(name, source, data -> data.writeLong(defaultValue)));
        long value = reply.readLong();
        reply.recycle();
        return value;
    }

    @Override
    public String getStringFlagValue(String name, String defaultValue, int source) throws RemoteException {
        Parcel reply = transactAndReadException(5, flagCall(name, source, data -> data.writeString(defaultValue)));
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    /** A getter's arguments in order: the name, the default (written by writeDefault), the source. */
    private Parcel flagCall(String name, int source, java.util.function.Consumer<Parcel> writeDefault) {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(name);
        writeDefault.accept(data);
        data.writeInt(source);
        return data;
    }
}
