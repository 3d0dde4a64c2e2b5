/*
 * Binds BPCreationWizardActivity's pager field to the vw_pager view under the source view and
 * clears it on unbind. Once cleared, a second unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import butterknife.internal.Utils;

public class BPCreationWizardActivity_ViewBinding implements Unbinder {
  public BPCreationWizardActivity target;

  public BPCreationWizardActivity_ViewBinding(BPCreationWizardActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a GarvenexViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source,R.id.vw_pager, "field 'mViewPager'", GarvenexViewPager.class);
  }

  @Override
  public void unbind() {
    BPCreationWizardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPager = null;
  }
}
