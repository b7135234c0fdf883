/*
 * Binder interface for reading typed flag values from a remote provider: init takes a wrapped
 * object, and each getter takes a flag name, a default of its own type and an int source.
 */
package experiments.flags;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Flag provider reached through a binder interface.
 */
public interface RemoteFlagProvider extends IInterface {

    boolean getBooleanFlagValue(String name, boolean defaultValue, int source) throws RemoteException;

    int getIntFlagValue(String name, int defaultValue, int source) throws RemoteException;

    long getLongFlagValue(String name, long defaultValue, int source) throws RemoteException;

    String getStringFlagValue(String name, String defaultValue, int source) throws RemoteException;

    void init(IObjectWrapper wrapper) throws RemoteException;
}
