/*
 * Rebuilds a zzc from a SafeParcel-encoded Parcel. It reads fields by id until the object's end
 * offset, then passes one boolean and two longs to the zzc constructor. newArray serves Parcelable
 * array creation.
 */
package app.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LogEventParcelCreator implements Parcelable.Creator<zzc> {
    @Override
    public final zzc createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object's data, so the loop stops
        // there rather than at the end of the whole parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: false and 0.
        long secondValue = 0;
        long firstValue = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    firstValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    secondValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped using the size in their header, so a parcel
                    // with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the declared end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzc(flag, firstValue, secondValue);
    }

    @Override
    public final zzc[] newArray(int i) {
        return new zzc[i];
    }
}
