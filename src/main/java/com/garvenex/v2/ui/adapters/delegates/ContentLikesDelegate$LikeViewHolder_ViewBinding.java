/*
 * Copies the widgets of a like row into the public fields of a
 * ContentLikesDelegate.LikeViewHolder, finding each one by resource id inside the row's root view,
 * and nulls those fields again on unbind. The constructor must finish before the holder's fields
 * are read, and unbind may run only once per binding.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContentLikesDelegate$LikeViewHolder_ViewBinding implements Unbinder {
  public ContentLikesDelegate.LikeViewHolder target;

  public ContentLikesDelegate$LikeViewHolder_ViewBinding(ContentLikesDelegate.LikeViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout missing any of these views fails when the holder is created
    // rather than on first use.
    target.relLayAlbumLikesContainer = Utils.findRequiredView(source, R.id.rel_lay_author_info, "field 'relLayAlbumLikesContainer'");
    target.imgVwAlbumLikesPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_album_likes_picture, "field 'imgVwAlbumLikesPicture'", ImageView.class);
    target.txtVwAuthorName = Utils.findRequiredViewAsType(source, R.id.txt_vw_author_name, "field 'txtVwAuthorName'", TextView.class);
    target.txtVwLikesTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_vw_likes_timestamp, "field 'txtVwLikesTimestamp'", TextView.class);
    target.mRelLayAddFriend = Utils.findRequiredViewAsType(source, R.id.vw_liked_list_add_asfriend_btn, "field 'mRelLayAddFriend'", RelativeLayout.class);
    target.mImgVwAddFriend = Utils.findRequiredViewAsType(source, R.id.txt_vw_add_friend, "field 'mImgVwAddFriend'", ImageView.class);
    target.mChatButton = Utils.findRequiredView(source, R.id.img_btn_chat_icon, "field 'mChatButton'");
  }

  @Override
  public void unbind() {
    ContentLikesDelegate.LikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the check above.
    this.target = null;

    target.relLayAlbumLikesContainer = null;
    target.imgVwAlbumLikesPicture = null;
    target.txtVwAuthorName = null;
    target.txtVwLikesTimestamp = null;
    target.mRelLayAddFriend = null;
    target.mImgVwAddFriend = null;
    target.mChatButton = null;
  }
}
