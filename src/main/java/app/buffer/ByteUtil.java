package app.buffer;

import java.nio.charset.Charset;

final class ByteUtil {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    
    /**
     * Returns whether the {@code length} bytes beginning at {@code aOffset} in {@code a} equal the
     * {@code length} bytes beginning at {@code bOffset} in {@code b}.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        // There is no bounds check, so indices outside either array throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws an ArrayIndexOutOfBoundsException if there are problems with the provided parameters.
     */
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // The OR has its sign bit set if either value is negative. Subtracting avoids overflow of
        // offset + count.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
        }
    }

    public static int reverseBytesInt(int i) {
        // Example: 0x11223344 becomes 0x44332211. Using >>> keeps the top byte from
        // sign-extending.
        return (i & 0xff) << 24
                | (i & 0xff00) << 8
                | (i & 0xff0000) >>> 8
                | (i & 0xff000000) >>> 24;
    }

    public static short reverseBytesShort(short s) {
        int i = s & 0xffff;
        return (short) ((i & 0xff) << 8 | (i & 0xff00) >>> 8);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAsUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Throws any Throwable, checked or not, without declaring it, because T is inferred as
     * RuntimeException here.
     */
    public static void sneakyRethrow(Throwable throwable) {
        throwAsUnchecked(throwable);
    }
}
