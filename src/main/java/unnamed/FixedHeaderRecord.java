/*
 * A PacketHeader2 record that carries three extra ints, assembled through a fluent Builder and
 * then written big-endian into the bytes the parent produces. The constructor copies the Builder's
 * values through its static read methods. build returns the new record typed as PacketHeader2.
 */
package unnamed;

import org.bouncycastle.util.Pack;

public final class FixedHeaderRecord extends PacketHeader2 {

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public FixedHeaderRecord(Builder builder) {
        super(builder);
        this.firstValue = Builder.readFirst(builder);
        this.secondValue = Builder.readSecond(builder);
        this.thirdValue = Builder.readThird(builder);
    }

    @Override
    public byte[] toBytes() {

        var v = super.toBytes();

        // Each value takes four bytes at offsets 16, 20 and 24, so the parent array must be at
        // least 28 bytes long; bytes 0 to 15 stay as the parent wrote them.
        Pack.intToBigEndian(firstValue, v, 16);
        Pack.intToBigEndian(secondValue, v, 20);
        Pack.intToBigEndian(thirdValue, v, 24);

        return v;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public int getThirdValue() {
        return thirdValue;
    }

    public static class Builder extends PacketHeader2.Builder<Builder> {

        /**
         * Values that are never set stay 0 and are written as four zero bytes each.
         */
        public int firstValue = 0;
        public int secondValue = 0;
        public int thirdValue = 0;

        public Builder() {
            super(1);
        }

        public Builder setFirstValue(int value) {
            this.firstValue = value;
            return this;
        }

        public Builder setSecondValue(int value) {
            this.secondValue = value;
            return this;
        }

        public Builder setThirdValue(int value) {
            this.thirdValue = value;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        public PacketHeader2 build() {
            return new FixedHeaderRecord(this);
        }

        /**
         * These read methods are what the record constructor uses to copy the Builder's fields.
         */
        public static int readFirst(Builder builder) {
            return builder.firstValue;
        }

        public static int readSecond(Builder builder) {
            return builder.secondValue;
        }

        public static int readThird(Builder builder) {
            return builder.thirdValue;
        }
    }
}
