/*
 * Copies one ScreenToolbarState into the NearbyFilterWidget on each bind. Each bind clears the
 * search text and then shows either the search box or the buttons, never both. When the Product's
 * state is null, only the filter listener is set and the widget keeps whatever it showed before.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.v2.widget.NearbyFilterWidget;

import unnamed.Product;
import unnamed.PlacesAdapter2;
import unnamed.ScreenToolbarState;
import com.garvenex.android.R;

/**
 * Row hosting the nearby filter widget, driven by the state held in a Product (its getBrand()).
 */
public class NearbyFilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.nearby_filter_widget)
    public NearbyFilterWidget mNearbyFilterWidget;

    /**
     * Fixed at construction and handed to the widget on every bind.
     */
    public final PlacesAdapter2.PlaceInteractionListener listener;

    public NearbyFilterViewHolder(final View rootView, PlacesAdapter2.PlaceInteractionListener listener) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        this.listener = listener;
    }

    public void bindFilter(Product filter) {
        // Set before the null check, so the widget gets the listener even when there is no state
        // to show.
        mNearbyFilterWidget.setFilterListener(listener);
        ScreenToolbarState state = filter.getBrand();
        if (state != null) {
            mNearbyFilterWidget.setFilterByName(state.getTitle());
            mNearbyFilterWidget.setPromotionActive(state.isPinned());
            mNearbyFilterWidget.setPeopleActive(state.isShadowShown());
            mNearbyFilterWidget.setWifiActive(state.isCloseShown());
            mNearbyFilterWidget.setJobActive(state.isStickyHeader());
            mNearbyFilterWidget.setHoursActive(state.isLoading());
            // These visibility values are passed to the widget as is, one per progress indicator.
            mNearbyFilterWidget.setPromotionProgressVisibility(state.getMenuVisibility());
            mNearbyFilterWidget.setPeopleProgressVisibility(state.getSearchVisibility());
            mNearbyFilterWidget.setWifiProgressVisibility(state.getBackVisibility());
            mNearbyFilterWidget.setHoursProgressVisibility(state.getProgressVisibility());
            // The search text is cleared on every bind with a state, before choosing between
            // search and buttons.
            mNearbyFilterWidget.resetSearchText();

            // isDividerShown() decides between the checked and the default filter icon.
            if (state.isDividerShown()) {
                mNearbyFilterWidget.setFilterIconChecked();
            } else {
                mNearbyFilterWidget.setFilterIconDefault();
            }

            // isExpanded() chooses the search box or the button row.
            if (state.isExpanded()) {
                mNearbyFilterWidget.showSearch();
            } else {
                mNearbyFilterWidget.showButtons();
            }
        }
    }
}
