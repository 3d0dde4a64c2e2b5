package unnamed;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments. A DialogFragment, since its dialogs (UpdatePasswordDialog,
 * CouponPinDialog... through BindingFragment) are shown and dismissed as dialogs; a fragment added
 * to a container shows no dialog.
 */
public abstract class BaseFragment extends DialogFragment {

    /** Drops the views a subclass looked up and kept; called when its view is destroyed. */
    public void clearViewCache() {
    }

    /** The activity this fragment is attached to, or null when it is not attached. */
    /** The tag a screen adds this page under: its class's name. */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The context this fragment is attached to, or null when it is not attached. */
    public Context getHostContext() {
        return getContext();
    }

    /**
     * Runs the action on the host's UI thread while this fragment is attached and the given view of
     * it is bound; otherwise drops it (presenter callbacks may come late or off the main thread).
     */
    public void runWhenReady(Runnable action, android.view.View view) {
        if (GarveNexUtils.isFragmentViewReady(this, view)) {
            getHostActivity().runOnUiThread(action);
        }
    }

    /** Runs the action on the main thread of the host activity; dropped when not attached. */
    public void runOnUi(Runnable action) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }
}
