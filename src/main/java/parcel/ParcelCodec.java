package parcel;

import a4.p_2;
import parcel.c_2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {

    public static <T extends c_2> T unmarshall ( byte[] data, Parcelable.Creator<T> creator) {
        p_2.j(creator);
        Parcel parcel = Parcel.obtain();
        // The whole array is read, and reading starts at position 0.
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }

    public static <T extends c_2> T unmarshallFromString ( String string, Parcelable.Creator<T> creator) {
        return unmarshall(f4.c_2.a(string), creator);
    }

    /**
     * The item is always written with flags 0. Read the bytes back with unmarshall and the
     * matching creator.
     */
    public static <T extends c_2> byte[] marshall(T item) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * The extra holds raw bytes, not a Parcelable. Read it back with unmarshall.
     */
    public static <T extends c_2> void putMarshalledExtra (T item, Intent intent, String key) {
        intent.putExtra(key, marshall(item));
    }

    public static <T extends c_2> String marshallToString(T item) {
        return f4.c_2.d(marshall(item));
    }


}
