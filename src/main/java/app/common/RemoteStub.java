/*
 * Server-side Binder base that registers itself under a descriptor and routes incoming
 * transactions to handleTransaction, which subclasses override; the default returns false, meaning
 * the code was not handled.
 */
package app.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

  protected RemoteStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    return false;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system transactions that Binder gets first; user codes
    // must carry the matching interface token, or enforceInterface throws.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransaction(code, data, reply, flags);
  }
}
