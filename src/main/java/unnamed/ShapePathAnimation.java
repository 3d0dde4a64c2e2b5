/*
 * Produces the Path for a Lottie shape animation at a given progress within a keyframe. getValue
 * blends the keyframe's start and end ShapeData into a reused buffer and passes the result through
 * any shape modifiers set with setTransforms. It then converts the final shape into a Path that
 * this object also reuses.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ShapePathAnimation extends ShapeKeyframeAnimation {
    @Nullable
    public List<ShapeModifierContent> transforms;

    public final ShapeData tempShape = new ShapeData();

    public final Path path = new Path();

    public void setTransforms(@Nullable List<ShapeModifierContent> transforms) {
        this.transforms = transforms;
    }

    public ShapePathAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @NonNull
    @Override
    public Path getValue(@NonNull Keyframe<ShapeData> keyframe, float progress) {
        ShapeData startShape = keyframe.startValue;
        ShapeData endShape = keyframe.endValue;
        // tempShape and path are overwritten on every call, so a returned Path is only valid until
        // the next getValue; callers that keep it must copy it.
        this.tempShape.interpolateBetween(startShape, endShape, progress);
        ShapeData shape = this.tempShape;
        List<ShapeModifierContent> transforms = this.transforms;
        if (transforms != null) {
            // Apply the transforms from last to first
            for (int index = transforms.size() - 1; index >= 0; index--) {
                shape = this.transforms.get(index).modifyShape(shape);
            }
        }

        MiscUtils.getPathFromData(shape, this.path);
        return this.path;
    }
}
