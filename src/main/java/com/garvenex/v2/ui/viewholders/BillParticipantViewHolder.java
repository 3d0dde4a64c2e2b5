/*
 * Shows one contact row with picture, name, add-as-friend button, source badge, selection mark and
 * an action label. bind sets all views from a ContactEntry and attaches click handlers that
 * capture that entry, and the listener given at construction receives selection, picture and
 * add-friend events. Whether the row is tappable, and which of the enabled and disabled overlays
 * shows, depends on isRecording and on getPriority3 being 0. updateRowVisibility sets the
 * selection mark and action label, and runs both at bind and after each root tap.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import unnamed.ContactEntry;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.ImageLoader;
import unnamed.ParticipantsAdapter;

public class BillParticipantViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_vw_participant_item_picture)
    public RoundedImageView mImgVwItemPicture;
    @BindView(R.id.img_vw_friend_source_participant)
    public AppCompatImageView mImgVwFriendSource;
    @BindView(R.id.img_btn_participant_add_as_friend)
    public AppCompatImageButton mImgAddAsFriend;
    @BindView(R.id.txt_vw_participant_name)
    public AppCompatTextView mTxtVwName;
    @BindView(R.id.img_vw_participant_selected)
    public AppCompatImageView mImgVwSelected;
    @BindView(R.id.txt_vw_participant_action)
    public TextView mTxtVwParticipantAction;
    @BindView(R.id.vw_row_enabled)
    public View mVmRowEnabled;
    @BindView(R.id.vw_row_disabled)
    public View mVmRowDisabled;
    @BindView(R.id.vw_participant_item_root)
    public ConstraintLayout mRootView;

    public ParticipantsAdapter.ParticipantListener listener;

    public BillParticipantViewHolder(View itemView, ParticipantsAdapter.ParticipantListener l) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        listener = l;
    }

    /**
     * Tells the listener first, then refreshes the mark and label from contact.isSelected(), so
     * the row shows the entry's state after the listener has run.
     */
    private void onRootClicked(ContactEntry contact, boolean zeroPriority, View v) {
        if (listener != null && contact != null) {
            listener.onParticipantSelected(contact);
        }
        updateRowVisibility(contact, zeroPriority);

    }

    private void onAddFriendClicked(ContactEntry contact, View v) {
        onAddFriendAction(contact);
    }

    private void onPictureClicked(ContactEntry contact, View v) {
        listener.onPictureTapped(contact);
    }

    /**
     * Selected rows show the mark and hide the action label; unselected rows keep the mark's space
     * (INVISIBLE) and show the label. zeroPriority then overrides both cases and hides the label.
     */
    public final void updateRowVisibility(ContactEntry contact, boolean zeroPriority) {
        if (contact.isSelected()) {
            mImgVwSelected.setVisibility(View.VISIBLE);
            mTxtVwParticipantAction.setVisibility(View.GONE);
        } else {
            mImgVwSelected.setVisibility(View.INVISIBLE);
            mTxtVwParticipantAction.setVisibility(View.VISIBLE);
        }

        if (zeroPriority) {
            mTxtVwParticipantAction.setVisibility(View.GONE);
        }
    }

    /**
     * Also reachable outside click handling; does nothing without a listener.
     */
    public final void onAddFriendAction(ContactEntry contact) {
        if (listener != null)
            listener.onAddFriendRequested(contact);
    }

    public void bind(ContactEntry contact) {
        mTxtVwName.setText(contact.getName());
        ImageLoader.getInstance().display(mImgVwItemPicture, contact.getImageRequest(), null);

        // getPriority3 is also passed as the button's visibility below; as View.VISIBLE is 0, this
        // flag is true exactly when the add-as-friend button is shown.
        boolean zeroPriority3 = contact.getPriority3() == 0;
        updateRowVisibility(contact, zeroPriority3);

        // Only recording entries are clickable; clearing the listener otherwise matters because a
        // reused holder would keep the handler from an earlier row.
        if (contact.isRecording()) {
            mRootView.setOnClickListener(v -> onRootClicked(contact, zeroPriority3, v));
        } else {
            mRootView.setOnClickListener(null);
        }

        // getSequence is used as a drawable resource id here.
        mImgAddAsFriend.setImageDrawable(AppCompatResources.getDrawable(mImgAddAsFriend.getContext(), contact.getSequence()));
        mImgAddAsFriend.setVisibility(contact.getPriority3());
        mImgAddAsFriend.setOnClickListener(v -> onAddFriendClicked(contact, v));
        mImgVwItemPicture.setOnClickListener(v -> onPictureClicked(contact, v));

        // getUnreadCount supplies the badge image and getPendingCount its visibility.
        ImageLoader.getInstance().load(mImgVwFriendSource, contact.getUnreadCount());
        mImgVwFriendSource.setVisibility(contact.getPendingCount());


        // The two overlays are never both visible, since enabled needs recording and disabled
        // needs not recording. For example, recording with value 0 hides both, and not recording
        // with value 3 shows only the disabled overlay.
        mVmRowEnabled.setVisibility(contact.isRecording() && !zeroPriority3 ? View.VISIBLE : View.GONE);
        mVmRowDisabled.setVisibility(contact.isRecording() || zeroPriority3 ? View.GONE : View.VISIBLE);

        // Label and colour follow isRecording: lbl_add_to_coupon in orange when recording,
        // lbl_redeemed_coupon in white otherwise.
        int txtKey = !contact.isRecording() ? R.string.lbl_redeemed_coupon : R.string.lbl_add_to_coupon;
        mTxtVwParticipantAction.setText(txtKey);
        int color = mTxtVwParticipantAction.getContext().getResources().
                getColor(contact.isRecording() ? R.color.orange : R.color.white);
        mTxtVwParticipantAction.setTextColor(color);
    }
}
