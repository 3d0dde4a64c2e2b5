/*
 * Immutable pair of a time in microseconds and a position, compared by value, with ORIGIN as the
 * shared zero point.
 */
package unnamed;

public final class SeekPoint {

    public static final SeekPoint ORIGIN = new SeekPoint(0, 0);

    /**
     * The time of the seek point, in microseconds.
     */
    public final long timeUs;
    /**
     * The position of the seek point.
     */
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SeekPoint.class != o.getClass()) {
            return false;
        }
        SeekPoint other = (SeekPoint) o;
        return timeUs == other.timeUs && this.position == other.position;
    }

    @Override
    public int hashCode() {
        // Each long is cast to int before combining, which drops its high 32 bits. For example,
        // timeUs 2 and position 5 give 2 * 31 + 5 = 67, and values that differ only above bit 31
        // collide.
        return ((int) timeUs * 31) + (int) position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }

}
