/*
 * Rebuilds a FaceParcel from a SafeParcelable Parcel by reading field ids 1 to 15 into two ints,
 * eleven floats and two typed arrays until the object's end offset, and skipping any other id. The
 * constructor's argument order is not the field id order, so what matters is which local a field
 * fills, not where its case sits in the switch.
 */
package vision.face.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.gms.vision.face.internal.client.zza;

public final class FaceParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        // Fields 7, 8 and 14 default to Float.MAX_VALUE when absent, field 15 defaults to -1.0,
        // and the other floats default to 0.
        float f5 = Float.MAX_VALUE;
        float f6 = Float.MAX_VALUE;
        float f7 = Float.MAX_VALUE;
        float f8 = 0.0f;
        float f9 = 0.0f;
        float f10 = 0.0f;
        // Both arrays stay null if their fields are absent.
        LandmarkParcel[] landmarkParcelArr = null;
        zza[] zzaArr = null;
        float f11 = -1.0f;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    f3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    f4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    f5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    f6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 9:
                    // Each landmark element is read through LandmarkParcel.CREATOR.
                    landmarkParcelArr = SafeParcelReader.createTypedArray(parcel, header, LandmarkParcel.CREATOR);
                    break;
                case 10:
                    f8 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    f9 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    f10 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    zzaArr = SafeParcelReader.createTypedArray(parcel, header, zza.CREATOR);
                    break;
                case 14:
                    // Field 14 fills f7, which the constructor takes right after fields 7 and 8
                    // and before the landmark array from field 9.
                    f7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    f11 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments come in field id order 1, 2, 3 to 8, 14, 9, 10 to 12, 13, 15; for example, a
        // parcel holding only field 14 puts its float in the ninth argument.
        return new FaceParcel(i, i2, f, f2, f3, f4, f5, f6, f7, landmarkParcelArr, f8, f9, f10, zzaArr, f11);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FaceParcel[i];
    }
}
