package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionComposablesKt {
    /**
     * Keeps one child transition per parent, registers it with the parent while it stays in
     * composition, and passes it the new targetState on every call.
     */
    public static final <S, T> k9<T> rememberTransition(k9<S> transition, T initialState, T targetState, String label,
            ml composer, int changed) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(label, "label");
        // Each composer.w in this method is matched by one composer.L: the inner pair around the
        // cached lookup, the outer one just before return. Keep them paired.
        composer.w(-382165928);
        composer.w(-3686930);
        // Recreated whenever the parent transition changes
        boolean invalid = composer.M(transition);
        Object value = composer.x();
        // A new child is built only when the key changed or the slot still holds ml.a_4.a().
        // initialState is read only then; later calls use targetState alone.
        if (invalid || value == ml.a_4.a()) {
            value = new k9<>(new z8(initialState), label);
            composer.q(value);
        }
        composer.L();
        k9 childTransition = (k9) value;
        final class AddTransitionEffect extends crd<cm> implements ppd<dm, cm> {
            @Override
            public final cm invoke(dm scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                transition.c(childTransition);
                return new TransitionDisposable(transition, childTransition);
            }

            public AddTransitionEffect() {
                super(1);
            }
        }
        // Keyed on childTransition. When a new child is built, the old effect's
        // TransitionDisposable removes the old child from the parent before the new one is added.
        fm.c(childTransition, new AddTransitionEffect(), composer, 0);
        childTransition.A(targetState, composer, changed >> 3 & 8 | changed >> 6 & 0xe);
        composer.L();
        return childTransition;
    }

    /**
     * Like rememberTransition, but nothing is added to the transition here. Only the dispose path,
     * through DeferredAnimationDisposable, calls back into it.
     */
    public static final <S, T, V extends c8> k9<S>.a<T, V> rememberDeferredAnimation(k9<S> transition,
            n9<T, V> typeConverter, String label, ml composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        composer.w(-44508555);
        // Bit 2 of defaults means label was not supplied, so the fixed "DeferredAnimation" label
        // replaces whatever was passed.
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        composer.w(-3686930);
        boolean invalid = composer.M(transition);
        Object value = composer.x();
        if (invalid || value == ml.a_4.a()) {
            value = transition.new a<>(typeConverter, label);
            composer.q(value);
        }
        composer.L();
        k9.a deferredAnimation = (k9.a) value;
        final class DeferredAnimationEffect extends crd<cm> implements ppd<dm, cm> {
            @Override
            public final cm invoke(dm scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new DeferredAnimationDisposable(transition, deferredAnimation);
            }

            public DeferredAnimationEffect() {
                super(1);
            }
        }
        fm.c(deferredAnimation, new DeferredAnimationEffect(), composer, 8);
        // Runs on every call while transition.l() is true, not just when the animation is first
        // created.
        if (transition.l()) {
            deferredAnimation.d();
        }
        composer.L();
        return deferredAnimation;
    }

    /**
     * Caches one animated state per transition and pushes the latest target and spec into it on
     * every call.
     */
    public static final <S, T, V extends c8> sn<T> rememberTransitionAnimatedState(k9<S> transition, T initialValue,
            T targetValue, q8<T> animationSpec, n9<T, V> typeConverter, String label, ml composer, int changed) {
        Intrinsics.checkNotNullParameter(transition, "<this>");
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
        Intrinsics.checkNotNullParameter(label, "label");
        composer.w(460678807);
        composer.w(-3686930);
        boolean invalid = composer.M(transition);
        Object value = composer.x();
        if (invalid || value == ml.a_4.a()) {
            // initialValue seeds the state only when it is built. After that it matters only in
            // the x branch below.
            value = transition.new d<>(initialValue, y7.e(typeConverter, targetValue), typeConverter, label);
            composer.q(value);
        }
        composer.L();
        k9.d animatedState = (k9.d) value;
        // When transition.l() is true, both initial and target values are applied. Otherwise only
        // the target moves, starting from the current state.
        if (transition.l()) {
            animatedState.x(initialValue, targetValue, animationSpec);
        } else {
            animatedState.y(targetValue, animationSpec);
        }
        final class AnimatedStateEffect extends crd<cm> implements ppd<dm, cm> {
            @Override
            public final cm invoke(dm scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                transition.b(animatedState);
                return new AnimatedStateDisposable(transition, animatedState);
            }

            public AnimatedStateEffect() {
                super(1);
            }
        }
        fm.c(animatedState, new AnimatedStateEffect(), composer, 0);
        composer.L();
        return animatedState;
    }

    /**
     * Wraps an existing z8 state. A different transitionState object yields a new transition, and
     * its effect is disposed and re-run.
     */
    public static final <T> k9<T> rememberTransitionState(z8<T> transitionState, String label, ml composer,
            int changed, int defaults) {
        Intrinsics.checkNotNullParameter(transitionState, "transitionState");
        composer.w(1641302990);
        // Bit 2 of defaults means label was omitted, so the label becomes null.
        if ((defaults & 2) != 0) {
            label = null;
        }
        composer.w(-3686930);
        boolean invalid = composer.M(transitionState);
        Object value = composer.x();
        if (invalid || value == ml.a_4.a()) {
            value = new k9<>(transitionState, label);
            composer.q(value);
        }
        composer.L();
        k9 transition = (k9) value;
        // Drives the transition toward transitionState.b() on every call.
        transition.d(transitionState.b(), composer, 0);
        final class TransitionStateEffect extends crd<cm> implements ppd<dm, cm> {
            @Override
            public final cm invoke(dm scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new TransitionStateDisposable(transition);
            }

            public TransitionStateEffect() {
                super(1);
            }
        }
        fm.c(transition, new TransitionStateEffect(), composer, 0);
        composer.L();
        return transition;
    }

    /**
     * Unlike the other builders, this caches with no key, so the transition survives any change of
     * targetState.
     */
    public static final <T> k9<T> rememberTransitionSingleState(T targetState, String label, ml composer,
            int changed, int defaults) {
        composer.w(1641299311);
        // Bit 2 of defaults means label was omitted, so the label becomes null.
        if ((defaults & 2) != 0) {
            label = null;
        }
        composer.w(-3687241);
        // Created once and kept for the lifetime of the composition
        Object value = composer.x();
        if (value == ml.a_4.a()) {
            value = new k9<>(targetState, label);
            composer.q(value);
        }
        composer.L();
        k9 transition = (k9) value;
        // targetState is applied on every call, since the cached transition never sees it again
        // through construction.
        transition.d(targetState, composer, changed & 8 | 0x30 | changed & 0xe);
        final class SingleStateEffect extends crd<cm> implements ppd<dm, cm> {
            @Override
            public final cm invoke(dm scope) {
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                return new SingleStateDisposable(transition);
            }

            public SingleStateEffect() {
                super(1);
            }
        }
        fm.c(transition, new SingleStateEffect(), composer, 6);
        composer.L();
        return transition;
    }
}
