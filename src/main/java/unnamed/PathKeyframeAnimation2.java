/*
 * Holds a list of ShapeData keyframes and turns it into a Lottie ShapeKeyframeAnimation, which
 * animates those shapes as Path values.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation2 extends AnimatableKeyframeValue<ShapeData,Path> {
    public PathKeyframeAnimation2(List<Keyframe<ShapeData>> keyframes) {
        // The keyframes list is handed to the base class, and createAnimation reads it back from
        // there.
        super(keyframes);
    }

    @Override
    public ShapeKeyframeAnimation createAnimation() {
        // Each call builds a new ShapeKeyframeAnimation over the same keyframes list.
        return new ShapeKeyframeAnimation(keyframes);
    }
}
