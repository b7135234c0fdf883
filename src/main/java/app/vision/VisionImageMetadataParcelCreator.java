/*
 * Rebuilds VisionImageMetadataParcel objects from a SafeParcel-format Parcel. It reads the object
 * header to find the end position, then reads tagged fields until it reaches that end. Fields 1 to
 * 5 are stored by id, and unknown ids are skipped. Any field absent from the parcel keeps its
 * default of 0.
 */
package app.vision;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new VisionImageMetadataParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long field4 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field5 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                field1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 4) {
                field4 = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 5) {
                // Skipping unknown ids lets parcels that carry extra fields still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                field5 = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than the computed end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in id order 1 to 5, with id 4 being the only long.
        return new VisionImageMetadataParcel(field1, field2, field3, field4, field5);
    }
}
