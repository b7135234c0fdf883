/*
 * Reads a zag from a SafeParcel-encoded parcel: field 1 holds a string list and field 2 a string,
 * any other field is skipped, and both values stay null when absent.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class ResolveAccountRequestCreator implements Parcelable.Creator<zag> {
    @Override // android.os.Parcelable.Creator
    public final zag createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> values = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                values = SafeParcelReader.createStringList(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the object header
        // before building the result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zag(values, text);
    }

    @Override // android.os.Parcelable.Creator
    public final zag[] newArray(int size) {
        return new zag[size];
    }
}
