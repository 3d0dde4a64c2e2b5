/*
 * An Easing implementation that keeps no state and forwards each method to the matching static
 * helper in Easing.DefaultImpls, passing itself as the receiver. Because the helpers get this
 * instance, any helper that calls other Easing methods on it comes back through these forwarders
 * to the other helpers.
 */
package unnamed;

import java.util.List;

// Uses the interface's default behaviour for every method
public final class PassThroughEasing implements Easing
{
	/**
	 * The class has no fields, so this one shared instance serves every caller.
	 */
	public static final PassThroughEasing INSTANCE = new PassThroughEasing();

	@Override
	public float easeInQuad(float value) {
		return Easing.DefaultImpls.easeInQuad(this, value);
	}

	@Override
	public float easeOutQuad(float value) {
		return Easing.DefaultImpls.easeOutQuad(this, value);
	}

	@Override
	public List<Keyframe> mapKeyframes(List<? extends Keyframe> list) {
		// Accepts a list of any Keyframe subtype; the returned List<Keyframe> comes straight from
		// the helper.
		return Easing.DefaultImpls.mapKeyframes(this, list);
	}

	@Override
	public float easeInOutQuad(float value) {
		return Easing.DefaultImpls.easeInOutQuad(this, value);
	}

	@Override
	public float easeInCubic(float value) {
		return Easing.DefaultImpls.easeInCubic(this, value);
	}

	@Override
	public float easeOutCubic(float value) {
		return Easing.DefaultImpls.easeOutCubic(this, value);
	}

	@Override
	public float easeInOutCubic(float value) {
		return Easing.DefaultImpls.easeInOutCubic(this, value);
	}

	@Override
	public float easeInSine(float value) {
		return Easing.DefaultImpls.easeInSine(this, value);
	}

	@Override
	public float easeOutSine(float value) {
		return Easing.DefaultImpls.easeOutSine(this, value);
	}

	@Override
	public float easeInOutSine(float value) {
		return Easing.DefaultImpls.easeInOutSine(this, value);
	}

	@Override
	public float easeInExpo(float value) {
		return Easing.DefaultImpls.easeInExpo(this, value);
	}

	@Override
	public float easeOutExpo(float value) {
		return Easing.DefaultImpls.easeOutExpo(this, value);
	}

	@Override
	public float easeInOutExpo(float value) {
		return Easing.DefaultImpls.easeInOutExpo(this, value);
	}

	@Override
	public PathPoint mapPoint(PathPoint point) {
		// mapPoint and mapPointBack each forward to their own helper and add no logic of their
		// own.
		return Easing.DefaultImpls.mapPoint(this, point);
	}

	@Override
	public PathPoint mapPointBack(PathPoint point) {
		return Easing.DefaultImpls.mapPointBack(this, point);
	}

	@Override
	public float easeInBack(float value) {
		// easeInBack is forwarded the same way as the quad, cubic, sine and expo curves.
		return Easing.DefaultImpls.easeInBack(this, value);
	}
}
