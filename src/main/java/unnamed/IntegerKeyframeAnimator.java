package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimator(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Each call returns a new KeyframeValues over the same keyframe list.
     */
    @Override public ShapeAnimation<Integer, Integer> getValueCallback() {
        return new KeyframeValues(keyframes);
    }
}
