/*
 * Shows one contact row in the share-with list and turns taps on its parts into
 * Editor.ShareActionListener calls. bind stores the Message2 and sets each view's image, text and
 * visibility from it, passing several of its values straight through as drawable ids or visibility
 * constants. The click handlers attached in the constructor read the stored item, so each acts on
 * whatever bind stored last.
 */
package com.garvenex.v2.ui.viewholders;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import unnamed.Editor;
import unnamed.ImageLoader;
import unnamed.Message2;
import androidx.appcompat.view.ContextThemeWrapper;

public class ShareWithItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.img_vw_share_with_item_picture)
  public RoundedImageView imgVwShareWithItemPicture;
  @BindView(R.id.img_vw_friend_source)
  public AppCompatImageView imgVwFriendSource;
  @BindView(R.id.img_share_with_add_as_friend)
  public AppCompatImageView imgShareWithAddAsFriend;
  @BindView(R.id.txt_vw_share_with_item_name)
  public AppCompatTextView txtVwShareWithItemName;
  @BindView(R.id.img_vw_share_with_item_reject)
  public AppCompatImageView imgVwShareWithItemReject;
  @BindView(R.id.vw_contact_separator)
  public View vwContactSeparator;
  @BindView(R.id.vw_share_with_add_as_friend)
  public View vwAddAsFriendContainer;
  @BindView(R.id.vw_share_with_item_root)
  public View mRootView;
  @BindView(R.id.img_vw_share_with_item_check)
  public AppCompatImageView mImgCheck;
  @BindView(R.id.vw_undo_layer)
  public View mDeleteLayer;

  public Message2 item;
  public Editor.ShareActionListener listener;

  public ShareWithItemViewHolder(View v, Editor.ShareActionListener listener) {
    super(v);
    ButterKnife.bind(this, v);

    this.listener = listener;

    imgVwShareWithItemPicture.setOnClickListener(view -> onPictureClicked(view));
    imgVwShareWithItemReject.setOnClickListener(view -> onRejectClicked(view));
    vwAddAsFriendContainer.setOnClickListener(this::onAddAsFriendClicked);
    mRootView.setOnClickListener(view -> onRowClicked(view));
    mDeleteLayer.setOnClickListener(view -> onDeleteLayerClicked(view));
  }

  private void onPictureClicked(View view) {
    if (listener != null && item != null) listener.onContactClicked(item);
  }

  private void onRejectClicked(View view) {
    if (listener != null && item != null) listener.onContactDetailsClicked(item);
  }

  private void onAddAsFriendClicked(View v) {
    showAddContactMenu(item);
  }

  /**
   * For a hidden item the sticky flag flips, the checkmark is redrawn and the listener is told;
   * otherwise only an item of type 41 is reported as shared. Example: hidden, sticky false, unread
   * count 2, flags 0 turns sticky and the check becomes VISIBLE.
   */
  private void onRowClicked(View v) {
    if (listener != null) {
      if (item.isHidden()) {
        item.setSticky(!item.isSticky());
        updateCheckmark(item);
        listener.onContactLiked(item);
      } else if (item.getItemType() == 41) {
        listener.onContactShared(item);
      }
    }
  }

  /**
   * Hides the layer at once instead of waiting for a rebind, then reports the item as unchecked.
   */
  private void onDeleteLayerClicked(View v) {
    if (listener != null && item != null) {
      item.setPinned4(false);
      mDeleteLayer.setVisibility(View.GONE);
      listener.onContactUnchecked(item);
    }
  }

  /**
   * Cases in order: unread count 0 hides the check; a hidden item with nonzero flags shows
   * check_in_icon when sticky, else the drawable whose id is the flags value; any other item shows
   * the check only when sticky.
   */
  public final void updateCheckmark(Message2 item) {
    if (item.getUnreadCount() == 0) {
      mImgCheck.setVisibility(View.GONE);
    } else if (item.isHidden() && item.getFlags() != 0) {
      int res = item.isSticky() ? R.drawable.check_in_icon : item.getFlags();
      ImageLoader.getInstance().displayResource(mImgCheck, res);
      mImgCheck.setVisibility(View.VISIBLE);
    } else {
      mImgCheck.setVisibility(item.isSticky() ? View.VISIBLE : View.GONE);
    }
  }

  public void bind(Message2 item) {
    this.item = item;
    txtVwShareWithItemName.setText(item.getBody2());

    // With a sender the picture loads through ImageLoader; without one the item's icon resource is
    // shown.
    if (item.getSender() != null)
      ImageLoader.getInstance().displayImage(imgVwShareWithItemPicture, item.getSender(), null);
    else
      ImageLoader.getInstance().displayResource(imgVwShareWithItemPicture, item.getIconRes());

    ImageLoader.getInstance().displayResource(imgVwFriendSource, item.getStatus());
    // getRetryCount here and getUnreadCount below go straight to setVisibility; an unread count of
    // 0 equals View.VISIBLE, so the reject icon shows while updateCheckmark hides the check.
    imgVwFriendSource.setVisibility(item.getRetryCount());
    ImageLoader.getInstance().displayResource(imgShareWithAddAsFriend, item.getLocation().getAddIconRes());
    vwAddAsFriendContainer.setVisibility(item.getLocation().getAddContainerVisibility());
    imgVwShareWithItemReject.setVisibility(item.getUnreadCount());
    updateCheckmark(item);

    mDeleteLayer.setVisibility(this.item.isPinned3() ? View.VISIBLE : View.GONE);
  }

  /**
   * Returns false, so the click is reported as not consumed; other ids, such as already-following,
   * do nothing.
   */
  private boolean onMenuItemSelected(Message2 item, MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.menu_add_as_friend:
        if (listener != null) listener.onFriendRequestClicked(item);
        break;

      case R.id.menu_follow:
        if (listener != null) listener.onContactChecked(item);
        break;
    }

    return false;
  }

  /**
   * Builds a themed popup anchored to the add-as-friend container; add-as-friend shows when the
   * location allows it, and exactly one of follow and already-following shows, depending on
   * isFollowing.
   */
  public final void showAddContactMenu(Message2 item) {
    Context themedContext = new ContextThemeWrapper(vwAddAsFriendContainer.getContext(), R.style.PopupMenu);
    PopupMenu popup = new PopupMenu(themedContext, vwAddAsFriendContainer);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.add_contact_actions, popup.getMenu());
    popup.getMenu().findItem(R.id.menu_add_as_friend).setVisible(this.item.getLocation().canAddAsFriend());
    popup.getMenu().findItem(R.id.menu_follow).setVisible(!this.item.getLocation().isFollowing());
    popup.getMenu().findItem(R.id.menu_already_following).setVisible(this.item.getLocation().isFollowing());
    popup.show();
    popup.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(item, menuItem));
  }
}
