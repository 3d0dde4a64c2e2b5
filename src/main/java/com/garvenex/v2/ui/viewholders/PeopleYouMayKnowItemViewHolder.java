/*
 * Shows one suggested contact, filled from a ContactEntry, with a profile picture, name and
 * add-as-friend button. bindItem loads the picture and falls back to a placeholder on error, then
 * sets the name, the button's icon, visibility and enabled state, and wires both click handlers to
 * the entry. Tapping the add button opens a popup menu whose follow and add-friend choices go to
 * the EventsAdapter.Listener, and tapping the picture reports the entry directly.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import unnamed.ContactEntry;
import unnamed.EventsAdapter;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import androidx.appcompat.view.ContextThemeWrapper;

public class PeopleYouMayKnowItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_vw_profile_picture_peopleyoumayknow)
    public RoundedImageView mImgVwProfilePicture;
    @BindView(R.id.vw_people_youmayknow_add_asfriend_btn)
    public ImageView mVwAddAsFriendBtn;
    @BindView(R.id.vw_people_youmayknow_delegate_root)
    public ConstraintLayout mRootView;
    @BindView(R.id.txt_vw_ppl_youmayknow_name)
    public AppCompatTextView mNameTxtVw;
    @BindView(R.id.img_ppl_youmayknow_add_as_friend)
    public ImageView mImgVwAddAsFriend;
    /**
     * Set from the constructor. Both click handlers do nothing when it is null.
     */
    public EventsAdapter.Listener actionListener;

    public PeopleYouMayKnowItemViewHolder(View itemView, EventsAdapter.Listener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        actionListener = listener;
    }

    private void onAddAsFriendClick(ContactEntry contactEntry, View view) {
        if (actionListener != null) {
            showAddFriendMenu(contactEntry);
        }
    }

    private void onProfilePictureClick(ContactEntry contactEntry, View view) {
        if (actionListener != null) {
            actionListener.onItemClicked(contactEntry);
        }
    }

    /**
     * Click listeners are reset on every bind so they capture the current entry rather than one
     * from an earlier position.
     */
    public void bindItem(ContactEntry entry) {
        ImageLoader.getInstance().loadImage(
                mImgVwProfilePicture,
                entry.getImageRequest(),
                new ImageLoadCallback() {
                    @Override
                    public void onComplete() {
                    }

                    // A failed load shows the large profile placeholder; onComplete needs no work.
                    @Override
                    public void onError(String message) {
                        ImageLoader
                                .getInstance()
                                .showResource(mImgVwProfilePicture, R.drawable.placeholder_big_profile);
                    }
                });
        // getPriority3 must hold a View visibility constant.
        mVwAddAsFriendBtn.setVisibility(entry.getPriority3());
        mNameTxtVw.setText(entry.getName());
        // getSequence is used as a drawable resource id on the separate icon view.
        mImgVwAddAsFriend.setImageResource(entry.getSequence());
        // A disabled view does not dispatch the click below, so isVisible3 decides whether the
        // menu can open.
        mVwAddAsFriendBtn.setEnabled(entry.isVisible3());
        mVwAddAsFriendBtn.setOnClickListener(view -> onAddAsFriendClick(entry, view));
        mImgVwProfilePicture.setOnClickListener(view -> onProfilePictureClick(entry, view));
    }

    /**
     * The menu opens only when isDeleted2 is true and the entry has a user. It takes its theme
     * from the root's context but is anchored to the add button.
     */
    public final void showAddFriendMenu(ContactEntry contactEntry) {
        if (actionListener != null && contactEntry != null &&
                contactEntry.getUser() != null && contactEntry.isDeleted2()) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(mRootView.getContext(), R.style.PopupMenu);
            PopupMenu popupMenu = new PopupMenu(themedContext, mVwAddAsFriendBtn);
            popupMenu.getMenuInflater().inflate(R.menu.add_contact_actions, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.menu_follow).setVisible(
                    !contactEntry.getUser().isAlreadyFollowedThePerson() && contactEntry.getUser().isEnabledForFollow());
            popupMenu.getMenu().findItem(R.id.menu_already_following).setVisible(contactEntry.getUser().isAlreadyFollowedThePerson());
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(menuItem -> onPopupMenuItemClick(contactEntry, menuItem));
        }
    }

    /**
     * menu_follow calls onItemFavorited, menu_add_as_friend calls onItemShared, and the
     * already-following entry is ignored. Returning false reports the click as not consumed.
     */
    private boolean onPopupMenuItemClick(ContactEntry contactEntry, MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.menu_follow:
                if (actionListener != null) {
                    actionListener.onItemFavorited(contactEntry);
                }
                break;

            case R.id.menu_add_as_friend:
                if (actionListener != null) {
                    actionListener.onItemShared(contactEntry);
                }
                break;

            default:
                break;
        }
        return false;
    }
}
