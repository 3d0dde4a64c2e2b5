package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.annotation.Nullable;

public final class SeekParameters {

  /**
   * Seeking behavior snaps to exact positions.
   */
  public static final SeekParameters EXACT = new SeekParameters(/* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ 0);

  /**
   * Seeking behavior snaps to closest sync sample (on either side of the requested position).
   */
  public static final SeekParameters CLOSEST_SYNC = new SeekParameters(/* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */Long.MAX_VALUE);

  /**
   * Seeking behavior snaps to the closest sync sample before the requested position.
   */
  public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(
      /* toleranceBeforeUs= */ Long.MAX_VALUE, /* toleranceAfterUs= */ 0);

  /**
   * Seeking behavior snaps to the closest sync sample after the requested position.
   */
  public static final SeekParameters NEXT_SYNC = new SeekParameters(
      /* toleranceBeforeUs= */ 0, /* toleranceAfterUs= */ Long.MAX_VALUE);

  /**
   * The default seeking behavior ({@link #EXACT}).
   */
  public static final SeekParameters DEFAULT = EXACT;

  public final long toleranceBeforeUs;
  public final long toleranceAfterUs;

  /**
   * @param toleranceBeforeUs The maximum time that the actual position seeked to may precede the
   *     requested seek position. Must be non-negative.
   * @param toleranceAfterUs The maximum time that the actual position seeked to may exceed the
   *     requested seek position. Must be non-negative.
   */
  public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
    Assertions.checkArgument(toleranceBeforeUs >= 0);
    Assertions.checkArgument(toleranceAfterUs >= 0);
    this.toleranceBeforeUs = toleranceBeforeUs;
    this.toleranceAfterUs = toleranceAfterUs;
  }

  /**
   * Returns the resolved seek position given the position being sought and sync samples.
   *
   * @param positionUs The position to seek to.
   * @param firstSyncUs The first surrounding sync sample's timestamp.
   * @param secondSyncUs The second surrounding sync sample's timestamp.
   * @return The resolved seek position.
   */
  public long resolveSeekPosition(long positionUs, long firstSyncUs, long secondSyncUs) {
    // Zero tolerances skip the sync points and keep the exact position.
    if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
      return positionUs;
    }
    // Saturates instead of overflowing: with Long.MAX_VALUE tolerance the window covers every
    // position.
    long minPositionUs = Util.subtractWithOverflowDefault(positionUs, toleranceBeforeUs, Long.MIN_VALUE);
    long maxPositionUs = Util.addWithOverflowDefault(positionUs, toleranceAfterUs, Long.MAX_VALUE);
    boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
    boolean secondSyncPositionValid = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
    if (firstSyncPositionValid && secondSyncPositionValid) {
      // On a tie the first sync point wins. Example: position 100 with syncs at 90 and 110 gives
      // 90.
      if (Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) {
        return firstSyncUs;
      } else {
        return secondSyncUs;
      }
    } else if (firstSyncPositionValid) {
      return firstSyncUs;
    } else if (secondSyncPositionValid) {
      return secondSyncUs;
    } else {
      // With neither sync point in the window, the earliest allowed position is used.
      return minPositionUs;
    }
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeekParameters other = (SeekParameters) o;
    return this.toleranceBeforeUs == other.toleranceBeforeUs
        && this.toleranceAfterUs == other.toleranceAfterUs;
  }

  @Override
  public int hashCode() {
    // The casts keep only the low 32 bits, so MAX_VALUE tolerances hash as -1 each; equality is
    // still checked in full.
    return (((int) toleranceBeforeUs) * 31) + (int) toleranceAfterUs;
  }
}
