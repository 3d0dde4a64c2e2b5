/*
 * Specializes the keyframe animation base for Integer values by turning its keyframe list into a
 * library IntegerKeyframeAnimation.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Builds a fresh animation on every call, so callers never share one animation's state.
     */
    @Override public BaseKeyframeAnimation<Integer, Integer> getValueCallback() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
