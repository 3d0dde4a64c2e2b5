/*
 * Keeps the latest 20 timed position samples in a ring buffer and estimates a velocity from them.
 * addSample moves head before it stores a sample, so after any add, head marks the newest one.
 * computeTrend walks back from head and fits a quadratic over time for each axis with least
 * squares. estimateHeading builds a velocity from the fitted trend's x and y components.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OrientationBuffer {
    public final PositionSample[] samples;
    public int head;

    public OrientationBuffer() {
        int i = 0;
        PositionSample[] buffer = new PositionSample[20];
        for (; i < 20; ++i) {
            buffer[i] = null;
        }

        this.samples = buffer;
    }

    public final void addSample(long timeMillis, long position) {
        // The first sample lands in slot 1, not slot 0. From the 21st sample on, each add
        // overwrites the oldest slot.
        this.head = (this.head + 1) % 20;
        this.samples[this.head] = new PositionSample(position, timeMillis, null);
    }

    public final long estimateHeading() {
        long velocity = this.computeTrend().getPixelsPerSecond();
        return VelocityFactory.create(PackedOffset.getX(velocity), PackedOffset.getY(velocity));
    }

    public final TrackedVelocity computeTrend() {
        int index = this.head;
        PositionSample newest = this.samples[index];
        if(newest == null) {
            return TrackedVelocity.Companion.getDefault();
        }

        List<Float> xs = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        List<Float> times = new ArrayList<>();

        PositionSample previous = newest;
        int count = 0;
        // Walk back from the newest sample while the samples stay recent and close together.
        while(true) {
            PositionSample sample = this.samples[index];
            if(sample == null) {
                break;
            }

            // Age is measured from the newest sample, and the gap from the last accepted one. For
            // samples at 100, 90 and 40 ms, the walk stops at the third sample because its gap is
            // 50 ms.
            float age = newest.getTime() - sample.getTime();
            float gap = Math.abs(sample.getTime() - previous.getTime());
            if(age > 100f || gap > 40f) {
                break;
            }

            long position = sample.getPosition();
            xs.add(Float.valueOf(PackedOffset.getX(position)));
            ys.add(Float.valueOf(PackedOffset.getY(position)));
            // Times are stored as negative ages, so the newest sample sits at time 0.
            times.add(Float.valueOf(-age));
            // Index wraps from slot 0 back to slot 19.
            if(index == 0) {
                index = 20;
            }
            index--;
            ++count;
            previous = sample;
            // Stopping at 20 keeps the walk from coming back around to the newest sample.
            if(count >= 20) {
                break;
            }
        }

        // The linear coefficient of each fit is the rate at time 0 per millisecond, so multiplying
        // by 1000 gives a rate per second. The confidence is the product of the two fits'
        // confidences.
        if(count >= 3) {
            try {
                PolynomialFit xFit = LeastSquares.fit(times, xs, 2);
                PolynomialFit yFit = LeastSquares.fit(times, ys, 2);
                return new TrackedVelocity(OffsetFactory.create(((Number)xFit.getCoefficients().get(1)).floatValue() * 1000f, ((Number)yFit.getCoefficients().get(1)).floatValue() * 1000f), xFit.getConfidence() * yFit.getConfidence(), newest.getTime() - previous.getTime(), PackedOffset.minus(newest.getPosition(), previous.getPosition()), null);
            }
            catch(IllegalArgumentException e) {
                // If a fit rejects its input, the default trend is returned.
                return TrackedVelocity.Companion.getDefault();
            }
        }

        // With fewer than three samples the velocity is zero and the confidence is 1. The time
        // span and displacement are still measured from the newest to the oldest accepted sample.
        return new TrackedVelocity(PackedOffset.Companion.getZero(), 1f, newest.getTime() - previous.getTime(), PackedOffset.minus(newest.getPosition(), previous.getPosition()), null);
    }
}
