package unnamed;

import java.nio.ByteBuffer;

/**
 * Each getter looks up a fixed slot through b. An offset of 0 means the field is absent, so the
 * getter returns 0 or false without reading.
 */
public final class BufferTable extends ft0 {
    public BufferTable init(int i, ByteBuffer byteBuffer) {
        initAt(i, byteBuffer);
        return this;
    }

    public void initAt(int i, ByteBuffer byteBuffer) {
        c(i, byteBuffer);
    }

    public int getIntArrayItem(int i) {
        int offset = b(16);
        if (offset != 0) {
            // Items are four bytes apart, and i is not checked against getVectorLength.
            return this.b.getInt(d(offset) + (i * 4));
        }
        return 0;
    }

    public int getVectorLength() {
        int offset = b(16);
        if (offset != 0) {
            return e(offset);
        }
        return 0;
    }

    public boolean getBool() {
        int offset = b(6);
        // Any nonzero byte reads as true.
        return (offset == 0 || this.b.get(offset + this.a) == 0) ? false : true;
    }

    public short getShort() {
        int offset = b(14);
        if (offset != 0) {
            return this.b.getShort(offset + this.a);
        }
        return (short) 0;
    }

    public int getInt() {
        int offset = b(4);
        if (offset != 0) {
            return this.b.getInt(offset + this.a);
        }
        return 0;
    }

    public short getShortField() {
        int offset = b(8);
        if (offset != 0) {
            return this.b.getShort(offset + this.a);
        }
        return (short) 0;
    }

    public short getShortAlt() {
        int offset = b(12);
        if (offset != 0) {
            return this.b.getShort(offset + this.a);
        }
        return (short) 0;
    }
}
