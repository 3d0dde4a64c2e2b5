/*
 * Binds PlaceReviewsActivity's views in the ButterKnife style: the constructor looks up each view
 * in the source view, stores it in the activity's matching field, and attaches debounced click
 * listeners to the two sort buttons that call sortByDate and setSortByRating. unbind reverses this
 * by nulling the activity's view fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaceReviewsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    public PlaceReviewsActivity target;

    /**
     * Kept apart from the activity's field so unbind can still detach the listener after the
     * activity's fields are nulled.
     */
    public View sortByDateView;

    public View sortByRatingView;

    public PlaceReviewsActivity_ViewBinding(final PlaceReviewsActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes the lookup throw, and the quoted
        // description names the field in the error.
        target.toolbarRatingBar = Utils.findRequiredViewAsType(source, R.id.toolbarRatingBar, "field 'toolbarRatingBar'", RatingBar.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_place_reviews, "field 'mToolbar'", Toolbar.class);
        target.sortByDateArrowImage = Utils.findRequiredViewAsType(source, R.id.sort_by_date_arrow_image, "field 'sortByDateArrowImage'", ImageView.class);
        target.sortByDateLabel = Utils.findRequiredViewAsType(source, R.id.sort_by_date_label, "field 'sortByDateLabel'", TextView.class);
        // Looked up once and cast separately, because the same view serves both the field and the
        // click binding.
        View sortByDateButtonView = Utils.findRequiredView(source, R.id.sort_by_date_button, "field 'sortByDateButton' and method 'sortByDate'");
        target.sortByDateButton = Utils.castView(sortByDateButtonView, R.id.sort_by_date_button, "field 'sortByDateButton'", LinearLayout.class);
        sortByDateView = sortByDateButtonView;
        // The debouncing listener drops clicks that arrive back to back before the main thread has
        // moved on, so a quick double tap does not toggle the sort twice.
        sortByDateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sortByDate();
            }
        });
        target.sortByRatingLabel = Utils.findRequiredViewAsType(source, R.id.sort_by_rating_label, "field 'sortByRatingLabel'", TextView.class);
        View sortByRatingButtonView = Utils.findRequiredView(source, R.id.sort_by_rating_button, "field 'sortByRatingButton' and method 'setSortByRating'");
        target.sortByRatingButton = Utils.castView(sortByRatingButtonView, R.id.sort_by_rating_button, "field 'sortByRatingButton'", LinearLayout.class);
        sortByRatingView = sortByRatingButtonView;
        sortByRatingButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setSortByRating();
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading_place_reviews, "field 'loading'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.sortByRatingArrowImage = Utils.findRequiredViewAsType(source, R.id.sort_by_rating_arrow_image, "field 'sortByRatingArrowImage'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_refresh_reviews, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PlaceReviewsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarRatingBar = null;
        target.mToolbar = null;
        target.sortByDateArrowImage = null;
        target.sortByDateLabel = null;
        target.sortByDateButton = null;
        target.sortByRatingLabel = null;
        target.sortByRatingButton = null;
        target.recycler = null;
        target.loading = null;
        target.rootView = null;
        target.sortByRatingArrowImage = null;
        target.refreshLayout = null;

        // Detaching the listeners ends the references the click handlers hold to the activity.
        sortByDateView.setOnClickListener(null);
        sortByDateView = null;
        sortByRatingView.setOnClickListener(null);
        sortByRatingView = null;
    }
}
