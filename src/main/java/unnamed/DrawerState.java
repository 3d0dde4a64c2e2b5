/*
 * Wraps a Compose SwipeableState over OpenState to model a drawer that is open or closed, using
 * the default drawer animation spec. Its suspend-style methods take a Continuation and return
 * either the coroutine-suspended marker or Unit, as compiled Kotlin suspend functions do. The
 * Companion builds a Saver that stores only the current OpenState. On restore it builds a new
 * DrawerState from that value with the given confirmStateChange.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.DrawerDefaults;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerState {
    public static final Companion Companion = new Companion(null);
    public final SwipeableState<OpenState> swipeableState;

    public DrawerState(OpenState initialValue, Function1<? super OpenState, Boolean> confirmStateChange) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(confirmStateChange, "confirmStateChange");
        // confirmStateChange goes straight to SwipeableState, which consults it before moving to a
        // new target value.
        this.swipeableState = new SwipeableState<>(initialValue, DrawerDefaults.INSTANCE.getAnimationSpec(), confirmStateChange);
    }

    public final Object close(Continuation<? super Unit> continuation) {
        Object animateTo = animateTo(OpenState.Closed, DrawerDefaults.INSTANCE.getAnimationSpec(), continuation);
        // When the animation suspends, the marker must be returned unchanged so the caller's
        // coroutine is resumed later; any other result is replaced by Unit.
        return animateTo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? animateTo : Unit.INSTANCE;
    }

    public final OpenState getCurrentValue() {
        return this.swipeableState.getCurrentValue();
    }

    public final State<Float> getOffset() {
        return this.swipeableState.getOffset();
    }

    public final SwipeableState<OpenState> getSwipeableState() {
        return this.swipeableState;
    }

    /**
     * Reads the swipeable state's current value, not the live offset.
     */
    public final boolean isOpen() {
        return getCurrentValue() == OpenState.Open;
    }

    public final Object animateTo(OpenState targetValue, AnimationSpec<Float> animationSpec, Continuation<? super Unit> continuation) {
        Object animateTo = getSwipeableState().animateTo(targetValue, animationSpec, continuation);
        // Same marker-or-Unit rule as close, which delegates here with the default spec.
        return animateTo == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? animateTo : Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion() {}

        public final Saver<DrawerState, OpenState> Saver(Function1<? super OpenState, Boolean> confirmStateChange) {
            Intrinsics.checkNotNullParameter(confirmStateChange, "confirmStateChange");
            // confirmStateChange is not saved; the restore function captures it and reuses it for
            // every restored state.
            return SaverKt.Saver(DrawerStateSaveFn.INSTANCE, new DrawerStateRestoreFn(confirmStateChange));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
