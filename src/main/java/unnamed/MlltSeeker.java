package unnamed;

import android.util.Pair;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.metadata.id3.MlltFrame;

/**
 * Seek map built from parallel arrays referencePositions and referenceTimesMs; index i of one pairs
 * with index i of the other.
 */
public final class MlltSeeker implements SeekMap {
    public final long[] referenceTimesMs;
    public final long durationUs;
    public final long[] referencePositions;

    public MlltSeeker(long[] referencePositions, long[] referenceTimesMs, long durationUs) {
        this.referencePositions = referencePositions;
        this.referenceTimesMs = referenceTimesMs;
        // This sentinel duration means unknown, so the last reference time is converted and
        // used.
        this.durationUs = durationUs == -9223372036854775807L
                ? Util.msToUs(referenceTimesMs[referenceTimesMs.length - 1]) : durationUs;
    }

    public static MlltSeeker create(long firstOffsetBytes,
                        MlltFrame segmentIndex, long durationUs) {
        // One more entry than segments, because index 0 holds the start before the first segment.
        int length = segmentIndex.bytesDeviations.length + 1;
        long[] referencePositions = new long[length];
        long[] referenceTimesMs = new long[length];
        referencePositions[0] = firstOffsetBytes;
        long elapsed = 0L;
        referenceTimesMs[0] = 0;
        for (int i = 1; i <= segmentIndex.bytesDeviations.length; i++) {
            // Each step adds the fixed bytesBetweenReference or millisecondsBetweenReference to the
            // per-segment deviation. With 10 bytes and deviations {5,7}, a start of 100 gives
            // referencePositions {100,115,132}.
            firstOffsetBytes += (long) (segmentIndex.bytesBetweenReference
                    + segmentIndex.bytesDeviations[i - 1]);
            elapsed += (long) (segmentIndex.millisecondsBetweenReference
                    + segmentIndex.millisecondsDeviations[i - 1]);
            referenceTimesMs[i] = elapsed;
            referencePositions[i] = firstOffsetBytes;
        }
        return new MlltSeeker(referencePositions, referenceTimesMs, durationUs);
    }

    /**
     * Linear interpolation between the two entries around timeMs. With times {0,100}, bytes
     * {0,1000} and timeMs 25, the result is 250.
     */
    public static Pair<Long, Long> linearlyInterpolate(long timeMs, long[] timesMs, long[] bytePositions) {
        int oldIndex = Util.binarySearchFloor(timesMs, timeMs, true, true);
        long currentTimeUs = timesMs[oldIndex];
        long currentBytePosition = bytePositions[oldIndex];
        // On the last entry there is no next point, so that entry is returned unchanged.
        if (oldIndex == timesMs.length - 1) {
            return Pair.create(currentTimeUs, currentBytePosition);
        }
        long nextTimeUs = timesMs[oldIndex + 1];
        long nextBytePosition = bytePositions[oldIndex + 1];
        double referencePositionFraction =
                nextTimeUs == currentTimeUs ? 0 : ((double) timeMs - currentTimeUs) / (nextTimeUs - currentTimeUs);
        long loadPosition = (long) (referencePositionFraction * (nextBytePosition
                - currentBytePosition)) + currentBytePosition;
        return Pair.create(timeMs, loadPosition);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    public long getTimeUs(long position) {
        return Util.msToUs((long) linearlyInterpolate(position, referencePositions, referenceTimesMs).second);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped into 0..durationUs before the lookup, and the arrays are passed in
        // swapped order.
        Pair<Long, Long> seekPair = linearlyInterpolate(Util.usToMs(Util.constrainValue(timeUs, 0, durationUs)), referenceTimesMs, referencePositions);
        return new SeekPoints(new SeekPoint(Util.msToUs((long) seekPair.first),
                (long) seekPair.second));
    }

    public long getDataEndPosition() {
        return -1L;
    }
}
