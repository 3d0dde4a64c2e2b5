/*
 * Reads fields of one FlatBuffers table out of a ByteBuffer. init or initAt must run first to set
 * bb and bb_pos, because every getter reads through __offset relative to that position, on demand,
 * with nothing cached.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

import java.nio.ByteBuffer;

/**
 * Each getter looks up a fixed slot through __offset. An offset of 0 means the field is absent, so the
 * getter returns 0 or false without reading.
 */
public final class BufferTable extends Table {
    /**
     * Returns this, so a reused instance can be positioned and read in one expression.
     */
    public BufferTable init(int i, ByteBuffer byteBuffer) {
        initAt(i, byteBuffer);
        return this;
    }

    public void initAt(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }

    /**
     * Slot 16 holds a vector of 4-byte ints, and item i sits at the vector start plus i*4, so i=2
     * reads 8 bytes in. The caller keeps i below getVectorLength().
     */
    public int getIntArrayItem(int i) {
        int offset = __offset(16);
        if (offset != 0) {
            return this.bb.getInt(__vector(offset) + (i * 4));
        }
        return 0;
    }

    public int getVectorLength() {
        int offset = __offset(16);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public boolean getBool() {
        // Any nonzero byte reads as true.
        int offset = __offset(6);
        return (offset == 0 || this.bb.get(offset + this.bb_pos) == 0) ? false : true;
    }

    public short getShort() {
        int offset = __offset(14);
        if (offset != 0) {
            return this.bb.getShort(offset + this.bb_pos);
        }
        return (short) 0;
    }

    public int getInt() {
        int offset = __offset(4);
        if (offset != 0) {
            return this.bb.getInt(offset + this.bb_pos);
        }
        return 0;
    }

    public short getShortField() {
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.getShort(offset + this.bb_pos);
        }
        return (short) 0;
    }

    public short getShortAlt() {
        int offset = __offset(12);
        if (offset != 0) {
            return this.bb.getShort(offset + this.bb_pos);
        }
        return (short) 0;
    }
}
