/*
 * Abstract KeyframeSource base that stores the keyframe list given at construction and derives
 * emptiness and a text form from it.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class KeyframeAnimation<V, O> implements KeyframeSource<V, O> {
    public final List<Keyframe<V>> keyframes;

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isEmpty() {
        // One static keyframe counts as empty as well; two keyframes never do, even if both are
        // static.
        return this.keyframes.isEmpty() || this.keyframes.size() == 1 && ( this.keyframes.get(0)).isStatic();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string.
        if (!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }

        return sb.toString();
    }

    public KeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }
}
