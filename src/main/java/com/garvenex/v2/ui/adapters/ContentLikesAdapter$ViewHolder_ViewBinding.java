/*
 * Looks up each view a ContentLikesAdapter.ViewHolder needs from its row and stores it on the
 * holder's fields, then clears all nine fields on unbind so the holder stops referring to the
 * row's views.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContentLikesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ContentLikesAdapter.ViewHolder target;

  public ContentLikesAdapter$ViewHolder_ViewBinding(ContentLikesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns an untyped View, while findRequiredViewAsType also checks the
    // class; both throw, naming the field, when the id is missing from the row.
    target.relLayAlbumLikesContainer = Utils.findRequiredView(source, R.id.rel_lay_author_info, "field 'relLayAlbumLikesContainer'");
    target.imgVwAlbumLikesPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_album_likes_picture, "field 'imgVwAlbumLikesPicture'", ImageView.class);
    target.txtVwAuthorName = Utils.findRequiredViewAsType(source, R.id.txt_vw_author_name, "field 'txtVwAuthorName'", TextView.class);
    target.txtVwLikesTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_vw_likes_timestamp, "field 'txtVwLikesTimestamp'", TextView.class);
    // The add-friend image and its container come from two different ids, so click handling and
    // visibility can target them separately.
    target.mImgVwAddFriend = Utils.findRequiredViewAsType(source, R.id.txt_vw_add_friend, "field 'mImgVwAddFriend'", ImageView.class);
    target.mImgVwAddFriendContainer = Utils.findRequiredView(source, R.id.vw_liked_list_add_asfriend_btn, "field 'mImgVwAddFriendContainer'");
    target.mChatButton = Utils.findRequiredView(source, R.id.img_btn_chat_icon, "field 'mChatButton'");
    target.mRowContainer = Utils.findRequiredView(source, R.id.liker_info, "field 'mRowContainer'");
    target.mSocialActions = Utils.findRequiredView(source, R.id.rel_lay_like_add_friend_container, "field 'mSocialActions'");
  }

  @Override
  public void unbind() {
    ContentLikesAdapter.ViewHolder target = this.target;
    // A binding can be cleared once; a second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayAlbumLikesContainer = null;
    target.imgVwAlbumLikesPicture = null;
    target.txtVwAuthorName = null;
    target.txtVwLikesTimestamp = null;
    target.mImgVwAddFriend = null;
    target.mImgVwAddFriendContainer = null;
    target.mChatButton = null;
    target.mRowContainer = null;
    target.mSocialActions = null;
  }
}
