/*
 * Looks up the three views of a ContactsLabelDelegate2 row by id in the source view and stores
 * them on the target ViewHolder. unbind() clears them again.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContactsLabelDelegate2$ViewHolder_ViewBinding implements Unbinder {
  public ContactsLabelDelegate2.ViewHolder target;

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, stops binding with an
   * error that names the field.
   */
  public ContactsLabelDelegate2$ViewHolder_ViewBinding(ContactsLabelDelegate2.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgVwContactsArrow = Utils.findRequiredViewAsType(source, R.id.img_vw_contacts_arrow, "field 'mImgVwContactsArrow'", ImageView.class);
    target.mVwGroupContainer = Utils.findRequiredViewAsType(source, R.id.rel_lay_contacts, "field 'mVwGroupContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_title, "field 'mTxtVwTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsLabelDelegate2.ViewHolder target = this.target;
    // The target is cleared before its fields are nulled, so a second unbind() fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVwContactsArrow = null;
    target.mVwGroupContainer = null;
    target.mTxtVwTitle = null;
  }
}
