/*
 * Turns parsed transform data into live keyframe animations and composes their current values into
 * an android Matrix. The constructor creates an animation only for each property the data
 * contains, and later methods skip the null ones. addAnimationsToLayer, addUpdateListener and
 * setProgress hand every animation to a layer, a listener or a new progress value.
 * setValueCallback can attach a callback to a property, building a callback-backed animation when
 * that property had none. Both getMatrix variants reset and return one shared Matrix, and the skew
 * path reuses shared scratch matrices and a value array, so each call overwrites the previous
 * result.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class AnimatableTransform {
    @Nullable public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    /**
     * Declared with a wildcard input type so it can hold a split-dimension path animation or a
     * callback-backed one; readers only need its PointF output.
     */
    @Nullable public BaseKeyframeAnimation<?, PointF> position;
    @Nullable public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    @Nullable public BaseKeyframeAnimation<Float, Float> rotation;
    /**
     * skew and skewAxis are typed as FloatKeyframeAnimation because getMatrix reads them with
     * getFloatValue; the constructor casts the created animations to that type.
     */
    @Nullable public FloatKeyframeAnimation skew;
    @Nullable public FloatKeyframeAnimation skewAxis;
    /**
     * Opacity is an Integer animation; a callback-backed opacity starts at 100, and the float
     * start and end opacities also start at 100.
     */
    @Nullable public BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable public BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable public BaseKeyframeAnimation<?, Float> endOpacity;

    /**
     * Each animation field stays null when the transform data has no value for that property.
     */
    public AnimatableTransform(com.airbnb.lottie.model.animatable.AnimatableTransform transformData) {
        anchorPoint = transformData.getAnchorPoint() == null ? null : transformData.getAnchorPoint().createAnimation();
        position = transformData.getPosition() == null ? null : transformData.getPosition().createAnimation();
        scale = transformData.getScale() == null ? null : transformData.getScale().createAnimation();
        rotation = transformData.getRotation() == null ? null : transformData.getRotation().createAnimation();
        skew = transformData.getSkew() == null ? null : (FloatKeyframeAnimation) transformData.getSkew().createAnimation();
        // Scratch matrices are always allocated, since a skew animation may be added later by a
        // value callback. getMatrix() reads them only inside its skew branch.
        tempMatrixA = new Matrix();
        tempMatrixB = new Matrix();
        tempMatrixC = new Matrix();
        tempValues = new float[9];
        skewAxis = transformData.getSkewAngle() == null ? null : (FloatKeyframeAnimation) transformData.getSkewAngle().createAnimation();
        if (transformData.getOpacity() != null) {
            opacity = transformData.getOpacity().createAnimation();
        }
        if (transformData.getStartOpacity() != null) {
            startOpacity = transformData.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }
        if (transformData.getEndOpacity() != null) {
            endOpacity = transformData.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Passes all nine fields in the same order that addUpdateListener and setProgress use, with no
     * null checks here.
     */
    public void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation(opacity);
        baseLayer.addAnimation(startOpacity);
        baseLayer.addAnimation(endOpacity);
        baseLayer.addAnimation(anchorPoint);
        baseLayer.addAnimation(position);
        baseLayer.addAnimation(scale);
        baseLayer.addAnimation(rotation);
        baseLayer.addAnimation(skew);
        baseLayer.addAnimation(skewAxis);
    }

    /**
     * Registers one listener on every non-null animation, so a change in any transform property
     * reaches it. An animation created afterwards by setValueCallback gets no listener from an
     * earlier call.
     */
    public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAxis != null) {
            skewAxis.addUpdateListener(listener);
        }
    }

    /**
     * Matches property by identity against DefaultStyles constants and returns true only when a
     * branch handles it. For an absent animation it builds a callback-backed one with a neutral
     * default. For a present one it swaps in the callback. A newly built animation is neither
     * added to a layer nor given listeners here.
     */
    public <T> boolean setValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == DefaultStyles.startAnchor) {
            if (anchorPoint == null) {
                // The default PointF is (0,0), so getMatrix skips the anchor translation until the
                // callback yields a nonzero point.
                anchorPoint = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == DefaultStyles.endAnchor) {
            if (position == null) {
                position = new ValueCallbackKeyframeAnimation(callback, new PointF());
            } else {
                ((BaseKeyframeAnimation<?, PointF>) position).setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == DefaultStyles.TEXT_SIZE_LARGE && position instanceof SplitDimensionPathKeyframeAnimation) {
            ((SplitDimensionPathKeyframeAnimation) position).setXValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == DefaultStyles.TEXT_SIZE_MEDIUM && position instanceof SplitDimensionPathKeyframeAnimation) {
            ((SplitDimensionPathKeyframeAnimation) position).setYValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == DefaultStyles.defaultBounds) {
            if (scale == null) {
                scale = new ValueCallbackKeyframeAnimation(callback, new ScaleXY());
            } else {
                scale.setValueCallback((LottieValueCallback<ScaleXY>) callback);
            }
        } else if (property == DefaultStyles.UNIT_SCALE) {
            if (rotation == null) {
                // A default of 0 makes getMatrix skip the rotation until the callback returns a
                // nonzero angle.
                rotation =
                        new ValueCallbackKeyframeAnimation(callback, (float) 0);
            } else {
                rotation.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == DefaultStyles.TYPE_THREE) {
            if (opacity == null) {
                opacity =
                        new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                opacity.setValueCallback((LottieValueCallback<Integer>) callback);
            }
        } else if (property == DefaultStyles.STEP_TWELVE) {
            if (startOpacity == null) {
                startOpacity = new ValueCallbackKeyframeAnimation(callback, (float) 100);
            } else {
                startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == DefaultStyles.STEP_TWELVE_ONE) {
            if (endOpacity == null) {
                endOpacity = new ValueCallbackKeyframeAnimation(callback, (float) 100);
            } else {
                endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == DefaultStyles.MIN_SCALE) {
            // Unlike the other properties, skew gets a one-keyframe FloatKeyframeAnimation at 0
            // and then the callback. This is needed because the field type and getMatrix require a
            // FloatKeyframeAnimation.
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == DefaultStyles.MAX_SCALE) {
            if (skewAxis == null) {
                skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAxis.setValueCallback((LottieValueCallback<Float>) callback);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Reused by both getMatrix variants: each call resets and returns this same instance, so a
     * caller holding an earlier result sees it change.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix tempMatrixA;
    public final Matrix tempMatrixB;
    public final Matrix tempMatrixC;
    public final float[] tempValues;

    /**
     * Zeroes all nine entries so that any entry a fill step does not set stays 0, leaving no
     * translation or perspective terms from the previous fill.
     */
    public final void clearValues() {
        for (int i = 0; i < 9; i++) {
            tempValues[i] = 0;
        }
    }

    /**
     * Builds the matrix by pre-concatenation, so the steps act on a point in reverse order: minus
     * the anchor, then scale, skew and rotation, then plus the position. Example with anchor
     * (10,0), scale 2 and position (100,0): the point (11,0) becomes (1,0), then (2,0), then
     * (102,0).
     */
    public Matrix getMatrix() {
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            // A null position value, or a zero offset, leaves the translation out.
            if (position != null &&
                    (position.x != 0 || position.y != 0)) {
                matrix.preTranslate(position.x, position.y);
            }
        }

        if (rotation != null) {
            float rotationValue;
            // Callback-backed rotation is read through getValue(). Any other rotation animation is
            // cast to FloatKeyframeAnimation.
            if (rotation instanceof ValueCallbackKeyframeAnimation) {
                rotationValue = rotation.getValue();
            } else {
                rotationValue = ((FloatKeyframeAnimation) rotation).getFloatValue();
            }
            if (rotationValue != 0) {
                matrix.preRotate(rotationValue);
            }
        }

        if (skew != null) {
            // Direction of the skew axis, as the cosine and sine of (90 minus the axis angle).
            // Without a skewAxis, the pair (0,1) equals the result for an axis angle of 0.
            float angle = skewAxis == null ? 0 : (float) Math.cos(Math.toRadians(-skewAxis.getFloatValue() + 90));
            float angle2 = skewAxis == null ? 1 : (float) Math.sin(Math.toRadians(-skewAxis.getFloatValue() + 90));
            float innerAngle = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            // tempValues is filled row-major as a 3x3 matrix. A rotates into the skew-axis frame,
            // B shears by tan(skew), and C is A's transpose, which rotates back.
            clearValues();
            tempValues[0] = angle;
            tempValues[1] = angle2;
            tempValues[3] = -angle2;
            tempValues[4] = angle;
            tempValues[8] = 1;

            tempMatrixA.setValues(tempValues);

            clearValues();
            tempValues[0] = 1;
            tempValues[3] = innerAngle;
            tempValues[4] = 1;
            tempValues[8] = 1;
            tempMatrixB.setValues(tempValues);

            clearValues();
            tempValues[0] = angle;
            tempValues[1] = -angle2;
            tempValues[3] = angle2;
            tempValues[4] = angle;
            tempValues[8] = 1;

            tempMatrixC.setValues(tempValues);
            // The two pre-concatenations give C·B·A. Example with axis 0 and skew 45: x' = x - y,
            // so (0,1) maps to (-1,1).
            tempMatrixB.preConcat(tempMatrixA);
            tempMatrixC.preConcat(tempMatrixB);
            matrix.preConcat(tempMatrixC);
        }

        // The scale is skipped when both factors are exactly 1.
        if (scale != null) {
            ScaleXY scale = this.scale.getValue();
            if (scale.getScaleX() != 1 || scale.getScaleY() != 1) {
                matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }

        // Applied last by pre-concatenation, so on a point it acts first. Moving the anchor to the
        // origin makes scale, skew and rotation pivot around it.
        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }

        return matrix;
    }

    /**
     * A partial transform for a factor between 0 and 1. Position and rotation are multiplied by
     * the factor, and scale is raised to it, so a factor of 0 gives identity. Example: scale 4
     * with a factor of 0.5 gives pow(4, 0.5) = 2. Here rotation pivots on the anchor point instead
     * of translating by it, and skew is not applied.
     */
    public Matrix getMatrix(float scaleFactor) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();
        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * scaleFactor, position.y * scaleFactor);
        }
        if (scale != null) {
            matrix.preScale(
                    (float) Math.pow(scale.getScaleX(), scaleFactor),
                    (float) Math.pow(scale.getScaleY(), scaleFactor)
            );
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            matrix.preRotate(rotation * scaleFactor,
                    anchorPoint == null ? 0 : anchorPoint.x,
                    anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }

    /**
     * These getters return the live animation, which may be null or may have been replaced by
     * setValueCallback.
     */
    @Nullable
    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    /**
     * Forwards one progress value to every non-null animation; getMatrix reads the values these
     * animations then hold.
     */
    public void setProgress(float progress) {
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }
        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }
        if (position != null) {
            position.setProgress(progress);
        }
        if (scale != null) {
            scale.setProgress(progress);
        }
        if (rotation != null) {
            rotation.setProgress(progress);
        }
        if (skew != null) {
            skew.setProgress(progress);
        }
        if (skewAxis != null) {
            skewAxis.setProgress(progress);
        }
    }
}
