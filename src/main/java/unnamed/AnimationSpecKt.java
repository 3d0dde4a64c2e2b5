/*
 * Builds a TargetBasedAnimation from a spec and a value converter, letting callers give the start
 * velocity as a plain T rather than an AnimationVector.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationSpecKt {
  public static final <T, V extends AnimationVector> TargetBasedAnimation<T, V> createTargetBasedAnimation(AnimationSpec<T> animationSpec, TwoWayConverter<T, V> typeConverter, T initialValue, T targetValue, T initialVelocity) {
    Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
    Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
    // The converter's to-vector function turns initialVelocity into the vector form the animation
    // takes; the initial and target values are passed as given.
    return new TargetBasedAnimation(animationSpec, typeConverter, initialValue, targetValue, (AnimationVector)typeConverter.getConvertToVector().invoke(initialVelocity));
  }
}
