package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garvenex.v2.GarveNexApplication;

public abstract class UserFragmentBase extends BaseFragment {
    public Person user;
    public boolean includeAll;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments user stays null and includeAll false.
        if (getArguments() != null) {
            user = getArguments().getParcelable("user");
            // The flag is read under the application's localActionsKey and is false when missing.
            includeAll = getArguments().getBoolean(GarveNexApplication.localActionsKey);
        }
    }

    /**
     * Runs the action on the host's UI thread while this fragment is attached and its view exists;
     * otherwise drops it (presenter callbacks may come late or from another thread).
     */
    public void runWhenViewReady(Runnable action, View view) {
        if (GarveNexUtils.isFragmentViewReady(this, view)) {
            getHostActivity().runOnUiThread(action);
        }
    }
}
