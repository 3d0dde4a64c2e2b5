/*
 * Holds the state of a running animation. The current value lives in a Compose snapshot state, so
 * reads through getValue are tracked and writes through setValue notify readers. The velocity
 * vector, last frame time, finish time and finished flag are plain mutable fields. The converter
 * links value type T with vector type V and supplies a zero vector when no velocity is given.
 */
package unnamed;

import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationVectorsKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationValueState<T, V extends AnimationVector> implements State<T> {
   public final TwoWayConverter<T, V> typeConverter;
   public final MutableState valueState$delegate;
   public V velocityVector;
   /**
    * Both timestamps default to Long.MIN_VALUE in the default-arguments constructor.
    */
   public long lastFrameTime;
   public long finishedTimeNanos;
   public boolean finished;

   public AnimationValueState(TwoWayConverter<T, V> typeConverter, T initialValue, V initialVelocityVector, long lastFrameTime, long finishedTimeNanos, boolean finished) {
      super();
      Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
      this.typeConverter = typeConverter;
      AnimationVector copiedVector = null;
      // With structural equality, setting a value equal by equals() to the current one is not a
      // change and notifies no reader.
      this.valueState$delegate = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
      // The given velocity is copied, so later changes to the caller's vector do not reach this
      // state.
      if (initialVelocityVector != null) {
         copiedVector = AnimationVectorsKt.copy(initialVelocityVector);
      }

      // Without a starting velocity, a zero vector shaped by the converter from initialValue is
      // used.
      this.velocityVector = copiedVector == null ? AnimationStateKt.createZeroVectorFrom(typeConverter, initialValue) : (V) copiedVector;
      this.lastFrameTime = lastFrameTime;
      this.finishedTimeNanos = finishedTimeNanos;
      this.finished = finished;
   }

   // Default-arguments constructor: each set bit of mask replaces the matching argument with its default
   public AnimationValueState(TwoWayConverter typeConverter, Object initialValue, AnimationVector initialVelocityVector, long lastFrameTime, long finishedTimeNanos, boolean finished, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 are not read, so the converter and initial value always come from the
      // arguments; mask 36 (4 + 32) gives a zero velocity and finished false while keeping both
      // times.
      this(typeConverter, (T) initialValue, (V) ((mask & 4) != 0 ? null : initialVelocityVector),
              (mask & 8) != 0 ? Long.MIN_VALUE : lastFrameTime,
              (mask & 16) != 0 ? Long.MIN_VALUE : finishedTimeNanos,
              (mask & 32) != 0 ? false : finished);
   }

   public final TwoWayConverter<T, V> getTypeConverter() {
      return this.typeConverter;
   }

   public final V getVelocityVector() {
      return this.velocityVector;
   }

   public final void setVelocityVector(V velocityVector) {
      // A null vector is rejected with an exception from the Kotlin check.
      Intrinsics.checkNotNullParameter(velocityVector, "<set-?>");
      this.velocityVector = velocityVector;
   }

   public final long getLastFrameTime() {
      return this.lastFrameTime;
   }

   public final void setLastFrameTime(long lastFrameTime) {
      this.lastFrameTime = lastFrameTime;
   }

   public final long getFinishedTimeNanos() {
      return this.finishedTimeNanos;
   }

   public final void setFinishedTimeNanos(long finishedTimeNanos) {
      this.finishedTimeNanos = finishedTimeNanos;
   }

   public final boolean getFinished() {
      return this.finished;
   }

   public final void setFinished(boolean finished) {
      this.finished = finished;
   }

   @Override
   public T getValue() {
      return (T) this.valueState$delegate.getValue();
   }

   public void setValue(T value) {
      this.valueState$delegate.setValue(value);
   }
}
