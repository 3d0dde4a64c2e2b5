/*
 * Lottie animatable point value that holds the raw keyframe list and chooses the runtime animation
 * for it.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.PointF;

import java.util.List;

public class PointKeyframes implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static; an empty list or several
        // keyframes count as animated.
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }

    public PointKeyframes(List<Keyframe<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides: a static one selects PointKeyframeAnimation, otherwise
        // PathKeyframeAnimation; an empty list throws IndexOutOfBoundsException here.
        if (this.keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(this.keyframes);
        }
        return new PathKeyframeAnimation(this.keyframes);
    }
}
