/*
 * Restore half of the DrawerState saver: given a saved OpenState, it builds a fresh DrawerState
 * using the confirmStateChange captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DrawerStateRestoreFn extends Lambda<DrawerState> implements Function1<OpenState, DrawerState> {
    public final Function1<OpenState, Boolean> confirmStateChange;

    public DrawerStateRestoreFn(Function1<? super OpenState, Boolean> function1) {
        super(1);
        // This unchecked cast narrows only the static wildcard type; the same function object is
        // stored.
        this.confirmStateChange = (Function1<OpenState, Boolean>) function1;
    }

    @Override
    public final DrawerState invoke(OpenState openState) {
        Intrinsics.checkNotNullParameter(openState, "it");
        return new DrawerState(openState, this.confirmStateChange);
    }
}
