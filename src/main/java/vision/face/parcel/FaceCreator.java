/*
 * Rebuilds a zza from a SafeParcelable Parcel: field 2 is a typed PointF array, field 3 is an int,
 * and other ids are skipped until the object's end.
 */
package vision.face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null, and the int stays 0, when their fields are absent.
        PointF[] pointFArr = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    i = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                // Each array element is built through PointF.CREATOR.
                pointFArr = SafeParcelReader.createTypedArray(parcel, header, PointF.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(pointFArr, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}
