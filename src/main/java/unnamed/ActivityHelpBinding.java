/*
 * Gives typed access to the help screen's toolbar, links list and version text. inflate builds the
 * layout without a parent and passes the root to bind, which looks each id up once beneath it and
 * keeps the references for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

public final class ActivityHelpBinding implements ViewBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final RecyclerView linksRecycler;
    public final TextView appVersionText;

    public ActivityHelpBinding(View rootView, Toolbar toolbar, RecyclerView linksRecycler, TextView appVersionText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.linksRecycler = linksRecycler;
        this.appVersionText = appVersionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root comes back detached, so the caller must add getRoot() to a
     * window or container itself.
     */
    public static ActivityHelpBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_help, null, false));
    }

    /**
     * Each lookup is made only beneath the given root, and no result is checked, so a view absent
     * from the layout leaves its field null.
     */
    public static ActivityHelpBinding bind(View rootView) {
        return new ActivityHelpBinding(rootView, rootView.findViewById(R.id.toolbar_help),
                rootView.findViewById(R.id.rec_vw_help_links), rootView.findViewById(R.id.txt_vw_app_version));
    }
}
