/*
 * Connects PlaceFilterActivity's public fields to the views under a layout root, and routes clicks
 * on the more, clear, cancel and done buttons to the activity's onClick. The constructor performs
 * every lookup at once. unbind undoes it, nulling the activity's view fields and detaching the
 * click listeners, and it may be called only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.PlaceFilterButton;
import com.garvenex.widget.LocationAutocompleteTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PlaceFilterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value also marks the bindings as already released.
   */
  public PlaceFilterActivity target;

  /**
   * Each click view is kept so unbind can remove the listener set on it.
   */
  public View viewMore;

  public View viewClear;

  public View viewCancel;

  public View viewDone;

  /**
   * A required lookup throws when the id is missing from source, so the layout must contain every
   * listed view. Each description string names the field or method for that error message.
   */
  public PlaceFilterActivity_ViewBinding(final PlaceFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mBtnSortDistance = Utils.findRequiredViewAsType(source, R.id.sort_distance, "field 'mBtnSortDistance'", PlaceFilterButton.class);
    target.mBtnSortRelevance = Utils.findRequiredViewAsType(source, R.id.sort_relevant, "field 'mBtnSortRelevance'", PlaceFilterButton.class);
    target.mBtnSortRating = Utils.findRequiredViewAsType(source, R.id.sort_rating, "field 'mBtnSortRating'", PlaceFilterButton.class);
    target.mFilterPeople = Utils.findRequiredViewAsType(source, R.id.btn_nearby_filter_people, "field 'mFilterPeople'", PlaceFilterButton.class);
    target.mBtnFilterPromotions = Utils.findRequiredViewAsType(source, R.id.btn_nearby_filter_promotions, "field 'mBtnFilterPromotions'", PlaceFilterButton.class);
    target.mBtnFilterJob = Utils.findRequiredViewAsType(source, R.id.btn_nearby_filter_job, "field 'mBtnFilterJob'", PlaceFilterButton.class);
    target.mBtnFilterSchedules = Utils.findRequiredViewAsType(source, R.id.btn_nearby_filter_hours, "field 'mBtnFilterSchedules'", PlaceFilterButton.class);
    target.mBtnCategory3 = Utils.findRequiredViewAsType(source, R.id.category_3, "field 'mBtnCategory3'", PlaceFilterButton.class);
    target.mBtnCategory2 = Utils.findRequiredViewAsType(source, R.id.category_2, "field 'mBtnCategory2'", PlaceFilterButton.class);
    target.mBtnCategory1 = Utils.findRequiredViewAsType(source, R.id.category_1, "field 'mBtnCategory1'", PlaceFilterButton.class);
    // "more" is both a field and a click target. It is found once as a plain View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mBtnMore' and method 'onClick'");
    target.mBtnMore = Utils.castView(view, R.id.more, "field 'mBtnMore'", PlaceFilterButton.class);
    viewMore = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoading = Utils.findRequiredView(source, R.id.loading_place_filter, "field 'mLoading'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mNoConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoConnectionLabel'");
    target.mAddressLocation = Utils.findRequiredViewAsType(source, R.id.locationAutoCompleteTextView, "field 'mAddressLocation'", LocationAutocompleteTextView.class);
    target.mEdTxtSearch = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mEdTxtSearch'", EditText.class);
    // Clear, cancel and done are click targets only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClick'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceFilterActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSortDistance = null;
    target.mBtnSortRelevance = null;
    target.mBtnSortRating = null;
    target.mFilterPeople = null;
    target.mBtnFilterPromotions = null;
    target.mBtnFilterJob = null;
    target.mBtnFilterSchedules = null;
    target.mBtnCategory3 = null;
    target.mBtnCategory2 = null;
    target.mBtnCategory1 = null;
    target.mBtnMore = null;
    target.mLoading = null;
    target.mRootView = null;
    target.mNoConnectionLabel = null;
    target.mAddressLocation = null;
    target.mEdTxtSearch = null;

    // Removing the listeners stops the views from keeping a path back to the released activity.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
