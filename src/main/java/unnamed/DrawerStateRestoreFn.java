package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restore half: rebuilds a DrawerState from a saved OpenState, reusing the confirmStateChange
 * captured at Saver creation.
 */
public final class DrawerStateRestoreFn extends Lambda<DrawerState> implements UnaryFunction<OpenState, DrawerState> {
    public final UnaryFunction<OpenState, Boolean> confirmStateChange;

    public DrawerStateRestoreFn(UnaryFunction<? super OpenState, Boolean> function1) {
        super(1);
        this.confirmStateChange = (UnaryFunction<OpenState, Boolean>) function1;
    }

    @Override
    public final DrawerState invoke(OpenState openState) {
        Intrinsics.checkNotNullParameter(openState, "it");
        return new DrawerState(openState, this.confirmStateChange);
    }
}
