/*
 * Writes objects as a sequence of tagged fields into a Parcel. Each field starts with an int whose
 * low 16 bits hold the caller's header and whose high 16 bits hold the payload length. Fixed-size
 * values put the length straight into that int. Variable-size values mark it with 0xffff, write a
 * zero length slot, and patch in the real byte count once the payload is written. A whole object
 * is framed the same way by beginHeader and finishHeader, and a null value is either omitted or
 * written as a zero-length field, as the writeIfNull flag chooses.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    public static void finishHeader(Parcel out, int startPosition) {
        patchLength(out, startPosition);
    }

    // Writes the header with a zero length and returns the position where the payload starts.
    private static int writeLengthPlaceholder(Parcel out, int header) {
        // The all-ones high half signals that the length follows in the next int instead of inside
        // this one.
        out.writeInt(0xffff0000 | header);
        out.writeInt(0);
        return out.dataPosition();
    }

    // Writes the payload length into the placeholder just before startPosition.
    private static void patchLength(Parcel out, int startPosition) {
        final int currentPosition = out.dataPosition();
        // Example: header at 100, slot at 104, payload from 108 to 128 makes this write 20 at 104,
        // then the position returns to 128 so later writes append after the payload.
        out.setDataPosition(startPosition - 4);
        out.writeInt(currentPosition - startPosition);
        out.setDataPosition(currentPosition);
    }

    private static void writeHeader(Parcel out, int header, int length) {
        // header must fit in the low 16 bits, otherwise it overlaps the length. Example: header 3
        // with length 4 gives 0x00040003.
        out.writeInt(header | (length << 16));
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel out, int header, T[] array, int parcelableFlags, boolean writeIfNull) {
        if (array == null) {
            // With writeIfNull a null array still produces a header with length 0 and no payload;
            // otherwise nothing at all is written for the field.
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        // The payload is the element count followed by one entry per element: 0 for null, a
        // size-prefixed item otherwise.
        int start = writeLengthPlaceholder(out, header);
        final int length = array.length;
        out.writeInt(length);
        for (int i = 0; i < length; i++) {
            T item = array[i];
            if (item == null) {
                out.writeInt(0);
            }
            else {
                writeNestedParcelable(out, item, parcelableFlags);
            }
        }
        finishHeader(out, start);
    }

    public static void writeBoolean(Parcel out, int header, boolean val) {
        writeHeader(out, header, 4);
        // Booleans are stored as a full 4-byte int, 1 or 0.
        out.writeInt(val ? 1 : 0);
    }

    public static void writeBooleanObject(Parcel out, int header, Boolean val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        writeHeader(out, header, 4);
        out.writeInt(val ? 1 : 0);
    }

    public static void writeBundle(Parcel out, int header, Bundle val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        out.writeBundle(val);
        finishHeader(out, start);
    }

    public static void writeDoubleObject(Parcel out, int header, Double val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        // Doubles and longs take 8 bytes, so the length half is 8.
        writeHeader(out, header, 8);
        out.writeDouble(val);
    }

    public static void writeFloatObject(Parcel out, int header, Float val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        writeHeader(out, header, 4);
        out.writeFloat(val);
    }

    public static void writeBinder(Parcel out, int header, IBinder val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        out.writeStrongBinder(val);
        finishHeader(out, start);
    }

    public static void writeInt(Parcel out, int header, int val) {
        writeHeader(out, header, 4);
        out.writeInt(val);
    }

    public static void writeIntArray(Parcel out, int header, int[] val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        out.writeIntArray(val);
        patchLength(out, start);
    }

    public static void writeLong(Parcel out, int header, long val) {
        writeHeader(out, header, 8);
        out.writeLong(val);
    }

    public static void writeLongObject(Parcel out, int header, Long val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        writeHeader(out, header, 8);
        out.writeLong(val);
    }

    public static void writeParcelable(Parcel out, int header, Parcelable val, int parcelableFlags, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        val.writeToParcel(out, parcelableFlags);
        finishHeader(out, start);
    }

    public static void writeString(Parcel out, int header, String val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        out.writeString(val);
        finishHeader(out, start);
    }

    public static void writeStringList(Parcel out, int header, List<String> val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        out.writeStringList(val);
        finishHeader(out, start);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel out, int header, List<T> list, boolean writeIfNull) {
        if (list == null) {
            if (writeIfNull) {
                writeHeader(out, header, 0);
            }
            return;
        }
        int start = writeLengthPlaceholder(out, header);
        final int length = list.size();
        out.writeInt(length);
        for (int i = 0; i < length; i++) {
            T item = list.get(i);
            if (item == null) {
                out.writeInt(0);
            }
            else {
                // List elements are always written with flags 0, unlike the array form, which
                // passes on the caller's flags.
                writeNestedParcelable(out, item, 0);
            }
        }
        finishHeader(out, start);
    }

    // Opens the outer object header; close it with finishHeader.
    public static int beginHeader(Parcel out) {
        // Must be paired with finishHeader, given the returned position, after every field of the
        // object has been written.
        return writeLengthPlaceholder(out, 20293);
    }

    private static void writeNestedParcelable(Parcel out, Parcelable item, int parcelableFlags) {
        final int start = out.dataPosition();
        // The 1 is only a placeholder; it is overwritten with the item's byte count once the item
        // has written itself. Example: an item writing 12 bytes leaves 12 in that slot.
        out.writeInt(1);
        final int sizePosition = out.dataPosition();
        item.writeToParcel(out, parcelableFlags);
        final int end = out.dataPosition();
        out.setDataPosition(start);
        out.writeInt(end - sizePosition);
        out.setDataPosition(end);
    }
}
