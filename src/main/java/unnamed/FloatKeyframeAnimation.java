package unnamed;

import java.util.List;

/**
 * Float keyframes whose animator interpolates float values.
 */
public class FloatKeyframeAnimation extends AnimatableKeyframeValue<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    /**
     * Every call returns a new animator built over the same keyframe list.
     */
    @Override public ShapeAnimation<Float, Float> createAnimator() {
        return new FloatValueAnimation(keyframes);
    }
}
