/*
 * Single-method interface that turns a TwoWayConverter for T into a Compose vectorized decay
 * animation spec for the converter's vector type.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDecayAnimationSpec;

public interface Transformer<T> {
   <V extends AnimationVector> VectorizedDecayAnimationSpec<V> transform(TwoWayConverter<T, V> converter);
}
