/*
 * Base for the receiving side of a Binder interface: the constructor registers the object under
 * its descriptor, and onTransact screens each incoming call before passing it to
 * dispatchTransaction.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {

    protected RemoteInterfaceStub(final String descriptor) {
        // Registering makes getInterfaceDescriptor return this descriptor, which the token check
        // in onTransact compares against.
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data,
                              final Parcel reply, final int flags) throws RemoteException {
        // System transactions go to Binder first; user calls must carry this interface's token.
        if (code > LAST_CALL_TRANSACTION) {
            // A system code that Binder does not handle falls through to dispatchTransaction
            // without a token check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(final int code, final Parcel data,
                                          final Parcel reply, final int flags) throws RemoteException {
        throw null;
    }
}
