/*
 * Looks up the ten views of a share-with contact row under the source view and assigns them to a
 * ShareWithItemViewHolder's fields, then nulls all ten on unbind. Typed lookups check each view's
 * class against its field; the separator, add-as-friend container, root and undo layer are plain
 * Views and are looked up without a class check. A missing id or a wrong class stops construction
 * with an exception that names the field.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareWithItemViewHolder_ViewBinding implements Unbinder {
    public ShareWithItemViewHolder target;

    public ShareWithItemViewHolder_ViewBinding(ShareWithItemViewHolder target, View source) {
        this.target = target;

        target.imgVwShareWithItemPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_share_with_item_picture, "field 'imgVwShareWithItemPicture'", RoundedImageView.class);
        target.imgVwFriendSource = Utils.findRequiredViewAsType(source, R.id.img_vw_friend_source, "field 'imgVwFriendSource'", AppCompatImageView.class);
        target.imgShareWithAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_share_with_add_as_friend, "field 'imgShareWithAddAsFriend'", AppCompatImageView.class);
        target.txtVwShareWithItemName = Utils.findRequiredViewAsType(source, R.id.txt_vw_share_with_item_name, "field 'txtVwShareWithItemName'", AppCompatTextView.class);
        target.imgVwShareWithItemReject = Utils.findRequiredViewAsType(source, R.id.img_vw_share_with_item_reject, "field 'imgVwShareWithItemReject'", AppCompatImageView.class);
        target.vwContactSeparator = Utils.findRequiredView(source, R.id.vw_contact_separator, "field 'vwContactSeparator'");
        // The holder attaches the popup-menu click to this container and anchors the menu on it.
        target.vwAddAsFriendContainer = Utils.findRequiredView(source, R.id.vw_share_with_add_as_friend, "field 'vwAddAsFriendContainer'");
        target.mRootView = Utils.findRequiredView(source, R.id.vw_share_with_item_root, "field 'mRootView'");
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_vw_share_with_item_check, "field 'mImgCheck'", AppCompatImageView.class);
        // The undo layer must exist even when hidden, because bind sets its visibility on every
        // row.
        target.mDeleteLayer = Utils.findRequiredView(source, R.id.vw_undo_layer, "field 'mDeleteLayer'");
    }

    @Override
    public void unbind() {
        ShareWithItemViewHolder target = this.target;
        // Reading and clearing target up front makes the method single-use: a second call throws
        // IllegalStateException rather than nulling the fields twice.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.imgVwShareWithItemPicture = null;
        target.imgVwFriendSource = null;
        target.imgShareWithAddAsFriend = null;
        target.txtVwShareWithItemName = null;
        target.imgVwShareWithItemReject = null;
        target.vwContactSeparator = null;
        target.vwAddAsFriendContainer = null;
        target.mRootView = null;
        target.mImgCheck = null;
        target.mDeleteLayer = null;
    }
}
