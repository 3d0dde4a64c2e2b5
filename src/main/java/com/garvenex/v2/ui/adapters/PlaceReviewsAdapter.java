/*
 * Shows place reviews in a RecyclerView, one row per review, with rating, text, author name and
 * city, date and a report menu. setReviews replaces the list and addReviews extends it, and each
 * sends the matching change notification so the RecyclerView refreshes only what changed.
 * onBindViewHolder fills a recycled row from the review at its position and reattaches the options
 * button listener. Choosing a report item looks up the review at the holder's current adapter
 * position and hands it to the OnReviewReportListener given at construction. The current user's id
 * is read once, in the constructor, and used to label that user's own reviews.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;
import unnamed.PlaceReview;
import unnamed.Person;

public class PlaceReviewsAdapter extends RecyclerView.Adapter<PlaceReviewsAdapter.ViewHolder> {

    /**
     * Callbacks for the two report actions of the popup menu. Each receives the review of the row
     * whose menu was used.
     */
    public interface OnReviewReportListener {
        void onReportInappropriate(PlaceReview review);

        void onReportSpam(PlaceReview review);
    }

    /**
     * Backing list. It may be null until setReviews or addReviews runs, and getItemCount then
     * reports zero.
     */
    public List<PlaceReview> reviews;
    public PlaceReviewsAdapter.OnReviewReportListener listener;
    /**
     * Read once at construction, so own reviews are always matched against the token as it was
     * when the adapter was built.
     */
    public String currentUserId;

    public PlaceReviewsAdapter(OnReviewReportListener listener) {
        this.listener = listener;
        currentUserId = GarveNexUtils.getUserToken();
    }

    public void setReviews(List<PlaceReview> reviews) {
        this.reviews = reviews;
        // Full refresh, since the new list may differ from the old one anywhere.
        notifyDataSetChanged();
    }

    public void addReviews(List<PlaceReview> reviews) {

        // Taken before any change. With a null list getItemCount gives 0, so the new items start
        // at position 0.
        int startPosition = getItemCount();

        if (this.reviews == null) {
            this.reviews = new ArrayList<>();
        }

        // Appends in place to the current list object, which is the one passed to setReviews if
        // that was called.
        this.reviews.addAll(reviews);

        // Example: 5 rows before and 3 added gives 8 - 5 = 3 items inserted at position 5.
        int itemCount = getItemCount() - startPosition;

        notifyItemRangeInserted(startPosition, itemCount);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_item_layout, parent, false);

        return new ViewHolder(itemView);
    }

    /** Returns the name shown for the review's author: anonymous when no name is known, "you" for the current user. */
    public final String getDisplayName(Person user) {
        if (user == null || user.getFullName() == null || user.getFullName().isEmpty()) {
            return GarveNexApplication.getInstance().getString(R.string.lbl_anonymous);
        }

        // The name test runs first, so the current user with no full name still gets the anonymous
        // label.
        if (user.getId() != null && user.getId().equals(currentUserId)) {
            return GarveNexApplication.getInstance().getString(R.string.lbl_you);

        }

        return user.getFullName();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceReviewsAdapter.ViewHolder holder, int position) {

        PlaceReview placeReview = reviews.get(position);

        // A null entry leaves the row's views as they were from their previous binding.
        if (placeReview != null) {

            holder.ratingBar.setRating(placeReview.getRating());

            // Empty or missing text hides the view completely, so the row collapses instead of
            // leaving a blank line.
            if (placeReview.getReview() != null && !placeReview.getReview().equals("")) {
                holder.reviewText.setVisibility(View.VISIBLE);
                holder.reviewText.setText(placeReview.getReview());
            } else {
                holder.reviewText.setVisibility(View.GONE);
            }

            holder.userName
                    .setText(getDisplayName(placeReview.getUser()));

            // With no date the text is cleared, so a recycled row does not keep the previous
            // review's date.
            if (placeReview.getDateTime() != null) {
                // The date object is formatted with the pattern from the review_time_format
                // string, read through the row's context, and then upper-cased.
                String reviewTimeFormatted = placeReview.getDateTime()
                        .toString(holder.ratingBar.getContext().getString(R.string.review_time_format))
                        .toUpperCase();
                holder.reviewDateTxtVw.setText(reviewTimeFormatted);
            } else {
                holder.reviewDateTxtVw.setText("");
            }

            // Like the date, a missing user or city clears the text rather than leaving it
            // untouched.
            String userLocation = placeReview.getUser() != null ? placeReview.getUser()
                    .getCurrentCity() : null;

            if (userLocation != null) {
                holder.userLocation.setText(userLocation);
            } else {
                holder.userLocation.setText("");
            }

            // The listener is set on every bind. The holder reads its position when the menu item
            // is clicked, so no position is captured here.
            holder.bindListeners();

            // The first row has no separator above it. Every other row sets it visible explicitly,
            // because holders are reused across positions.
            if (position == 0) {
                holder.hideSeparator();
            } else {
                holder.showSeparator();
            }

        }
    }

    @Override
    public int getItemCount() {
        return reviews != null ? reviews.size() : 0;
    }

    /**
     * An inner, non-static class, so it can reach the adapter's reviews and listener when a menu
     * item is chosen.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

        @BindView(R.id.vw_separator)
        public View vwSeparator;
        @BindView(R.id.userName)
        public TextView userName;
        @BindView(R.id.userLocation)
        public TextView userLocation;
        @BindView(R.id.ratingBar)
        public RatingBar ratingBar;
        @BindView(R.id.reviewText)
        public TextView reviewText;
        @BindView(R.id.txt_vw_review_date)
        public TextView reviewDateTxtVw;
        @BindView(R.id.place_review_moreOptionsButton)
        public ImageButton placeReviewMoreOptionsButton;
        @BindView(R.id.menu_container)
        public View menuContainer;
        @BindView(R.id.review_root_view)
        public View reviewRootView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. It must run before any of those fields is
            // used.
            ButterKnife.bind(this, itemView);
        }

        public void bindListeners() {
            placeReviewMoreOptionsButton.setOnClickListener(this::onMoreOptionsClicked);
        }

        private void onMoreOptionsClicked(View view) {
            showReportMenu();
        }

        public final void showReportMenu() {
            // The popup is shown with the PopupMenu style
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(reviewText.getContext(), R.style.PopupMenu);
            // Anchored to menuContainer, so the menu opens at that view rather than at the button
            // that was tapped.
            PopupMenu menu = new PopupMenu(contextThemeWrapper, menuContainer);
            MenuInflater menuInflater = menu.getMenuInflater();
            menuInflater.inflate(R.menu.review_reports, menu.getMenu());

            menu.show();
            // Registers this holder as the item handler; onMenuItemClick below dispatches the
            // choice.
            menu.setOnMenuItemClickListener(this);
        }

        @Override
        public boolean onMenuItemClick(MenuItem selectedMenuItem) {

            // The position at click time can differ from the one used at bind if rows were
            // inserted since. NO_POSITION means the row has no current place in the data, so the
            // click is consumed without calling the listener.
            int positionInAdapter = getAdapterPosition();
            if (positionInAdapter == RecyclerView.NO_POSITION) {
                return true;
            }

            PlaceReview review = reviews.get(positionInAdapter);

            // Items other than the two report ids are ignored, but they are still reported as
            // handled by the return of true.
            switch (selectedMenuItem.getItemId()) {
                case R.id.item_report_inappropriate:
                    listener.onReportInappropriate(review);
                    break;
                case R.id.item_report_spam:
                    listener.onReportSpam(review);
                    break;
            }
            return true;
        }

        public void hideSeparator() {
            vwSeparator.setVisibility(View.GONE);
        }

        public void showSeparator() {
            vwSeparator.setVisibility(View.VISIBLE);
        }

    }
}
