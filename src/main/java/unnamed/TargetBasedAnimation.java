package unnamed;

public final class TargetBasedAnimation<T, V extends AnimationVector> implements Timeline<T, V> {
   public boolean finished;
   public final VectorizedAnimationSpec<V> animationSpec;
   public final Transformer2<T, V> typeConverter;
   public final T initialValue;
   public final V initialVector;
   public final V initialVelocity;
   public final T targetValue;
   public final long durationNanos;
   public final V endVector;

   /**
    * Target value, duration and end velocity are computed once from the initial value and
    * velocity, and all later queries reuse them.
    */
   public TargetBasedAnimation(VectorizedAnimationSpec<V> animationSpec, Transformer2<T, V> typeConverter, T initialValue, V initialVelocityVector) {
      this.animationSpec = animationSpec;
      this.typeConverter = typeConverter;
      this.initialValue = initialValue;
      this.initialVector = (V) this.getSeries().toVector().invoke(initialValue);
      this.initialVelocity = AnimationVectorsKt.copy(initialVelocityVector);
      this.targetValue = this.getSeries().fromVector().invoke(animationSpec.getTargetValue(this.initialVector, initialVelocityVector));
      this.durationNanos = animationSpec.getDurationNanos(this.initialVector, initialVelocityVector);
      // This is the velocity at durationNanos, that is, at the very end of the animation.
      this.endVector = AnimationVectorsKt.copy(animationSpec.getVelocityAt(this.getDuration(), this.initialVector, initialVelocityVector));
      // Clamp every component of the end vector to the spec's velocity limit.
      int size = this.endVector.size();
      // An empty vector has nothing to clamp. Otherwise the loop visits indices 0 through size - 1
      // and returns after the last one.
      if (size > 0) {
         int index = 0;
         while (true) {
            int next = index + 1;
            V vector = this.endVector;
            // With a limit of 100, a component of -250 becomes -100 and a component of 40 stays
            // 40.
            vector.set(index, RangesKt.coerceIn(vector.get(index), -this.animationSpec.getVelocityLimit(), this.animationSpec.getVelocityLimit()));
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
   public V getSegmentAt(long playTimeNanos) {
      if (!this.hasTimeAt(playTimeNanos)) {
         return this.animationSpec.getVelocityAt(playTimeNanos, this.initialVector, this.initialVelocity);
      }
      return this.endVector;
   }

   @Override
   public boolean hasTimeAt(long playTimeNanos) {
      return Timeline.DefaultImpls.hasTimeAt(this, playTimeNanos);
   }

   @Override
   public long getDuration() {
      return this.durationNanos;
   }

   @Override
   public Transformer2<T, V> getSeries() {
      return this.typeConverter;
   }

   @Override
   public T getValueFromNanos(long playTimeNanos) {
      // hasTimeAt chooses between the spec's value at that time and the precomputed target value.
      if (!this.hasTimeAt(playTimeNanos)) {
         return this.getSeries().fromVector().invoke(this.animationSpec.getValueAt(playTimeNanos, this.initialVector, this.initialVelocity));
      }
      return this.getCurrentValue();
   }

   @Override
   public T getCurrentValue() {
      return this.targetValue;
   }

   public TargetBasedAnimation(FiniteAnimationSpec<T> animationSpec, Transformer2<T, V> typeConverter, T initialValue, V initialVelocityVector) {
      this(animationSpec.vectorize(typeConverter), typeConverter, initialValue, initialVelocityVector);
   }
}
