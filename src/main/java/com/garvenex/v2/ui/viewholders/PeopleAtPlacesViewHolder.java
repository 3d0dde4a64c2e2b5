package com.garvenex.v2.ui.viewholders;

import android.animation.Animator;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.ContactEntry;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.AvatarImageFactory;
import unnamed.PeopleAtPlaceAdapter.PeopleAtPlaceListener;
import unnamed.SessionManager;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.UserProfile2;
import unnamed.GarveNexUtils;

/**
 * ViewHolder for a single person rendered inside the People at Place carousel.
 * Binds a ContactEntry to the views and forwards user actions through
 * PeopleAtPlaceListener.
 */
public class PeopleAtPlacesViewHolder extends RecyclerView.ViewHolder {

    // ── root ──────────────────────────────────────────────────────────────
    @BindView(R.id.vw_people_at_place_delegate_root)
    public ConstraintLayout mRootView;

    @BindView(R.id.img_vw_profile_picture_people_at_place)
    public RoundedImageView imgVwPeopleAvatar;     // person's avatar

    // ── bubble views ──────────────────────────────────────────────────────
    @BindView(R.id.vw_people_at_place_add_as_friend)
    public ImageView mVwPeopleAtPlaceAddAsFriend;
    @BindView(R.id.img_people_at_place_add_as_friend)
    public ImageView mImgAddFriendIcon;
    @BindView(R.id.img_btn_chat_icon)
    public ImageView imgBtnChatIcon;
    @BindView(R.id.img_vw_bubble)
    public ImageView mImgVwBubble;
    @BindView(R.id.vw_people_at_place_chat_btn)
    public ImageView vwPeopleAtPlaceChatBtn;
    @BindView(R.id.img_btn_like_icon)
    public ImageView imgBtnLikeIcon;
    @BindView(R.id.vw_people_at_place_like_btn)
    public ImageView mVwPeopleAtPlaceLikeBtn;
    @BindView(R.id.txt_vw_name_people_at_place)
    public TextView txtVwPeopleName;
    @BindView(R.id.txt_vw_place_name)
    public TextView txtVwPlaceName;
    @BindView(R.id.lottie_like_person_peopleatplace)
    public LottieAnimationView mLikeLottie;
    @BindView(R.id.lottie_like_match_person_peopleatplace)
    public LottieAnimationView mLikeMatchLottie;
    @BindView(R.id.rl_lay_personlikedme_container)
    public View mPersonLikedMeContainer;

    // ── logged-in user's picture ───────────────────────────────────────────
    @BindView(R.id.img_vw_ppl_at_place_user_picture)
    public ImageView mImgVwUserAvatar;

    // ── decorators and match button ────────────────────────────────────────
    @BindView(R.id.img_vw_match_icon)
    public ImageView mImgVwMatchIcon;
    @BindView(R.id.rel_lay_incognito_btn_container)
    public ImageView mVwPeopleAtPlaceIncognitoBtn;
    @BindView(R.id.img_vw_people_at_place_incognito)
    public ImageView mImgVwIncognitoIcon;
    @BindView(R.id.img_vw_linkedin_icon)
    public ImageView mImgVwLinkedInIcon;
    @BindView(R.id.img_vw_relationship_thumb_people_at_place)
    public ImageView mImgVwRelationshipThumb;
    @BindView(R.id.vw_people_at_place_match_btn)
    public ImageView mBtnMatch;
    @BindView(R.id.img_btn_match_icon)
    public ImageView mBtnMatchIcon;

    // ── bubble flip container ──────────────────────────────────────────────
    @BindView(R.id.vw_bubble_flip_container)
    public ConstraintLayout mContraintBubbleFlip;

    // ── bubble and shimmer containers ──────────────────────────────────────
    @BindView(R.id.lay_bubble_info)
    public ConstraintLayout layBubble;             // name + buttons
    @BindView(R.id.layout_people_shimmer_item)
    public ConstraintLayout layoutPeopleShimmerItem; // shimmer placeholder
    @BindView(R.id.img_vw_now)
    public ImageView imgVwNow;                     // "now" badge
    @BindView(R.id.txt_vw_now_label)
    public TextView txtVwNowLabel;                 // "now" text label

    // ── state ──────────────────────────────────────────────────────────────
    public final PeopleAtPlaceListener listener;
    /** Image request for the logged-in user's picture shown in mImgVwUserAvatar. */
    public final ImageRequest avatarTransform;

    // ── constructor ────────────────────────────────────────────────────────

    public PeopleAtPlacesViewHolder(View itemView,
                                    PeopleAtPlaceListener listener) {
        super(itemView);
        // Field injection must finish before anything below touches the bound views; every
        // @BindView field is null until this call returns.
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        // The avatar size is read from the application's resources, not from itemView, so it does
        // not depend on the holder's context.
        int avatarSize = GarveNexApplication.getInstance()
                .getResources().getDimensionPixelSize(R.dimen.avatar_size);

        // A current user is required here: getUser() is dereferenced with no null check, so
        // building a holder before a session exists throws.
        if (SessionManager.getInstance().getUser().getPictureDTO() != null) {
            // The logged-in user's image request is fixed once per holder, so a picture change
            // after construction is only seen by holders created afterwards.
            avatarTransform = AvatarImageFactory.square(avatarSize,
                    SessionManager.getInstance().getUser().getPictureDTO().getUrl());
        } else {
            avatarTransform = AvatarImageFactory.squareResource(avatarSize,
                    R.drawable.wizard_wifiestero);
        }
    }

    // ── private click handlers ─────────────────────────────────────────────

    /** Forwards a tap on the place name to the listener. */
    private void onPlaceClicked(ContactEntry contactEntry, View widget) {
        // Both the place label and the name open the same profile; they only differ in which view
        // was tapped.
        if (listener != null) listener.onContactClicked(contactEntry);
    }

    /** Forwards a tap on the name to the listener. */
    private void onNameClicked(ContactEntry contactEntry, View widget) {
        if (listener != null) listener.onContactClicked(contactEntry);
    }

    /**
     * Tapping the add-as-friend icon notifies the listener and shows the
     * contextual popup menu.
     */
    private void onAddFriendClicked(ContactEntry contactEntry, View widget) {
        // The popup is shown only when a listener exists, because a menu selection has nowhere to
        // go without one.
        if (listener != null) {
            listener.onAddFriendRequested();
            showAddFriendMenu(contactEntry);
        }
    }

    /** Forwards a tap on the avatar to the listener. */
    private void onAvatarClicked(ContactEntry contactEntry, View widget) {
        if (listener != null) listener.openPhotos(contactEntry);
    }

    /** Tapping the chat button runs the chat logic. */
    private void onChatClicked(ContactEntry contactEntry, View widget) {
        handleChat(contactEntry);
    }

    /** Tapping the heart icon runs the like logic. */
    private void onLikeClicked(ContactEntry contactEntry, View widget) {
        handleLike(contactEntry);
    }

    /** Tapping the match button runs the like logic. */
    private void onMatchClicked(ContactEntry contactEntry, View widget) {
        handleLike(contactEntry);
    }

    /** Forwards a tap on the incognito button to the listener. */
    private void onIncognitoClicked(ContactEntry contactEntry, View widget) {
        if (listener != null) listener.onInvisibleClicked(contactEntry);
    }

    /**
     * Dispatches a selected item in the add-as-friend popup menu.
     *
     * @param menuItem the menu entry the user tapped
     * @return always false
     */
    private boolean onMenuItemClicked(ContactEntry contactEntry, MenuItem menuItem) {
        // Ids not listed here, such as the already-following entry, are ignored.
        int i = menuItem.getItemId();
        if (i == R.id.menu_add_as_friend) {
            if (listener != null) listener.onFriendButtonClicked(contactEntry);
        } else if (i == R.id.menu_follow) {
            if (listener != null) listener.onFollowButtonClicked(contactEntry);
        }
        // Returning false reports the click as unhandled, so the popup's own default handling
        // still runs.
        return false;
    }

    // ── public bind / configure API ────────────────────────────────────────

    /**
     * Full data bind: text labels, avatar images, icons, decorator
     * visibility, click listeners, and bottom margin from ContactEntry fields.
     */
    public void bind(ContactEntry contactEntry) {
        // Show the bubble and hide the shimmer placeholder on every bind.
        layoutPeopleShimmerItem.setVisibility(View.GONE);
        // Undoes a hideContent() left over from an earlier bind of this recycled holder.
        layBubble.setVisibility(View.VISIBLE);
        imgVwPeopleAvatar.setVisibility(View.VISIBLE);

        // ── text labels ──────────────────────────────────────────────────
        txtVwPeopleName.setText(contactEntry.getName().trim());
        // The entry's phone and dial-code fields feed the place label's text and color;
        // getDialCode() is applied as a color value, not as a number.
        txtVwPlaceName.setText(contactEntry.getPhone());
        txtVwPlaceName.setTextColor(contactEntry.getDialCode());
        txtVwPlaceName.setEnabled(contactEntry.isShared());

        // ── chat icon & bubble ────────────────────────────────────────────
        vwPeopleAtPlaceChatBtn.setVisibility(contactEntry.getLevel());
        mImgVwBubble.setVisibility(contactEntry.getOrder2());
        imgBtnChatIcon.setVisibility(contactEntry.getLevel());
        if (contactEntry.getLevel() == View.VISIBLE) {
            // The chat icon resource is only loaded when the button will be visible, which avoids
            // loading an image for a hidden view.
            ImageLoader.getInstance().showResource(imgBtnChatIcon, contactEntry.getFlags());
        }

        // ── add-as-friend ─────────────────────────────────────────────────
        mVwPeopleAtPlaceAddAsFriend.setVisibility(contactEntry.getPriority3());
        mVwPeopleAtPlaceAddAsFriend.setEnabled(contactEntry.isDeleted2());
        ImageLoader.getInstance().showResource(mImgAddFriendIcon, contactEntry.getSequence());
        mImgAddFriendIcon.setVisibility(contactEntry.getPriority3());

        // ── like / match ──────────────────────────────────────────────────
        mLikeLottie.setVisibility(View.INVISIBLE);
        mVwPeopleAtPlaceLikeBtn.setVisibility(contactEntry.getOffset());
        mVwPeopleAtPlaceLikeBtn.setEnabled(contactEntry.isOnline());
        mVwPeopleAtPlaceLikeBtn.setClickable(contactEntry.isOnline());
        ImageLoader.getInstance().showResource(imgBtnLikeIcon, contactEntry.getTotal());
        imgBtnLikeIcon.setVisibility(contactEntry.getOffset());
        mBtnMatch.setVisibility(contactEntry.getVolume());
        mBtnMatch.setEnabled(contactEntry.isOnline());
        mBtnMatch.setClickable(contactEntry.isOnline());
        mBtnMatchIcon.setVisibility(contactEntry.getVolume());

        // ── like animations still running for this entry ──────────────────
        if (contactEntry.isCameraOn()) {
            mLikeLottie.setVisibility(View.VISIBLE);
            mLikeLottie.setAlpha(1.0f);
        } else {
            mLikeLottie.setVisibility(View.GONE);
        }
        if (contactEntry.isHandRaised()) {
            mLikeMatchLottie.setVisibility(View.VISIBLE);
            mLikeMatchLottie.setAlpha(1.0f);
        } else {
            mLikeMatchLottie.setVisibility(View.GONE);
        }

        // ── incognito ─────────────────────────────────────────────────────
        mVwPeopleAtPlaceIncognitoBtn.setVisibility(contactEntry.getHeight2());
        ImageLoader.getInstance().showResource(mImgVwIncognitoIcon, contactEntry.getWidth());
        mImgVwIncognitoIcon.setVisibility(contactEntry.getHeight2());

        // ── person-liked-me container ─────────────────────────────────────
        mPersonLikedMeContainer.setVisibility(contactEntry.getRevision());

        // ── chat icon hidden while the incognito button is shown ──────────
        imgBtnChatIcon.setVisibility(
                contactEntry.getHeight2() == View.VISIBLE ? View.GONE : contactEntry.getLevel());

        // ── logged-in user's picture ──────────────────────────────────────
        ImageLoader.getInstance().loadUrl(mImgVwUserAvatar, avatarTransform, null);

        // ── decorator icons ───────────────────────────────────────────────
        mImgVwMatchIcon.setVisibility(contactEntry.getThreshold());

        mImgVwLinkedInIcon.setVisibility(contactEntry.getDuration());

        mImgVwRelationshipThumb.setVisibility(contactEntry.getPendingCount());

        // ── "now" badge ────────────────────────────────────────────────────
        imgVwNow.setVisibility(contactEntry.isMuted() ? View.VISIBLE : View.GONE);
        txtVwNowLabel.setVisibility(contactEntry.isMuted() ? View.VISIBLE : View.GONE);

        // ── bottom margin from the entry ──────────────────────────────────
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (RecyclerView.LayoutParams) mRootView.getLayoutParams();
        // getSlot() is used as a pixel margin.
        marginLayoutParams.bottomMargin = contactEntry.getSlot();
        mRootView.setLayoutParams(marginLayoutParams);

        // ── avatar photo ──────────────────────────────────────────────────
        loadAvatar(contactEntry);
        // ── click listeners ───────────────────────────────────────────────
        bindClickListeners(contactEntry);
    }

    /**
     * Sets the like-icon resource to the match icon or the orange heart,
     * depending on the person's like-me icon flag, and stores it on the entry.
     */
    public final void updateLikeIcon(ContactEntry contactEntry) {
        // The chosen resource is also written back into the entry, so the next bind() (which reads
        // getTotal()) shows the same icon.
        int iconRes = GarveNexUtils.isTrue(contactEntry.getAccount().getPersonLikeMeIconEnabled())
                ? R.drawable.ic_like_match
                : R.drawable.ic_heart_orange_large;
        contactEntry.setTotal(iconRes);
        ImageLoader.getInstance().showResource(imgBtnLikeIcon, iconRes);
    }

    /**
     * Applies the entry's scale factor to this item.
     *
     * @param contactEntry   the bound entry
     * @param currentIndex the item's position
     */
    public final void applyScale(ContactEntry contactEntry, int currentIndex) {
        // currentIndex is passed on but setItemScale does not use it.
        setItemScale(contactEntry, currentIndex);
    }

    /**
     * Scales the item and its child views horizontally by the entry's scale factor.
     *
     * @param contactEntry       the bound entry
     * @param currentIndex     the item's position
     */
    public void setItemScale(ContactEntry contactEntry, int currentIndex) {
        // Only the X axis is scaled, for example 0.8 makes the item 80% as wide while keeping its
        // height. The avatar, chat icon, add-friend icon and bubble are scaled as well.
        float ringScale = contactEntry.getVersion();
        mRootView.setScaleX(ringScale);
        imgVwPeopleAvatar.setScaleX(ringScale);
        imgBtnChatIcon.setScaleX(ringScale);
        mImgAddFriendIcon.setScaleX(ringScale);
        mContraintBubbleFlip.setScaleX(ringScale);
    }

    /**
     * Binds the entry at the given position. If the entry's isMicOn() flag is set,
     * the content hides and the shimmer placeholder is shown instead; otherwise
     * the entry is bound and scaled.
     *
     * @param contactEntry       the contact entry
     * @param currentIndex the item's position
     */
    public void bindItemAt(ContactEntry contactEntry, int currentIndex) {
        // A placeholder entry skips bind() entirely, so its listeners and data from the previous
        // bind stay attached.
        if (contactEntry.isMicOn()) {
            hideContent();
            return;
        }
        bind(contactEntry);
        applyScale(contactEntry, currentIndex);
    }

    /**
     * Collapses all interactive and decorative views and shows the shimmer
     * placeholder.
     */
    public final void hideContent() {
        vwPeopleAtPlaceChatBtn.setVisibility(View.GONE);
        mImgVwBubble.setVisibility(View.GONE);
        imgBtnChatIcon.setVisibility(View.GONE);
        mVwPeopleAtPlaceAddAsFriend.setVisibility(View.GONE);
        mImgAddFriendIcon.setVisibility(View.GONE);
        mLikeLottie.setVisibility(View.GONE);
        mVwPeopleAtPlaceLikeBtn.setVisibility(View.GONE);
        imgBtnLikeIcon.setVisibility(View.GONE);
        mBtnMatch.setVisibility(View.GONE);
        mBtnMatchIcon.setVisibility(View.GONE);
        mLikeMatchLottie.setVisibility(View.GONE);
        mVwPeopleAtPlaceIncognitoBtn.setVisibility(View.GONE);
        mImgVwIncognitoIcon.setVisibility(View.GONE);
        mPersonLikedMeContainer.setVisibility(View.GONE);
        mImgVwMatchIcon.setVisibility(View.GONE);
        mImgVwLinkedInIcon.setVisibility(View.GONE);
        mImgVwRelationshipThumb.setVisibility(View.GONE);
        // The avatar is hidden here; bind() makes it visible again on a recycled holder.
        imgVwPeopleAvatar.setVisibility(View.GONE);
        layBubble.setVisibility(View.GONE);
        layoutPeopleShimmerItem.setVisibility(View.VISIBLE);
    }

    // ── internal helpers ────────────────────────────────────────────────────

    /** Wires onClick listeners for all leaf views. Called last in bind(). */
    public final void bindClickListeners(ContactEntry contactEntry) {
        txtVwPlaceName.setOnClickListener(v     -> onPlaceClicked(contactEntry, v));
        txtVwPeopleName.setOnClickListener(v     -> onNameClicked(contactEntry, v));
        mVwPeopleAtPlaceAddAsFriend.setOnClickListener(v -> onAddFriendClicked(contactEntry, v));
        imgVwPeopleAvatar.setOnClickListener(v -> onAvatarClicked(contactEntry, v));
        vwPeopleAtPlaceChatBtn.setOnClickListener(v  -> onChatClicked(contactEntry, v));
        mVwPeopleAtPlaceLikeBtn.setOnClickListener(v -> onLikeClicked(contactEntry, v));
        mBtnMatch.setOnClickListener(v       -> onMatchClicked(contactEntry, v));
        mVwPeopleAtPlaceIncognitoBtn.setOnClickListener(v -> onIncognitoClicked(contactEntry, v));
    }

    /**
     * Shows the add-as-friend contextual popup menu anchored to
     * mVwPeopleAtPlaceAddAsFriend. Menu item visibility is driven by
     * the entry's add-friend flag and the account's follow option.
     *
     * @param contactEntry the contact whose relationship state is queried
     */
    public final void showAddFriendMenu(ContactEntry contactEntry) {
        // A listener is needed because menu choices are forwarded to it, and the account is needed
        // because it supplies the follow option.
        if (listener == null || contactEntry == null || contactEntry.getAccount() == null) return;

        // The theme wrapper styles the popup with R.style.PopupMenu.
        ContextThemeWrapper ctw = new ContextThemeWrapper(
                mVwPeopleAtPlaceAddAsFriend.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(ctw, mVwPeopleAtPlaceAddAsFriend);
        popupMenu.getMenuInflater().inflate(R.menu.add_contact_actions, popupMenu.getMenu());

        UserProfile2 userProfile = contactEntry.getAccount();
        popupMenu.getMenu().findItem(R.id.menu_add_as_friend)
                .setVisible(contactEntry.isDeleted2());
        // The follow and already-following items are mutually exclusive string states; any other
        // value or null hides both.
        popupMenu.getMenu().findItem(R.id.menu_follow)
                .setVisible(userProfile.getFollowContextualOption() != null
                        && userProfile.getFollowContextualOption().equals("to_follow"));
        popupMenu.getMenu().findItem(R.id.menu_already_following)
                .setVisible(userProfile.getFollowContextualOption() != null
                        && userProfile.getFollowContextualOption().equals("already_following"));
        popupMenu.show();
        // The listener is set after show(), which still works because no item can be tapped until
        // the popup has been laid out.
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClicked(contactEntry, item));
    }

    /**
     * Handles the chat-button tap logic:
     *   - chat value set or entry is favorite → request chat
     *   - otherwise → require login
     *
     * @param contactEntry the contact to chat with
     */
    public final void handleChat(ContactEntry contactEntry) {
        // getAccount() is dereferenced without a null check, unlike in showAddFriendMenu.
        if (GarveNexUtils.isTrue(contactEntry.getAccount().getChatValue())
                || contactEntry.isFavorite()) {
            if (listener != null) listener.onRelationshipActionClicked(contactEntry);
        } else {
            listener.onCheckInRequired();
        }
    }

    /**
     * Handles the like-button tap logic:
     *   - user is logged in → play the like and fire onLikeClicked()
     *   - otherwise → require login
     *
     * @param contactEntry the contact to like
     */
    public final void handleLike(ContactEntry contactEntry) {
        // Login is decided by whether credentials exist. The optimistic animation runs before the
        // listener is told.
        if (SessionManager.isLoggedIn()) {
            performLike(contactEntry);
            if (listener != null) listener.onLikeClicked(contactEntry);
        } else {
            listener.onCheckInRequired();
        }
    }

    /**
     * Plays the like animation, then hides it and re-enables the like button.
     * Used when the person's like-me icon flag is not set.
     */
    public final void playLikeAnimation(ContactEntry contactEntry) {
        // The flag marks the animation as in progress on the entry; bind() reads it to restore the
        // animation after recycling.
        contactEntry.setCameraOn(true);
        mLikeLottie.setVisibility(View.VISIBLE);
        mLikeLottie.setAlpha(1.0f);
        // The listener is registered before the animation starts.
        mLikeLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(final Animator animation)  {}
            @Override public void onAnimationEnd(final Animator animation) {
                mLikeLottie.removeAnimatorListener(this);
                mLikeLottie.setVisibility(View.GONE);
                // Only the end callback re-enables the button and clears the flag; a cancelled
                // animation leaves both as they are.
                mVwPeopleAtPlaceLikeBtn.setEnabled(true);
                mVwPeopleAtPlaceLikeBtn.setClickable(true);
                contactEntry.setCameraOn(false);
            }
            @Override public void onAnimationCancel(final Animator animation) {}
            @Override public void onAnimationRepeat(final Animator animation) {}
        });
        mLikeLottie.playAnimation();
    }

    /**
     * Plays the like-match animation, then hides it and re-enables the like button.
     * Used when the person's like-me icon flag is set.
     */
    public final void playLikeMatchAnimation(ContactEntry contactEntry) {
        // Same pattern as playLikeAnimation, using the handRaised flag for the match animation.
        contactEntry.setHandRaised(true);
        mLikeMatchLottie.setVisibility(View.VISIBLE);
        mLikeMatchLottie.setAlpha(1.0f);
        mLikeMatchLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(final Animator animation)  {}
            @Override public void onAnimationEnd(final Animator animation) {
                mLikeMatchLottie.removeAnimatorListener(this);
                mLikeMatchLottie.setVisibility(View.GONE);
                mVwPeopleAtPlaceLikeBtn.setEnabled(true);
                mVwPeopleAtPlaceLikeBtn.setClickable(true);
                contactEntry.setHandRaised(false);
            }
            @Override public void onAnimationCancel(final Animator animation) {}
            @Override public void onAnimationRepeat(final Animator animation) {}
        });
        mLikeMatchLottie.playAnimation();
    }

    /**
     * Disables the like button and, if the person is not liked yet, updates
     * the icon and plays an animation:
     *   - like-me icon flag set     → like-match animation
     *   - like-me icon flag not set → like animation
     *
     * @param contactEntry the contact receiving the like
     */
    public final void performLike(ContactEntry contactEntry) {
        // The button is disabled before anything else to block double taps. If the person is
        // already liked, it is not re-enabled here, since no animation runs to restore it.
        mVwPeopleAtPlaceLikeBtn.setEnabled(false);
        mVwPeopleAtPlaceLikeBtn.setClickable(false);
        // Already-liked persons get no icon change and no animation.
        if (! GarveNexUtils.isTrue(contactEntry.getAccount().getLikeValue())) {
            updateLikeIcon(contactEntry);
            if (GarveNexUtils.isTrue(contactEntry.getAccount().getPersonLikeMeIconEnabled())) {
                playLikeMatchAnimation(contactEntry);
            } else {
                playLikeAnimation(contactEntry);
            }
        }
    }

    /**
     * Loads the contact's avatar into imgVwPeopleAvatar (RoundedImageView).
     * Shows a placeholder when there is no avatar or after load failure.
     *
     * @param contactEntry the contact whose avatar to load
     */
    public final void loadAvatar(ContactEntry contactEntry) {
        // A null URL goes straight to the placeholder. A failed load shows the same placeholder
        // from the error callback.
        if (contactEntry.getImageRequest() != null) {
            ImageLoader.getInstance().loadUrl(imgVwPeopleAvatar,
                    contactEntry.getImageRequest(),
                    new ImageLoadCallback() {
                        @Override
                        public void onComplete() {
                            GarveNexUtils.logMessage(
                                    "PeopleAtPlaceCarouselIt",
                                    "people at place item image loaded");
                        }

                        @Override
                        public void onError(String error) {
                            GarveNexUtils.logError(
                                    "PeopleAtPlaceCarouselIt",
                                    "people at place item image failed");
                            ImageLoader.getInstance().showResource(
                                    imgVwPeopleAvatar, R.drawable.placeholder_small_profile);
                        }
                    });
        } else {
            ImageLoader.getInstance().showResource(
                    imgVwPeopleAvatar, R.drawable.placeholder_small_profile);
        }
    }
}
