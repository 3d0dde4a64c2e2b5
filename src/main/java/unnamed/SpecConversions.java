package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

/**
 * The value-to-vector step of Compose's SpringSpec.vectorize (animation-core's private
 * TwoWayConverter.convert): a null value stays null, else the converter's convertToVector.
 */
public final class SpecConversions {
    private SpecConversions() {
    }

    public static <T, V extends AnimationVector> V toVector(TwoWayConverter<T, V> converter, T value) {
        return value == null ? null : converter.getConvertToVector().invoke(value);
    }
}
