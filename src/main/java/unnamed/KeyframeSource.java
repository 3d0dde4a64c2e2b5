package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Exposes keyframes of type K and a ShapeAnimation from K to A.
 */
public interface KeyframeSource<K, A> {
    ShapeAnimation<K, A> getValueCallback();

    List<Keyframe<K>> getKeyframes();

    boolean isEmpty();
}
