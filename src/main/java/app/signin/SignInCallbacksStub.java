package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import binder.BinderStub;
import binder.ParcelHelper;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // The descriptor string names the ISignInCallbacks interface this stub answers for.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override // binder.BinderStub
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Only code 8 reaches a callback. Codes 3, 4, 6, 7 and 9 are read and acknowledged without
        // one.
        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) ParcelHelper.readParcelable(parcel, ConnectionResult.CREATOR);
                zaa payload = (zaa) ParcelHelper.readParcelable(parcel, zaa.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                break;
            case 4:
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                break;
            case 6:
                Status resultStatus = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                break;
            case 7:
                Status accountStatus = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                break;
            case 8:
                zak response = (zak) ParcelHelper.readParcelable(parcel, zak.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                onResolveAccount(response);
                break;
            case 9:
                zag resultData = (zag) ParcelHelper.readParcelable(parcel, zag.CREATOR);
                ParcelHelper.ensureFullyRead(parcel);
                break;
            default:
                // Unknown codes return false without writing a reply, which leaves them to the
                // caller of this method.
                return false;
        }
        // Every handled code gets a no-exception reply, even the ones that trigger no callback.
        reply.writeNoException();
        return true;
    }
}
