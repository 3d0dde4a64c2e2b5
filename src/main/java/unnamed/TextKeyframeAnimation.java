/*
 * Lottie keyframe animation for text that, with no callback, switches values instead of
 * interpolating, and lets a String callback replace the text while keeping the keyframe's styling.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends BaseKeyframeAnimation<TextValue> {
    public TextKeyframeAnimation(List<Keyframe<TextValue>> list) {
        super(list);
    }

    @Override
    public TextValue getValue(Keyframe<TextValue> keyframe, float progress) {
        if (this.valueCallback != null) {
            float startFrame = keyframe.startFrame;
            Float endFrame = keyframe.endFrame;
            // An open-ended keyframe has no endFrame, so Float.MAX_VALUE is passed as its end; a
            // missing endValue falls back to startValue so this call always passes the callback
            // two values.
            float endFrameOrMax = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
            TextValue textValue = keyframe.startValue;
            TextValue endValue = keyframe.endValue;
            return (TextValue) this.valueCallback.getValueInternal(startFrame, endFrameOrMax, textValue, endValue == null ? textValue : endValue, progress, getInterpolatedCurrentKeyframeProgress(), getProgress());
        }
        TextValue endValue = keyframe.endValue;
        // At progress 0.5 the start value is shown; the end value appears only at exactly 1.0, and
        // only when it exists.
        return (progress == 1.0f && endValue != null) ? endValue : keyframe.startValue;
    }

    public void setStringValueCallback(final LottieValueCallback<String> textValueCallback) {
        // One FrameInfo and one TextValue are created per call and reused on every frame, so each
        // callback result overwrites the previous one and the same TextValue instance is returned.
        final FrameInfo<String> stringFrameInfo = new FrameInfo<>();
        final TextValue textValue = new TextValue();
        super.setValueCallback(new LottieValueCallback<TextValue>() {
            @Override
            public TextValue getValue(FrameInfo<TextValue> frameInfo) {
                stringFrameInfo.set(frameInfo.getStartFrame(), frameInfo.getEndFrame(), frameInfo.getStartValue().text, frameInfo.getEndValue().text, frameInfo.getInterpolatedProgress(), frameInfo.getLinearProgress(), frameInfo.getOverallProgress());
                String value = textValueCallback.getValue(stringFrameInfo);
                // Styling follows the end keyframe once linear progress reaches 1.0, otherwise the
                // start keyframe; only the text comes from the callback.
                TextValue baseValue = frameInfo.getLinearProgress() == 1.0f ? frameInfo.getEndValue() : frameInfo.getStartValue();
                textValue.set(value, baseValue.fontFamily, baseValue.fontSize, baseValue.fillColor, baseValue.strokeColor, baseValue.strokeWidth, baseValue.strokeOverFill, baseValue.lineSpacingExtra, baseValue.lineHeight, baseValue.baselineShift, baseValue.content);
                return textValue;
            }
        });
    }
}
