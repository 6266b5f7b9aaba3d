/*
 * The constructor reads the whole stream into memory and checks the 12-byte RIFF/WAVE header. It
 * then walks the chunks in order, checks the fmt chunk and copies out the first data chunk,
 * skipping any other chunk. Every failure surfaces as an IOException.
 */
package wave;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A RIFF/WAVE file read from a stream. Only 16-bit mono PCM is accepted; the sample rate is not
 * checked. The samples of the data chunk are kept as they are in the file (16-bit little-endian).
 */
public class WaveFile {
    private final byte[] audioData;

    public WaveFile(InputStream in) throws IOException {
        byte[] file = readAll(in);
        // Bytes 0-3 must read RIFF and bytes 8-11 WAVE; the RIFF size in bytes 4-7 is not used.
        if (file.length < 12 || !tag(file, 0, "RIFF") || !tag(file, 8, "WAVE"))
            throw new IOException("Not a RIFF/WAVE file");
        boolean formatOk = false;
        byte[] data = null;
        int pos = 12;
        while (pos + 8 <= file.length && data == null) {
            // Masking makes the size unsigned: a stored 0xFFFFFFFF reads as int -1 and becomes
            // 4294967295, which the min below clamps to the end of the file.
            long size = readInt(file, pos + 4) & 0xFFFFFFFFL;
            // Example: a 7-byte chunk at offset 12 has its body at 20-26, and the padding step at
            // the end of the loop moves to the next header at 28; a position clamped to the file
            // length ends the loop.
            int start = pos + 8;
            // A data chunk whose size runs past the end of the file (streamed recordings) takes
            // the rest of the file.
            int end = (int) Math.min(file.length, start + size);
            if (tag(file, pos, "fmt ")) {
                if (end - start < 16) throw new IOException("Short fmt chunk");
                // Offsets 0, 2 and 14 hold the format tag, channel count and bits per sample in
                // the standard fmt layout, and format 1 is PCM.
                int audioFormat   = readShort(file, start);
                int channels      = readShort(file, start + 2);
                int bitsPerSample = readShort(file, start + 14);
                if (audioFormat != 1 || channels != 1 || bitsPerSample != 16)
                    throw new IOException("Only 16-bit mono PCM is supported");
                formatOk = true;
            } else if (tag(file, pos, "data")) {
                // A data chunk is accepted only after a passing fmt chunk, since a failing fmt
                // chunk has already thrown.
                if (!formatOk) throw new IOException("data chunk before fmt chunk");
                // An odd trailing byte is not a whole sample.
                int length = (end - start) & ~1;
                data = new byte[length];
                System.arraycopy(file, start, data, 0, length);
            }
            // Chunks are padded to an even size.
            pos = (int) Math.min(file.length, start + size + (size & 1));
        }
        if (data == null) throw new IOException("No data chunk");
        audioData = data;
    }

    /** The PCM samples of the data chunk: 16-bit little-endian, mono. */
    public byte[] getAudioData() {
        return audioData;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading fails, so the constructor uses up the
            // caller's stream.
            in.close();
        }
    }

    private static boolean tag(byte[] b, int pos, String id) {
        // Callers keep pos+3 inside the array: the header check requires 12 bytes, and the loop
        // requires 8 bytes for each chunk header.
        for (int i = 0; i < 4; i++)
            if (b[pos + i] != id.charAt(i)) return false;
        return true;
    }

    private static int readShort(byte[] b, int pos) {
        // Masking stops sign extension: the bytes 0x34 0x12 give 0x1234, and a byte 0xFF counts as
        // 255, not -1.
        return (b[pos] & 0xFF) | (b[pos + 1] & 0xFF) << 8;
    }

    private static int readInt(byte[] b, int pos) {
        return readShort(b, pos) | readShort(b, pos + 2) << 16;
    }
}
