/*
 * Binds ContactsSearchViewHolder's one EditText by id on construction and clears it on unbind.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContactsSearchViewHolder_ViewBinding implements Unbinder {
  public ContactsSearchViewHolder target;

  public ContactsSearchViewHolder_ViewBinding(ContactsSearchViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or is not an EditText, naming mEditText in the message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ed_txt_vw_friends_search, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactsSearchViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
  }
}
