/*
 * Rebuilds a zzbb from a SafeParcel-formatted Parcel. Field headers are read until the end offset
 * from validateObjectHeader: id 1 is an int, 2 a String, and 3 a nested PendingIntent decoded with
 * PendingIntent.CREATOR. ensureAtEnd confirms the object was fully consumed.
 */
package authapi;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzbb;

import safeparcel.SafeParcelReader;

public final class PendingIntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String value = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Ids outside 1 to 3 are skipped. Without field 3 the PendingIntent passed on
                // stays null, and without fields 1 and 2 they stay 0 and null.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbb(version, value, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbb[size];
    }
}
