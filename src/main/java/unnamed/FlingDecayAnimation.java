/*
 * Adapts a FlingCalculator, set up with the platform scroll friction and the given density, to a
 * float decay spec. The spec works in nanoseconds and the calculator in milliseconds, so durations
 * are scaled up by 1,000,000 and play times are divided by the same factor before the fling's
 * velocity or position is queried.
 */
package unnamed;

import androidx.compose.animation.FlingCalculator;
import androidx.compose.ui.unit.Density;

public final class FlingDecayAnimation implements FloatDecaySpec {
    public final FlingCalculator decayEngine;

    public FlingDecayAnimation(final Density density) {
        decayEngine = new FlingCalculator(FlingUtilsKt.getScrollFriction(), density);
    }

    @Override
    public float getCurrentValue() {
        return 0.0F;
    }

    @Override
    public long durationFor(final float startValue, final float startVelocity) {
        return decayEngine.flingDuration(startVelocity) * 1000000L;
    }

    @Override
    public float interpolate(final float startValue, final float startVelocity) {
        // The result is the final resting value: the start plus the full signed fling distance.
        return startValue + computeDeceleration(startVelocity);
    }

    @Override
    public float velocityAtTime(final long playTime, final float startValue, final float startVelocity) {
        // Integer division truncates, so a playTime of 2,500,000 ns becomes 2 ms and the
        // sub-millisecond part is dropped.
        long playTimeMillis = playTime / 1000000L;
        return decayEngine.flingInfo(startVelocity).velocity(playTimeMillis);
    }

    @Override
    public float valueAtTime(final long playTime, final float startValue, final float startVelocity) {
        long playTimeMillis = playTime / 1000000L;
        return startValue + decayEngine.flingInfo(startVelocity).position(playTimeMillis);
    }

    public final float computeDeceleration(final float velocity) {
        // The sign of the velocity is applied to the fling distance, so -500 gives an offset of
        // the same size as +500 in the opposite direction. A velocity of 0 gives 0.
        return decayEngine.flingDistance(velocity) * Math.signum(velocity);
    }
}
