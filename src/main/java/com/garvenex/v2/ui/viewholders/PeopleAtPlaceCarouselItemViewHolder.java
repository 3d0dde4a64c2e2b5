/*
 * Binds one contact entry into a carousel card and turns taps on that card into calls on the
 * listener given to the constructor. bind hands the entry to bindViews. bindViews copies
 * visibilities, enabled flags, drawable ids, text and a color from the entry onto the bound views,
 * then attaches click handlers that capture that entry. A like tap branches three ways on the
 * account's values: it swaps the heart drawable, or it flags the entry and plays the match or like
 * animation, whose end handler clears the flag and re-enables the like button. The entry itself
 * holds this UI state (getTotal, isCameraOn, isHandRaised), so binding it again redraws the same
 * icon and overlays.
 */
package com.garvenex.v2.ui.viewholders;

import android.animation.Animator;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.GarveNexUtils;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.AvatarImageFactory;
import unnamed.ImageLoader2;
import unnamed.UserProfile2;
import unnamed.ContactEntry;
import unnamed.SessionManager;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.WallAdapter;

public class PeopleAtPlaceCarouselItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_vw_people_at_place_carousel)
    public RoundedImageView imgVwPeopleAtPlaceCarousel;

    @BindView(R.id.vw_invisible_container_people_at_place)
    public RelativeLayout vwInvisibleImage;

    @BindView(R.id.vw_people_at_place_add_as_friend)
    public RelativeLayout mVwPeopleAtPlaceAddAsFriend;

    @BindView(R.id.img_people_at_place_add_as_friend)
    public ImageView mImgPeopleAtPlaceAddAsFriend;

    @BindView(R.id.img_btn_chat_icon)
    public ImageView imgBtnChatIcon;

    @BindView(R.id.img_vw_bubble)
    public AppCompatImageView mImgVwBubble;

    @BindView(R.id.vw_people_at_place_chat_btn)
    public ConstraintLayout vwPeopleAtPlaceChatBtn;

    @BindView(R.id.img_btn_like_icon)
    public AppCompatImageView imgBtnLikeIcon;

    @BindView(R.id.vw_people_at_place_like_btn)
    public ConstraintLayout mVwPeopleAtPlaceLikeBtn;

    @BindView(R.id.txt_vw_people_at_place_carousel_name)
    public AppCompatTextView txtVwPeopleName;

    @BindView(R.id.txt_vw_people_at_place_carousel_address)
    public AppCompatTextView txtVwAddress;

    @BindView(R.id.lottie_like_person_peopleatplace)
    public LottieAnimationView mLikeLottie;

    @BindView(R.id.lottie_match)
    public LottieAnimationView mMatchLottie;

    @BindView(R.id.lay_extra_icons_container)
    public View mLayExtraIconsContainer;

    @BindView(R.id.rl_lay_personlikedme_container)
    public View mPersonLikedMeContainer;

    @BindView(R.id.img_vw_ppl_at_place_user_picture)
    public ImageView mImgVwUserAvatar;

    @BindView(R.id.img_vw_match_icon)
    public ImageView mImgVwMatchIcon;

    @BindView(R.id.vw_checkin_type_indicator)
    public View mVwCheckinTypeIndicator;

    @BindView(R.id.img_vw_peopleatplace_place_border)
    public ImageView mImgVwCheckinTypeAvatarBorder;

    @BindView(R.id.txt_vw_checkin_type_lbl)
    public TextView mTxtVwCheckinTypeLabel;

    @BindView(R.id.people_at_place_carousel_checkin_type_label_separator)
    public View mVwPeopleatplaceLabelSeparator;

    @BindView(R.id.vw_people_at_place_incognito_btn)
    public ConstraintLayout mVwPeopleAtPlaceIncognitoBtn;

    @BindView(R.id.img_btn_incognito_icon)
    public AppCompatImageView mVwIncognitoIcon;

    @BindView(R.id.img_vw_linkedin_icon)
    public AppCompatImageView mImgVwLinkedInIcon;

    @BindView(R.id.img_vw_is_my_referral)
    public ImageView mImgVwIsMyReferral;

    /**
     * May be null; every handler that forwards to it checks for null first, so a holder without a
     * listener only shows dialogs and updates its own views.
     */
    public final WallAdapter.VideoPostListener listener;
    /**
     * Built once per holder from the signed-in user's picture URL, not from any bound entry;
     * bindViews reuses it for the small avatar.
     */
    public final ImageRequest avatarOptions;

    public PeopleAtPlaceCarouselItemViewHolder(View itemView, WallAdapter.VideoPostListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        // A missing user or picture gives a null URL, which is passed to AvatarImageFactory.square
        // as is.
        String avatar = SessionManager.getInstance().getUser() != null && SessionManager.getInstance().getUser().getPictureDTO() != null ? SessionManager.getInstance().getUser().getPictureDTO().getUrl() : null;

        // Pixel size of the avatar_size dimension, read through the application instance rather
        // than the item view's context.
        int dim = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
        this.avatarOptions = AvatarImageFactory.square(dim, avatar);
    }

    /**
     * Shows the menu, then calls onVideoEnded; with no listener neither happens.
     */
    private void onAddAsFriendClicked(final ContactEntry dbc, final View v) {
        if (listener != null) {
            showAddAsFriendMenu(dbc);
            listener.onVideoEnded();
        }
    }

    private void onImageClicked(final ContactEntry dbc, final View v) {
        if (listener != null) {
            listener.onVideoPlay(dbc);
        }
    }

    private void onChatClicked(final ContactEntry dbc, final View v) {
        handleChatClick(dbc);
    }

    /**
     * Liking needs a current place in SessionManager; without one, only the explanatory dialog
     * appears. handleLikeClick updates the views first, then updateLikeState sets both flags on
     * the entry before it goes to onVideoPause, so the listener receives the entry in its post-tap
     * state.
     */
    private void onLikeClicked(final ContactEntry dbc, final View v) {
        if (SessionManager.getInstance().getCurrentPlace() != null) {
            handleLikeClick(dbc);
            if (listener != null) {
                final ContactEntry item = updateLikeState(dbc);
                listener.onVideoPause(item);
            }
        } else {
            showCheckInRequiredToLike(dbc);
        }
    }

    private void onIncognitoClicked(final ContactEntry dbc, final View v) {
        if (listener != null) {
            listener.onVideoMute(dbc);
        }
    }


    /**
     * Returns false for every item; menu_already_following and any other id fall to default and do
     * nothing.
     */
    private boolean onAddMenuItemClicked(final ContactEntry dbc, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_as_friend:
                if (listener != null) {
                    listener.onVideoReady(dbc);
                }
                break;
            case R.id.menu_follow:
                if (listener != null) {
                    listener.onVideoStop(dbc);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Builds a new popup on each call. add-as-friend is shown only when isDeleted2 is true, and
     * each follow item only for its exact option string, so a null or other option hides both.
     */
    public final void showAddAsFriendMenu(final ContactEntry dbc) {
        if (listener == null || dbc == null || dbc.getAccount() == null) {
            return;
        }

        // Wraps the button's context with the PopupMenu style so the menu takes that theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(mVwPeopleAtPlaceAddAsFriend.getContext(), R.style.PopupMenu);
        final PopupMenu menu = new PopupMenu(wrapper, mVwPeopleAtPlaceAddAsFriend);
        menu.getMenuInflater().inflate(R.menu.add_contact_actions, menu.getMenu());

        final UserProfile2 account = dbc.getAccount();

        menu.getMenu().findItem(R.id.menu_add_as_friend).setVisible(dbc.isDeleted2());

        menu.getMenu().findItem(R.id.menu_follow).setVisible(
                account.getFollowContextualOption() != null && account.getFollowContextualOption().equals("to_follow"));
        menu.getMenu().findItem(R.id.menu_already_following).setVisible(
                account.getFollowContextualOption() != null && account.getFollowContextualOption().equals("already_following"));

        menu.show();

        // The lambda captures dbc, so a selection reports the entry the menu was opened for.
        menu.setOnMenuItemClickListener(item -> onAddMenuItemClicked(dbc, item));
    }

    public final void showCheckInRequiredToLike(final ContactEntry dbc) {
        GarveNexUtils.showOkDialogFromResIds(mVwPeopleAtPlaceLikeBtn.getContext(), R.string.lbl_title_like_somene_requires_check_in, R.string.lbl_check_in_required_to_like_unlike, null);
    }

    /**
     * The message depends on session state: with no current place it asks for a check-in,
     * otherwise it reports the person as unavailable for chat.
     */
    public final void showCheckInRequiredToChat(final ContactEntry dbc) {
        GarveNexUtils.showOkDialogFromResIds(mVwPeopleAtPlaceLikeBtn.getContext(), R.string.msg_info_user_not_available_for_chat,
                SessionManager.getInstance().getCurrentPlace() == null ? R.string.lbl_check_in_required_to_chat : R.string.msg_person_unavailable_for_chat, null);
    }

    /**
     * Chat goes ahead when the account's chat value is true or the entry is a favorite; otherwise
     * the dialog is shown and the listener is not called.
     */
    public final void handleChatClick(final ContactEntry dbc) {
        if (GarveNexUtils.isTrue(dbc.getAccount().getChatValue()) || dbc.isFavorite()) {
            if (listener != null) {
                listener.onVideoError(dbc);
            }
        } else {
            showCheckInRequiredToChat(dbc);
        }
    }

    /**
     * Sets alpha back to 1 before playing. The listener registered here runs its cleanup once: it
     * removes itself, hides the overlay, re-enables the like button that handleLikeClick disabled,
     * and clears isCameraOn so a later bind no longer shows the overlay.
     */
    public final void playLikeAnimation(final ContactEntry dbc) {
        mLikeLottie.setAlpha(1);

        mLikeLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the listener first keeps it from running again on later plays of the
                // same view.
                mLikeLottie.removeAnimatorListener(this);
                mLikeLottie.setVisibility(View.GONE);
                mVwPeopleAtPlaceLikeBtn.setEnabled(true);
                mVwPeopleAtPlaceLikeBtn.setClickable(true);
                dbc.setCameraOn(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mLikeLottie.playAnimation();
    }

    /**
     * Same sequence as playLikeAnimation but on the match overlay, clearing isHandRaised at the
     * end instead.
     */
    public final void playMatchAnimation(final ContactEntry dbc) {
        mMatchLottie.setAlpha(1);

        mMatchLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mMatchLottie.removeAnimatorListener(this);
                mMatchLottie.setVisibility(View.GONE);
                mVwPeopleAtPlaceLikeBtn.setEnabled(true);
                mVwPeopleAtPlaceLikeBtn.setClickable(true);
                dbc.setHandRaised(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mMatchLottie.playAnimation();
    }

    /**
     * Disables the like button first so repeat taps are ignored while an animation runs. If the
     * like value is true, the grey heart is shown and the button is re-enabled at once, with no
     * animation. Else, if person-like-me is enabled, isHandRaised is set and the match animation
     * plays. Otherwise isCameraOn is set and the like animation plays. In both animated cases the
     * button stays disabled until the end handler runs.
     */
    public final void handleLikeClick(final ContactEntry dbc) {
        mVwPeopleAtPlaceLikeBtn.setEnabled(false);
        mVwPeopleAtPlaceLikeBtn.setClickable(false);

        if (GarveNexUtils.isTrue(dbc.getAccount().getLikeValue())) {
            // Stored on the entry so bindViews reloads this drawable through getTotal on the next
            // bind.
            dbc.setTotal(R.drawable.heart_grey_large);
            ImageLoader.INSTANCE.loadResource(imgBtnLikeIcon, R.drawable.heart_grey_large);
            mVwPeopleAtPlaceLikeBtn.setEnabled(true);
            mVwPeopleAtPlaceLikeBtn.setClickable(true);
        } else if (GarveNexUtils.isTrue(dbc.getAccount().getPersonLikeMeIconEnabled())) {
            dbc.setHandRaised(true);
            showMatchIcon(dbc);

            playMatchAnimation(dbc);
        } else {
            dbc.setCameraOn(true);
            showLikeIcon(dbc);

            playLikeAnimation(dbc);
        }
    }

    /**
     * Without an image request the placeholder drawable is loaded directly; with one, the same
     * placeholder is passed along with the request.
     */
    public final void loadPicture(final ContactEntry dbc) {
        if (dbc.getImageRequest() != null) {
            ImageLoader2.INSTANCE.loadRequestWithPlaceholder(imgVwPeopleAtPlaceCarousel, dbc.getImageRequest(), null, null, R.drawable.placeholder_small_profile);
        } else {
            ImageLoader.INSTANCE.loadResource(imgVwPeopleAtPlaceCarousel, R.drawable.placeholder_small_profile);
        }
    }

    /**
     * Most int getters go straight into setVisibility, setBackgroundColor or loadResource, so the
     * entry must already hold View visibility constants, a color int and drawable ids. The only
     * branches here are the account id "-1", the getRevision() == 0 avatar and the two animation
     * flags.
     */
    public void bindViews(final ContactEntry dbc) {
        // getName() must be non-null because it is trimmed before display.
        txtVwPeopleName.setText(dbc.getName().trim());
        txtVwAddress.setText(dbc.getEmail());

        vwPeopleAtPlaceChatBtn.setVisibility(dbc.getLevel());
        mImgVwBubble.setVisibility(dbc.getOrder2());
        ImageLoader.INSTANCE.loadResource(imgBtnChatIcon, dbc.getFlags());

        mVwPeopleAtPlaceAddAsFriend.setVisibility(dbc.getPriority3());
        // Uses the same isDeleted2 flag that decides whether the menu's add-as-friend item is
        // visible.
        mVwPeopleAtPlaceAddAsFriend.setEnabled(dbc.isDeleted2());

        ImageLoader.INSTANCE.loadResource(mImgPeopleAtPlaceAddAsFriend, dbc.getSequence());

        mVwPeopleAtPlaceLikeBtn.setVisibility(dbc.getOffset());
        // Enabled and clickable both follow isOnline, overwriting any disabled state left by
        // handleLikeClick on this view.
        mVwPeopleAtPlaceLikeBtn.setEnabled(dbc.isOnline());
        mVwPeopleAtPlaceLikeBtn.setClickable(dbc.isOnline());
        ImageLoader.INSTANCE.loadResource(imgBtnLikeIcon, dbc.getTotal());

        mVwPeopleAtPlaceIncognitoBtn.setVisibility(dbc.getHeight2());
        ImageLoader.INSTANCE.loadResource(mVwIncognitoIcon, dbc.getWidth());

        mPersonLikedMeContainer.setVisibility(dbc.getRevision());

        // 0 is View.VISIBLE, so the current user's avatar is loaded only when the container shown
        // above is visible.
        if (dbc.getRevision() == 0) {
            ImageLoader2.INSTANCE.loadRequestSimple(mImgVwUserAvatar, avatarOptions);
        }

        mVwCheckinTypeIndicator.setBackgroundColor(dbc.getTimestamp());

        // An account id of "-1" hides the border, but its drawable is still loaded either way;
        // getId() must be non-null.
        mImgVwCheckinTypeAvatarBorder.setVisibility((dbc.getAccount().getId().equals("-1")) ? View.GONE : View.VISIBLE);
        ImageLoader.INSTANCE.loadResource(mImgVwCheckinTypeAvatarBorder, dbc.getRowCount());

        // Label and separator share one visibility value, so they appear and disappear together.
        mTxtVwCheckinTypeLabel.setVisibility(dbc.getAttempts());
        mVwPeopleatplaceLabelSeparator.setVisibility(dbc.getAttempts());
        mTxtVwCheckinTypeLabel.setText(dbc.getTitle4());

        mImgVwMatchIcon.setVisibility(dbc.getThreshold());

        mLayExtraIconsContainer.setVisibility(dbc.getLineCount());

        mImgVwLinkedInIcon.setVisibility(dbc.getDuration());

        mImgVwIsMyReferral.setVisibility(dbc.getKind());

        // An account id of "-1" shows the invisible placeholder instead of a picture
        if (dbc.getAccount().getId().equals("-1")) {
            vwInvisibleImage.setVisibility(View.VISIBLE);
        } else {
            vwInvisibleImage.setVisibility(View.GONE);

            loadPicture(dbc);
        }

        // handleLikeClick sets these flags and the animation end handlers clear them, so a card
        // bound while a flag is still set shows its overlay at full alpha.
        if (dbc.isCameraOn()) {
            mLikeLottie.setVisibility(View.VISIBLE);
            mLikeLottie.setAlpha(1);
        } else {
            mLikeLottie.setVisibility(View.GONE);
        }

        if (dbc.isHandRaised()) {
            mMatchLottie.setVisibility(View.VISIBLE);
            mMatchLottie.setAlpha(1);
        } else {
            mMatchLottie.setVisibility(View.GONE);
        }

        // Listeners are attached again on every bind so the lambdas capture the current entry, not
        // one bound earlier to this holder.
        setClickListeners(dbc);
    }


    /**
     * Makes the like overlay visible before playLikeAnimation runs and records the orange heart on
     * the entry through setTotal.
     */
    public final void showLikeIcon(final ContactEntry dbc) {
        mLikeLottie.setVisibility(View.VISIBLE);

        dbc.setTotal(R.drawable.ic_hearth_orange_place);
        ImageLoader.INSTANCE.loadResource(imgBtnLikeIcon, R.drawable.ic_hearth_orange_place);
    }

    /**
     * Makes the match overlay visible and records the match drawable on the entry, like
     * showLikeIcon.
     */
    public final void showMatchIcon(final ContactEntry dbc) {
        mMatchLottie.setVisibility(View.VISIBLE);

        dbc.setTotal(R.drawable.ic_like_match);
        ImageLoader.INSTANCE.loadResource(imgBtnLikeIcon, R.drawable.ic_like_match);
    }


    /**
     * Uses the same branch order as handleLikeClick but sets both flags in every branch.
     * Afterwards exactly one of isCameraOn or isHandRaised is true, or neither when the like value
     * is true. Returns the same entry object it was given.
     */
    public final ContactEntry updateLikeState(final ContactEntry dbc) {
        if (GarveNexUtils.isTrue(dbc.getAccount().getLikeValue())) {
            dbc.setCameraOn(false);
            dbc.setHandRaised(false);
        } else if (GarveNexUtils.isTrue(dbc.getAccount().getPersonLikeMeIconEnabled())) {
            dbc.setHandRaised(true);
            dbc.setCameraOn(false);
        } else {
            dbc.setCameraOn(true);
            dbc.setHandRaised(false);
        }

        return dbc;
    }

    /**
     * Delegates to bindViews with no extra work.
     */
    public void bind(final ContactEntry dbc) {
        bindViews(dbc);
    }

    public final void setClickListeners(final ContactEntry dbc) {
        mVwPeopleAtPlaceAddAsFriend.setOnClickListener(v -> onAddAsFriendClicked(dbc, v));
        imgVwPeopleAtPlaceCarousel.setOnClickListener(v -> onImageClicked(dbc, v));

        vwPeopleAtPlaceChatBtn.setOnClickListener(v -> onChatClicked(dbc, v));
        mVwPeopleAtPlaceLikeBtn.setOnClickListener(v -> onLikeClicked(dbc, v));
        mVwPeopleAtPlaceIncognitoBtn.setOnClickListener(v -> onIncognitoClicked(dbc, v));
    }
}
