/*
 * Holds the views of the queue list's empty serving slot, a LinearLayout root, the serving text
 * and two plain views, found by id when bind is given an already inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of list_item_empty_serving (the queue list's empty serving slot). */
public final class ListItemEmptyServingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtVwServing;
    @NonNull
    public final View vwNotServing;
    @NonNull
    public final View vwServingCounterNo;

    /**
     * Private, so bind is the only way to build this binding.
     */
    private ListItemEmptyServingBinding(LinearLayout rootView, TextView txtVwServing, View vwNotServing, View vwServingCounterNo) {
        this.rootView = rootView;
        this.txtVwServing = txtVwServing;
        this.vwNotServing = vwNotServing;
        this.vwServingCounterNo = vwServingCounterNo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEmptyServingBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants; the root must be a LinearLayout, or
        // the cast throws ClassCastException.
        return new ListItemEmptyServingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txt_vw_serving),
                rootView.findViewById(R.id.vw_not_serving),
                rootView.findViewById(R.id.vw_serving_counter_no));
    }
}
