/*
 * Checks a position in milliseconds: whether it is at the start or end, and whether seeking to or
 * from it is allowed for a text granularity.
 */
package unnamed;

public interface PositionCheck {
    boolean isAtStart(long positionMs);

    boolean canSeekTo(long positionMs, TextGranularity granularity);

    boolean canSeekFrom(long positionMs, TextGranularity granularity);

    boolean isAtEnd(long positionMs);
}
