/*
 * Binder interface that delivers a Status through onResult. The nested abstract stub registers the
 * interface descriptor and decodes incoming transactions, so subclasses only implement onResult.
 */
package app.apiclient;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.ipc.RemoteInterfaceStub;
import com.google.android.gms.internal.base.zac;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onResult(@NonNull Status status) throws RemoteException;

    public abstract static class StatusCallbackStub extends RemoteInterfaceStub implements StatusCallback {
        public StatusCallbackStub() {
            // Binder transactions are matched by this descriptor, so it must equal the string the
            // remote side uses.
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @Override
        protected final boolean dispatchTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags) throws RemoteException {
            // Only transaction code 1 is handled. It carries a Status read with Status.CREATOR and
            // then passed to onResult. Any other code returns false, leaving it unhandled here.
            if (code == 1) {
                Status status = (Status)zac.zaa(data, Status.CREATOR);
                zac.zab(data);
                onResult(status);
                return true;
            }

            return false;
        }
    }
}
