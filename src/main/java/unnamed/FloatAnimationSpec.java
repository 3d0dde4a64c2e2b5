/*
 * Joins a local AnimationSpec<Float> with Compose's FloatAnimationSpec and declares the value,
 * velocity, duration and end-velocity queries an implementation must supply. Defaults holds static
 * bodies that take the spec as their first argument in place of a receiver.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public interface FloatAnimationSpec extends AnimationSpec<Float>, androidx.compose.animation.core.FloatAnimationSpec {
  final class Defaults {
    public static float getVelocityAtDuration(FloatAnimationSpec spec, float initialValue, float targetValue, float initialVelocity) {
      Intrinsics.checkNotNullParameter(spec, "this");
      // Gives the velocity at the moment the animation finishes: the duration from
      // getDurationNanos becomes the play time passed to getVelocityFromNanos.
      return spec.getVelocityFromNanos(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    public static <V extends AnimationVector> VectorizedFloatAnimationSpec<V> getAnimationVector(FloatAnimationSpec spec, TwoWayConverter<Float, V> converter) {
      Intrinsics.checkNotNullParameter(spec, "this");
      Intrinsics.checkNotNullParameter(converter, "converter");
      // converter is only null-checked; the vectorized spec is built from the spec alone.
      return new VectorizedFloatAnimationSpec<>(spec);
    }
  }

  float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

  float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

  long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

  float getEndVelocity(float initialValue, float targetValue, float initialVelocity);
}
