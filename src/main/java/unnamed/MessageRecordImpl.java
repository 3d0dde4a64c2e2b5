/*
 * An immutable MessageRecord holding a direction, a timestamp, a length and a size, made only
 * through the nested Builder. Each builder setter stores one value and returns the builder for
 * chaining, and build copies the values set so far into a new record.
 */
package unnamed;

/**
 * The value class behind MessageRecord (OpenCensus's generated AutoValue_MessageEvent, which the
 * served opencensus-api keeps package-private): the four values and the builder MessageRecord.create
 * starts.
 */
final class MessageRecordImpl extends MessageRecord {
    private final MessageRecord.Direction direction;
    private final long timestamp;
    private final long length;
    private final long size;

    /**
     * Private, so records come only from Builder.build.
     */
    private MessageRecordImpl(MessageRecord.Direction direction, long timestamp, long length, long size) {
        this.direction = direction;
        this.timestamp = timestamp;
        this.length = length;
        this.size = size;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public MessageRecord.Direction getDirection() {
        return direction;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getSize() {
        return size;
    }

    static final class Builder extends MessageRecord.Builder {
        /**
         * Fields left unset keep Java defaults, a null direction and zero for the three longs,
         * because build does not check them.
         */
        private MessageRecord.Direction direction;
        private long timestamp;
        private long length;
        private long size;

        /**
         * Unlike the other setters, this one is package-private and returns the concrete Builder,
         * so the direction can be set only from within this package.
         */
        Builder setDirection(MessageRecord.Direction direction) {
            this.direction = direction;
            return this;
        }

        @Override
        public MessageRecord.Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public MessageRecord.Builder setLength(long length) {
            this.length = length;
            return this;
        }

        @Override
        public MessageRecord.Builder setSize(long size) {
            this.size = size;
            return this;
        }

        @Override
        public MessageRecord build() {
            // Each call makes a new record from the current values, so later setter calls do not
            // change records already built and the builder can be reused.
            return new MessageRecordImpl(direction, timestamp, length, size);
        }
    }
}
