package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {

    /** The activity the dialog is attached to, or null when detached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}
