/*
 * Immutable trace option flags packed in one byte, where bit value 1 marks a trace as sampled.
 * Instances come from the constructor, from fromByte, or from a Builder that sets or clears that
 * bit.
 */
package unnamed;

import java.util.Arrays;

public final class TraceOptions {

    private static final int IS_SAMPLED = 1;

    /**
     * All bits are clear, so DEFAULT reports not sampled.
     */
    public static final TraceOptions DEFAULT = fromByte((byte) 0);

    public final byte options;

    public TraceOptions(byte options) {
        this.options = options;
    }

    public static TraceOptions.Builder newBuilder() {
        return new TraceOptions.Builder((byte) 0);
    }
    public static TraceOptions fromByte(byte options) {
        return new TraceOptions(options);
    }

    public boolean isSampled() {
        return isSet(IS_SAMPLED);
    }
    public final boolean isSet(int optionToCheck) {
        // Tests any bit mask against the byte; for options 3 and mask 1 the AND gives 1, so the
        // bit counts as set.
        return (options & optionToCheck) != 0;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TraceOptions)) {
            return false;
        }
        TraceOptions that = (TraceOptions) obj;
        return options == that.options;
    }
    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + options, which agrees with equals comparing only
        // the byte.
        return Arrays.hashCode(new byte[] {options});
    }
    @Override
    public String toString() {
        return "TraceOptions{" + "sampled=" + isSampled() + "}";
    }

    public static final class Builder {

        public byte options;

        public TraceOptions build() {
            return TraceOptions.fromByte(options);
        }

        public Builder setSampled(boolean sampled) {
            if (sampled) {
                options = (byte) (options | IS_SAMPLED); // set
            } else {
                // ~1 has every bit set except the lowest, so only the sampled bit is cleared and
                // the other bits stay.
                options = (byte) (options & ~IS_SAMPLED); // clear
            }
            return this;
        }

        public Builder(byte options) {
            this.options = options;
        }
    }
}
