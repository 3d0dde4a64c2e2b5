/*
 * Keyframe animation over Lottie text document data whose value callback wraps the same keyframes
 * in a TextKeyframeAnimation.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class ItemSource extends KeyframeAnimation<DocumentData, DocumentData> {
    public ItemSource(List<Keyframe<DocumentData>> values) {
        super(values);
    }

    /**
     * Builds a new TextKeyframeAnimation on every call rather than reusing one.
     */
    @Override public BaseKeyframeAnimation<DocumentData, DocumentData> getValueCallback() {
        return new TextKeyframeAnimation(keyframes);
    }
}
