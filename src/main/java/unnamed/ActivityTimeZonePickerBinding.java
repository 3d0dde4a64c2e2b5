/*
 * Binds the time zone picker layout to typed fields: inflate builds the view tree from
 * activity_time_zone_picker and hands it to bind, which looks up the list and the toolbar by id
 * and wraps them with the root. A binding is constructed only after both lookups succeed, so every
 * field of a returned instance is non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ActivityTimeZonePickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public ActivityTimeZonePickerBinding(ConstraintLayout rootView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityTimeZonePickerBinding bind(View view) {
        // missingId is advanced before each lookup, so the exception names the first id that was
        // not found, e.g. the toolbar id when the list exists but the toolbar does not.
        int missingId = R.id.rec_vw;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_vw);
        if (recyclerView != null) {
            missingId = R.id.vw_toolbar_time_zone;
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.vw_toolbar_time_zone);
            if (toolbar != null) {
                // The passed view itself becomes the root; a view that is not a ConstraintLayout
                // fails here with ClassCastException.
                return new ActivityTimeZonePickerBinding((ConstraintLayout) view, recyclerView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ActivityTimeZonePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTimeZonePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_time_zone_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
