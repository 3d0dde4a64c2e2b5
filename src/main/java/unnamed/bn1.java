package unnamed;

import android.util.Pair;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.metadata.id3.MlltFrame;

/**
 * Seek map built from parallel arrays a and b; index i of one pairs with index i of the other.
 */
public final class bn1 implements SeekMap {
    public final long[] b;
    public final long c;
    public final long[] a;

    public bn1(long[] times, long[] positions, long dur) {
        this.a = times;
        this.b = positions;
        // This sentinel duration means unknown, so the last entry of positions is converted and
        // used.
        this.c = dur == -9223372036854775807L
                ? Util.msToUs(positions[positions.length - 1]) : dur;
    }

    public static bn1 a(long firstOffsetBytes,
                        MlltFrame segmentIndex, long durationUs) {
        // One more entry than segments, because index 0 holds the start before the first segment.
        int length = segmentIndex.bytesDeviations.length + 1;
        long[] times = new long[length];
        long[] positions = new long[length];
        times[0] = firstOffsetBytes;
        long elapsed = 0L;
        positions[0] = 0;
        for (int i = 1; i <= segmentIndex.bytesDeviations.length; i++) {
            // Each step adds the fixed c or d to the per-segment value. With c=10 and e={5,7}, a
            // start of 100 gives times {100,115,132}.
            firstOffsetBytes += (long) (segmentIndex.bytesBetweenReference
                    + segmentIndex.bytesDeviations[i - 1]);
            elapsed += (long) (segmentIndex.millisecondsBetweenReference
                    + segmentIndex.millisecondsDeviations[i - 1]);
            positions[i] = elapsed;
            times[i] = firstOffsetBytes;
        }
        return new bn1(times, positions, durationUs);
    }

    /**
     * Linear interpolation between the two entries around timeMs. With times {0,100}, bytes
     * {0,1000} and timeMs 25, the result is 250.
     */
    public static Pair<Long, Long> f(long timeMs, long[] timesMs, long[] bytePositions) {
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

    public long getTimeUs(long timeMs) {
        return Util.msToUs((long) f(timeMs, a, b).second);
    }

    @Override
    public long getDurationUs() {
        return c;
    }

    @Override
    public SeekPoints getSeekPoints(long timeMs) {
        // The time is clamped into 0..c before the lookup, and the arrays are passed in swapped
        // order.
        Pair<Long, Long> seekPair = f(Util.usToMs(Util.constrainValue(timeMs, 0, c)), b, a);
        return new SeekPoints(new SeekPoint(Util.msToUs((long) seekPair.first),
                (long) seekPair.second));
    }

    public long getDataEndPosition() {
        return -1L;
    }
}
