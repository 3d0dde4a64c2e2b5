/*
 * Declares a spec that turns a converter between T and an animation vector into a vectorized
 * animation.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface AnimationSpec<T> {
    <V extends AnimationVector> VectorizedAnimationSpec<V> create(TwoWayConverter<T, V> converter);
}
