/*
 * Binds SeeMoreActivity's toolbar and description text from a source view, throwing if either is
 * missing or of another type. unbind clears both fields and throws if called twice.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SeeMoreActivity_ViewBinding implements Unbinder {
  public SeeMoreActivity target;

  public SeeMoreActivity_ViewBinding(SeeMoreActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_see_more, "field 'mToolbar'", Toolbar.class);
    target.txtVwSeeMoreDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_see_more_description, "field 'txtVwSeeMoreDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SeeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.txtVwSeeMoreDescription = null;
  }
}
