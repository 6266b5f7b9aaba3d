package app.buffer;

import java.util.Arrays;

/**
 * A byte string that refers to the data arrays of a Buffer's segments instead of copying them.
 * Most transforming methods copy into a flat ByteString first.
 */
final class SegmentedByteString extends ByteString {
    /**
     * The bytes of this byte string.
     * Treat as immutable.
     */
    final transient byte[][] segments;
    
    /**
     * Directory of this byte string. The first half holds, for each segment, the index of the
     * one-past-the-last byte of that segment in this byte string. The second half holds each
     * segment's start position in its data array.
     */
    final transient int[] directory;
    
    /**
     * Two passes over the same segment list: the first counts the segments that cover byteCount,
     * the second fills segments and directory.
     */
    SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        ByteUtil.checkOffsetAndCount(buffer.size, 0, byteCount);

        Segment head = buffer.head;
        int byteNum = byteCount;
        int segmentNum = 0;
        while (byteNum > 0) {
            // An empty segment in the buffer's list is treated as a broken invariant.
            if (head.limit == head.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            byteNum = byteNum - (head.limit - head.pos);
            segmentNum++;
            head = head.next;
        }

        this.segments = new byte[segmentNum][];
        this.directory = new int[segmentNum * 2];
        int offset = 0;
        int segmentIndex = 0;
        head = buffer.head;
        while (offset < byteCount) {
            this.segments[segmentIndex] = head.data;

            offset += head.limit - head.pos;
            // The last segment may hold more than was requested. Example: segments of 8 and 8
            // bytes with byteCount 10 give end offsets {8, 10}.
            if (offset > byteCount) {
                offset = byteCount;
            }
            this.directory[segmentIndex] = offset;
            this.directory[this.segments.length + segmentIndex] = head.pos;
            // This string now also refers to the segment's array, so the segment is flagged as
            // shared.
            head.shared = true;

            segmentIndex++;
            head = head.next;
        }
    }

    
    /** Returns the index of the segment that contains {@code pos}. */
    private int segmentIndexOf(int pos) {
        // Searches the end offsets for pos + 1. With ends {4, 10}, pos 3 finds 4 at index 0, and
        // pos 4 misses, giving insertion point 1.
        int result = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return result >= 0 ? result : ~result;
    }
    
    private ByteString copyToByteString() {
        return new ByteString(toByteArray());
    }
    
    @Override public ByteString toAsciiLowercase() {
        return copyToByteString().toAsciiLowercase();
    }

    @Override public ByteString toAsciiUppercase() {
        return copyToByteString().toAsciiUppercase();
    }
    
    @Override public ByteString substring(int beginIndex, int endIndex) {
        return copyToByteString().substring(beginIndex, endIndex);
    }
    
    @Override public ByteString reversed() {
        return copyToByteString().reversed();
    }
    
    @Override public byte[] toByteArray() {
        int offset = 0;
        byte[] result = new byte[directory[segments.length - 1]];
        for (int segmentCounter = 0, segmentsCount = segments.length; segmentCounter < segmentsCount; segmentCounter++) {
            int pos = directory[segmentsCount + segmentCounter];
            int limit = directory[segmentCounter];
            
            // limit - offset is this segment's byte count.
            System.arraycopy(segments[segmentCounter], pos, result, offset, limit - offset);
            offset = limit;
        }
        return result;
    }
    
    @Override public String utf8() {
        return copyToByteString().utf8();
    }
    
    @Override void write(Buffer buffer) {
        int offset = 0;
        for (int segmentCounter = 0, segmentsCount = segments.length; segmentCounter < segmentsCount; segmentCounter++) {
            int pos = directory[segmentsCount + segmentCounter];
            int limit = directory[segmentCounter];
            // Shares the data array. The end is pos plus this segment's byte count.
            Segment newSegment = new Segment(segments[segmentCounter], pos, pos + limit - offset, true, false);
            // An empty buffer gets a one-element circular list. Otherwise the segment goes after
            // the tail, head.prev.
            if (buffer.head == null) {
                newSegment.prev = newSegment;
                newSegment.next = newSegment;
                buffer.head = newSegment;
            } else {
                buffer.head.prev.push(newSegment);
            }
            offset = limit;
        }
        buffer.size += offset;
    }
    
    @Override public String base64() {
        return copyToByteString().base64();
    }
    
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            if (that.size() == size() && rangeEquals(0, that, 0, size())) {
                return true;
            }
        }
        return false;
    }

    @Override public int hashCode() {
        int result = hash;
        // Zero means the hash is not computed yet, so content whose hash is 0 is recomputed on
        // every call.
        if (result != 0) {
            return result;
        }

        // Folds 31 * h + b over all bytes in order. This equals Arrays.hashCode of the flat
        // contents, however the bytes are segmented.
        result = 1;
        for (int s = 0, segmentsCount = segments.length, offset = 0; s < segmentsCount; s++) {
            byte[] segment = segments[s];
            int pos = directory[segmentsCount + s];
            int limit = directory[s];

            // segmentLength here is an end index in the data array: pos plus the segment's byte
            // count.
            for (int i = pos, segmentLength = limit - offset + pos; i < segmentLength; i++) {
                result = 31 * result + segment[i];
            }
            offset = limit;
        }
        hash = result;
        return result;
    }
    
    @Override public byte getByte(int pos) {
        ByteUtil.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segmentIndex = segmentIndexOf(pos);
        int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
        int segmentPos = directory[segments.length + segmentIndex];
        return segments[segmentIndex][(pos - segmentOffset) + segmentPos];
    }
    
    @Override public int size() {
        return directory[segments.length - 1];
    }
    
    @Override public String hex() {
        return copyToByteString().hex();
    }
    
    @Override public String toString() {
        return copyToByteString().toString();
    }
    
    @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // An out-of-range request returns false rather than throwing.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        
        int segmentIndex = segmentIndexOf(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            // Reduces to directory[segmentIndex] - offset, the bytes left in this segment, capped
            // by byteCount.
            int segmentLength = Math.min(byteCount, (directory[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int segmentPos = (offset - segmentOffset) + directory[segments.length + segmentIndex];
            if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos, segmentLength)) {
                return false;
            }
            offset += segmentLength;
            otherOffset += segmentLength;
            byteCount -= segmentLength;
            segmentIndex++;
        }
        return true;
    }
    
    @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segmentIndex = segmentIndexOf(offset);
        while (byteCount > 0) {
            int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentLength = Math.min(byteCount, (directory[segmentIndex] - segmentOffset) + segmentOffset - offset);
            int segmentPos = (offset - segmentOffset) + directory[segments.length + segmentIndex];
            if (!ByteUtil.rangeEquals(segments[segmentIndex], segmentPos, other, otherOffset, segmentLength)) {
                return false;
            }
            offset += segmentLength;
            otherOffset += segmentLength;
            byteCount -= segmentLength;
            segmentIndex++;
        }
        return true;
    }
}
