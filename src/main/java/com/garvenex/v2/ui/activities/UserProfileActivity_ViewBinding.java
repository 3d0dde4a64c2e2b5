/*
 * Connects a UserProfileActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up each id under source, casts it where the field needs a concrete type, and
 * stores it in the matching field of target. Seven clickable containers also get a debouncing
 * listener that forwards clicks to target.onViewClicked or target.onTabClicked, and each of those
 * views is kept in this object's own fields. unbind reverses this: it nulls every bound field on
 * the activity, detaches those seven listeners, and works only once per binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircularSeekBar;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. The constructor sets it and unbind clears it to null, and
     * unbind uses that null to detect a second call.
     */
    public UserProfileActivity target;

    /**
     * Each of these seven fields holds a view that received a click listener, so unbind can remove
     * the listener without looking the view up again. They are set in the constructor and nulled
     * right after their listener is removed.
     */
    public View likedContainerView;
    public View photosContainerView;
    public View infoContainerView;
    public View signinContainerView;
    public View likedByContainerView;
    public View followersButtonView;
    public View followedButtonView;
    /**
     * source is the root the lookups search. Every lookup is required, so an id missing from
     * source, or a typed lookup that finds a view of another class, makes the Utils call throw.
     * Binding then stops part way, with the earlier fields already assigned. The quoted strings
     * only name the field and method for that error message.
     */
    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        this.target = target;
        View view;

        target.mImgVwProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_user_profile_info_profile_picture, "field 'mImgVwProfilePicture'", RoundedImageView.class);
        target.mTxtVwUserName = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_user_name, "field 'mTxtVwUserName'", TextView.class);
        target.mTxtVwPeopleLikedYou = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_liked_you, "field 'mTxtVwPeopleLikedYou'", TextView.class);
        target.mTxtVwPeopleYouLiked = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_you_liked, "field 'mTxtVwPeopleYouLiked'", TextView.class);
        // Looked up untyped because the field is a plain View. The same view is stored on the
        // activity and in likedContainerView, so unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.lin_lay_liked_container, "field 'mLinLayLikedContainer' and method 'onViewClicked'");
        target.mLinLayLikedContainer = view;
        likedContainerView = view;
        // The anonymous listener captures the constructor's target parameter, not this.target. It
        // keeps calling the activity until unbind removes it. ButterKnife's debouncing listener
        // drops a click that arrives while an earlier debounced click is still waiting for its
        // reset on the main thread, so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTxtVwHomeTown = Utils.findRequiredViewAsType(source, R.id.txt_vw_hometown_other_user, "field 'mTxtVwHomeTown'", TextView.class);
        target.mLinLayUserProfileUserInfo = Utils.findRequiredViewAsType(source, R.id.lin_lay_user_profile_user_info, "field 'mLinLayUserProfileUserInfo'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_user_profile_info, "field 'mTabLayout'", TabLayout.class);
        target.mVwPager = Utils.findRequiredViewAsType(source, R.id.vw_pager_user_profile_info, "field 'mVwPager'", ViewPager.class);
        target.mConLayRootView = Utils.findRequiredView(source, R.id.con_lay_user_profile_info_root_view, "field 'mConLayRootView'");
        target.mLoadingProfilePic = Utils.findRequiredViewAsType(source, R.id.lottie_profile_pic_loading, "field 'mLoadingProfilePic'", LottieAnimationView.class);
        target.mImgVwUserProfileInfoPhotosIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_user_profile_info_photos_icon, "field 'mImgVwUserProfileInfoPhotosIcon'", ImageView.class);
        target.mTxtVwUserProfileInfoPhotos = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_photos, "field 'mTxtVwUserProfileInfoPhotos'", TextView.class);
        // Looked up untyped first, and then castView checks that it is a LinearLayout for the
        // activity field. The raw View is kept for the listener. A view of any other class here
        // makes castView throw.
        view = Utils.findRequiredView(source, R.id.lin_lay_user_profile_info_photos_container, "field 'mLinLayUserProfileInfoPhotosContainer' and method 'onTabClicked'");
        target.mLinLayUserProfileInfoPhotosContainer = Utils.castView(view, R.id.lin_lay_user_profile_info_photos_container, "field 'mLinLayUserProfileInfoPhotosContainer'", LinearLayout.class);
        photosContainerView = view;
        // The photos, info and signin containers all forward to onTabClicked. The clicked view
        // passed in is the only thing that tells the three tab calls apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTabClicked(view);
            }
        });
        target.mImgVwUserProfileInfoInfoIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_user_profile_info_info_icon, "field 'mImgVwUserProfileInfoInfoIcon'", ImageView.class);
        target.mTxtVwUserProfileInfoInfo = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_info, "field 'mTxtVwUserProfileInfoInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_lay_user_profile_info_info_container, "field 'mLinLayUserProfileInfoInfoContainer' and method 'onTabClicked'");
        target.mLinLayUserProfileInfoInfoContainer = Utils.castView(view, R.id.lin_lay_user_profile_info_info_container, "field 'mLinLayUserProfileInfoInfoContainer'", LinearLayout.class);
        infoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTabClicked(view);
            }
        });
        target.mImgVwUserProfileInfoSigninIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_user_profile_info_signin_icon, "field 'mImgVwUserProfileInfoSigninIcon'", ImageView.class);
        target.mTxtVwUserProfileInfoSignin = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_signin, "field 'mTxtVwUserProfileInfoSignin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_lay_user_profile_info_signin_container, "field 'mLinLayUserProfileInfoSigninContainer' and method 'onTabClicked'");
        target.mLinLayUserProfileInfoSigninContainer = Utils.castView(view, R.id.lin_lay_user_profile_info_signin_container, "field 'mLinLayUserProfileInfoSigninContainer'", LinearLayout.class);
        signinContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTabClicked(view);
            }
        });
        target.mCircularSeekBar = Utils.findRequiredViewAsType(source, R.id.circular_seek_bar, "field 'mCircularSeekBar'", CircularSeekBar.class);
        target.mFloatBtnUserProfilePhotos = Utils.findRequiredViewAsType(source, R.id.float_btn_user_profile_photos, "field 'mFloatBtnUserProfilePhotos'", FloatingActionMenu.class);
        // mPhotosFooter is stored as a plain View, like mConLayRootView and the other untyped
        // lookups, so no type check runs for it.
        target.mPhotosFooter = Utils.findRequiredView(source, R.id.lin_lay_user_profile_photos_footer, "field 'mPhotosFooter'");
        target.mAddEmailFloatingBtn = Utils.findRequiredViewAsType(source, R.id.add_email, "field 'mAddEmailFloatingBtn'", FloatingActionButton.class);
        target.mAddPhoneFloatingBtn = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'mAddPhoneFloatingBtn'", FloatingActionButton.class);
        target.mImgBtnDeleteProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_btn_delete_profile_picture, "field 'mImgBtnDeleteProfilePicture'", ImageButton.class);
        target.mBtnMakePrimary = Utils.findRequiredViewAsType(source, R.id.btn_make_primary, "field 'mBtnMakePrimary'", Button.class);
        target.mBtnCancelProfilePictures = Utils.findRequiredViewAsType(source, R.id.btn_cancel_profile_pictures, "field 'mBtnCancelProfilePictures'", Button.class);
        target.mBtnAddPhotoFromGallery = Utils.findRequiredViewAsType(source, R.id.btn_add_photo_from_gallery, "field 'mBtnAddPhotoFromGallery'", FloatingActionButton.class);
        target.mBtnAddPhotoFromCamera = Utils.findRequiredViewAsType(source, R.id.btn_add_photo_from_camera, "field 'mBtnAddPhotoFromCamera'", FloatingActionButton.class);
        target.mBtnUserInfoCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_user_profile_info, "field 'mBtnUserInfoCancel'", Button.class);
        target.mBtnUserInfoDone = Utils.findRequiredViewAsType(source, R.id.btn_done_user_profile_info, "field 'mBtnUserInfoDone'", Button.class);
        // Uses a different id from mImgVwProfilePicture, so the two RoundedImageView fields point
        // at distinct views.
        target.mProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_like_user_picture, "field 'mProfilePicture'", RoundedImageView.class);
        target.mMyLikeContainer = Utils.findRequiredView(source, R.id.lin_lay_likes_container, "field 'mMyLikeContainer'");
        target.mMyFollowContainer = Utils.findRequiredView(source, R.id.vw_user_profile_info_people_followed_you, "field 'mMyFollowContainer'");
        target.mMyFollowersCounter = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_followed_you, "field 'mMyFollowersCounter'", AppCompatTextView.class);
        target.mMyFollowCounter = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_you_followed, "field 'mMyFollowCounter'", AppCompatTextView.class);
        target.mOtherContainer = Utils.findRequiredView(source, R.id.vw_user_profile_info_other, "field 'mOtherContainer'");
        target.mInfoFooter = Utils.findRequiredView(source, R.id.footer_user_profile_info, "field 'mInfoFooter'");
        // The liked-by, followers and followed views share onViewClicked with the liked container,
        // four views in all. The handler receives the clicked view to distinguish them.
        view = Utils.findRequiredView(source, R.id.lin_lay_liked_by_container, "field 'mLinLayLikedByContainer' and method 'onViewClicked'");
        target.mLinLayLikedByContainer = view;
        likedByContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mFloatBtnUserProfileAddContacts = Utils.findRequiredViewAsType(source, R.id.fab_btn_add_contacts, "field 'mFloatBtnUserProfileAddContacts'", FloatingActionMenu.class);
        view = Utils.findRequiredView(source, R.id.lin_lay_follow_left, "field 'mMyFollowersBtn' and method 'onViewClicked'");
        target.mMyFollowersBtn = view;
        followersButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_lay_follow_right, "field 'mMyFollowedBtn' and method 'onViewClicked'");
        target.mMyFollowedBtn = view;
        followedButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mVwShareClickableArea = Utils.findRequiredView(source, R.id.vw_share_clickable_area, "field 'mVwShareClickableArea'");
        // Last lookup. The field's type is the AndroidX Toolbar, so a framework
        // android.widget.Toolbar in the layout would fail this cast.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.user_profile_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    /**
     * May be called once per binding, after the constructor has completed.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so the field can be cleared before the views are released.
        // The null check makes a second call throw instead of returning quietly.
        UserProfileActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent, so any later unbind throws.
        this.target = null;

        // Drops the activity's references to the view tree. Activity code that reads these fields
        // after unbind gets null.
        target.mImgVwProfilePicture = null;
        target.mTxtVwUserName = null;
        target.mTxtVwPeopleLikedYou = null;
        target.mTxtVwPeopleYouLiked = null;
        target.mLinLayLikedContainer = null;
        target.mTxtVwHomeTown = null;
        target.mLinLayUserProfileUserInfo = null;
        target.mTabLayout = null;
        target.mVwPager = null;
        target.mConLayRootView = null;
        target.mLoadingProfilePic = null;
        target.mImgVwUserProfileInfoPhotosIcon = null;
        target.mTxtVwUserProfileInfoPhotos = null;
        target.mLinLayUserProfileInfoPhotosContainer = null;
        target.mImgVwUserProfileInfoInfoIcon = null;
        target.mTxtVwUserProfileInfoInfo = null;
        target.mLinLayUserProfileInfoInfoContainer = null;
        target.mImgVwUserProfileInfoSigninIcon = null;
        target.mTxtVwUserProfileInfoSignin = null;
        target.mLinLayUserProfileInfoSigninContainer = null;
        target.mCircularSeekBar = null;
        target.mFloatBtnUserProfilePhotos = null;
        target.mPhotosFooter = null;
        target.mAddEmailFloatingBtn = null;
        target.mAddPhoneFloatingBtn = null;
        target.mImgBtnDeleteProfilePicture = null;
        target.mBtnMakePrimary = null;
        target.mBtnCancelProfilePictures = null;
        target.mBtnAddPhotoFromGallery = null;
        target.mBtnAddPhotoFromCamera = null;
        target.mBtnUserInfoCancel = null;
        target.mBtnUserInfoDone = null;
        target.mProfilePicture = null;
        target.mMyLikeContainer = null;
        target.mMyFollowContainer = null;
        target.mMyFollowersCounter = null;
        target.mMyFollowCounter = null;
        target.mOtherContainer = null;
        target.mInfoFooter = null;
        target.mLinLayLikedByContainer = null;
        target.mFloatBtnUserProfileAddContacts = null;
        target.mMyFollowersBtn = null;
        target.mMyFollowedBtn = null;
        target.mVwShareClickableArea = null;
        target.mToolbar = null;

        // Removing the listeners is what cuts the path from these views back to the activity,
        // because each listener holds the constructor's target rather than this.target. Each view
        // field is then nulled so this binding also lets go of the view.
        likedContainerView.setOnClickListener(null);
        likedContainerView = null;
        photosContainerView.setOnClickListener(null);
        photosContainerView = null;
        infoContainerView.setOnClickListener(null);
        infoContainerView = null;
        signinContainerView.setOnClickListener(null);
        signinContainerView = null;
        likedByContainerView.setOnClickListener(null);
        likedByContainerView = null;
        followersButtonView.setOnClickListener(null);
        followersButtonView = null;
        followedButtonView.setOnClickListener(null);
        followedButtonView = null;
    }
}
