/*
 * Abstract message record exposing direction, timestamp, length and size, with a static factory
 * that returns a preset builder.
 */
package unnamed;

/**
 * Message record with essential data.
 */

public abstract class MessageRecord extends LegacyBase {
    public abstract long getTimestamp();

    public abstract Direction getDirection();

    public abstract long getLength();

    public abstract long getSize();

    /**
     * Length and size start at 0, so callers only need to set them when they differ; direction and
     * timestamp are fixed here.
     */
    public static Builder create(Direction direction, long timestamp) {
        return new MessageRecordImpl.Builder()
                .setDirection(Preconditions3.checkNotNull(direction, "type"))
                .setTimestamp(timestamp)
                .setLength(0L)
                .setSize(0L);
    }

    public abstract static class Builder {
        public abstract Builder setTimestamp(long timestamp);
        public abstract Builder setLength(long length);
        public abstract Builder setSize(long size);
        public abstract MessageRecord build();
    }

    public enum Direction {
        SENT,
        RECEIVED
    }
}
