/*
 * Animates a gradient by writing each interpolated frame into one GradientColor allocated up front
 * and sized from the first keyframe's start value.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimation<GradientColor> {

	public final GradientColor gradientColor;

	public GradientColorKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
		super(keyframes);
		// An empty keyframe list fails at get(0), and a null start value leaves zero-length
		// arrays.
		int numColors = 0;
		GradientColor startValue = keyframes.get(0).startValue;
		if (startValue != null) {
			numColors = startValue.getSize();
		}
		this.gradientColor = new GradientColor(new float[numColors], new int[numColors]);
	}

	/**
	 * Interpolates between the keyframe's start and end gradients into a reused instance.
	 */
	@Override
	public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
		gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
		return gradientColor;
	}
}
