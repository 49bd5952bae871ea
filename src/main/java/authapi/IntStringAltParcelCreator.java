/*
 * Rebuilds a zzax from a SafeParcel-formatted Parcel. validateObjectHeader returns the offset
 * where the object ends, and the loop reads one field header at a time and dispatches on its id: 1
 * is an int, 2 is a String. ensureAtEnd then checks that reading stopped at that offset.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzax;

import safeparcel.SafeParcelReader;

public final class IntStringAltParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                // Ids other than 1 and 2 are skipped, so extra fields in the parcel do not stop
                // parsing. Absent fields keep 0 and null.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzax(version, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzax[size];
    }
}
