/*
 * Connects RatePlaceActivity2's annotated fields and click methods to the views inside a source
 * view, and is the binding that ButterKnife.bind creates for that activity. The constructor looks
 * up every view, casts it to its field type and installs debouncing click listeners for delete,
 * cancel and done. It keeps references to those three clickable views so that unbind can detach
 * their listeners, after it nulls every bound field on the activity. Calling unbind twice throws,
 * because the first call clears target.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RatePlaceActivity2_ViewBinding implements Unbinder {
  public RatePlaceActivity2 target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  public View deleteView;
  public View cancelView;
  public View doneView;

  public RatePlaceActivity2_ViewBinding(RatePlaceActivity2 target, View source) {
    this.target = target;

    // ButterKnife throws with this description when the id is missing from the layout or the view
    // has another type, so a layout change fails loudly at bind time.
    target.mRateAPlaceRatingbar = Utils.findRequiredViewAsType(source, R.id.rate_a_place_ratingbar, "field 'mRateAPlaceRatingbar'", RatingBar.class);
    target.mRateAPlaceReview = Utils.findRequiredViewAsType(source, R.id.rate_a_place_review, "field 'mRateAPlaceReview'", EditText.class);
    View view;
    // These views are fetched untyped first, because the same view is needed both as a cast field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.rate_a_place_delete_button, "field 'mRateAPlaceDeleteButton' and method 'deleteReview'");
    target.mRateAPlaceDeleteButton = Utils.castView(view, R.id.rate_a_place_delete_button, "field 'mRateAPlaceDeleteButton'", ImageButton.class);
    deleteView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so
    // deleteReview and the other actions do not fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_a_place_cancel_button, "field 'mRateAPlaceCancelButton' and method 'cancel'");
    target.mRateAPlaceCancelButton = Utils.castView(view, R.id.rate_a_place_cancel_button, "field 'mRateAPlaceCancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "field 'mRateAPlaceDoneButton' and method 'sendReview'");
    target.mRateAPlaceDoneButton = Utils.castView(view, R.id.done_button, "field 'mRateAPlaceDoneButton'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReview();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view_rate_place, "field 'mRootView'", ViewGroup.class);
    // Bound as a plain View, so the loading layout can be any view type.
    target.mLoadingContainer = Utils.findRequiredView(source, R.id.loading_rate_place, "field 'mLoadingContainer'");
    target.mTxtVwRatingTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_rating_title, "field 'mTxtVwRatingTitle'", AppCompatTextView.class);
    target.mTxtVwRatingTitleValue = Utils.findRequiredViewAsType(source, R.id.txt_vw_rating_title_value, "field 'mTxtVwRatingTitleValue'", AppCompatTextView.class);
    target.mRelVwSnackContainer = Utils.findRequiredViewAsType(source, R.id.rel_vw_snackeitor, "field 'mRelVwSnackContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RatePlaceActivity2 target = this.target;
    // target is cleared before the fields, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRateAPlaceRatingbar = null;
    target.mRateAPlaceReview = null;
    target.mRateAPlaceDeleteButton = null;
    target.mRateAPlaceCancelButton = null;
    target.mRateAPlaceDoneButton = null;
    target.mRootView = null;
    target.mLoadingContainer = null;
    target.mTxtVwRatingTitle = null;
    target.mTxtVwRatingTitleValue = null;
    target.mRelVwSnackContainer = null;

    // Removing the listeners stops these views from keeping the activity reachable after unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
