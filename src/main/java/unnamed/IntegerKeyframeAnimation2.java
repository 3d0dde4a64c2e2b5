/*
 * Integer keyframe source whose getValueCallback builds a new Lottie IntegerKeyframeAnimation over
 * the same keyframes list on every call, so callers get separate animation instances.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class IntegerKeyframeAnimation2 extends KeyframeAnimation<Integer, Integer> {
  public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> getValueCallback() {
    return new IntegerKeyframeAnimation(this.keyframes);
  }
}
