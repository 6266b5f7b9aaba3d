/*
 * Converts SafeParcelable objects to and from raw Parcel bytes, either wrapped as URL-safe Base64
 * text or stored as an Intent extra. Both core methods take a pooled Parcel and recycle it
 * afterwards.
 */
package parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.Base64Utils;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {

    public static <T extends SafeParcelable> T unmarshall ( byte[] data, Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        // data must be non-null; unmarshall leaves the position at the end, so the position is
        // rewound before the creator reads.
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        try {
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends SafeParcelable> T unmarshallFromString ( String string, Parcelable.Creator<T> creator) {
        return unmarshall(Base64Utils.decodeUrlSafe(string), creator);
    }

    public static <T extends SafeParcelable> byte[] marshall(T item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    public static <T extends SafeParcelable> void putMarshalledExtra (T item, Intent intent, String key) {
        intent.putExtra(key, marshall(item));
    }

    public static <T extends SafeParcelable> String marshallToString(T item) {
        return Base64Utils.encodeUrlSafe(marshall(item));
    }


}
