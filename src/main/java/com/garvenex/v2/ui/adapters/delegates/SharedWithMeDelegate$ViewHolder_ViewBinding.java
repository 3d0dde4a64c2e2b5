/*
 * Extends the fiesta row binding with the four pending-request views of a
 * SharedWithMeDelegate.ViewHolder. The parent binding runs first on the same target and source,
 * and then this class looks up its own views. unbind clears these fields before handing off to the
 * parent unbind.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SharedWithMeDelegate$ViewHolder_ViewBinding extends MyFiestasDelegate$ViewHolder_ViewBinding {
  public SharedWithMeDelegate.ViewHolder target;

  public SharedWithMeDelegate$ViewHolder_ViewBinding(SharedWithMeDelegate.ViewHolder target, View source) {
    // Java requires the parent constructor to run first, so the inherited views are found before
    // the pending-request ones.
    super(target, source);

    this.target = target;

    target.relLayPendingRequestContainer = Utils.findRequiredViewAsType(source, R.id.rel_lay_pending_request_container, "field 'relLayPendingRequestContainer'", RelativeLayout.class);
    target.btnRejectFriendship = Utils.findRequiredViewAsType(source, R.id.btn_reject_friendship, "field 'btnRejectFriendship'", ImageButton.class);
    target.btnAcceptFriendship = Utils.findRequiredViewAsType(source, R.id.btn_accept_friendship, "field 'btnAcceptFriendship'", ImageButton.class);
    target.txtVwPendingDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_pending_description, "field 'txtVwPendingDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedWithMeDelegate.ViewHolder target = this.target;
    // This class keeps its own target field, so its already-cleared check is separate from the
    // parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayPendingRequestContainer = null;
    target.btnRejectFriendship = null;
    target.btnAcceptFriendship = null;
    target.txtVwPendingDescription = null;

    super.unbind();
  }
}
