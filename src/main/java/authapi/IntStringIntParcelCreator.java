/*
 * Rebuilds a zzav from a SafeParcel-formatted Parcel by reading field headers up to the end offset
 * from validateObjectHeader. Id 1 is an int, 2 a String and 3 a second int. ensureAtEnd confirms
 * that the loop consumed the object exactly.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzav;

import safeparcel.SafeParcelReader;

public final class IntStringIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String value = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Any id outside 1 to 3 is skipped rather than rejected. A missing field 3 leaves
                // code at 0, and a missing field 2 leaves value null.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                code = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzav(version, value, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
