/*
 * Shared Compose easing curves given as cubic Bézier control points (x1, y1, x2, y2); for example,
 * decelerate starts at full speed and eases into the end, while linear returns each fraction
 * unchanged.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

public final class Interpolators {
	public final static Easing getFastOutSlowIn() {
		return fastOutSlowIn;
	}

	public final static Easing getLinear() {
		return linear;
	}

	public final static Easing getDecelerate() {
		return decelerate;
	}

	public static final Easing fastOutSlowIn = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
	public static final Easing decelerate = new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
	public static final Easing accelerate = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
	public static final Easing linear = LinearInterpolator.INSTANCE;

}
