/*
 * Client-side base for Android Binder calls: obtainParcel returns a Parcel headed by the interface
 * descriptor, the subclass writes its arguments, then transactForReply or transactOneWay sends it.
 * Both send methods recycle the data parcel, so callers must not use it afterwards.
 */
package app.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  private final IBinder remote;
  private final String descriptor;

  protected RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();

    try {
      remote.transact(code, data, reply, 0);
      // readException rethrows an exception the remote side wrote into the reply; on a
      // RuntimeException the reply is recycled before rethrowing, otherwise the returned reply
      // belongs to the caller to recycle.
      reply.readException();
    } catch (RuntimeException rte) {
      reply.recycle();
      throw rte;
    } finally {
      data.recycle();
    }

    return reply;
  }

  protected final void transactOneWay(int code, Parcel data) throws RemoteException {
    try {
      // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is passed.
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  protected final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
