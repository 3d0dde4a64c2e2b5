/*
 * Runs a vector-based decay animation from a start value and start velocity, fixing at
 * construction the resting value, the duration and a clamped end velocity. Values pass through the
 * TwoWayConverter into AnimationVector form for the spec and back out for callers. Before the
 * finish time, queries ask the spec for the value or velocity at that play time; once finished,
 * they return the precomputed target value and end vector.
 */
package unnamed;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDecayAnimationSpec;
import kotlin.ranges.RangesKt;

public final class TargetBasedAnimation<T, V extends AnimationVector> implements Animation<T, V> {
   public boolean finished;
   public final VectorizedDecayAnimationSpec<V> animationSpec;
   public final TwoWayConverter<T, V> typeConverter;
   public final T initialValue;
   public final V initialVector;
   public final V initialVelocity;
   public final T targetValue;
   public final long durationNanos;
   public final V endVector;

   public TargetBasedAnimation(VectorizedDecayAnimationSpec<V> animationSpec, TwoWayConverter<T, V> typeConverter, T initialValue, V initialVelocityVector) {
      this.animationSpec = animationSpec;
      this.typeConverter = typeConverter;
      this.initialValue = initialValue;
      this.initialVector = (V) this.getTypeConverter().getConvertToVector().invoke(initialValue);
      // A copy of the velocity is kept for the play-time queries, while the caller's vector is
      // what the target, duration and end-velocity calls below receive.
      this.initialVelocity = AnimationVectorsKt.copy(initialVelocityVector);
      // The target value is where the decay spec comes to rest from this start vector and
      // velocity, converted back to T.
      this.targetValue = this.getTypeConverter().getConvertFromVector().invoke(animationSpec.getTargetValue(this.initialVector, initialVelocityVector));
      this.durationNanos = animationSpec.getDurationNanos(this.initialVector, initialVelocityVector);
      this.endVector = AnimationVectorsKt.copy(animationSpec.getVelocityFromNanos(this.getDurationNanos(), this.initialVector, initialVelocityVector));
      // Clamp every component of the end vector to the spec's velocity limit.
      int size = this.endVector.getSize$animation_core_release();
      // A zero-size vector skips the loop; otherwise each index from 0 to size-1 is written, and
      // the constructor returns after the last one.
      if (size > 0) {
         int index = 0;
         while (true) {
            int next = index + 1;
            V vector = this.endVector;
            // With an absolute threshold of 0.1, a component of -0.5 becomes -0.1, and 0.05 stays
            // 0.05.
            vector.set$animation_core_release(index, RangesKt.coerceIn(vector.get$animation_core_release(index), -this.animationSpec.getAbsVelocityThreshold(), this.animationSpec.getAbsVelocityThreshold()));
            if (next >= size) {
               return;
            }
            index = next;
         }
      }
   }

   @Override
   public boolean isInfinite() {
      return this.finished;
   }

   @Override
   public V getVelocityVectorFromNanos(long playTimeNanos) {
      if (!this.isFinishedFromNanos(playTimeNanos)) {
         // Uses the stored start vector and copied velocity, the same inputs getValueFromNanos
         // passes to the spec.
         return this.animationSpec.getVelocityFromNanos(playTimeNanos, this.initialVector, this.initialVelocity);
      }
      return this.endVector;
   }

   @Override
   public boolean isFinishedFromNanos(long playTimeNanos) {
      return Animation.DefaultImpls.isFinishedFromNanos(this, playTimeNanos);
   }

   @Override
   public long getDurationNanos() {
      return this.durationNanos;
   }

   @Override
   public TwoWayConverter<T, V> getTypeConverter() {
      return this.typeConverter;
   }

   @Override
   public T getValueFromNanos(long playTimeNanos) {
      if (!this.isFinishedFromNanos(playTimeNanos)) {
         return this.getTypeConverter().getConvertFromVector().invoke(this.animationSpec.getValueFromNanos(playTimeNanos, this.initialVector, this.initialVelocity));
      }
      return this.getTargetValue();
   }

   @Override
   public T getTargetValue() {
      return this.targetValue;
   }

   public TargetBasedAnimation(DecayAnimationSpec<T> animationSpec, TwoWayConverter<T, V> typeConverter, T initialValue, V initialVelocityVector) {
      // Turns the type-level DecayAnimationSpec into a vectorized one with the same converter,
      // then runs the main constructor.
      this(animationSpec.vectorize(typeConverter), typeConverter, initialValue, initialVelocityVector);
   }
}
