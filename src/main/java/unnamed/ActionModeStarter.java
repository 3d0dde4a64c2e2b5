/*
 * Wraps View.startActionMode behind one shared instance and adds Kotlin null checks, so a null
 * view, a null callback or a null returned mode fails at once instead of reaching the caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ActionMode;
import android.view.View;

/**
 * Starts an action mode of a given type on a view.
 */
public final class ActionModeStarter {

    public static final ActionModeStarter INSTANCE = new ActionModeStarter();

    public final ActionMode startActionMode(View view, ActionMode.Callback actionModeCallback, int type) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(actionModeCallback, "actionModeCallback");
        ActionMode actionMode = view.startActionMode(actionModeCallback, type);
        // View.startActionMode returns null when no action mode is started, so this check turns
        // that case into an exception rather than a null return.
        Intrinsics.checkNotNullExpressionValue(actionMode, "view.startActionMode(\n            actionModeCallback,\n            type\n        )");
        return actionMode;
    }
}
