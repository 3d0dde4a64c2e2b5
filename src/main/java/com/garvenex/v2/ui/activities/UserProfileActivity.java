/*
 * Runs the signed-in user's own profile screen: a three-page ViewPager (photos, info, sign-in
 * contacts), a profile picture with a loading animation and a completion ring, and follow and like
 * counters. The activity is the UserProfileView of a ProfileConnectionsPresenter created in
 * onCreate. The presenter receives loadUser and the onStart, onStop and onDestroy calls, and
 * pushes results back through the update and show methods, most of which go through runOnUiThread.
 * Two page-change listeners react to each tab switch: one swaps floating menus and footers, the
 * other recolours the tab headers. profilePhoto stays null until a picture loads and then feeds
 * the fullscreen viewer and the follower screens.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.UserProfileInfoInfoFragment;
import com.garvenex.widget.CircularSeekBar;

import java.util.List;

import unnamed.ActionType;
import unnamed.BaseActivity;
import unnamed.DatePickerFragment;
import unnamed.VersionUtil;
import unnamed.ImageLoader;
import unnamed.ProfilePicture;
import unnamed.ContactEntry;
import unnamed.GarveNexUtils;
import unnamed.Person;
import unnamed.UserProfilePresenter;
import kotlin.Unit;
import unnamed.SessionManager;
import unnamed.ImageRequest;
import unnamed.UserProfileView;
import unnamed.ProfileConnectionsPresenter;
import unnamed.ArabicHelper;
import unnamed.EventFactory;
import androidx.core.content.ContextCompat;
import unnamed.ProfilePagerAdapter;

public class UserProfileActivity extends BaseActivity
        implements DatePickerFragment.OnDateValidityListener, UserProfileView {

    /**
     * Static forwarders used by the onCreate page listener; each only calls the matching instance
     * method on the activity it is given.
     */
    public static void showPhotosTab(UserProfileActivity userProfileActivity ) {
        userProfileActivity.showPhotosFooter();
    }

    public static void hidePhotosControls(UserProfileActivity userProfileActivity ){
        userProfileActivity.hidePhotoAndContactButtons();
    }

    public static void showInfoTab(UserProfileActivity userProfileActivity ){
        userProfileActivity.showInfoFooter();
    }

    public static void showAddContactsTab(UserProfileActivity userProfileActivity ){
        userProfileActivity.showAddContactsControls();
    }

    /**
     * Forwards to setTabInactive, which greys the tab's text and replaces its icon with
     * resourceId.
     */
    public static void updateTabIcon(UserProfileActivity userProfileActivity,
                                int resourceId, TextView textView,ImageView imageView ){
        userProfileActivity.setTabInactive(resourceId, textView, imageView );
    }

    @BindView(R.id.vw_pager_user_profile_info) public ViewPager mVwPager;

    @BindView(R.id.user_profile_toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.txt_vw_hometown_other_user)
    public TextView mTxtVwHomeTown;

    @BindView(R.id.lin_lay_liked_by_container)
    public View mLinLayLikedByContainer;

    @BindView(R.id.txt_vw_user_profile_info_people_liked_you) public TextView mTxtVwPeopleLikedYou;

    @BindView(R.id.lin_lay_liked_container)
    public View mLinLayLikedContainer;

    @BindView(R.id.txt_vw_user_profile_info_people_you_liked)
    public TextView mTxtVwPeopleYouLiked;

    /**
     * Completion ring animated over 1500 ms; it gets a click listener, opening the fullscreen
     * photo, only once a profile picture has loaded.
     */
    @BindView(R.id.circular_seek_bar)
    public CircularSeekBar mCircularSeekBar;

    /**
     * Loading animation over the picture; initPager halves its playback speed, and it is hidden
     * again on load success or failure.
     */
    @BindView(R.id.lottie_profile_pic_loading)
    public LottieAnimationView mLoadingProfilePic;

    @BindView(R.id.btn_make_primary)
    public Button mBtnMakePrimary;

    @BindView(R.id.btn_cancel_profile_pictures)
    public Button mBtnCancelProfilePictures;

    @BindView(R.id.btn_add_photo_from_gallery)
    public FloatingActionButton mBtnAddPhotoFromGallery;

    @BindView(R.id.btn_add_photo_from_camera)
    public FloatingActionButton mBtnAddPhotoFromCamera;

    /**
     * At most one of these two menus is faded in per tab: the photos menu on the photos tab, the
     * contacts menu on the sign-in tab, neither on the info tab.
     */
    @BindView(R.id.float_btn_user_profile_photos) public FloatingActionMenu mFloatBtnUserProfilePhotos;
    @BindView(R.id.fab_btn_add_contacts) public FloatingActionMenu mFloatBtnUserProfileAddContacts;

    @BindView(R.id.txt_vw_user_profile_info_user_name) public TextView mTxtVwUserName;

    @BindView(R.id.img_vw_user_profile_info_profile_picture)
    public RoundedImageView mImgVwProfilePicture;

    @BindView(R.id.btn_cancel_user_profile_info)
    public Button mBtnUserInfoCancel;

    @BindView(R.id.btn_done_user_profile_info) public Button mBtnUserInfoDone;

    @BindView(R.id.con_lay_user_profile_info_root_view) public View mConLayRootView;

    /**
     * Photos footer shows on the photos tab and the info footer on the info tab; both are hidden
     * on the sign-in tab.
     */
    @BindView(R.id.lin_lay_user_profile_photos_footer) public View mPhotosFooter;
    @BindView(R.id.footer_user_profile_info)  public View mInfoFooter;

    @BindView(R.id.img_btn_delete_profile_picture) public ImageButton mImgBtnDeleteProfilePicture;

    /**
     * Smaller picture view that receives profilePhotoRequest after the actual-size image has
     * loaded into mImgVwProfilePicture.
     */
    @BindView(R.id.img_vw_like_user_picture)
    public RoundedImageView mProfilePicture;

    @BindView(R.id.add_email)
    public FloatingActionButton mAddEmailFloatingBtn;

    @BindView(R.id.add_phone)
    public FloatingActionButton mAddPhoneFloatingBtn;

    @BindView(R.id.tab_layout_user_profile_info)
    public TabLayout mTabLayout;

    @BindView(R.id.lin_lay_user_profile_info_info_container)
    public LinearLayout mLinLayUserProfileInfoInfoContainer;

    @BindView(R.id.lin_lay_user_profile_info_signin_container)
    public LinearLayout mLinLayUserProfileInfoSigninContainer;

    @BindView(R.id.lin_lay_user_profile_info_photos_container)
    public LinearLayout mLinLayUserProfileInfoPhotosContainer;

    @BindView(R.id.lin_lay_user_profile_user_info)
    public LinearLayout mLinLayUserProfileUserInfo;

    @BindView(R.id.txt_vw_user_profile_info_info)
    public TextView mTxtVwUserProfileInfoInfo;

    @BindView(R.id.txt_vw_user_profile_info_photos)
    public TextView mTxtVwUserProfileInfoPhotos;

    @BindView(R.id.txt_vw_user_profile_info_signin)
    public TextView mTxtVwUserProfileInfoSignin;

    @BindView(R.id.img_vw_user_profile_info_info_icon)
    public ImageView mImgVwUserProfileInfoInfoIcon;

    @BindView(R.id.img_vw_user_profile_info_photos_icon)
    public ImageView mImgVwUserProfileInfoPhotosIcon;

    @BindView(R.id.img_vw_user_profile_info_signin_icon)
    public ImageView mImgVwUserProfileInfoSigninIcon;

    @BindView(R.id.vw_user_profile_info_people_followed_you)
    public View mMyFollowContainer;

    @BindView(R.id.lin_lay_follow_right)
    public View mMyFollowedBtn;

    @BindView(R.id.txt_vw_user_profile_info_people_you_followed)
    public AppCompatTextView mMyFollowCounter;

    @BindView(R.id.lin_lay_follow_left)
    public View mMyFollowersBtn;

    @BindView(R.id.txt_vw_user_profile_info_people_followed_you)
    public AppCompatTextView mMyFollowersCounter;

    @BindView(R.id.lin_lay_likes_container)
    public View mMyLikeContainer;

    @BindView(R.id.vw_user_profile_info_other)
    public View mOtherContainer;

    @BindView(R.id.vw_share_clickable_area) public View mVwShareClickableArea;

    /**
     * Declared as the interface but built as ProfileConnectionsPresenter in initPresenter; null
     * until onCreate reaches that call, so click handlers must not fire earlier.
     */
    public UserProfilePresenter presenter;
    /**
     * Person holding only the session user id, built in initUser and passed to presenter.loadUser.
     */
    public Person currentUser;

    public ProfilePagerAdapter pagerAdapter;
    /**
     * Null until onProfilePictureLoaded runs; openFullscreenImage checks for that, while the
     * follower screens receive it as the "user" extra even if it is still null.
     */
    public ProfilePicture profilePhoto;

    /**
     * Colour resource ids, not colour values: they are resolved with ContextCompat.getColor for
     * the buttons and sent as extras under toolbar_color_key and status_bar_color_key.
     */
    public int toolbarColor = R.color.settings_color;
    public int statusBarColor = R.color.settings_color_dark;
    /**
     * Records the last selected tab; only the onCreate page listener writes it.
     */
    public int currentTabPosition = ProfilePagerAdapter.TAB_PHOTOS;


    private void onProfilePictureClicked(View view) {
        openFullscreenImage();
    }



    private void onSeekBarClicked(View view) {
        openFullscreenImage();
    }


    /**
     * Returns Unit.INSTANCE because ImageLoader takes Kotlin function callbacks. Stores the photo,
     * stops the loader, and only now attaches the click listeners, so the picture and ring cannot
     * open a fullscreen view before a picture exists.
     */
    private Unit onProfilePictureLoaded(final ProfilePicture profilePhoto,final ImageRequest profilePhotoRequest ,
                                               Bitmap bitmap ) {
        this.profilePhoto = profilePhoto;

                    mLoadingProfilePic.cancelAnimation();
                    mLoadingProfilePic.setVisibility(View.GONE);
                    mImgVwProfilePicture
                            .setOnClickListener(view -> onProfilePictureClicked(view));
                    mCircularSeekBar.setOnClickListener(view -> onSeekBarClicked(view));
                    displayProfilePicture(profilePhotoRequest);

        return Unit.INSTANCE;
    }

    /**
     * On failure only the loader is hidden; no click listeners are set on this path and
     * profilePhoto keeps its previous value.
     */
    private Unit onProfilePictureLoadFailed(Throwable throwable) {
        mLoadingProfilePic.cancelAnimation();
        mLoadingProfilePic.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    /**
     * request is the actual-size image for the large view; profilePhotoRequest is held until
     * success and then shown in the smaller view.
     */
    private void loadProfilePicture(final ImageRequest request, final ProfilePicture profilePhoto,
                                    final ImageRequest profilePhotoRequest) {
        mLoadingProfilePic.setVisibility(View.VISIBLE);

        ImageLoader.INSTANCE.loadImage(mImgVwProfilePicture, request, (bitmap) -> onProfilePictureLoaded(profilePhoto,profilePhotoRequest, bitmap),
                (throwable) -> onProfilePictureLoadFailed(throwable));
    }


    /**
     * Hides the soft keyboard first, then lets the presenter discard the edits.
     */
    private void onInfoCancelClicked(View view) {
        GarveNexUtils.hideKeyboard(this);
        presenter.cancelUserInfoEdit();
    }


    private void onInfoDoneClicked(View view) {
        presenter.saveUserInfo();
    }

    private void onAddEmailClicked(View view) {
        presenter.addEmail();
    }

    private void onAddPhoneClicked(View view) {
        presenter.addPhone();
    }

    private void onMakePrimaryClicked(View view) {
        presenter.makePrimaryPicture();
    }

    private void onCancelPicturesClicked(View view) {
        presenter.cancelPictureSelection();
    }


    private void onAddPhotoFromGalleryClicked(View view) {
        presenter.addPhotoFromGallery();
    }


    private void onAddPhotoFromCameraClicked(View view) {
        presenter.addPhotoFromCamera();
    }


    private void onDeletePictureClicked(View view) {
        presenter.deleteProfilePicture();
    }

    /**
     * Only moves the pager; the page-change listeners then switch headers, menus and footers. An
     * id outside the three cases does nothing.
     */
    @OnClick({R.id.lin_lay_user_profile_info_photos_container,
            R.id.lin_lay_user_profile_info_info_container, R.id.lin_lay_user_profile_info_signin_container })
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_lay_user_profile_info_photos_container:
                mVwPager.setCurrentItem(ProfilePagerAdapter.TAB_PHOTOS);
                break;
            case R.id.lin_lay_user_profile_info_info_container:
                mVwPager.setCurrentItem(ProfilePagerAdapter.TAB_INFO);
                break;
            case R.id.lin_lay_user_profile_info_signin_container:
                mVwPager.setCurrentItem(ProfilePagerAdapter.TAB_SIGNIN);
                break;
        }
    }

    /**
     * Raises the photo menu and footer to their visible margins over 200 ms. Math.ceil rounds a
     * fractional pixel size up, so a dimension of 21.3 px becomes 22.
     */
    private void showPhotoButtons() {

        ViewPropertyObjectAnimator.animate(mFloatBtnUserProfilePhotos)
                .bottomMargin((int) Math.ceil(getResources().getDimension(R.dimen.margin_16dp)))
                .setDuration(200).start();

        ViewPropertyObjectAnimator.animate(mPhotosFooter)
                .bottomMargin((int) Math.ceil(getResources().getDimension(R.dimen.profile_pictures_btns_container_margin)))
                .setDuration(200).start();
    }

    /**
     * Both items open ActivityBefriendMe, differing only in the action string. Returning false
     * reports the click as not consumed to the PopupMenu.
     */
    private boolean onInviteMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.invite_friends:
                ActivityBefriendMe.launch(this, ActionType.FRIEND_REQUEST.getAction());
                break;
            case R.id.invite_followers:
                ActivityBefriendMe.launch(this, ActionType.FOLLOW_REQUEST.getAction());
                break;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is touched; initPager must precede
        // initUser, which binds the user into pagerAdapter.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);

        // initPager registers the tab-colour listener before the one added below, and ViewPager
        // calls listeners in the order they were added.
        initPresenter();
        initPager();
        setupActionBar();
        bindPhotoButtons();
        bindInfoButtons();
        bindShareArea();

        initUser();

        // Provisional name from the session user, first and last name joined by one space;
        // updateUserNameAndCompletion replaces it later.
        mTxtVwUserName.setText(String.format("%s %s",
                SessionManager.getInstance().getUser().getName(),
                SessionManager.getInstance().getUser().getLastName()));

        mVwPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Per tab: photos shows the photo menu and footer; info first hides both menus and
                // footers and then shows the info footer; sign-in shows the contacts menu and
                // hides the footers.
                if (i == ProfilePagerAdapter.TAB_PHOTOS){
                    showPhotosTab(UserProfileActivity.this);
                    currentTabPosition = ProfilePagerAdapter.TAB_PHOTOS;
                } else if (i == ProfilePagerAdapter.TAB_INFO){
                    hidePhotosControls(UserProfileActivity.this);

                    showInfoTab(UserProfileActivity.this);
                    currentTabPosition = ProfilePagerAdapter.TAB_INFO;

                } else if (i == ProfilePagerAdapter.TAB_SIGNIN){
                    showAddContactsTab(UserProfileActivity.this);
                    currentTabPosition = ProfilePagerAdapter.TAB_SIGNIN;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tints every floating button with the settings colours: toolbarColor when idle,
        // statusBarColor when pressed.
        setMenuColors(mFloatBtnUserProfilePhotos);
        setMenuColors(mFloatBtnUserProfileAddContacts);

        setFabColors(mAddEmailFloatingBtn);
        setFabColors(mAddPhoneFloatingBtn);
        setFabColors(mBtnAddPhotoFromGallery);
        setFabColors(mBtnAddPhotoFromCamera);

        // Own-profile layout: hides the other-user container and the hometown, and shows the like
        // and follow containers.
        mOtherContainer.setVisibility(View.GONE);
        mTxtVwHomeTown.setVisibility(View.GONE);

        mMyLikeContainer.setVisibility(View.VISIBLE);
        mMyFollowContainer.setVisibility(View.VISIBLE);

        // Counts come from the id-only Person, so they show its defaults until the presenter calls
        // updateFollowCounts or updateSocialCounts.
        presenter.loadUser(currentUser);

        // Counts come from a Person holding only an id, so they show whatever defaults that
        // object has until the presenter pushes real values.
        updateFollowCounts(currentUser.getFollowedMeQty(), currentUser.getMeFollowedQty());

        updateLikeCounts(currentUser.getLikedMeQty(), currentUser.getMeLikedQty());

        // The "aboutTab" extra opens the info tab; without it, or with false, the photos tab is
        // selected.
        if (getIntent().getBooleanExtra("aboutTab", false)){
            mVwPager.setCurrentItem(ProfilePagerAdapter.TAB_INFO);
        } else {
            mVwPager.setCurrentItem(ProfilePagerAdapter.TAB_PHOTOS);
        }

    }

    public void setFabColors(FloatingActionButton fabBtn) {
        fabBtn.setColorNormal(ContextCompat.getColor(fabBtn.getContext(), toolbarColor));
        fabBtn.setColorPressed(ContextCompat.getColor(fabBtn.getContext(), statusBarColor));
    }

    public void setMenuColors(FloatingActionMenu menu) {
        menu.setMenuButtonColorNormal(ContextCompat.getColor(
                menu.getContext(), toolbarColor));
        menu.setMenuButtonColorPressed(ContextCompat.getColor(
                menu.getContext(), statusBarColor));
    }

    /**
     * Tears the presenter down before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Creates and attaches the presenter; this has to happen before loadUser in onCreate.
     */
    public final void initPresenter() {
        presenter = new ProfileConnectionsPresenter(this);
        presenter.attach();
    }

    public final void initPager() {
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        // A limit of 3 keeps up to three pages on each side alive, so all three tabs keep their
        // fragments, which getFragment in onActivityResult and onDateValidityChanged relies on.
        mVwPager.setOffscreenPageLimit(3);
        mVwPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mVwPager);

        mLoadingProfilePic.setSpeed(0.5f);

        mVwPager.addOnPageChangeListener(createPageChangeListener());
        // Animates the ring from the session user's completion percentage over 1500 ms, before any
        // presenter value arrives.
        mCircularSeekBar.animateProgress(SessionManager.getInstance().getUser().getProfileCompletionPercentage(), 1500);
    }


    /**
     * Builds a Person with only the session user id and binds it into the pager; the true flag is
     * passed through to bindUser.
     */
    public final void initUser(){
        Person userDTO = new Person();
        userDTO.setId(SessionManager.getInstance().getUserId());
        currentUser = userDTO;

        pagerAdapter.bindUser(currentUser, true);
    }

    /**
     * Adds both colour resource ids under their keys so the launched screen can match this one's
     * colours.
     */
    @Override
    public void startActivityWithColors(Intent o) {

        o.putExtra("toolbar_color_key", toolbarColor);
        o.putExtra("status_bar_color_key", statusBarColor);

        startActivity(o);
    }

    @Override
    public List<ContactEntry> getItems() {
        return null;
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void addItem(ContactEntry profileResponse) {

    }

    @Override
    public void hideEmptyState() {

    }

    /**
     * Routed through onError, so the message appears as a long Snackbar on the root layout, posted
     * to the UI thread.
     */
    @Override
    public void showError(String error) {
        onError(error);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void removeItem(ContactEntry profileResponse) {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Inactive and active differ only in text colour, light versus orange; the caller supplies the
     * icon. The colour is resolved through the image view's context.
     */
    public final void setTabInactive(int iconRes, TextView textView, ImageView imageView) {
        textView.setTextColor(ContextCompat.getColor(imageView
                .getContext(), R.color.garvenex_light_text_color));

        imageView.setImageResource(iconRes);
    }

    public void setTabActive(int iconRes, TextView textView, ImageView imageView) {
        textView.setTextColor(ContextCompat.getColor(imageView
                .getContext(), R.color.orange));

        imageView.setImageResource(iconRes);
    }

    /**
     * Sets the view VISIBLE when the 200 ms fade starts so the alpha change is seen. Alpha is not
     * reset first, so a view already at alpha 1 just appears.
     */
    public final void fadeInView(final View view) {

        view.animate()
                .alpha(1).setDuration(200).withStartAction(() -> {
            view.setVisibility(View.VISIBLE);
        }).start();
    }

    /**
     * Sets the view GONE when the fade to alpha 0 completes, so it stops taking space and touches.
     */
    public final void fadeOutView(final View view) {
        view.animate()
                .alpha(0).setDuration(200).withEndAction(() -> {
            view.setVisibility(View.GONE);
        }).start();
    }

    /**
     * Photos tab: photo menu fades in, photos footer shows, info footer hides, and the contacts
     * menu fades out.
     */
    public final void showPhotosFooter() {
                                fadeInView(mFloatBtnUserProfilePhotos);
                                mPhotosFooter.setVisibility(View.VISIBLE);
                                mInfoFooter.setVisibility(View.GONE);
                                fadeOutView(mFloatBtnUserProfileAddContacts);
    }

    /**
     * Sign-in tab: contacts menu fades in, photo menu fades out, and both footers are hidden.
     */
    public final void showAddContactsControls() {
                                 fadeInView(mFloatBtnUserProfileAddContacts);
                                fadeOutView(mFloatBtnUserProfilePhotos);
                                hideFooters();
    }

    /**
     * Only turns the info footer on; callers hide the menus and the photos footer beforehand.
     */
    public final void showInfoFooter() {
                                 mInfoFooter.setVisibility(View.VISIBLE);
    }

    public final void hidePhotoAndContactButtons() {
        fadeOutView(mFloatBtnUserProfilePhotos);

        hideFooters();

        fadeOutView(mFloatBtnUserProfileAddContacts);
    }

    public final void hideFooters() {
        mPhotosFooter.setVisibility(View.GONE);
        mInfoFooter.setVisibility(View.GONE);
    }

    /**
     * Forwards to the page at index 1, which must be a UserProfileInfoInfoFragment or the cast
     * throws ClassCastException.
     */
    @Override
    public void onDateValidityChanged(boolean isDateValid) {
        UserProfileInfoInfoFragment fragment = (UserProfileInfoInfoFragment) pagerAdapter.getFragment(1);
        fragment.onDateValidityChanged(isDateValid);
    }

    public final ViewPager.OnPageChangeListener createPageChangeListener() {

        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Runs on every scroll callback during a swipe, so the keyboard closes as
                        // soon as a page starts moving.
                        GarveNexUtils.hideKeyboard(UserProfileActivity.this);
            }

            @Override
            public void onPageSelected(int position) {
                // One tab turns orange and the other two go grey; for example, selecting TAB_INFO
                // sets info_orange, while photos gets user_photos and sign-in gets signin_grey.
                if (position == ProfilePagerAdapter.TAB_PHOTOS) {
                    setTabActive(R.drawable.user_photos_orange, mTxtVwUserProfileInfoPhotos,
                            mImgVwUserProfileInfoPhotosIcon);

                    updateTabIcon(UserProfileActivity.this, R.drawable.info_grey,  mTxtVwUserProfileInfoInfo,
                            mImgVwUserProfileInfoInfoIcon);
                    updateTabIcon(UserProfileActivity.this, R.drawable.signin_grey,
                            mTxtVwUserProfileInfoSignin, mImgVwUserProfileInfoSigninIcon);

                } else if (position == ProfilePagerAdapter.TAB_INFO) {
                    setTabActive(R.drawable.info_orange, mTxtVwUserProfileInfoInfo,
                            mImgVwUserProfileInfoInfoIcon);

                    updateTabIcon(UserProfileActivity.this, R.drawable.user_photos,  mTxtVwUserProfileInfoPhotos,
                            mImgVwUserProfileInfoPhotosIcon);
                    updateTabIcon(UserProfileActivity.this, R.drawable.signin_grey,
                            mTxtVwUserProfileInfoSignin, mImgVwUserProfileInfoSigninIcon);
                }  else if (position == ProfilePagerAdapter.TAB_SIGNIN) {
                    setTabActive(R.drawable.signin_orange, mTxtVwUserProfileInfoSignin,
                            mImgVwUserProfileInfoSigninIcon);

                    updateTabIcon(UserProfileActivity.this, R.drawable.user_photos,  mTxtVwUserProfileInfoPhotos,
                            mImgVwUserProfileInfoPhotosIcon);
                    updateTabIcon(UserProfileActivity.this, R.drawable.info_grey,
                            mTxtVwUserProfileInfoInfo,  mImgVwUserProfileInfoInfoIcon);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }
    /**
     * Strings are shown as received, with no number formatting, and go out in parameter order:
     * followersQty to mMyFollowCounter, followedQty to mMyFollowersCounter, then the two like
     * counters.
     */
    private void showSocialCounts(String followersQty, String followedQty, String peopleYouLikedQty,
                                  String peopleLikeYouQty) {
        mMyFollowCounter.setText(followersQty);
        mMyFollowersCounter.setText(followedQty);
        mTxtVwPeopleYouLiked.setText(peopleYouLikedQty);
        mTxtVwPeopleLikedYou.setText(peopleLikeYouQty);
    }

    private void setLikeContainersEnabled(boolean peopleYouLikedEnabled,
                                          boolean peopleLikedYouEnabled) {
        mLinLayLikedContainer.setEnabled(peopleYouLikedEnabled);
        mLinLayLikedByContainer.setEnabled(peopleLikedYouEnabled);
    }

    private void setFollowButtonsEnabled(boolean peopleIFollowEnabled,
                                         boolean peopleFollowingMeEnabled) {
        mMyFollowedBtn.setEnabled(peopleIFollowEnabled);
        mMyFollowersBtn.setEnabled(peopleFollowingMeEnabled);
    }

    private void showUserNameAndCompletion(String name, int completion) {
        mTxtVwUserName.setText(name);
        mCircularSeekBar.animateProgress(completion, 1500);
    }

    private void setInfoDoneEnabled(boolean isEnabled) {
        mBtnUserInfoDone.setEnabled(isEnabled);
    }

    private void setProfilePictureLoading(boolean show) {
        mLoadingProfilePic.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showSnackbar(String error) {
        Snackbar.make(mConLayRootView, error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Fills the smaller picture view; displayProfilePicture wraps this in runOnUiThread because
     * callers may be off the UI thread.
     */
    private void setProfilePicture(ImageRequest request) {
        ImageLoader.INSTANCE.displayImage(mProfilePicture, request);
    }

    public final void displayProfilePicture(ImageRequest request) {
        runOnUiThread(() -> setProfilePicture(request));
    }

    /**
     * Skips null completion values and calls made before the view is bound.
     */
    private void setProfileCompletion(Integer completion) {
        if (mCircularSeekBar != null && completion != null) {
            mCircularSeekBar.animateProgress(completion, 1500);
        }
    }

    /**
     * Formats both numbers with the number format from ArabicHelper before display, unlike
     * showSocialCounts, which shows raw strings.
     */
    private void setFollowCounts(int followers, int following) {
        mMyFollowersCounter.setText(ArabicHelper.INSTANCE.getNumberFormat().format(followers));
        mMyFollowCounter.setText(ArabicHelper.INSTANCE.getNumberFormat().format(following));
    }

    private void setLikeCounts(int peopleLikeYou, int peopleYouLike) {
        mTxtVwPeopleLikedYou.setText(ArabicHelper.INSTANCE.getNumberFormat().format(peopleLikeYou));
        mTxtVwPeopleYouLiked.setText(ArabicHelper.INSTANCE.getNumberFormat().format(peopleYouLike));

    }

    /**
     * Pushes the photo menu to the hide margin and drops the footer's bottom margin to zero over
     * 200 ms, the reverse of showPhotoButtons.
     */
    private void hidePhotoButtonsAnimated() {
        ViewPropertyObjectAnimator.animate(mFloatBtnUserProfilePhotos)
                .bottomMargin((int) Math.ceil(getResources().getDimension(R.dimen.stickers_hide_margin)))
                .setDuration(200).start();

        ViewPropertyObjectAnimator.animate(mPhotosFooter)
                .bottomMargin(0)
                .setDuration(200).start();
    }

    /**
     * The interface passes followers first, but setFollowButtonsEnabled takes the following flag
     * first, so the arguments are swapped on purpose.
     */
    @Override
    public void updateFollowButtons(final boolean peopleFollowingMeEnabled,
                   final boolean peopleIFollowEnabled) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise; the methods below use the same pattern.
        runOnUiThread(() -> setFollowButtonsEnabled(peopleIFollowEnabled, peopleFollowingMeEnabled));
    }

    @Override
    public void showProfilePictureLoading(boolean show) {
        runOnUiThread(() -> setProfilePictureLoading(show));
    }

    @Override
    public void updateProfileCompletion(Integer completion) {
        runOnUiThread(() -> setProfileCompletion(completion));
    }

    @Override
    public void updateLikeContainers(boolean peopleYouLikedEnabled, final boolean peopleLikedYouEnabled) {
        runOnUiThread(() -> setLikeContainersEnabled(peopleYouLikedEnabled, peopleLikedYouEnabled));
    }

    @Override
    public void updateSocialCounts(final String followersQty, final String followedQty,
                   final String peopleYouLikedQty, final String peopleLikeYouQty) {
        runOnUiThread(() -> showSocialCounts(followersQty, followedQty,
                peopleYouLikedQty, peopleLikeYouQty));
    }

    /**
     * Closes the photo menu with animation; unlike most callbacks here it is not wrapped in
     * runOnUiThread, so it must be called on the UI thread.
     */
    @Override
    public void closePhotosMenu() {
        mFloatBtnUserProfilePhotos.close(true);
    }

    @Override
    public void updateFollowCounts(final int followers, final int following) {
        runOnUiThread(() -> setFollowCounts(followers, following));
    }

    public void updateLikeCounts(int peopleLikeYou, int peopleYouLike) {
        runOnUiThread(() -> setLikeCounts(peopleLikeYou, peopleYouLike));
    }

    @Override
    public void updateInfoDoneButton(boolean enabled) {
        runOnUiThread(() -> setInfoDoneEnabled(enabled));
    }

    /**
     * Asks only when the permission is missing and VersionUtil says this platform requires
     * it.
     */
    @Override
    public void requestNotificationPermission() {
        boolean hasNotificationPermission = hasPermission(Manifest.permission.POST_NOTIFICATIONS);
        if (!hasNotificationPermission && VersionUtil.isAndroid13OrLater()) {
            PermissionActivity.start(this, EventFactory.create(
                    Manifest.permission.POST_NOTIFICATIONS));
        }
    }

    @Override
    public void showProfilePicture(ProfilePicture profilePhoto, final ImageRequest profilePhotoActualSizeRequest,
                   final ImageRequest profilePhotoRequest) {
        runOnUiThread(() -> loadProfilePicture(profilePhotoActualSizeRequest, profilePhoto, profilePhotoRequest));
    }

    @Override
    public void collapsePhotoButtons() {
        runOnUiThread(() -> hidePhotoButtonsAnimated());
    }

    @Override
    public void expandPhotoButtons() {
        runOnUiThread(() -> showPhotoButtons());
    }

    /**
     * Hides the menu and footer at once, with no fade; it is also not posted, so it needs the UI
     * thread.
     */
    @Override
    public void hidePhotoControls() {

        mFloatBtnUserProfilePhotos.setVisibility(View.GONE);

        mPhotosFooter.setVisibility(View.GONE);
    }

    @Override
    public void disallowPagerIntercept() {
        // Keeps the pager from intercepting the current gesture's touch events, so a child can
        // keep the gesture until it ends.
        mVwPager.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void disableDeletePictureButton() {
        // A disabled button is also dimmed to alpha 0.1 so it looks inactive; the enable methods
        // restore alpha 1.
        mImgBtnDeleteProfilePicture.setEnabled(false);
        mImgBtnDeleteProfilePicture.setAlpha(0.1F);
    }

    @Override
    public void enableDeletePictureButton() {
        mImgBtnDeleteProfilePicture.setEnabled(true);
        mImgBtnDeleteProfilePicture.setAlpha(1F);
    }

    @Override
    public void disableMakePrimaryButton() {
        mBtnMakePrimary.setEnabled(false);
        mBtnMakePrimary.setAlpha(0.1f);
    }

    @Override
    public void enableMakePrimaryButton() {
        mBtnMakePrimary.setEnabled(true);
        mBtnMakePrimary.setAlpha(1f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for request code 827 go only to the info tab
        if (requestCode == 827){
                    pagerAdapter.getFragment(ProfilePagerAdapter.TAB_INFO).onActivityResult(requestCode,
                            resultCode, data);
        } else {
            // Other request codes go to both the photos and info fragments, each deciding whether
            // the result is its own; nothing is forwarded while the adapter is null.
            if (pagerAdapter != null) {
                pagerAdapter
                        .getFragment(ProfilePagerAdapter.TAB_PHOTOS).onActivityResult(requestCode, resultCode, data);
                pagerAdapter
                        .getFragment(ProfilePagerAdapter.TAB_INFO).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void updateUserNameAndCompletion( String name,  int completion) {
        runOnUiThread(() -> showUserNameAndCompletion(name, completion));
    }

    @Override
    public void onError(String error) {
        runOnUiThread(() -> showSnackbar(error));
    }

    /**
     * Opens the viewer only when a photo with a URL has been stored; otherwise the tap does
     * nothing.
     */
    public void openFullscreenImage() {
        if (profilePhoto != null && profilePhoto.getUrl() != null){
            FullscreenImageActivity.launchForUrl(this, profilePhoto.getUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after the activity and stops after it in onStop.
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.lin_lay_follow_left, R.id.lin_lay_follow_right,
            R.id.lin_lay_liked_by_container, R.id.lin_lay_liked_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_lay_follow_left:
                openPeopleThatFollowMe();
                break;
            case R.id.lin_lay_follow_right:
                openPeopleIFollow();
                break;
            case R.id.lin_lay_liked_by_container:
                // Both like lists are opened by the presenter with the current photo and colours,
                // unlike the follow lists, which this activity starts directly.
                presenter.openPeopleWhoLikedMe(getActivity(), profilePhoto, toolbarColor, statusBarColor);
                break;
            case R.id.lin_lay_liked_container:
                presenter.openPeopleILiked(getActivity(), profilePhoto, toolbarColor, statusBarColor);
                break;
        }
    }

    /**
     * CLEAR_TOP reuses an existing instance in the task instead of stacking another. The colours
     * and profilePhoto travel as extras.
     */
    public final void openPeopleThatFollowMe() {
        Intent followersIntent = new Intent(getActivity(), PeopleThatFollowMeActivity.class);
        followersIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        followersIntent.putExtra("status_bar_color_key", statusBarColor);
        followersIntent.putExtra("toolbar_color_key", toolbarColor);
        followersIntent.putExtra("user", profilePhoto);
        startActivity(followersIntent);
    }

    public final void openPeopleIFollow() {
        Intent followingIntent = new Intent(getActivity(), PeopleIFollowActivity.class);
        followingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        followingIntent.putExtra("status_bar_color_key", statusBarColor);
        followingIntent.putExtra("toolbar_color_key", toolbarColor);
        followingIntent.putExtra("user", profilePhoto);
        startActivity(followingIntent);
    }

    /**
     * Needs mToolbar, so it runs after ButterKnife.bind; getSupportActionBar is non-null once
     * setSupportActionBar has been called.
     */
    public final void setupActionBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back, then the superclass result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Routes photo-page buttons to the presenter through the private click handlers.
     */
    public final void bindPhotoButtons() {
        mBtnMakePrimary.setOnClickListener(view -> onMakePrimaryClicked(view));
        mBtnCancelProfilePictures.setOnClickListener(view -> onCancelPicturesClicked(view));
        mBtnAddPhotoFromGallery.setOnClickListener(view -> onAddPhotoFromGalleryClicked(view));
        mBtnAddPhotoFromCamera.setOnClickListener(view -> onAddPhotoFromCameraClicked(view));
        mImgBtnDeleteProfilePicture.setOnClickListener(view -> onDeletePictureClicked(view));
    }

    /**
     * Routes the info page's cancel, done, add-email and add-phone buttons to the presenter.
     */
    public final void bindInfoButtons() {
        mBtnUserInfoCancel.setOnClickListener(view -> onInfoCancelClicked(view));
        mBtnUserInfoDone.setOnClickListener(view -> onInfoDoneClicked(view));
        mAddEmailFloatingBtn.setOnClickListener(view -> onAddEmailClicked(view));
        mAddPhoneFloatingBtn.setOnClickListener(view -> onAddPhoneClicked(view));
    }

    public final void bindShareArea() {
        mVwShareClickableArea.setOnClickListener(view -> showInviteMenu(view));
    }

    /**
     * Each tap builds a new popup anchored below the share area; the listener is set after show
     * but before any item can be tapped.
     */
    public final void showInviteMenu(View view) {
        PopupMenu popup = new PopupMenu(view.getContext(), view, Gravity.BOTTOM);

        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.invite_friends_followers_menu, popup.getMenu());

        popup.show();

        popup.setOnMenuItemClickListener(item -> onInviteMenuItemSelected(item));
    }

}
