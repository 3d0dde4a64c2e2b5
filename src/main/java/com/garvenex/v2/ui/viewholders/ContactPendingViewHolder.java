/*
 * Shows one pending friend request row with avatar, name, request time, reason, accept and remove
 * buttons, and a status label. bind reads the FriendRelation from the ContactEntry's getPhoto and
 * returns without touching any view when it, or its friend, is null. Accept and remove handlers
 * are attached only when the request was not sent by the current user. A click disables the
 * pressed button and passes the entry to an ItemDragListener. bindState then chooses between a
 * spinning button, a colored accepted or rejected label, and the button row, based on the entry's
 * processing flags and the request's status string.
 */
package com.garvenex.v2.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.Objects;

import unnamed.ImageLoader;
import unnamed.ContactEntry;
import unnamed.GarveNexUtils;
import unnamed.NameFormatter;
import unnamed.Person;
import unnamed.ItemEventListener;
import unnamed.AvatarImageFactory;
import unnamed.ImageRequest;
import unnamed.FriendRelation;
import unnamed.ViewAnimations;
import androidx.core.content.ContextCompat;

public class ContactPendingViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.img_vw_avatar)
    public RoundedImageView mImgVwAvatar;
    @BindView(R.id.txt_vw_name)
    public TextView mTxtVwName;
    @BindView(R.id.txt_vw_requested_at)
    public TextView mTxtVwRequestedAt;
    @BindView(R.id.txt_vw_reason)
    public TextView mTxtVwReason;
    @BindView(R.id.lin_lay_request_buttons_container)
    public LinearLayout mLinLayBtnsContainer;
    @BindView(R.id.btn_remove)
    public ImageButton mBtnRemove;
    @BindView(R.id.btn_accept)
    public ImageButton mBtnAccept;
    @BindView(R.id.txt_vw_state)
    public TextView mTxtVwState;
    @BindView(R.id.vw_loading_friend_request)
    public View vwLoading;
    @BindView(R.id.vw_contact_pending_root)
    public View mRootView;
    @BindView(R.id.vw_pending_request_separator)
    public View mSeparator;

    /**
     * Read once from R.dimen.avatar_size and used as the edge length of the square avatar request.
     */
    public final int avatarSize;
    public ItemEventListener.ItemDragListener listener;

    public ContactPendingViewHolder(View itemView, ItemEventListener.ItemDragListener listener) {
        super(itemView);
        this.listener = listener;
        // Reads resources through the application instance rather than through the item view's
        // context.
        avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.avatar_size);
        ButterKnife.bind(this, itemView);

        // Tints the progress bars inside the loading view once, when the holder is created.
        GarveNexUtils.tintProgressBarsIn(vwLoading);
    }

    public void bind(final ContactEntry item) {

        FriendRelation request = item.getPhoto();
        if (request != null && request.getFriend() != null) {
            bindAvatar(item);
            bindName(item);
            bindRequestedAt(item);
            bindReason(request.getReason());
            // isCurrentUser returns true for a null requester, so such requests get no new accept
            // or remove handlers here and the buttons keep whatever enabled state they already
            // had.
            if (!isCurrentUser(request.getRequestedBy())) {
                bindAcceptClick(item);
                bindRemoveClick(item);
                enableButtons();
            }
            bindRootClick(item);
            bindState(item);
            // getRetryCount is used directly as a View visibility constant for the separator.
            mSeparator.setVisibility(item.getRetryCount());
        }
    }

    /**
     * While the entry is processing, the pressed button spins (remove wins when both flags are
     * set) and the label hides. A status of "accepted" shows an orange accepted label and
     * "removed" shows a grey rejected one; both hide the buttons. Any other or null status clears
     * the label and shows the buttons only when another user sent the request. The comparison is
     * case-sensitive, so "Accepted" falls through to that last branch.
     */
    public final void bindState(final ContactEntry item) {
        FriendRelation friendRequest = item.getPhoto();
        if (friendRequest != null) {
            // This branch leaves the loading view and the button container as they were; only the
            // non-processing branch below hides vwLoading.
            if (item.isProcessing()) {
                if (item.isRemoving())
                    startRotateAnimation(mBtnRemove);
                else if (item.isAccepting())
                    startRotateAnimation(mBtnAccept);
                hideStateText();
            } else {
                hideLoading();
                if (friendRequest.getStatus() != null && friendRequest.getStatus().equals("accepted")) {
                    mTxtVwState.setTextColor(ContextCompat.getColor(mTxtVwState.getContext(), R.color.orange));
                    mTxtVwState.setText(GarveNexApplication.getInstance().getString(R.string.lbl_accepted));
                    hideButtonsContainer();
                    showStateText();
                } else if (friendRequest.getStatus() != null && friendRequest.getStatus().equals("removed")) {
                    mTxtVwState.setText(GarveNexApplication.getInstance().getString(R.string.lbl_rejected));
                    mTxtVwState.setTextColor(ContextCompat.getColor(mTxtVwState.getContext(), R.color.grey));
                    hideButtonsContainer();
                    showStateText();
                } else {
                    mTxtVwState.setText("");
                    if (isCurrentUser(friendRequest.getRequestedBy())) {
                        hideButtonsContainer();
                    } else {
                        showButtonsContainer();
                    }
                    hideStateText();
                }
            }
        }
    }

    public final void hideStateText() {
        mTxtVwState.setVisibility(View.GONE);
    }
    public final void hideButtonsContainer() {
        mLinLayBtnsContainer.setVisibility(View.GONE);
    }
    public final void showButtonsContainer() {
        mLinLayBtnsContainer.setVisibility(View.VISIBLE);
    }
    public final void hideLoading() {
        vwLoading.setVisibility(View.GONE);
    }

    public final void showStateText() {
        mTxtVwState.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the rotate_loading animation on the given button without an end listener.
     */
    public final void startRotateAnimation(final ImageButton target) {
        ViewAnimations.startAnimation(target, R.anim.rotate_loading, null);
    }

    public final void enableButtons() {
        mBtnAccept.setEnabled(true);
        mBtnRemove.setEnabled(true);
    }

    public final void bindRootClick(final ContactEntry item) {
        mRootView.setOnClickListener(v -> onRootClicked(item, v));
    }

    private void onRootClicked(final ContactEntry item, View view) {

        if (listener != null)
            listener.onItemClick(item);
    }

    /**
     * Maps the one-letter codes w, a and s, ignoring case, to localized labels. Any other
     * non-empty value is shown as it is. Null or empty clears the text, so a recycled row does not
     * keep an old reason.
     */
    public final void bindReason(final String requestReason) {
        if (!TextUtils.isEmpty(requestReason)) {

            String reason = requestReason;
            if ("w".equalsIgnoreCase(requestReason))
                reason =  mTxtVwReason.getContext().getString(R.string.lbl_shared_wifi);

            else if ("a".equalsIgnoreCase(requestReason))
                reason =  mTxtVwReason.getContext().getString(R.string.lbl_shared_photos);

            else if ("s".equalsIgnoreCase(requestReason))
                reason =  mTxtVwReason.getContext().getString(R.string.lbl_friend_request_social);

            mTxtVwReason.setText(reason);

        } else {
            mTxtVwReason.setText("");
        }
    }

    /**
     * Formats the date with the pattern from R.string.friend_request_time_format through the date
     * object's toString(String); without a date, the text view is left unchanged.
     */
    public final void bindRequestedAt(final ContactEntry item) {
        FriendRelation request = item.getPhoto();
        if (request != null) {
            if (request.getRequestedAtDateTime() != null) {
                final String format = mTxtVwRequestedAt.getContext().getString(R.string.friend_request_time_format);
                mTxtVwRequestedAt.setText(request.getRequestedAtDateTime().toString(format));
            }

        }
    }

    public final void bindName(final ContactEntry item) {
        Person user = item.getUser();
        // When there is no user or no full name, the name view keeps its previous text.
        if (user != null && user.getFullName() != null) {
            mTxtVwName.setText(NameFormatter.format( user.getFullName()));
        }
    }

    /**
     * Loads only when the URL is non-null and non-empty; otherwise it sets the small placeholder,
     * which also replaces any avatar left over from a previous row.
     */
    public final void bindAvatar(final ContactEntry item) {
        String pictureUrl = null;
        final Person user = item.getUser();
        if (user != null && user.getPictureDTO() != null
                && user.getPictureDTO().getUrl() != null && !user.getPictureDTO().getUrl().isEmpty()) {
            pictureUrl = user.getPictureDTO().getUrl();
            final ImageRequest imageRequest = AvatarImageFactory.square(avatarSize, pictureUrl);
            ImageLoader.getInstance().load(mImgVwAvatar, imageRequest, null);
        } else {
            mImgVwAvatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

    public final void bindRemoveClick(final ContactEntry item) {
        mBtnRemove.setOnClickListener(v -> onRemoveClicked(item, v));
    }

    public final void bindAcceptClick(final ContactEntry item) {
        mBtnAccept.setOnClickListener(v -> onAcceptClicked(item, v));
    }

    // A missing requester is treated as the current user.
    public final boolean isCurrentUser(final Person user) {
        if (user == null)
            return true;

        // Objects.equals treats two nulls as equal, so a requester with a null id matches when
        // getUserToken also returns null.
        final String currentUserInIdLocally = GarveNexUtils.getUserToken();
        return Objects.equals(user.getId(), currentUserInIdLocally);
    }

    /**
     * Disables the button before notifying so further taps are ignored until enableButtons runs in
     * a later bind. With no listener, nothing happens and the button stays enabled.
     */
    private void onRemoveClicked(final ContactEntry item, View view) {
        if (listener != null) {
            mBtnRemove.setEnabled(false);
            listener.onRemoveClick(item);
        }
    }

    /**
     * Follows the same disable-then-notify order as onRemoveClicked, for the accept button.
     */
    private void onAcceptClicked(final ContactEntry item, View view) {
        if (listener != null) {
            mBtnAccept.setEnabled(false);
            listener.onAcceptClick(item);
        }
    }
}
