/*
 * Float animation spec driven by a spring. The value and velocity at a play time come from one
 * SpringSimulation whose damping and stiffness are fixed at construction, with its target set to
 * end on every query. Time is cut from nanoseconds to whole milliseconds before simulating. The
 * duration estimate measures start velocity and distance in units of threshold, and the animation
 * always ends at rest.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.SpringEstimationKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import androidx.compose.ui.util.InlineClassHelperKt;

public final class SpringSpec2 implements FloatAnimationSpec {

    public final float dampingRatio;
    public final float stiffness;
    public final float threshold;

    /**
     * One simulation serves every query, and each query rewrites its final position.
     */
    public final SpringSimulation spring;

    public final float getDampingRatio() {
        return this.dampingRatio;
    }

    public final float getStiffness() {
        return this.stiffness;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float start, float end, float startVel) {
        // Integer division drops sub-millisecond time: 16,666,666 ns becomes 16 ms.
        long playTime = playTimeNanos / 1000000L;
        this.spring.setFinalPosition(end);
        long state = this.spring.updateState(start, startVel, playTime);
        // updateState packs position and velocity into one long; the first float is the position
        // and the second is the velocity.
        return InlineClassHelperKt.unpackFloat1(state);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float start, float end, float startVelocity) {
        long playTime = playTimeNanos / 1000000L;
        this.spring.setFinalPosition(end);
        long state = this.spring.updateState(start, startVelocity, playTime);
        return InlineClassHelperKt.unpackFloat2(state);
    }

    @Override
    public float getEndVelocity(float start, float end, float startVelocity) {
        return 0.0F;
    }

    @Override
    public long getDurationNanos(float start, float end, float startVel) {
        // Distance and velocity are expressed in thresholds: start 0, end 1 and threshold 0.01
        // give a distance of -100. The estimate in milliseconds is then converted to nanoseconds.
        return SpringEstimationKt.estimateAnimationDurationMillis(
                this.spring.getStiffness(),
                this.spring.getDampingRatio(),
                startVel / this.threshold,
                (start - end) / this.threshold,
                1.0F) * 1000000L;
    }

    @Override
    public <V extends AnimationVector> VectorizedFloatAnimationSpec<V> vectorize(TwoWayConverter<Float, V> converter) {
        return FloatAnimationSpec.DefaultImpls.vectorize(this, converter);
    }

    public SpringSpec2(float dampingRatio, float stiffness, float threshold) {
        super();
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.threshold = threshold;
        // The initial final position of 1 is replaced on every query.
        SpringSimulation simulation = new SpringSimulation(1.0F);
        simulation.setDampingRatio(this.getDampingRatio());
        simulation.setStiffness(this.getStiffness());
        this.spring = simulation;
    }

    /**
     * Bits 1, 2 and 4 select the defaults: damping ratio 1 (critically damped), stiffness 1500 and
     * threshold 0.01.
     */
    public SpringSpec2(float dampingRatio, float stiffness, float threshold, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1.0F : dampingRatio,
                (mask & 2) != 0 ? 1500.0F : stiffness,
                (mask & 4) != 0 ? 0.01F : threshold);
    }

    public SpringSpec2() {
        // Mask 7 selects all three defaults, so the zero arguments are ignored.
        this(0.0F, 0.0F, 0.0F, 7, (DefaultConstructorMarker) null);
    }
}
