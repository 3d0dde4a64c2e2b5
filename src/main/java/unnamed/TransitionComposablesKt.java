/*
 * Compose helpers that keep Transition objects and animation states in the composer's remembered
 * slots and tie their registration to a DisposableEffect. Each method opens an outer replaceable
 * group and reads the remembered value in an inner group, rebuilding it when the slot is empty or,
 * in four of the five methods, when a watched argument changed. It then applies the target for
 * this call and registers an effect whose disposable undoes the registration. The disposable
 * classes supply that undo step: removing a child, an animation or a state, or calling onDisposed.
 */
package unnamed;

import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransitionComposablesKt {
    /**
     * Builds a child Transition remembered per parent and registers it with the parent while it
     * stays in composition. Example: a first call with initialState A and targetState B creates
     * the child in A and targets B; a later call with target C keeps the same child and retargets
     * it to C.
     */
    public static final <S, T> Transition<T> rememberTransition(Transition<S> transition, T initialState, T targetState, String label,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(label, "label");
        // Each startReplaceableGroup in this method is matched by one endReplaceableGroup: the inner pair around the
        // cached lookup, the outer one just before return. Keep them paired.
        composer.startReplaceableGroup(-382165928);
        composer.startReplaceableGroup(-3686930);
        // Recreated whenever the parent transition changes
        boolean invalid = composer.changed(transition);
        Object value = composer.rememberedValue();
        // A new child is built only when the key changed or the slot still holds Composer.Companion.getEmpty().
        // initialState is read only then; later calls use targetState alone.
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new Transition<>(new MutableTransitionState(initialState), label);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        Transition childTransition = (Transition) value;
        // Runs when the effect starts: it adds the child to the parent and returns a
        // TransitionDisposable that removes that same child, so every add has a matching remove.
        final class AddTransitionEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
            @Override
            public final DisposableEffectResult invoke(DisposableEffectScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                transition.addTransition$animation_core_release(childTransition);
                return new TransitionDisposable(transition, childTransition);
            }

            public AddTransitionEffect() {
                super(1);
            }
        }
        // Keyed on childTransition: when a new child is remembered, the old effect is disposed,
        // which removes the old child, before the new child is added.
        EffectsKt.DisposableEffect(childTransition, new AddTransitionEffect(), composer, 0);
        // A new target does not change the effect key, so retargeting never re-registers the
        // child.
        childTransition.updateTarget$animation_core_release(targetState);
        composer.endReplaceableGroup();
        return childTransition;
    }

    /**
     * Remembers one DeferredAnimation per transition and removes it from that transition when the
     * effect is disposed.
     */
    public static final <S, T, V extends AnimationVector> Transition<S>.DeferredAnimation<T, V> rememberDeferredAnimation(Transition<S> transition,
            TwoWayConverter<T, V> typeConverter, String label, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        composer.startReplaceableGroup(-44508555);
        // Bit 2 of defaults set means the caller omitted the label. For example, defaults=2
        // replaces any label with DeferredAnimation, while defaults=0 keeps the caller's label.
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        composer.startReplaceableGroup(-3686930);
        // Only a new transition rebuilds the animation; typeConverter and label are read only at
        // creation.
        boolean invalid = composer.changed(transition);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = transition.new DeferredAnimation<>(typeConverter, label);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) value;
        // This effect only supplies the disposable; nothing is added to the transition here.
        final class DeferredAnimationEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
            @Override
            public final DisposableEffectResult invoke(DisposableEffectScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new DeferredAnimationDisposable(transition, deferredAnimation);
            }

            public DeferredAnimationEffect() {
                super(1);
            }
        }
        EffectsKt.DisposableEffect(deferredAnimation, new DeferredAnimationEffect(), composer, 8);
        // Runs on every call while transition.isSeeking() is true, not just when the animation is first
        // created.
        if (transition.isSeeking()) {
            deferredAnimation.setupSeeking$animation_core_release();
        }
        composer.endReplaceableGroup();
        return deferredAnimation;
    }

    /**
     * Remembers a TransitionAnimationState for one value animated by transition, updates its
     * target on every call and keeps it registered with the transition while it is in composition.
     */
    public static final <S, T, V extends AnimationVector> State<T> rememberTransitionAnimatedState(Transition<S> transition, T initialValue,
            T targetValue, FiniteAnimationSpec<T> animationSpec, TwoWayConverter<T, V> typeConverter, String label, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        Intrinsics.checkNotNullParameter(label, "label");
        composer.startReplaceableGroup(460678807);
        composer.startReplaceableGroup(-3686930);
        // Keyed only on transition: a new initialValue, typeConverter or label alone does not
        // rebuild the state.
        boolean invalid = composer.changed(transition);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            // initialValue seeds the state only when it is built. After that it matters only in
            // the isSeeking() branch below.
            value = transition.new TransitionAnimationState<>(initialValue, AnimationStateKt.createZeroVectorFrom(typeConverter, targetValue), typeConverter, label);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        Transition.TransitionAnimationState animatedState = (Transition.TransitionAnimationState) value;
        // When transition.isSeeking() is true, both initial and target values are applied. Otherwise only
        // the target moves, starting from the current state.
        if (transition.isSeeking()) {
            animatedState.updateInitialAndTargetValue$animation_core_release(initialValue, targetValue, animationSpec);
        } else {
            animatedState.updateTargetValue$animation_core_release(targetValue, animationSpec);
        }
        // Adds the state to the transition when the effect starts; AnimatedStateDisposable later
        // removes the same object.
        final class AnimatedStateEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
            @Override
            public final DisposableEffectResult invoke(DisposableEffectScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                transition.addAnimation$animation_core_release(animatedState);
                return new AnimatedStateDisposable(transition, animatedState);
            }

            public AnimatedStateEffect() {
                super(1);
            }
        }
        // Keyed on animatedState, so a rebuilt state leads to removal of the old state and
        // addition of the new one.
        EffectsKt.DisposableEffect(animatedState, new AnimatedStateEffect(), composer, 0);
        composer.endReplaceableGroup();
        return animatedState;
    }

    /**
     * Wraps an existing MutableTransitionState. A different transitionState object yields a new transition, and
     * its effect is disposed and re-run.
     */
    public static final <T> Transition<T> rememberTransitionState(MutableTransitionState<T> transitionState, String label, Composer composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(transitionState, "transitionState");
        composer.startReplaceableGroup(1641302990);
        // With bit 2 of defaults set, the label becomes null instead of the caller's value.
        if ((defaults & 2) != 0) {
            label = null;
        }
        composer.startReplaceableGroup(-3686930);
        boolean invalid = composer.changed(transitionState);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new Transition<>(transitionState, label);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        Transition transition = (Transition) value;
        // Drives the transition toward transitionState.getTargetState() on every call.
        transition.animateTo$animation_core_release(transitionState.getTargetState(), composer, 0);
        final class TransitionStateEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
            @Override
            public final DisposableEffectResult invoke(DisposableEffectScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new TransitionStateDisposable(transition);
            }

            public TransitionStateEffect() {
                super(1);
            }
        }
        // Keyed on transition, which changes only when a different transitionState is passed, so
        // the onDisposed call runs on such a swap or when the call leaves composition.
        EffectsKt.DisposableEffect(transition, new TransitionStateEffect(), composer, 0);
        composer.endReplaceableGroup();
        return transition;
    }

    /**
     * Creates one Transition when first composed and animates it to whatever targetState each
     * later call passes.
     */
    public static final <T> Transition<T> rememberTransitionSingleState(T targetState, String label, Composer composer,
            int changed, int defaults) {
        composer.startReplaceableGroup(1641299311);
        // With bit 2 of defaults set, the label becomes null.
        if ((defaults & 2) != 0) {
            label = null;
        }
        // Unlike the other methods, there is no composer.changed key here, so later targetState
        // values never rebuild the transition and reach it only through animateTo.
        composer.startReplaceableGroup(-3687241);
        // Created once and kept for the lifetime of the composition
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = new Transition<>(targetState, label);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        Transition transition = (Transition) value;
        transition.animateTo$animation_core_release(targetState, composer, changed & 8 | 0x30 | changed & 0xe);
        final class SingleStateEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
            @Override
            public final DisposableEffectResult invoke(DisposableEffectScope scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new SingleStateDisposable(transition);
            }

            public SingleStateEffect() {
                super(1);
            }
        }
        // The key is a transition that this slot never replaces, so SingleStateDisposable runs
        // only when the call leaves composition.
        EffectsKt.DisposableEffect(transition, new SingleStateEffect(), composer, 6);
        composer.endReplaceableGroup();
        return transition;
    }
}
