/*
 * Reads one variable-length integer from an extractor input, possibly across several calls. The
 * first byte gives the length, then the remaining bytes are read and combined big-endian. The
 * state field records that the first byte was already consumed, so a retry after the rest failed
 * resumes without rereading it.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads variable-length integers whose byte length is encoded by the leading bits of the first byte.
 */
public final class VarIntReader {

    public static final long[] lengthMasks = new long[]{
            0x80L,
            0x40L,
            0x20L,
            0x10L,
            0x08L,
            0x04L,
            0x02L,
            0x01L
    };
    
    /**
     * Example: bytes 0x41 0x23 with length 2 and trim give 0x41 with bit 0x40 cleared, which is
     * 0x01, and then 0x0123.
     */
    public static long decodeValue(byte[] buffer, int length, boolean trim) {
        long value = (buffer[0] & 0xFFL);

        if (trim) {
            value &= ~lengthMasks[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL);
        }

        return value;
    }
    
    /**
     * Counts bit positions from 0x80 down to the highest set bit: 0x41 gives 2, and zero gives -1.
     */
    public static int varintLength(int firstByte) {
        for (int i = 0; i < lengthMasks.length; i++) {
            if ((lengthMasks[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public final byte[] buffer = new byte[8];

    public int length;

    public int getLength() {
        return length;
    }

    public int state = 0;

    public long readVarint(ExtractorInput in, boolean allowEof, boolean trim, int maxLength) throws IOException {
        if (state == 0) {
            if (!in.readFully(buffer, 0, 1, allowEof)) {
                return -1;
            }
            this.length = varintLength(buffer[0] & 0xFF);
            if (this.length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }

            state = 1;
        }

        // Returns -2 for a value that is too long, without reading its remaining bytes.
        if (length > maxLength) {
            state = 0;
            return -2;
        }

        if (length != 1) {
            in.readFully(buffer, 1, length-1);
        }

        state = 0;
        return decodeValue(buffer, length, trim);
    }

    public void reset() {
        this.state = 0;
        this.length = 0;
    }
}
