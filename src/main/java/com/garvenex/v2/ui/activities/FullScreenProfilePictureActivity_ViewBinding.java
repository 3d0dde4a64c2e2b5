/*
 * Extends the parent screen's view binding with four clickable views of the full-screen picture
 * activity. All four route through DebouncingOnClickListener to the same target.onViewClicked,
 * which tells them apart by view id. unbind() detaches each listener and drops each reference,
 * then runs the parent unbind so the parent's bindings are also cleared.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullScreenProfilePictureActivity_ViewBinding extends GeneralFullScreenActivity_ViewBinding {
  public FullScreenProfilePictureActivity target;

  public View btnShare;

  public View txtVwComments;

  public View buttonLikes;

  public View imgBtnPerformLike;

  public FullScreenProfilePictureActivity_ViewBinding(FullScreenProfilePictureActivity target,
      View source) {
    // The parent binding runs first, so its views are bound before these listeners are attached.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing from source. The description names the handler method that needs
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShare = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vw_comments, "method 'onViewClicked'");
    txtVwComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_likes, "method 'onViewClicked'");
    buttonLikes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_perform_like, "method 'onViewClicked'");
    imgBtnPerformLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer reference the activity through these anonymous
    // classes.
    btnShare.setOnClickListener(null);
    btnShare = null;
    txtVwComments.setOnClickListener(null);
    txtVwComments = null;
    buttonLikes.setOnClickListener(null);
    buttonLikes = null;
    imgBtnPerformLike.setOnClickListener(null);
    imgBtnPerformLike = null;

    super.unbind();
  }
}
