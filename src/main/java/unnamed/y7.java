package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class y7 {
  // Applies the default arguments selected by the bit mask
  @NotNull
  public static x7 b(float initialValue, float initialVelocity, long initialFrameTimeNanos, long finishedTimeNanos, boolean isRunning, int mask, Object marker) {
    // Bit 1 is never checked, so initialValue is always used as given. For example, mask 6 sets
    // velocity to 0 and initialFrameTimeNanos to Long.MIN_VALUE and keeps the other arguments.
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

    return a(initialValue, initialVelocity, initialFrameTimeNanos, finishedTimeNanos, isRunning);
  }

  @NotNull
  public static final x7<Float, z7> a(float initialValue, float initialVelocity, long initialFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
    return new x7<Float, z7>(p9.i(vqd.a), initialValue, d8.a(initialVelocity), initialFrameTimeNanos, finishedTimeNanos, isRunning);
  }

  // Applies the default arguments selected by the bit mask
  @NotNull
  public static x7 d(x7 state, Object value, c8 velocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning, int mask, Object marker) {
    // Each set bit takes that field from state. For example, mask 17 (1 | 16) copies value and
    // isRunning and keeps the other arguments.
    if ((mask & 1) != 0) {
      value = state.getValue();
    }

    if ((mask & 2) != 0) {
      velocityVector = d8.b(state.g());
    }

    if ((mask & 4) != 0) {
      lastFrameTimeNanos = state.d();
    }

    if ((mask & 8) != 0) {
      finishedTimeNanos = state.b();
    }

    if ((mask & 16) != 0) {
      isRunning = state.h();
    }

    return c(state, value, velocityVector, lastFrameTimeNanos, finishedTimeNanos, isRunning);
  }

  @NotNull
  public static final <T, V extends c8> x7<T, V>
            c(@NotNull x7<T, V> state, T value, V velocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
    Intrinsics.checkNotNullParameter(state,"<this>");
    // Builds a new instance that reuses state.e(). The passed state is not modified.
    return new x7<>(state.e(), value, velocityVector, lastFrameTimeNanos, finishedTimeNanos, isRunning);

  }

  @NotNull
  public static final <T, V extends c8> V e(@NotNull n9<T, V> converter, T value) {
    Intrinsics.checkNotNullParameter(converter,"<this>");
    return (V)d8.d((c8)converter.a().invoke(value));
  }
}
