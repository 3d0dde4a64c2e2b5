/*
 * Wires a PlaceCategoryAdapter.ViewHolder to its row views with ButterKnife. The constructor finds
 * the icon, name text, check mark and container by id in the given view and casts each to its
 * field's type, failing with the field's name if a view is absent or mismatched. unbind nulls
 * those fields and the stored holder, and a second call throws because the holder reference is
 * already gone.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PlaceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlaceCategoryAdapter.ViewHolder target;

  @UiThread
  public PlaceCategoryAdapter$ViewHolder_ViewBinding(PlaceCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgVwCategoryItem = Utils.findRequiredViewAsType(source, R.id.img_vw_category_icon, "field 'mImgVwCategoryItem'", ImageView.class);
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'mTypeName'", TextView.class);
    target.mCheckMark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'mCheckMark'", ImageView.class);
    target.mCategoryContainer = Utils.findRequiredViewAsType(source, R.id.categoryContainer, "field 'mCategoryContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before clearing the fields is what makes any later unbind call
    // fail at the check above.
    this.target = null;

    target.mImgVwCategoryItem = null;
    target.mTypeName = null;
    target.mCheckMark = null;
    target.mCategoryContainer = null;
  }
}
