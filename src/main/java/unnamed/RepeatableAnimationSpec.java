/*
 * Animation spec that adds a repeat mode to another spec. transform converts the inner spec with
 * the same converter and wraps the result in a RepeatableSpec with this repeat mode. equals and
 * hashCode both use the inner spec and the repeat mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatableAnimationSpec<T> implements AnimationSpec<T> {
    public final TransformingSource<T> animation;
    public final RepeatMode repeatMode;

    public RepeatableAnimationSpec(TransformingSource<T> animation, RepeatMode repeatMode) {
       super();
       Intrinsics.checkNotNullParameter(animation, "animation");
       Intrinsics.checkNotNullParameter(repeatMode, "repeatMode");
       this.animation = animation;
       this.repeatMode = repeatMode;
    }

    @Override
    public boolean equals(Object other) {
       // Equal only to another RepeatableAnimationSpec whose animation is equal and whose
       // repeatMode is the same reference.
       if (other instanceof RepeatableAnimationSpec) {
          RepeatableAnimationSpec otherSpec = (RepeatableAnimationSpec)other;
          return Intrinsics.areEqual(otherSpec.animation, this.animation) && otherSpec.repeatMode == this.repeatMode;
       } else {
          return false;
       }
    }

    @Override
    public int hashCode() {
       // Combines the two field hashes with multiplier 31 and uses the same fields as equals, so
       // equal specs hash alike.
       int result = this.animation.hashCode();
       result = result * 31 + this.repeatMode.hashCode();
       return result;
    }

    @Override
    public <V extends VectorValue> VectorAnimationSpec<V> transform(Transformer2<T, V> converter) {
       Intrinsics.checkNotNullParameter(converter, "converter");
       return new RepeatableSpec<>(this.animation.transform(converter), this.repeatMode);
    }
 }
