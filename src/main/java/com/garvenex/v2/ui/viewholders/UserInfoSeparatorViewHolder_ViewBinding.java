/*
 * Connects a UserInfoSeparatorViewHolder to its single title view and releases it. unbind clears
 * its target first, so calling it twice throws instead of silently succeeding.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserInfoSeparatorViewHolder_ViewBinding implements Unbinder {
  public UserInfoSeparatorViewHolder target;

  public UserInfoSeparatorViewHolder_ViewBinding(UserInfoSeparatorViewHolder target, View source) {
    this.target = target;

    // Fails if source has no AppCompatTextView under the separator title id.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt_vw_separator_title, "field 'mTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UserInfoSeparatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
