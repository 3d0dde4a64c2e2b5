/*
 * Adapts a text action-mode callback to the platform ActionMode.Callback interface, so the
 * framework's create, prepare, item-click and destroy events all reach the one wrapped callback.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.ui.platform.actionmodecallback.TextActionModeCallback;

/**
 * Forwards framework callbacks. Destroy drops the mode argument.
 */
public final class ActionModeCallbackAdapter implements ActionMode.Callback {
    /**
     * The adapter keeps no other state, so each framework call is a direct pass-through to this
     * object.
     */
    public final TextActionModeCallback callback;

    public ActionModeCallbackAdapter(final TextActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        callback.onDestroyActionMode();
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        // The wrapped result goes straight back to the framework, which treats true from prepare
        // as a sign that the menu or mode was updated.
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }
}
