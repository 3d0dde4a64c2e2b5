/*
 * Kotlin-style helpers around Compose's AnimationState: a float factory, a copy that keeps the
 * source's type converter, and a zero-vector builder. The two $default methods fill in each
 * argument whose mask bit is set, then call the matching full overload, so callers pass
 * placeholder values for the arguments they skip.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnimationStateKt {
  // Applies the default arguments selected by the bit mask
  @NotNull
  public static AnimationState AnimationState$default(float initialValue, float initialVelocity, long initialFrameTimeNanos, long finishedTimeNanos, boolean isRunning, int mask, Object marker) {
    // Bit 1 is never tested here, so initialValue is always used as passed. For example, mask 6
    // gives velocity 0 and frame time Long.MIN_VALUE, while finish time and isRunning stay as
    // passed.
    if ((mask & 2) != 0) {
      initialVelocity = 0.0F;
    }

    if ((mask & 4) != 0) {
      initialFrameTimeNanos = Long.MIN_VALUE;
    }

    if ((mask & 8) != 0) {
      finishedTimeNanos = Long.MIN_VALUE;
    }

    if ((mask & 16) != 0) {
      isRunning = false;
    }

    return AnimationState(initialValue, initialVelocity, initialFrameTimeNanos, finishedTimeNanos, isRunning);
  }

  @NotNull
  public static final AnimationState<Float, AnimationVector1D> AnimationState(float initialValue, float initialVelocity, long initialFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
    // Float values use the library's Float vector converter, and the initial velocity becomes a
    // one-dimensional AnimationVector.
    return new AnimationState<Float, AnimationVector1D>(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), initialValue, AnimationVectorsKt.AnimationVector(initialVelocity), initialFrameTimeNanos, finishedTimeNanos, isRunning);
  }

  // Applies the default arguments selected by the bit mask
  @NotNull
  public static AnimationState copy$default(AnimationState state, Object value, AnimationVector velocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning, int mask, Object marker) {
    if ((mask & 1) != 0) {
      value = state.getValue();
    }

    if ((mask & 2) != 0) {
      // Takes a copy of the old velocity vector rather than the same instance, so later changes to
      // one state's velocity don't reach the other; the value itself is reused.
      velocityVector = AnimationVectorsKt.copy(state.getVelocityVector());
    }

    if ((mask & 4) != 0) {
      lastFrameTimeNanos = state.getLastFrameTimeNanos();
    }

    if ((mask & 8) != 0) {
      finishedTimeNanos = state.getFinishedTimeNanos();
    }

    if ((mask & 16) != 0) {
      isRunning = state.isRunning();
    }

    return copy(state, value, velocityVector, lastFrameTimeNanos, finishedTimeNanos, isRunning);
  }

  @NotNull
  public static final <T, V extends AnimationVector> AnimationState<T, V>
            copy(@NotNull AnimationState<T, V> state, T value, V velocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
    // The receiver check reports the parameter name "<this>", the name Kotlin gives an extension
    // receiver.
    Intrinsics.checkNotNullParameter(state,"<this>");
    // Builds a new instance that reuses state.getTypeConverter(). The passed state is not modified.
    return new AnimationState<>(state.getTypeConverter(), value, velocityVector, lastFrameTimeNanos, finishedTimeNanos, isRunning);

  }

  @NotNull
  public static final <T, V extends AnimationVector> V createZeroVectorFrom(@NotNull TwoWayConverter<T, V> converter, T value) {
    Intrinsics.checkNotNullParameter(converter,"<this>");
    // Converts value only to learn the vector's type and size; newInstance then returns a fresh
    // vector of that shape with all components zero.
    return (V)AnimationVectorsKt.newInstance((AnimationVector)converter.getConvertToVector().invoke(value));
  }
}
