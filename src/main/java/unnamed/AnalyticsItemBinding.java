/*
 * Looks up the stat card's views once by id in bind and keeps them in final fields, so a view
 * holder does not have to search again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of recycler_item_bp_analytics_data: one stat card of the analytics list (AnalyticsDataViewHolder). */
public final class AnalyticsItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View action;
    @NonNull
    public final View background;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    private AnalyticsItemBinding(View rootView, View action, View background, TextView title, TextView value) {
        this.rootView = rootView;
        this.action = action;
        this.background = background;
        this.title = title;
        this.value = value;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each view is found by id under rootView. The layout must contain action, background, title
     * and value, since a missing id would leave that field null.
     */
    @NonNull
    public static AnalyticsItemBinding bind(@NonNull View rootView) {
        return new AnalyticsItemBinding(rootView, rootView.findViewById(R.id.action), rootView.findViewById(R.id.background),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.value));
    }
}
