/*
 * Factory functions for animation specs: tween, spring, snap, keyframes and repeatable each build
 * the matching spec object, and toVector turns a value into an AnimationVector through a
 * converter. Each name$default variant fills omitted arguments: a set bit in mask marks a
 * parameter as omitted (1 for the first, 2 for the second, 4 for the third), and that value is
 * replaced by its default before the plain function is called. The marker argument is not read.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimationSpecsKt {

    @Nullable
    public static final AnimationVector toVector(@NotNull Transformer2 converter, @Nullable Object data) {
        return toVectorOrNull(converter, data);
    }

    @Nullable
    public static final <T, V extends AnimationVector> V toVectorOrNull(@NotNull Transformer2<T, V> converter, @Nullable T data) {
        V vector;
        // A null value yields null without calling the converter.
        if (data == null) {
            vector = null;
        } else {
            vector = (V) (converter.getToVector()).invoke(data);
        }

        return vector;
    }

    @NotNull
    public static final <T> RepeatableAnimationSpec<T> repeatable(@NotNull TransformingSource<T> animation, @NotNull RepeatMode repeatMode) {

        return new RepeatableAnimationSpec<>(animation, repeatMode);
    }

    public static RepeatableAnimationSpec repeatable$default(TransformingSource animation, RepeatMode repeatMode, int mask, Object marker) {
        // Bit 2 is repeatMode; animation has no default, so bit 1 is never checked.
        if ((mask & 2) != 0) {
            repeatMode = RepeatMode.Restart;
        }

        return repeatable(animation, repeatMode);
    }

    @NotNull
    public static final <T> KeyframesSpec<T> keyframes(@NotNull UnaryFunction<? super KeyframesSpec.KeyframesBuilder<T>, Unit> init) {
        KeyframesSpec.KeyframesBuilder builder = new KeyframesSpec.KeyframesBuilder();
        // init runs against the builder first, and the spec is then built from what it recorded.
        init.invoke(builder);
        return new KeyframesSpec<>(builder);
    }

    @NotNull
    public static final <T> FixedSizeSpec<T> snap(int delayMillis) {
        return new FixedSizeSpec<>(delayMillis);
    }

    public static FixedSizeSpec snap$default(int delayMillis, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayMillis = 0;
        }

        return snap(delayMillis);
    }

    @NotNull
    public static final <T> SizedValue<T> spring(float dampingRatio, float stiffness, @Nullable T visibilityThreshold) {
        return new SizedValue<>(dampingRatio, stiffness, visibilityThreshold);
    }

    public static SizedValue spring$default(float dampingRatio, float stiffness, Object visibilityThreshold, int mask, Object marker) {
        // Example: mask 3 gives spring(1.0, 1500, visibilityThreshold), keeping the caller's
        // threshold.
        if ((mask & 1) != 0) {
            dampingRatio = 1.0F;
        }

        if ((mask & 2) != 0) {
            stiffness = 1500.0F;
        }

        if ((mask & 4) != 0) {
            visibilityThreshold = null;
        }

        return spring(dampingRatio, stiffness, visibilityThreshold);
    }

    @NotNull
    public static final <T> TweenSpec<T> tween(int durationMillis, int delayMillis, @NotNull Easing easing) {
        return new TweenSpec<>(durationMillis, delayMillis, easing);
    }

    public static TweenSpec tween$default(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
        // Example: mask 7 ignores all three arguments and gives tween(300, 0, fastOutSlowIn).
        if ((mask & 1) != 0) {
            durationMillis = 300;
        }

        if ((mask & 2) != 0) {
            delayMillis = 0;
        }

        if ((mask & 4) != 0) {
            easing = Interpolators.getFastOutSlowIn();
        }

        return tween(durationMillis, delayMillis, easing);
    }

}
