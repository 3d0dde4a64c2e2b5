/*
 * Shows the reviews of the place passed in the launching intent, with date and rating sort
 * toggles, paging on scroll, pull-to-refresh and per-review reporting. onCreate binds the views
 * and, only when the intent carries a place, sets up the toolbar, the list and the presenter;
 * without a place the screen finishes. The presenter is asked for reviews on each resume, on sort
 * taps, on refresh and on scroll, and it answers through the PlaceReviewsView callbacks, most of
 * which hop onto the UI thread before touching views. Sort state is kept in the ascending flags
 * and tap counters, which both the arrow animation and the next request read.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.PlaceReviewsAdapter;

import java.util.List;

import unnamed.PlaceReviewsPresenter;
import unnamed.BaseActivity;
import unnamed.ChatMessage;
import unnamed.GarveNexUtils;
import unnamed.Place3;
import unnamed.PlaceReview;
import unnamed.PlaceReviewsView;
import androidx.core.content.ContextCompat;
import unnamed.PlaceReviewsPresenterImpl;

public class PlaceReviewsActivity extends BaseActivity implements PlaceReviewsView, PlaceReviewsAdapter.OnReviewReportListener {

    @BindView(R.id.toolbarRatingBar) public RatingBar toolbarRatingBar;
    @BindView(R.id.toolbar_place_reviews) public Toolbar mToolbar;
    @BindView(R.id.sort_by_date_arrow_image) public ImageView sortByDateArrowImage;
    @BindView(R.id.sort_by_date_label) public TextView sortByDateLabel;
    @BindView(R.id.sort_by_date_button) public LinearLayout sortByDateButton;
    @BindView(R.id.sort_by_rating_label) public TextView sortByRatingLabel;
    @BindView(R.id.sort_by_rating_button) public LinearLayout sortByRatingButton;
    @BindView(R.id.recycler) public RecyclerView recycler;
    @BindView(R.id.loading_place_reviews) public View loading;
    @BindView(R.id.root_view) public View rootView;
    @BindView(R.id.sort_by_rating_arrow_image) public ImageView sortByRatingArrowImage;
    @BindView(R.id.refresh_layout_refresh_reviews) public SwipeRefreshLayout refreshLayout;

    public PlaceReviewsPresenter presenter;
    public PlaceReviewsAdapter adapter;
    /**
     * Chooses the direction of the next date-sort request: true sends "asc" and flips to false,
     * false sends "desc" and flips back, so taps alternate starting with ascending.
     */
    public boolean dateAscending = true;
    public boolean ratingAscending = true;
    /**
     * Counts rating taps since the last date tap or refresh; a count of 1 makes the arrow turn
     * instantly, any higher count animates it.
     */
    public int ratingTapCount = 0;
    public int dateTapCount = 0;
    /**
     * Read from the "place" intent extra; the methods after loadPlace dereference it, which holds
     * because loadPlace finishes the screen when it is missing.
     */
    public Place3 place;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garvenex.android.R.layout.activity_place_reviews);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because the setup steps it calls use the bound views.
        loadPlace();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String errorMsg) {
        showSnackbar(rootView, errorMsg, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first one after creation, requests the list newest-first by
        // date.
        presenter.fetchReviews(place.getId(), "date", "desc");
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void loadPlace() {
        place = getIntent().getParcelableExtra("place");
        if (place != null) {
            setupToolbar();
            setupRecycler();
            createPresenter();
        } else {
            // Without a place there is nothing to load, so the screen closes before any setup
            // runs.
            finish();
        }
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupRecycler() {
        adapter = new PlaceReviewsAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // The toolbar rating and title come from the place itself, not from the fetched reviews.
        toolbarRatingBar.setRating(place.getAverageRating());
        getSupportActionBar().setTitle(place.getName());

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The shown review count is used both to decide paging and as the offset of the
                // next page: with 20 reviews shown, loadMoreReviews receives 20.
                int reviewsSize = getReviewCount();

                if (GarveNexUtils.isLoadMoreTriggered(dy, layoutManager, reviewsSize)) {
                    presenter.loadMoreReviews(getPlace().getId(), reviewsSize);
                }
            }
        });

        setupRefreshLayout();

        GarveNexUtils.tintProgressBarsIn(loading);
    }

    public final void setupRefreshLayout() {
        refreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);

        if (place != null) {
            // A pull always reloads newest-first; the spinner is stopped and the sort labels are
            // reset later, when showReviews receives the list.
            refreshLayout.setOnRefreshListener(this::reloadByDate);
        }
    }

    public final void createPresenter() {
        // Created last, after the views and adapter exist, because the presenter reports back to
        // this activity.
        presenter = new PlaceReviewsPresenterImpl(this);
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    private void showReviews(List<PlaceReview> reviews) {
        if (adapter != null) {
            adapter.setReviews(reviews);
        }
        // Only a load started by a pull clears the sort highlight; loads from sort taps keep the
        // label the user picked.
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            resetSortState();
        }
    }

    private void addReviews(List<PlaceReview> reviews){
        adapter.addReviews(reviews);
    }

    private void showReportedMessage() {
        showSnackbar(rootView, getString(R.string.review_reported), null);
    }

    private void setSortEnabled(boolean enabled) {
        sortByRatingButton.setEnabled(enabled);
        sortByDateButton.setEnabled(enabled);
    }

    private void reloadByDate(){
        presenter.fetchReviews(place.getId(), "date", "desc");
    }

    /**
     * Returns 0 before the adapter exists, so the scroll check can still run.
     */
    public int getReviewCount(){
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /**
     * Despite the parameter names, this is used for either sort option: it colours the label and
     * shows or hides its arrow.
     */
    public final void setSortLabelState(int color, int visibility, ImageView dateArrowImage, TextView dateLabel) {
        dateLabel.setTextColor(color);
        dateArrowImage.setVisibility(visibility);
    }


    /**
     * Toggles the arrow between 0 and 180 degrees; any angle other than exactly 0, including one
     * caught mid-animation, counts as turned and goes back to 0. A duration of 0 snaps the arrow
     * without animating it.
     */
    public final void rotateArrow(ImageView arrowImage, long milliseconds){
        boolean asc = arrowImage.getRotation() == 0.f;
        if(asc){
            arrowImage.animate().rotation(180F).setDuration(milliseconds).start();
        }else{
            arrowImage.animate().rotation(0F).setDuration(milliseconds).start();
        }
    }

    @OnClick(R.id.sort_by_rating_button)
    public void setSortByRating(){
        if(adapter != null){
            setSortLabelState(ContextCompat.getColor(this,R.color.orange), View.VISIBLE, sortByRatingArrowImage, sortByRatingLabel);
            setSortLabelState(ContextCompat.getColor(this, R.color.grey_disabled), View.INVISIBLE, sortByDateArrowImage, sortByDateLabel);

            ratingTapCount++;
            dateTapCount = 0;

            // Trace from a fresh screen: the first tap snaps the arrow from 0 to 180 and requests
            // "asc"; the second animates it back to 0 and requests "desc".
            if(ratingTapCount != 1){
                rotateArrow(sortByRatingArrowImage,200);
            }else{
                rotateArrow(sortByRatingArrowImage,0);
            }

            sortByDateLabel.setTextColor(ContextCompat.getColor(this,R.color.grey_disabled));
            sortByDateArrowImage.setVisibility(View.INVISIBLE);

            // loadReviews only forwards to the presenter, so both branches differ just in the sort
            // mode sent.
            if (ratingAscending){
                loadReviews(place.getId(),"rating","asc");
                ratingAscending = false;
            }else{
                presenter.fetchReviews(place.getId(),"rating","desc");
                ratingAscending = true;
            }
        }

    }

    @OnClick(R.id.sort_by_date_button)
    public void sortByDate(){
        // Mirror of the rating toggle, but it runs without an adapter check.
        dateTapCount++;
        ratingTapCount = 0;

        setSortLabelState(ContextCompat.getColor(this,R.color.orange), View.VISIBLE, sortByDateArrowImage, sortByDateLabel);
        setSortLabelState(ContextCompat.getColor(this,R.color.grey_disabled), View.INVISIBLE, sortByRatingArrowImage, sortByRatingLabel);

        if(dateTapCount != 1){
            rotateArrow(sortByDateArrowImage,200);
        }else{
            rotateArrow(sortByDateArrowImage,0);
        }

        // dateAscending starts true, so the first date tap asks for ascending order even though
        // the initial load was descending.
        if (dateAscending){
            loadReviews(place.getId(),"date","asc");
            dateAscending = false;
        }else{
            presenter.fetchReviews(place.getId(),"date","desc");
            dateAscending = true;
        }
    }

    public void loadReviews(String placeId, String sortBy, String sortMode){
        presenter.fetchReviews(placeId, sortBy, sortMode);
    }

    /**
     * Goes through runOnUiThread so the presenter can call it from any thread; on the main thread
     * the change runs at once.
     */
    public final void setSortButtonsEnabled(boolean enabled){
        runOnUiThread(() -> setSortEnabled(enabled));
    }

    /**
     * Clears the highlight and the tap counters, but leaves the ascending flags and the arrow
     * rotation as they were, so the next tap continues the same alternation.
     */
    public final void resetSortState(){
        setSortLabelState(ContextCompat.getColor(this,R.color.grey_disabled), View.INVISIBLE, sortByDateArrowImage, sortByDateLabel);
        setSortLabelState(ContextCompat.getColor(this,R.color.grey_disabled), View.INVISIBLE, sortByRatingArrowImage, sortByRatingLabel);

        dateTapCount = 0;
        ratingTapCount = 0;
    }

    @Override
    public void onReviewsLoaded(List<PlaceReview> placeReviews) {
        // Replaces the whole list, whereas onReviewsAppended adds a page to the end of it.
        runOnUiThread(() -> showReviews(placeReviews));
    }

    @Override
    public void onReviewsAppended(List<PlaceReview> placeReviews) {
        runOnUiThread(() -> addReviews(placeReviews));
    }

    @Override
    public void onReportInappropriate(PlaceReview placeReview) {
        // The report reason is passed to the presenter as a ChatMessage constant.
        presenter.reportReview(placeReview, ChatMessage.INAPPROPRIATE);
    }

    @Override
    public void onReportSpam(PlaceReview placeReview) {
        presenter.reportReview(placeReview, ChatMessage.SPAM);
    }

    @Override
    public void onReported() {
        runOnUiThread(this::showReportedMessage);
    }

    @Override
    public void onShowLoading() {
        // Unlike onHideLoading, this changes the view directly, so it has to be called on the main
        // thread.
        showLoading();
    }

    @Override
    public void onHideLoading() {
        runOnUiThread(this::hideLoading);
    }

    @Override
    public Place3 getPlace() {
        // Lets the presenter and the scroll listener read the place the screen was opened with.
        return place;
    }

    @Override
    public void onSortEnabled() {
        setSortButtonsEnabled(true);
    }

    @Override
    public void onSortDisabled() {
        setSortButtonsEnabled(false);
    }
}
