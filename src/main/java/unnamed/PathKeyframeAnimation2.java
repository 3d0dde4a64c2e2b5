package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimation2 extends KeyframeAnimation<PointValue,Path> {
    public PathKeyframeAnimation2(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public PathKeyframeAnimation createAnimation() {
        // Each call builds a new PathKeyframeAnimation over the same keyframes list.
        return new PathKeyframeAnimation(keyframes);
    }
}
