/*
 * Describes a duration-based Compose animation built from values placed at millisecond offsets.
 * KeyframesBuilder collects Keyframe entries in a time-keyed map, together with a duration and a
 * delay. In vectorize, the spec converts each keyframe value with the given converter and passes
 * the map, duration and delay to VectorizedKeyframesSpec. Spec, builder and keyframe all compare
 * and hash by content, so two specs built the same way are equal.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedKeyframesSpec;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyframeSequenceSpec<T> implements DurationBasedAnimationSpec<T> {
  @NotNull
  public final KeyframesBuilder<T> config;

  public KeyframeSequenceSpec(@NotNull KeyframesBuilder<T> config) {
    Intrinsics.checkNotNullParameter(config, "config");
    this.config = config;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (other instanceof KeyframeSequenceSpec) {
      if (Intrinsics.areEqual(this.config, ((KeyframeSequenceSpec) other).config)) {
        return true;
      }
    }
    return false;
  }

  @NotNull
  @Override
  public <V extends AnimationVector> VectorizedKeyframesSpec<V> vectorize(@NotNull TwoWayConverter<T, V> converter) {
    Intrinsics.checkNotNullParameter(converter, "converter");
    Map<Integer, Keyframe<T>> allKeyframes = this.config.getKeyframes();
    // mapCapacity sizes the LinkedHashMap for the expected entry count, and insertion order from
    // the builder is kept.
    Map converted = new LinkedHashMap<>(MapsKt.mapCapacity(allKeyframes.size()));

    for (Map.Entry entry : allKeyframes.entrySet()) {
      // Keys stay the same millisecond offsets; only the value is converted, and the easing is
      // carried over unchanged.
      converted.put(entry.getKey(), ((Keyframe) entry.getValue()).toVectorPair(converter.getConvertToVector()));
    }

    return new VectorizedKeyframesSpec<>(converted, this.config.getDuration(), this.config.getDelay());
  }

  @Override
  public int hashCode() {
    return this.config.hashCode();
  }

  /**
   * Pairs a value with an easing; because easing is not final, changing it also changes equals and
   * hashCode.
   */
  public static final class Keyframe<T> {
    public final T value;
    @NotNull
    public Easing easing;

    public Keyframe(T value, @NotNull Easing easing) {
      Intrinsics.checkNotNullParameter(easing, "easing");
      this.value = (T) value;
      this.easing = easing;
    }

    // Falls back to linear easing when the easing bit is set in the mask
    public Keyframe(Object value, Easing easing, int mask, DefaultConstructorMarker marker) {
      // With mask 2 and a null easing, as addKeyframe passes, the null is replaced by linear
      // easing before the main constructor's non-null check runs.
      this((T) value, (mask & 2) != 0 ? EasingKt.getLinearEasing() : easing);
    }

    @NotNull
    public final <V extends AnimationVector> Pair<V, Easing> toVectorPair(
        @NotNull Function1<? super T, ? extends V> convertToVector) {
      Intrinsics.checkNotNullParameter(convertToVector, "convertToVector");
      return new Pair<>(convertToVector.invoke(value), easing);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (other instanceof Keyframe) {
        if (Intrinsics.areEqual(((Keyframe) other).value, this.value)
            && Intrinsics.areEqual(((Keyframe) other).easing, this.easing)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      T current = this.value;
      // A null value contributes 0. For example, a value hash of 5 and an easing hash of 7 give
      // 5*31+7 = 162.
      return (current != null ? current.hashCode() : 0) * 31 + this.easing.hashCode();
    }
  }

  public static final class KeyframesBuilder<T> {
    /**
     * duration defaults to 300 ms. delay starts at 0 and has no setter here, so only the public
     * field can change it.
     */
    public int duration = 300;
    public int delay;
    @NotNull
    public final Map<Integer, KeyframeSequenceSpec.Keyframe<T>> keyframes;

    public KeyframesBuilder() {
      this.keyframes = new LinkedHashMap();
    }

    public final int getDuration() {
      return this.duration;
    }

    public final void setDuration(int duration) {
      this.duration = duration;
    }

    public final int getDelay() {
      return this.delay;
    }

    @NotNull
    public final Map<Integer, Keyframe<T>> getKeyframes() {
      return this.keyframes;
    }

    @NotNull
    public final Keyframe<T> addKeyframe(T value, int atMs) {
      // Every keyframe made here gets linear easing, though the returned Keyframe's easing field
      // can be set afterwards. Calling again with the same atMs replaces the earlier keyframe
      // while the map keeps its original position.
      Keyframe keyframe = new Keyframe(value, null, 2, null);
      Map keyframesByTime = this.getKeyframes();
      Integer key = atMs;
      keyframesByTime.put(key, keyframe);
      return keyframe;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (other instanceof KeyframesBuilder
          && this.delay == ((KeyframesBuilder) other).delay
          && this.duration == ((KeyframesBuilder) other).duration) {
        if (Intrinsics.areEqual(this.keyframes, ((KeyframesBuilder) other).keyframes)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a duration of 300 and a delay of 0 give (300*31+0)*31 = 288300, plus the map's
      // hash.
      return (this.duration * 31 + this.delay) * 31 + this.keyframes.hashCode();
    }
  }
}
