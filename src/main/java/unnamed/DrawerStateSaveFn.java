/*
 * Save half of the DrawerState saver: it reduces a DrawerState to its current OpenState, the only
 * value kept across save and restore.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function2;

public final class DrawerStateSaveFn extends Lambda<OpenState> implements Function2<SaverScope, DrawerState, OpenState> {
    /**
     * Holds no state, so one shared instance serves every saver.
     */
    public static final DrawerStateSaveFn INSTANCE = new DrawerStateSaveFn();

    public DrawerStateSaveFn() {
        super(2);
    }

    @Override
    public final OpenState invoke(SaverScope saverScope, DrawerState drawerState) {
        Intrinsics.checkNotNullParameter(saverScope, "$this$Saver");
        Intrinsics.checkNotNullParameter(drawerState, "it");
        return drawerState.getCurrentValue();
    }
}
