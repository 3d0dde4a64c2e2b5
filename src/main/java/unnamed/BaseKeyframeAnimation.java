/*
 * Keyframe animation whose keyframe values and output values share the one type K.
 */
package unnamed;

import java.util.List;

public abstract class BaseKeyframeAnimation<K> extends ShapeAnimation<K, K> {
    public BaseKeyframeAnimation(List<? extends Keyframe<K>> list) {
        super(list);
    }
}
