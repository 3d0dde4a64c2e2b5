/*
 * Shows one person row in a RecyclerView, filled from a JobItem, with like, chat, add-friend and
 * overflow-menu controls. The constructor binds the view fields through ButterKnife. bindItem then
 * sets visibility, text, images and the like state from the item, and setClickListeners wires the
 * other controls to handlers that forward the item to the PeopleInteractionListener. A like tap
 * disables the like button, notifies the listener and calls applyLikeState, which either fades the
 * Lottie overlay upward or plays the Lottie animation; the animation end callbacks enable the
 * button again. Both popup menus are built on each tap and send the chosen entry back through the
 * listener.
 */
package com.garvenex.v2.ui.viewholders;

import android.animation.Animator;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.garvenex.android.R;

import unnamed.FriendActionModels;
import unnamed.FriendRelation;
import unnamed.ImageLoader;
import unnamed.JobItem;
import unnamed.PeopleInteractionAdapter;
import unnamed.Person;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;

public class PeopleInteractionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_btn_like_icon)
    public ImageView imgBtnLikeIcon;
    @BindView(R.id.lottie_like_person_btn)
    public RelativeLayout mBtnLottieLikePerson;
    @BindView(R.id.img_btn_chat_icon)
    public ImageButton mImgBtnChatIcon;
    @BindView(R.id.vw_menu_three_dots)
    public LinearLayout mVwMenuThreeDots;
    /**
     * Set once from the constructor and not bound by ButterKnife. Several handlers skip their call
     * when it is null.
     */
    public PeopleInteractionAdapter.PeopleInteractionListener actionListener;
    @BindView(R.id.img_vw_matched_heart)
    public ImageView mImgVwMatchedHeart;
    /**
     * The overlay that both like paths animate: applyLikeState either fades it or plays it.
     */
    @BindView(R.id.lottie_like_person_peopleatplace)
    public LottieAnimationView mLikeLottie;
    @BindView(R.id.txt_vw_user_event_confirm_attendance)
    public TextView mTxtVwUserConfirmAttendance;
    @BindView(R.id.txt_vw_user_event_status)
    public TextView mTxtVwUserEventStatus;
    @BindView(R.id.txt_vw_likes_timestamp)
    public TextView mTxtVwEventTimestamp;
    @BindView(R.id.img_vw_album_likes_picture)
    public ImageView mImgVwAvatar;
    @BindView(R.id.txt_vw_add_friend)
    public ImageView mImgVwAddFriend;
    @BindView(R.id.vw_liked_list_add_asfriend_btn)
    public RelativeLayout mVwInteractionsListAddAsfriendBtn;
    @BindView(R.id.txt_vw_author_name)
    public TextView mTxtVwUserName;
    /**
     * Declared as a plain View, so the binding class looks it up without a type check.
     */
    @BindView(R.id.rel_lay_author_info)
    public View mRootVw;

    public PeopleInteractionViewHolder(View itemView, PeopleInteractionAdapter.PeopleInteractionListener actionListener) {
        super(itemView);
        // Assigns every @BindView field from itemView; until this runs those fields are null, so
        // it must come before any other call.
        ButterKnife.bind(this, itemView);
        this.actionListener = actionListener;
    }

    /**
     * Each lambda captures item, so this must run again whenever the holder shows another item, or
     * taps report the old one. The like button's listener is set in bindItem instead.
     */
    public void setClickListeners(JobItem item) {
        mImgVwAddFriend.setOnClickListener(view -> onAddFriendClick(item, view));
        mImgBtnChatIcon.setOnClickListener(view -> onChatClick(item, view));
        mRootVw.setOnClickListener(view -> onRootClick(item, view));
        mImgVwAvatar.setOnClickListener(view -> onAvatarClick(item, view));
        mTxtVwUserConfirmAttendance.setOnClickListener(view -> onConfirmAttendanceClick(item, view));
        mVwMenuThreeDots.setOnClickListener(view -> onThreeDotsClick(item, view));
    }

    public void bindItem(JobItem item) {
        // The item's int getters used with setVisibility here and below must hold View.VISIBLE,
        // INVISIBLE or GONE.
        mImgVwMatchedHeart.setVisibility(item.getType());
        // getRank is used as a drawable resource id.
        ImageLoader.getInstance().showResource(mImgVwAddFriend, item.getRank());
        FriendRelation friendRelation = item.getDetails();
        // The add-friend icon is disabled only while a relation exists and is pending; a null
        // relation leaves it enabled.
        if (friendRelation != null) {
            if (FriendActionModels.isPending(friendRelation)) {
                mImgVwAddFriend.setEnabled(false);
            } else {
                mImgVwAddFriend.setEnabled(true);
            }
        } else {
            mImgVwAddFriend.setEnabled(true);
        }
        mVwInteractionsListAddAsfriendBtn.setVisibility(item.getIndex());
        mTxtVwUserName.setText(item.getTitle());
        setLikeClickListener(item);
        // getCompany may be null, in which case updateLikeButton leaves the like button as the
        // previous bind left it.
        updateLikeButton(item.getCompany(), item.isExpanded());
        mImgBtnChatIcon.setVisibility(item.getMinCount());
        mVwMenuThreeDots.setVisibility(item.getQuantity());
        // With a null callback there is no placeholder if the load fails.
        ImageLoader.getInstance().loadImage(mImgVwAvatar, item.getImageRequest(), null);
        imgBtnLikeIcon.setVisibility(item.getMaxCount());
        // Expanded rows below may override this visibility and text.
        mTxtVwEventTimestamp.setVisibility(item.getPriority());
        mTxtVwEventTimestamp.setText(item.getSubtitleText());

        // isExpanded false gives a plain row with no status or attendance views. true gives an
        // event row with the name in the label colour.
        if (!item.isExpanded()) {
            mTxtVwUserConfirmAttendance.setVisibility(View.GONE);
            mTxtVwUserEventStatus.setVisibility(View.GONE);
            mTxtVwUserName.setTextColor(mTxtVwUserName.getContext().getResources().getColor(R.color.garvenex_dark_text_color));
        } else {
            mTxtVwUserName.setTextColor(mTxtVwUserName.getContext().getResources().getColor(R.color.people_at_place_label));
            // For isEnabled rows a fixed organizer label replaces both the status and the
            // timestamp.
            if (item.isEnabled()) {
                mTxtVwUserConfirmAttendance.setVisibility(View.GONE);
                mTxtVwUserEventStatus.setVisibility(View.VISIBLE);
                mTxtVwUserEventStatus.setText(R.string.lbl_organizer);
                mTxtVwUserEventStatus.setTextColor(mTxtVwUserEventStatus.getContext().getResources().getColor(R.color.people_at_place_label));
                mTxtVwEventTimestamp.setVisibility(View.GONE);
            } else {
                // getViewType is also a visibility constant.
                mTxtVwUserConfirmAttendance.setVisibility(item.getViewType());
                // a hidden status label (GONE) shows the timestamp in its place
                if (item.getCount() == 8) {
                    mTxtVwUserEventStatus.setVisibility(View.GONE);
                    mTxtVwEventTimestamp.setVisibility(View.VISIBLE);
                    mTxtVwEventTimestamp.setText(item.getSubtitleText());
                } else {
                    mTxtVwEventTimestamp.setVisibility(View.GONE);
                    // The text is kept current even though the timestamp is hidden.
                    mTxtVwEventTimestamp.setText(item.getSubtitleText());
                    mTxtVwUserEventStatus.setVisibility(View.VISIBLE);
                    mTxtVwUserEventStatus.setText(item.getLabel());
                    // getWidth is used as a colour int, not a dimension.
                    mTxtVwUserEventStatus.setTextColor(item.getWidth());
                }
            }
        }
    }

    private void onThreeDotsClick(JobItem item, View view) {
        showThreeDotsMenu(item);
    }

    private void onAddFriendClick(JobItem item, View view) {
        // The listener is told before the popup is built. showAddFriendMenu shows nothing unless
        // the listener, the item and its company are all non-null.
        actionListener.onNotificationPermissionRequired();
        showAddFriendMenu(item);
    }

    private void onChatClick(JobItem item, View view) {
        if (actionListener != null) {
            actionListener.onEventClick(item);
        }
    }

    private void onRootClick(JobItem item, View view) {
        if (actionListener != null) {
            actionListener.onUserClick(item);
        }
    }

    private void onAvatarClick(JobItem item, View view) {
        if (actionListener != null) {
            actionListener.onUserImageClick(item);
        }
    }

    private void onConfirmAttendanceClick(JobItem item, View view) {
        if (actionListener != null) {
            actionListener.onItemClick(item);
        }
    }

    /**
     * Runs as the start action of createLikeAnimator, so the icon turns grey as the overlay begins
     * to fade.
     */
    private void setGreyHeartIcon() {
        ImageLoader.getInstance().showResource(imgBtnLikeIcon, R.drawable.heart_grey_large);
    }

    /**
     * The && evaluates getCompany only for expanded items. A mutual like gets the match icon;
     * every other case shows the overlay with the orange heart.
     */
    public final void bindLikeIcon(JobItem item) {
        if (item.isExpanded() && item.getCompany().hasAlreadyLikedMe()) {
            ImageLoader.getInstance().showResource(imgBtnLikeIcon, R.drawable.ic_like_match);
        } else {
            mLikeLottie.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().showResource(imgBtnLikeIcon, R.drawable.ic_heart_orange_large);
        }
    }

    /**
     * The condition below reduces to isEnabledForLike or getAlreadyLikedThePerson. For example, a
     * person who can't be liked but is already liked stays visible with the orange heart, or with
     * the match icon when enable9 is true and they liked back. Neither flag set hides the button.
     * enable9 is unboxed at the match check, so it must be non-null when that line is reached.
     */
    public final void updateLikeButton(Person person, Boolean enable9) {
        if (person != null) {
            if (person.isEnabledForLike() || (!person.isEnabledForLike() && person.getAlreadyLikedThePerson())) {
                mBtnLottieLikePerson.setEnabled(true);
                mBtnLottieLikePerson.setClickable(true);
                if (enable9 && person.getAlreadyLikedThePerson() && person.hasAlreadyLikedMe()) {
                    ImageLoader.getInstance().showResource(imgBtnLikeIcon, R.drawable.ic_like_match);
                } else {
                    ImageLoader.getInstance().showResource(imgBtnLikeIcon, person.getAlreadyLikedThePerson() ?
                            R.drawable.ic_heart_orange_large : R.drawable.heart_grey_large);
                }
                mBtnLottieLikePerson.setVisibility(View.VISIBLE);
            } else {
                mBtnLottieLikePerson.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both handlers disable the button, call onToggleFollowClick and then applyLikeState.
     */
    public final void setLikeClickListener(JobItem item) {
        if (item.isFavorite()) {
            mBtnLottieLikePerson.setOnClickListener(view -> onLikeClicked(item, view));
        } else {
            mBtnLottieLikePerson.setOnClickListener(view -> onAlternateLikeClicked(item, view));
        }
    }

    /**
     * The follow entry shows only when the person is not yet followed and following is enabled.
     * The already-following entry shows only when they are followed.
     */
    public final void showAddFriendMenu(JobItem item) {
        if (actionListener != null && item != null && item.getCompany() != null) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(mImgVwAddFriend.getContext(), R.style.PopupMenu);
            PopupMenu popupMenu = new PopupMenu(themedContext, mImgVwAddFriend);
            popupMenu.getMenuInflater().inflate(R.menu.add_contact_actions, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.menu_follow).setVisible(
                    !item.getCompany().isAlreadyFollowedThePerson() && item.getCompany().isEnabledForFollow());
            popupMenu.getMenu().findItem(R.id.menu_already_following).setVisible(item.getCompany().isAlreadyFollowedThePerson());
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(menuItem -> onAddContactMenuItemClick(item, menuItem));
        }
    }

    /**
     * menu_already_following and any other id fall to default and do nothing. Returning false
     * reports the click as not consumed.
     */
    private boolean onAddContactMenuItemClick(JobItem item, MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.menu_follow:
                if (actionListener != null) {
                    actionListener.onFollowClick(item);
                }
                break;

            case R.id.menu_add_as_friend:
                if (actionListener != null) {
                    actionListener.onOptionsClick(item);
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * item is not null-checked here. isSelected shows exactly one of the follow and unfollow
     * entries.
     */
    public final void showThreeDotsMenu(JobItem item) {
        ContextThemeWrapper themedContext = new ContextThemeWrapper(mVwMenuThreeDots.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(themedContext, mVwMenuThreeDots);
        popupMenu.getMenuInflater().inflate(R.menu.follow_item_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> onFollowMenuItemClick(item, menuItem));
        popupMenu.getMenu().findItem(R.id.item_follow).setVisible(item.isSelected());
        popupMenu.getMenu().findItem(R.id.item_unfollow).setVisible(!item.isSelected());
        popupMenu.show();
    }

    private boolean onFollowMenuItemClick(JobItem item, MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.item_follow:
                if (actionListener != null) {
                    actionListener.onFollowBackClick(item);
                }
                break;

            case R.id.item_unfollow:
                if (actionListener != null) {
                    actionListener.onUnfollowClick(item);
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * The button is disabled before the listener is notified so a second tap is ignored while the
     * animation runs.
     */
    private void onAlternateLikeClicked(JobItem item, View view) {
        mBtnLottieLikePerson.setEnabled(false);
        mBtnLottieLikePerson.setClickable(false);
        actionListener.onToggleFollowClick(item);
        applyLikeState(item);
    }

    private void onLikeClicked(JobItem item, View view) {
        mBtnLottieLikePerson.setEnabled(false);
        mBtnLottieLikePerson.setClickable(false);
        actionListener.onToggleFollowClick(item);
        applyLikeState(item);
    }

    /**
     * Both end actions enable the button and reset translationY to 0, so the next fade starts from
     * rest. resetLikeButton also hides the button.
     */
    public final void setAnimationEndAction(JobItem item, ViewPropertyAnimator viewPropertyAnimator) {
        // the button is hidden afterwards when the person can no longer be liked
        if (GarveNexUtils.isFalseOrNull(item.getCompany().isEnabledForLike())) {
            viewPropertyAnimator.withEndAction(this::resetLikeButton);
        } else {
            viewPropertyAnimator.withEndAction(this::enableLikeButton);
        }
    }

    /**
     * Returns the animator unstarted so the caller can attach an end action first. It fades the
     * overlay to alpha 0 while moving it up 200 px over 400 ms.
     */
    public final ViewPropertyAnimator createLikeAnimator(JobItem item) {
        mLikeLottie.setVisibility(View.VISIBLE);
        ViewPropertyAnimator translateAnim = mLikeLottie.animate();
        translateAnim
                .setDuration(400)
                .alpha(0f)
                .translationY(-200f)
                .withStartAction(this::setGreyHeartIcon);
        return translateAnim;
    }

    public final void playLikeAnimation() {
        // A previous fade can leave alpha at 0, so it is restored before playing.
        mLikeLottie.setAlpha(1f);
        // The listener removes itself on end or cancel, so repeated likes don't stack listeners.
        mLikeLottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mLikeLottie.removeAnimatorListener(this);
                mLikeLottie.setVisibility(View.GONE);
                mBtnLottieLikePerson.setEnabled(true);
                mBtnLottieLikePerson.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mLikeLottie.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mLikeLottie.playAnimation();
    }

    /**
     * The liked flag is read after the listener was notified. If it is true, the fade runs;
     * otherwise the icon is set and the Lottie plays, except for a mutual like on an expanded
     * item, which matches bindLikeIcon's match branch.
     */
    public final void applyLikeState(JobItem item) {
        mBtnLottieLikePerson.setEnabled(false);
        mBtnLottieLikePerson.setClickable(false);
        if (GarveNexUtils.isTrue(item.getCompany().getAlreadyLikedThePerson())) {
            ViewPropertyAnimator translateAnim = createLikeAnimator(item);
            setAnimationEndAction(item, translateAnim);
            translateAnim.start();
        } else {
            bindLikeIcon(item);
            if (!(item.isExpanded() && item.getCompany().hasAlreadyLikedMe())) {
                playLikeAnimation();
            }
        }
    }

    /**
     * INVISIBLE keeps the button's layout space, unlike the GONE used in updateLikeButton.
     */
    private void resetLikeButton() {
        mBtnLottieLikePerson.setVisibility(View.INVISIBLE);
        mLikeLottie.setTranslationY(0);
        mBtnLottieLikePerson.setEnabled(true);
        mBtnLottieLikePerson.setClickable(true);
    }

    private void enableLikeButton() {
        mBtnLottieLikePerson.setEnabled(true);
        mBtnLottieLikePerson.setClickable(true);
        mLikeLottie.setTranslationY(0);
    }
}
