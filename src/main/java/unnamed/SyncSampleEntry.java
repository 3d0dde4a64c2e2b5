/*
 * A one-byte sample group entry of type sync: the top two bits of the byte are stored as reserved
 * and the low six bits as nalUnitType.
 */
package unnamed;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SyncSampleEntry extends GroupEntry {

    public int nalUnitType;
    public int reserved;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SyncSampleEntry.class != o.getClass()) return false;

        SyncSampleEntry that = (SyncSampleEntry) o;

        if (nalUnitType != that.nalUnitType) return false;
        return reserved == that.reserved;

    }

    @Override
    public int hashCode() {
        int result = reserved;
        result = 31 * result + nalUnitType;
        return result;
    }

    @Override
    public void parse(ByteBuffer byteBuffer) {
        // Example: byte 0x45 gives reserved = (0x40 >> 6) = 1 and nalUnitType = 0x05.
        int x = IsoTypeReader.readUInt8(byteBuffer);
        reserved = (x & 0xC0) >> 6;
        nalUnitType = x & 0x3F;
    }

    @Override
    public ByteBuffer get() {
        final ByteBuffer bb = ByteBuffer.allocate(1);
        // Rebuilds the byte that parse reads, 5 + (1 << 6) = 69 = 0x45, then rewinds the buffer so
        // readers start at its first byte.
        IsoTypeWriter.writeUInt8(bb, (nalUnitType + (reserved << 6)));
        ((Buffer) bb).rewind();

        return bb;
    }

    @Override
    public String getType() {
        return "sync";
    }

    @Override
    public String toString() {
        return "SyncSampleEntry{" +
                "reserved=" + reserved +
                ", nalUnitType=" + nalUnitType +
                '}';
    }
}
