/*
 * Receives incoming binder transactions for the sign-in callbacks descriptor and unpacks each
 * known code's parcelable arguments. Only code 8 reaches a callback, onResolveAccount, which
 * subclasses supply. Codes 3, 4, 6, 7 and 9 read their arguments and then drop them.
 */
package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.ipc.RemoteInterfaceStub;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends RemoteInterfaceStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override // app.ipc.RemoteInterfaceStub
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Each handled case reads its arguments in the order the sender wrote them, then calls
        // zac.zab on the parcel before doing anything else.
        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(parcel, ConnectionResult.CREATOR);
                zaa payload = (zaa) zac.zaa(parcel, zaa.CREATOR);
                zac.zab(parcel);
                break;
            case 4:
                Status status = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 6:
                Status resultStatus = (Status) zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 7:
                Status accountStatus = (Status) zac.zaa(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                zac.zab(parcel);
                break;
            case 8:
                zak response = (zak) zac.zaa(parcel, zak.CREATOR);
                zac.zab(parcel);
                // Called only after the whole argument list has been read, so the callback
                // receives a fully parsed response.
                onResolveAccount(response);
                break;
            case 9:
                zag resultData = (zag) zac.zaa(parcel, zag.CREATOR);
                zac.zab(parcel);
                break;
            default:
                // Unknown codes return false with no reply written, leaving the transaction
                // unhandled by this stub.
                return false;
        }
        // Every handled code, including those whose arguments are dropped, writes a no-exception
        // reply header and reports success.
        reply.writeNoException();
        return true;
    }
}
