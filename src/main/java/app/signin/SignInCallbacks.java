/*
 * Binder callback interface with one method receiving a zak; calls may throw RemoteException.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onResolveAccount(zak response) throws RemoteException;
}
