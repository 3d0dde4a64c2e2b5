/*
 * Connects BillParticipantsFragment to its layout. The constructor finds each required view by id
 * in the inflated source, casts it to the field's type, stores it on the fragment, and connects
 * the done, cancel and refresh views to onViewClicked. ButterKnife.bind in the fragment's
 * onCreateView returns this object as the Unbinder, and unbind reverses every assignment.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.SmartSearchEditText;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BillParticipantsFragment_ViewBinding implements Unbinder {
  public BillParticipantsFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  public View doneView;

  public View cancelView;

  public View refreshView;

  public BillParticipantsFragment_ViewBinding(final BillParticipantsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has the wrong type, so a layout without any one of these views cannot be bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_person_paying, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_participants, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.lay_participants_root_view, "field 'mRootView'", ConstraintLayout.class);
    target.mEdTxtSearch = Utils.findRequiredViewAsType(source, R.id.ed_txt_participants_search, "field 'mEdTxtSearch'", EditText.class);
    // One lookup serves both the field and the click handler, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_participants_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_participants_done, "field 'mBtnDone'", AppCompatButton.class);
    doneView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous one, so a single tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_participants_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_participants_cancel, "field 'mBtnCancel'", AppCompatButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mVwProgress and mVwLoadMore stay plain Views, so no cast is needed.
    target.mVwProgress = Utils.findRequiredView(source, R.id.vw_participants_progress, "field 'mVwProgress'");
    view = Utils.findRequiredView(source, R.id.img_btn_bill_participants_refresh, "field 'mBtnRefresh' and method 'onViewClicked'");
    target.mBtnRefresh = Utils.castView(view, R.id.img_btn_bill_participants_refresh, "field 'mBtnRefresh'", AppCompatImageButton.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVwLoadMore = Utils.findRequiredView(source, R.id.progress_vw_load_participants, "field 'mVwLoadMore'");
    target.mEdTxtSearchParticipants = Utils.findRequiredViewAsType(source, R.id.ed_txt_search_participants, "field 'mEdTxtSearchParticipants'", SmartSearchEditText.class);
  }

  @Override
  public void unbind() {
    BillParticipantsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRootView = null;
    target.mEdTxtSearch = null;
    target.mBtnDone = null;
    target.mBtnCancel = null;
    target.mVwProgress = null;
    target.mBtnRefresh = null;
    target.mVwLoadMore = null;
    target.mEdTxtSearchParticipants = null;

    // Removing the listeners stops a late click from calling onViewClicked on a fragment whose
    // fields are now null.
    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
