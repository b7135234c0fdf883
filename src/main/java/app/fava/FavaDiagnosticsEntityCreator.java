/*
 * Rebuilds a FavaDiagnosticsEntity from a SafeParcel-encoded parcel by walking its tagged fields
 * up to the object's end offset, then passing the collected values to the constructor in field
 * order 1, 2, 3.
 */
package app.fava;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
    @Override // android.os.Parcelable.Creator
    public final FavaDiagnosticsEntity createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for both ints and null for the
        // text.
        int secondValue = 0;
        int firstValue = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(firstValue, text, secondValue);
    }

    @Override // android.os.Parcelable.Creator
    public final FavaDiagnosticsEntity[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
