package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

	/**
	 * Kept in its own class so the API 17 Gravity overloads are referenced only after the SDK
	 * check passes.
	 */
	public static class Api17Impl {

		public static void apply(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
			Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
		}

		public static void apply(int gravity, int w, int h, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
			Gravity.apply(gravity, w, h, container, xAdj, yAdj, outRect, layoutDirection);
		}

		public static void applyDisplay(int gravity, Rect display, Rect inoutObj, int layoutDirection) {
			Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
		}
	}

	/**
	 * Below API 17, layoutDirection is ignored. Gravity.START (0x00800003) loses the relative flag
	 * and becomes 0x3, i.e. LEFT, whatever the direction.
	 */
	public static int getAbsoluteGravity(int gravity, int layoutDirection) {
		if (Build.VERSION.SDK_INT >= 17) {
			return Gravity.getAbsoluteGravity(gravity, layoutDirection);
		}

		// Drops the relative layout direction flag
		return gravity & ~0x00800000;
	}

	/**
	 * Apply a gravity constant to an object.
	 *
	 * @param gravity         The desired placement of the object, as defined by the constants in
	 *                        Gravity.
	 * @param w               The horizontal size of the object.
	 * @param h               The vertical size of the object.
	 * @param container       The frame of the containing space, in which the object will be placed.
	 * @param outRect         Receives the computed frame of the object in its container.
	 * @param layoutDirection The layout direction.
	 */
	public static void apply(int gravity, int w, int h, Rect container, Rect outRect,
							 int layoutDirection) {
		// Below API 17, layoutDirection is dropped, so relative gravities are not mirrored for
		// right-to-left layouts.
		if (Build.VERSION.SDK_INT >= 17) {
			Api17Impl.apply(gravity, w, h, container, outRect, layoutDirection);
		} else {
			Gravity.apply(gravity, w, h, container, outRect);
		}
	}
}
