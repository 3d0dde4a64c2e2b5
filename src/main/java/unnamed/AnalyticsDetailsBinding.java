/*
 * Wraps a ConstraintLayout root and three TextViews for a dates range, a total label and a total
 * value, all found by ID inside an inflated view. bind() looks up each child in turn and stops at
 * the first one that is absent. Callers therefore get either a fully filled binding or an
 * exception naming the missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

/**
 * The type Analytics details binding.
 */
public final class AnalyticsDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The Analytics details binding.
     */
    public final TextView analyticsDetailsBinding;

    /**
     * The Total label.
     */
    public final TextView totalLabel;

    /**
     * The Total value.
     */
    public final TextView totalValue;

    public AnalyticsDetailsBinding(ConstraintLayout rootView,
                                   TextView txtViewAnalytDetailsDatesRange,
                                   TextView txtViewAnalytTotalLabel,
                                   TextView txtViewAnalytTotalValue) {
        this.rootView = rootView;
        this.analyticsDetailsBinding = txtViewAnalytDetailsDatesRange;
        this.totalLabel = txtViewAnalytTotalLabel;
        this.totalValue = txtViewAnalytTotalValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Bind analytics details binding.
     *
     * @param rootView the root view
     * @return the analytics details binding
     */
    public static AnalyticsDetailsBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the ID that was not found; the block only leaves normally through the return.
        missingId:
        {
            id = R.id.txt_vw_analyt_details_dates_range;
            TextView txtViewAnalytDetailsDatesRange = rootView.findViewById(id);
            if (txtViewAnalytDetailsDatesRange == null) {
                break missingId;
            }

            id = R.id.txt_vw_analyt_total_label;
            TextView txtViewAnalytTotalLabel = rootView.findViewById(id);
            if (txtViewAnalytTotalLabel == null) {
                break missingId;
            }

            id = R.id.txt_vw_analyt_total_value;
            TextView txtViewAnalytTotalValue = rootView.findViewById(id);
            if (txtViewAnalytTotalValue == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; any other view type
            // fails here with ClassCastException instead of the missing-view error.
            return new AnalyticsDetailsBinding((ConstraintLayout) rootView, txtViewAnalytDetailsDatesRange,
                    txtViewAnalytTotalLabel, txtViewAnalytTotalValue);
        }
        // Turns the numeric ID into its resource name so the message names the view, for example
        // the total label's entry when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
