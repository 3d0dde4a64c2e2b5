/*
 * Identity easing: transform returns its input, so 0.25 stays 0.25; INSTANCE is the shared copy.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public final class LinearInterpolator implements Easing {
	@Override
	public final float transform(float fraction) {
		return fraction;
	}

	public static final LinearInterpolator INSTANCE;

	public LinearInterpolator(){
	}

	static {
		INSTANCE = new LinearInterpolator();
	}

}
