package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Animates a shape outline and returns it as a Path.
 */
public class ShapePathAnimation extends BaseKeyframeAnimation<ShapeOutline, Path> {
    @Nullable
    public List<PathShapeContent> transforms;

    public final ShapeOutline tempShape = new ShapeOutline();

    public final Path path = new Path();

    public void setTransforms(@Nullable List<PathShapeContent> transforms) {
        this.transforms = transforms;
    }

    public ShapePathAnimation(List<AnimationKeyframe<ShapeOutline>> keyframes) {
        super(keyframes);
    }

    @NonNull
    @Override
    public Path getValue(@NonNull AnimationKeyframe<ShapeOutline> keyframe, float progress) {
        ShapeOutline startShape = keyframe.startValue;
        ShapeOutline endShape = keyframe.endValue;
        // tempShape and path are reused on every call, so the returned Path is overwritten by the
        // next call and is not thread-safe.
        this.tempShape.interpolateBetween(startShape, endShape, progress);
        ShapeOutline shape = this.tempShape;
        List<PathShapeContent> transforms = this.transforms;
        if (transforms != null) {
            // Apply the transforms from last to first
            for (int index = transforms.size() - 1; index >= 0; index--) {
                // Each transform receives the previous transform's output.
                shape = this.transforms.get(index).modifyShape(shape);
            }
        }

        MathUtils2.fillPath(shape, this.path);
        return this.path;
    }
}
