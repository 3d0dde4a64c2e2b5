package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the app's fragments. */
public abstract class BaseFragment extends Fragment {

    /** Drops the views a subclass looked up and kept; called when its view is destroyed. */
    public void clearViewCache() {
    }

    /** The activity this fragment is attached to, or null when it is not attached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }
}
