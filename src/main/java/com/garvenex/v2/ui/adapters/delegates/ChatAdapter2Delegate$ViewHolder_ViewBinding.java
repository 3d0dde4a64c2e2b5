/*
 * Wires ChatAdapter2Delegate.ViewHolder to the chat row layout: the constructor resolves ten views
 * by id into the holder's fields, and unbind nulls the same ten so the holder no longer references
 * views after teardown.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ChatAdapter2Delegate$ViewHolder_ViewBinding implements Unbinder {
  public ChatAdapter2Delegate.ViewHolder target;

  public ChatAdapter2Delegate$ViewHolder_ViewBinding(ChatAdapter2Delegate.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView checks only that the view is present; the AsType calls below also check its
    // class, so a layout that swaps in a different widget type fails here at bind time.
    target.mLayout = Utils.findRequiredView(source, R.id.name_container, "field 'mLayout'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'mLastMessage'", TextView.class);
    target.mLastMessageHour = Utils.findRequiredViewAsType(source, R.id.last_message_hour, "field 'mLastMessageHour'", TextView.class);
    target.mAddAsFriend = Utils.findRequiredViewAsType(source, R.id.add_as_friend, "field 'mAddAsFriend'", ImageView.class);
    target.mBubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'mBubble'", ImageView.class);
    target.mImgVwFriendType = Utils.findRequiredViewAsType(source, R.id.img_vw_friend_type, "field 'mImgVwFriendType'", ImageView.class);
    // mParentContainer and mImgVwMute stay plain View because the holder only sets listeners and
    // visibility on them.
    target.mParentContainer = Utils.findRequiredView(source, R.id.parent_container, "field 'mParentContainer'");
    target.mImgVwMute = Utils.findRequiredView(source, R.id.img_vw_mute, "field 'mImgVwMute'");
  }

  @Override
  public void unbind() {
    ChatAdapter2Delegate.ViewHolder target = this.target;
    // Guards against a double unbind: target is cleared right after this check, so a second call
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mLastMessage = null;
    target.mLastMessageHour = null;
    target.mAddAsFriend = null;
    target.mBubble = null;
    target.mImgVwFriendType = null;
    target.mParentContainer = null;
    target.mImgVwMute = null;
  }
}
