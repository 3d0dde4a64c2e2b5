/*
 * Produces integer values for a keyframe animation. getIntValue feeds the current keyframe and its
 * interpolated progress to valueAt, where a value callback may override the result before falling
 * back to interpolation between the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    return valueAt(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  public int valueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // A callback that returns null falls through to the interpolated value.
    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
          keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }

    // Progress is clamped to the 0 to 1 range before interpolating, so an easing curve that
    // overshoots does not push the value outside the start and end values.
    return Interpolation.lerp(MathUtils2.clamp(keyframeProgress, 0f, 1f),
        keyframe.startValue, keyframe.endValue);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return valueAt(keyframe, keyframeProgress);
  }
}
