package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

/**
 * Applies one trim path to a path (PathEffectChain's call), as Lottie's Utils.applyTrimPathIfNeeded does for its
 * TrimPathContent: start and end are percentages, the offset is in degrees; a hidden trim path leaves the path as is.
 */
public final class MotionPathUtils {
    private MotionPathUtils() {
    }

    public static void applyTo(Path path, ShapeTransformAnimation trimPath) {
        if (trimPath == null || trimPath.isHidden()) {
            return;
        }
        Utils.applyTrimPathIfNeeded(path, trimPath.getPositionAnimation().getValue() / 100f,
                trimPath.getRotationAnimation().getValue() / 100f, trimPath.getScaleAnimation().getValue() / 360f);
    }
}
