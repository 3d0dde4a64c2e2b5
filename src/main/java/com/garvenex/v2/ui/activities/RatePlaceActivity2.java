/*
 * A screen where the user rates a place with a star bar and optional text, then creates, updates
 * or removes their own review through a CouponsPresenter2 (built as a CouponsDrawerPresenter).
 * onCreate binds the views and calls setupFromIntent, which reads the place, creates the presenter
 * and, when on Wi-Fi, asks it to load the existing review with applyCoupon. The presenter answers
 * through the CouponsView callbacks. Several callbacks move to the UI thread with runOnUiThread
 * before touching views. The place's myReviewDTO decides whether Done updates or creates, and each
 * success callback shows a snackbar, then finishes with the review as the "place_review" result.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;

import org.joda.time.DateTime;

import unnamed.BaseActivity;
import unnamed.CouponsDrawerPresenter;
import unnamed.CouponsPresenter2;
import unnamed.CouponsView;
import unnamed.Place3;
import unnamed.PlaceReview;
import unnamed.GarveNexUtils;

public class RatePlaceActivity2 extends BaseActivity implements CouponsView {
    @BindView(R.id.rate_a_place_ratingbar)
    public RatingBar mRateAPlaceRatingbar;
    @BindView(R.id.rate_a_place_review)
    public EditText mRateAPlaceReview;

    @BindView(R.id.rate_a_place_delete_button)
    public ImageButton mRateAPlaceDeleteButton;

    @BindView(R.id.rate_a_place_cancel_button)
    public Button mRateAPlaceCancelButton;

    @BindView(R.id.done_button)
    public Button mRateAPlaceDoneButton;

    @BindView(R.id.root_view_rate_place)
    public ViewGroup mRootView;

    @BindView(R.id.loading_rate_place)
    public View mLoadingContainer;

    @BindView(R.id.txt_vw_rating_title)
    public AppCompatTextView mTxtVwRatingTitle;

    @BindView(R.id.txt_vw_rating_title_value)
    public AppCompatTextView mTxtVwRatingTitleValue;

    @BindView(R.id.rel_vw_snackeitor)
    public RelativeLayout mRelVwSnackContainer;

    /**
     * Parcelable read from the "place" extra; its myReviewDTO holds the user's current review, and
     * hasExistingReview reads it to choose update or create.
     */
    public Place3 place;

    /**
     * Created lazily by collectReviewFromForm and reused across presses of Done, so fields from an
     * earlier attempt stay until overwritten.
     */
    public PlaceReview review;

    public CouponsPresenter2 presenter;

    /**
     * A null review means there is nothing to show, so the form keeps its defaults and the delete
     * button keeps its current visibility. Storing the review on place makes hasExistingReview
     * true, as long as the review has an id.
     */
    private void populateReview(PlaceReview review) {
        if (review != null) {
            this.place.setMyReviewDTO(review);
            mRateAPlaceReview.setText(review.getReview());
            mRateAPlaceRatingbar.setRating(review.getRating());
            showDeleteButton();
        }
    }

    private void showDeleteButton() {
        mRateAPlaceDeleteButton.setVisibility(View.VISIBLE);
    }

    private void setButtonsEnabled(boolean enabled) {
        mRateAPlaceDoneButton.setEnabled(enabled);
        mRateAPlaceCancelButton.setEnabled(enabled);
        mRateAPlaceDeleteButton.setEnabled(enabled);
    }

    /**
     * Only the first rating change moves focus to the text box and opens the keyboard. The
     * listener removes itself, so later changes leave the keyboard alone until setRatingListener
     * attaches it again.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        mRateAPlaceReview.requestFocus();
        GarveNexUtils.showKeyboard(mRateAPlaceReview, RatePlaceActivity2.this);
        mRateAPlaceRatingbar.setOnRatingBarChangeListener(null);
    }

    /**
     * A tap on the background behaves exactly like the cancel button.
     */
    private void onRootClicked(View view) {
        cancel();
    }

    private void setLoadingVisible(boolean loading) {
        if (loading) {
            mLoadingContainer.setVisibility(View.VISIBLE);
        } else {
            mLoadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        runOnUiThread(() -> setLoadingVisible(loading));
    }

    /**
     * The caller gets the review back under "place_review" with RESULT_OK, including the cleared
     * review sent by onReviewDeleted.
     */
    public final void finishWithReview(PlaceReview review) {
        Intent intent = new Intent();
        intent.putExtra("place_review", review);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onReviewAdded(PlaceReview review) {
        showSnackAndFinish(getString(R.string.msg_info_review_added), review);
        // The snackbar finish is deferred, so the delete button can still be shown on the UI
        // thread before the screen closes.
        runOnUiThread(() -> this.showDeleteButton());
    }

    public final void updateReviewDate() {
        DateTime dateTime = new DateTime();
        this.review.setDate(dateTime.getMillis());
    }

    /**
     * True only when place, its review and that review's id are all non-null; a review attached
     * locally without an id counts as new.
     */
    public boolean hasExistingReview(){
       return this.place != null &&  this.place.getMyReviewDTO() != null && this.place.getMyReviewDTO().getId() != null;
    }

    /**
     * Empty text is stored as null, not as an empty string. A rating of 0 leaves the earlier
     * rating untouched and returns false, yet the date is refreshed either way. Example: text ""
     * with 3.5 stars gives review text null, rating 3.5, and true.
     */
    public final boolean collectReviewFromForm() {
        if (review == null) {
            review = new PlaceReview();
        }

        if (!mRateAPlaceReview.getText().toString().isEmpty()) {
            review.setReview(mRateAPlaceReview.getText().toString());
        } else {
            review.setReview(null);
        }

        boolean isValid = false;
        if (mRateAPlaceRatingbar.getRating() > 0) {
            review.setRating(mRateAPlaceRatingbar.getRating());
            isValid = true;
        }

        updateReviewDate();
        return isValid;
    }

    @OnClick(R.id.rate_a_place_cancel_button)
    public void cancel() {
        GarveNexUtils.hideKeyboard(RatePlaceActivity2.this);
        onBackPressed();
    }

    @OnClick(R.id.rate_a_place_delete_button)
    public void deleteReview() {
        // When offline the click only shows a snackbar; nothing is sent.
        if (!GarveNexUtils.isOnWifi()) {
            showSnackbar(mRelVwSnackContainer, R.string.msg_error_offline);
            return;
        }

        // The request goes out only when the rating bar is above zero and the place already holds
        // a review with an id; in every other case the click has no visible effect.
        if (collectReviewFromForm()) {
            // only an existing review can be deleted
            if (hasExistingReview()) {
                // The whole place, carrying its stored review, is handed to the presenter, not the
                // form's review object.
                presenter.submitCoupon(place);
            }
        }
    }

    @Override
    public void onReviewLoaded(PlaceReview review) {
        runOnUiThread(() -> this.populateReview(review));
    }

    @Override
    public void onReviewUpdated(PlaceReview review) {
        showSnackAndFinish(getString(R.string.msg_review_updated), review);
    }

    /**
     * Any dismissal, whether by timeout or swipe, triggers the finish, so the message is on screen
     * before the activity closes.
     */
    public final void showSnackAndFinish(String message, PlaceReview review) {
        // finish with the review once the snackbar is dismissed
        showSnackbar(mRelVwSnackContainer, message, new Snackbar.Callback () {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                RatePlaceActivity2.this.finishWithReview(review);
            }
        });
    }

    @Override
    public void onReviewDeleted(PlaceReview review) {
        //update our review to be empty
        review.setId(null);
        // The caller receives this same object with id null, rating 0 and empty text, and can tell
        // from it that nothing remains.
        review.setRating(0);
        review.setReview("");
        showSnackAndFinish(getString(R.string.msg_review_deleted), review);
    }

    @Override
    public void enableButtons() {
        setButtonsEnabledAsync(true);
    }

    @Override
    public void disableButtons() {
        setButtonsEnabledAsync(false);
    }

    /**
     * All three buttons are toggled together on the UI thread, so none can be pressed while the
     * others are disabled.
     */
    public final void setButtonsEnabledAsync(boolean enabled) {
        RatePlaceActivity2.this.runOnUiThread(() -> setButtonsEnabled(enabled));
    }

    public final void setRatingListener() {
        mRateAPlaceRatingbar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> RatePlaceActivity2.this.onRatingChanged(ratingBar, rating, fromUser));
    }

    public final void setupFromIntent() {

        this.place = getIntent().getParcelableExtra("place");
        // The upper-cased name is inserted into the title string and only that part is bolded.
        // Example: "Cafe" becomes "CAFE" in bold inside the label.
        final String placeName = this.place.getName().toUpperCase();
        String ratingTitleWithPlace = getString(R.string.lbl_rating_title_value, placeName);

        StyleSpan normalStyleSpan = new StyleSpan(Typeface.BOLD);
        GarveNexUtils.setSpanOnText(mTxtVwRatingTitleValue, ratingTitleWithPlace, placeName, normalStyleSpan);

        // The presenter must exist before applyCoupon below and before onStart, onStop and
        // onDestroy, which all use it without a null check.
        createPresenter();

        // Offline, the screen only warns; no review is loaded and the form starts empty.
        if (!GarveNexUtils.isOnWifi()) {
            showSnackbar(mRelVwSnackContainer, R.string.msg_error_offline);
        } else if (this.place != null){
            presenter.applyCoupon(this.place);
        }

        setRatingListener();
        GarveNexUtils.tintProgressBarsIn(mLoadingContainer);
        mRootView.setOnClickListener((view) -> this.onRootClicked(view));

        // The delete button starts hidden unless the intent's place already carries a review with
        // an id; populateReview can show it later.
        if (!this.hasExistingReview()) {
            mRateAPlaceDeleteButton.setVisibility(View.GONE);
        }
    }

    public final void createPresenter() {
        presenter = new CouponsDrawerPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, and
        // ButterKnife.bind must run before setupFromIntent uses the bound views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rate_a_place2);
        ButterKnife.bind(this);
        setupFromIntent();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        // An error leaves the activity open; the snackbar has no dismissal callback.
        showSnackbar(mRelVwSnackContainer, message, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's onStart runs after the activity's, and its onStop runs after the
        // activity stops.
        presenter.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @OnClick(R.id.done_button)
    public void sendReview() {
        if (!GarveNexUtils.isOnWifi()) {
            showSnackbar(mRelVwSnackContainer, getString(R.string.msg_error_offline), null);
            return;
        }

        boolean validReview = this.collectReviewFromForm();
        if (validReview) {
            GarveNexUtils.hideKeyboard(RatePlaceActivity2.this);
            if (hasExistingReview()) {
                //we update our review
                this.updateReviewDate();
                // The id of the stored review is copied onto the form's review so the presenter
                // targets the same record, then the form's review replaces the stored one.
                this.review.setId(place.getMyReviewDTO().getId());
                place.setMyReviewDTO(this.review);
                presenter.openCouponDetails(place);
            } else {
                // A new review has no id yet; it is attached to place and sent through
                // loadCoupons.
                place.setMyReviewDTO(this.review);
                presenter.loadCoupons(place);
            }
            // The keyboard is hidden a second time using the text field's window token, in
            // addition to the activity-based call above.
            GarveNexUtils.hideKeyboardFromView(RatePlaceActivity2.this, mRateAPlaceReview);

        } else {
            // Reached only when the rating bar reads 0; text alone is not enough to submit.
            showSnackbar(mRelVwSnackContainer, getString(R.string.msg_error_include_a_rating), null);
        }
    }
}
