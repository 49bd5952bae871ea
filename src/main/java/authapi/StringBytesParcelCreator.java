/*
 * Rebuilds a zzaz from a SafeParcel-formatted Parcel. Field headers are read until the end offset
 * from validateObjectHeader: id 1 is an int, 2 a String and 3 a byte array. ensureAtEnd checks
 * that reading ended exactly there.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzaz;

import safeparcel.SafeParcelReader;

public final class StringBytesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        String value = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The locals are declared in a different order from the constructor arguments, which are
        // version, value, bytes. Absent fields arrive as 0, null or null.
        return new zzaz(version, value, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }
}
