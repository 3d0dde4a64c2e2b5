/*
 * Fills the eleven view fields of a ContentCommentsDelegate comment row from the source view,
 * looking each up by id. Seven fields are requested with their declared widget class (ImageView,
 * TextView or FrameLayout). The four plain View fields are looked up without a class check. Any
 * missing view fails construction with an error naming the field. unbind() hands each field back
 * as null and drops the target, so it works once and throws on a second call.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContentCommentsDelegate$ViewHolder_ViewBinding implements Unbinder {
  public ContentCommentsDelegate.ViewHolder target;

  public ContentCommentsDelegate$ViewHolder_ViewBinding(ContentCommentsDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // The field's name differs from its id; the id given here is the one that decides which view
    // is found.
    target.relLayAlbumCommentContainer = Utils.findRequiredView(source, R.id.rel_lay_author_info, "field 'relLayAlbumCommentContainer'");
    target.imgVwAlbumCommentPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_album_comment_picture, "field 'imgVwAlbumCommentPicture'", ImageView.class);
    target.txtVwAuthorName = Utils.findRequiredViewAsType(source, R.id.txt_vw_author_name, "field 'txtVwAuthorName'", TextView.class);
    target.txtVwCommentTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_vw_comment_timestamp, "field 'txtVwCommentTimestamp'", TextView.class);
    target.imgVwMenu = Utils.findRequiredViewAsType(source, R.id.img_vw_menu, "field 'imgVwMenu'", ImageView.class);
    target.frLayMenuContainer = Utils.findRequiredViewAsType(source, R.id.fr_lay_menu_container, "field 'frLayMenuContainer'", FrameLayout.class);
    // Looked up under a txt_vw_ id but requested as ImageView, so the layout must place an
    // ImageView at that id.
    target.mImgVwAddFriend = Utils.findRequiredViewAsType(source, R.id.txt_vw_add_friend, "field 'mImgVwAddFriend'", ImageView.class);
    target.mVwAddFriendContainer = Utils.findRequiredView(source, R.id.vw_addasfriend_imgvw_container, "field 'mVwAddFriendContainer'");
    target.txtVwCommentText = Utils.findRequiredViewAsType(source, R.id.txt_vw_comment_text, "field 'txtVwCommentText'", TextView.class);
    target.mChatButton = Utils.findRequiredView(source, R.id.img_btn_chat_icon, "field 'mChatButton'");
    target.mSocialActions = Utils.findRequiredView(source, R.id.vw_comments_social_actions, "field 'mSocialActions'");
  }

  @Override
  public void unbind() {
    ContentCommentsDelegate.ViewHolder target = this.target;
    // Guards against double unbinding: after the first call, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released while the holder object may still be
    // referenced.
    target.relLayAlbumCommentContainer = null;
    target.imgVwAlbumCommentPicture = null;
    target.txtVwAuthorName = null;
    target.txtVwCommentTimestamp = null;
    target.imgVwMenu = null;
    target.frLayMenuContainer = null;
    target.mImgVwAddFriend = null;
    target.mVwAddFriendContainer = null;
    target.txtVwCommentText = null;
    target.mChatButton = null;
    target.mSocialActions = null;
  }
}
