/*
 * View binding for layout_days_of_the_week: bind looks up seven TextViews, one per weekday, by id
 * under a root view and keeps them in final fields. inflate adds the layout into a parent and
 * binds against that parent, so the parent becomes the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garvenex.android.R;
import java.util.Objects;

public final class DaysOfTheWeekBinding implements ViewBinding {
    public final View rootView;

    public final TextView monday;
    public final TextView tuesday;
    public final TextView wednesday;
    public final TextView thursday;
    public final TextView friday;
    public final TextView saturday;
    public final TextView sunday;

    public DaysOfTheWeekBinding(View rootView, TextView monday, TextView tuesday, TextView wednesday, TextView thursday, TextView friday, TextView saturday, TextView sunday) {
        this.rootView = rootView;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each id in turn and throws on the first that is missing, so a layout lacking any of
     * the seven views fails here rather than later when a field is used.
     */
    public static DaysOfTheWeekBinding bind(View rootView) {
        // id is reused for each lookup so that the exception can name the resource that was not
        // found.
        int id;
        id = R.id.monday;
        TextView monday = rootView.findViewById(id);
        if (monday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tuesday;
        TextView tuesday = rootView.findViewById(id);
        if (tuesday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wednesday;
        TextView wednesday = rootView.findViewById(id);
        if (wednesday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.thursday;
        TextView thursday = rootView.findViewById(id);
        if (thursday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.friday;
        TextView friday = rootView.findViewById(id);
        if (friday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.saturday;
        TextView saturday = rootView.findViewById(id);
        if (saturday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sunday;
        TextView sunday = rootView.findViewById(id);
        if (sunday == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new DaysOfTheWeekBinding(rootView, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
    }

    /**
     * LayoutInflater.inflate(resource, root) attaches the new views to parent and returns parent,
     * so bind searches under parent and the binding's root is parent rather than the inflated
     * layout.
     */
    public static DaysOfTheWeekBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws NullPointerException with the message "parent" before anything is
        // inflated, since there would be nothing to attach to.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_days_of_the_week, parent);
        return bind(parent);
    }
}
