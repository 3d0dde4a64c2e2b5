/*
 * Extends a Compose AnimationSpec with a method that uses a converter between T and an
 * AnimationVector type V to produce a vectorized finite animation spec.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public interface TransformingSource<T> extends AnimationSpec<T> {
    <V extends AnimationVector> VectorizedFiniteAnimationSpec<V> transform(TwoWayConverter<T, V> transformer);
}
