/*
 * ButterKnife binder for a BlockedUserAdapter row holder: the constructor finds each view of the
 * row in source by id, checks its type and stores it on the holder, and unbind sets each of those
 * fields back to null. It attaches no listeners; the holder sets its own callbacks whenever a row
 * is bound. The binder keeps its holder until unbind, which may succeed only once.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.CheckableRelativeLayout;

import butterknife.internal.Utils;

public class BlockedUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BlockedUserAdapter.ViewHolder target;

  public BlockedUserAdapter$ViewHolder_ViewBinding(BlockedUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view is not of the
    // requested class, so a layout change shows up when the holder is built rather than at bind
    // time.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.removeButton, "field 'removeButton'", ImageView.class);
    target.shareMediaContainer = Utils.findRequiredViewAsType(source, R.id.share_media_container, "field 'shareMediaContainer'", CheckableRelativeLayout.class);
    target.receiveMediaContainer = Utils.findRequiredViewAsType(source, R.id.receive_media_container, "field 'receiveMediaContainer'", CheckableRelativeLayout.class);
    target.beVisibleToUserContainer = Utils.findRequiredViewAsType(source, R.id.be_visible_to_user_container, "field 'beVisibleToUserContainer'", CheckableRelativeLayout.class);
    target.receiveMessagesContainer = Utils.findRequiredViewAsType(source, R.id.receive_messages_container, "field 'receiveMessagesContainer'", CheckableRelativeLayout.class);
    target.blockedUserInfoContainer = Utils.findRequiredViewAsType(source, R.id.blocked_user_info_container, "field 'blockedUserInfoContainer'", RelativeLayout.class);
    target.blockedUserPreferencesContainer = Utils.findRequiredViewAsType(source, R.id.blocked_user_preferences_container, "field 'blockedUserPreferencesContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlockedUserAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
    target.removeButton = null;
    target.shareMediaContainer = null;
    target.receiveMediaContainer = null;
    target.beVisibleToUserContainer = null;
    target.receiveMessagesContainer = null;
    target.blockedUserInfoContainer = null;
    target.blockedUserPreferencesContainer = null;
  }
}
