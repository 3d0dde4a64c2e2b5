/*
 * An immutable packet header that copies type, timestamp, flags and length from a self-typed
 * builder and serializes them into a 32-byte big-endian array. Flags are fixed when the builder is
 * created. Type, timestamp and length default to 0 until set.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public abstract class PacketHeader2 {
    public final int type;

    public final int getType() {
        return this.type;
    }

    public final long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int flags;

    public final int length;

    public final int getLength() {
        return this.length;
    }

    public PacketHeader2(Builder builder) {
        this.type = Builder.getType(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.flags = Builder.getFlags(builder);
        this.length = Builder.getLength(builder);
    }

    /**
     * Layout: type in bytes 0–3, timestamp in 4–11, flags in 12–15, length in 28–31. Bytes 16–27
     * stay zero.
     */
    public byte[] toBytes() {
        byte[] bytes = new byte[32];
        Pack.intToBigEndian(this.type, bytes, 0);
        Pack.longToBigEndian(this.timestamp, bytes, 4);
        Pack.intToBigEndian(this.flags, bytes, 12);
        Pack.intToBigEndian(this.length, bytes, 28);
        return bytes;
    }

    /**
     * The type parameter lets chained setters return the concrete builder subclass.
     */
    public abstract static class Builder<T extends Builder> {
        public int type = 0;
        public long timestamp = 0L;
        public final int flags;
        public int length = 0;

        /**
         * Subclasses must return this, or chained setters would modify a different builder from
         * the one passed to the header.
         */
        public abstract T self();

        public T setType(int type) {
            this.type = type;
            return this.self();
        }

        public T setTimestamp(long time) {
            this.timestamp = time;
            return this.self();
        }

        public T setLength(int length) {
            this.length = length;
            return self();
        }

        public Builder(int flags) {
            this.flags = flags;
        }

        /**
         * These static accessors let the header constructor read the builder's fields.
         */
        public static int getFlags(Builder builder) {
            return builder.flags;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static int getLength(Builder builder) {
            return builder.length;
        }
    }
}
