/*
 * Drives the user's settings tab, which has a header and a menu list. The header holds the profile
 * picture, name, completion ring and like/follow counts, and the menu entries open other screens.
 * HomeSettingsPresenter feeds the header through the HomeSettingsView callbacks. Each callback
 * hops to the UI thread with runOnUi and then writes to the bound views, so most writers
 * null-check fields that onDestroyView may already have cleared. Lifecycle events are forwarded to
 * the presenter, and a swipe-to-refresh asks it to reload. The spinner stops through
 * onRefreshFinished. Views must be bound in onCreateView before setupRecyclerView and
 * applyToolbarStyle run, because both use the bound fields without checks.
 */
package com.garvenex.v2.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.AccountSettingsActivity;
import com.garvenex.v2.ui.activities.BPGeneralActivity;
import com.garvenex.v2.ui.activities.ContactsActivity;
import com.garvenex.v2.ui.activities.ForTestingPurposeActivity;
import com.garvenex.v2.ui.activities.FullscreenImageActivity;
import com.garvenex.v2.ui.activities.HelpActivity;
import com.garvenex.v2.ui.activities.HotspotAccessActivity;
import com.garvenex.v2.ui.activities.MyEventsActivity;
import com.garvenex.v2.ui.activities.PeopleIFollowActivity;
import com.garvenex.v2.ui.activities.PeopleILikedActivity;
import com.garvenex.v2.ui.activities.PeopleThatFollowMeActivity;
import com.garvenex.v2.ui.activities.PeopleThatLikedMeActivity;
import com.garvenex.v2.ui.activities.PhotoAlbumFolderActivity;
import com.garvenex.v2.ui.activities.PrivacySettingsActivity;
import com.garvenex.v2.ui.activities.SalesProfileMainActivity;
import com.garvenex.v2.ui.activities.UserPlacesActivity;
import com.garvenex.v2.ui.activities.UserProfileActivity;
import com.garvenex.widget.CircularSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArabicDigits;
import unnamed.BuildInfo;
import unnamed.CheckedStateResolver;
import unnamed.HomeSettingsView;
import unnamed.HomeSettingsPresenter;
import unnamed.HomeTabViewHolder;
import unnamed.ImageLoader2;
import unnamed.ImageRequest;
import unnamed.Person;
import unnamed.ProfilePicture;
import unnamed.ProfilePictureManager;
import unnamed.NameFormatter;
import unnamed.SettingsAdapter;
import kotlin.Unit;
import unnamed.GarveNexUtils;

/**
 * View.OnClickListener is implemented with an empty body; the header taps arrive through
 * onViewClicked instead, and the menu rows call the method references given to each SettingsItem.
 */
public class HomeSettingsFragment extends HomeFragment
	implements View.OnClickListener
			   , HomeSettingsView
			   , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img_vw_user_profile_info_profile_picture)
    public RoundedImageView mImgVwProfilePicture;
    @BindView(R.id.txt_vw_user_profile_info_user_name)
    public TextView mTxtVwUserName;
    @BindView(R.id.txt_vw_user_profile_info_people_liked_you)
    public TextView mTxtVwPeopleLikedYou;
    @BindView(R.id.txt_vw_user_profile_info_people_you_liked)
    public TextView mTxtVwPeopleYouLiked;
    @BindView(R.id.lottie_profile_pic_loading)
    public LottieAnimationView mLoadingProfilePic;
    @BindView(R.id.img_vw_like_user_picture)
    public RoundedImageView mLikeProfilePicture;
    @BindView(R.id.lay_user_profile_settings_root_view)
    public View mConLayRootView;
    @BindView(R.id.circular_seek_bar)
    public CircularSeekBar mCircularSeekBar;
	@BindView(R.id.txt_vw_user_profile_info_people_followed_you)
	public AppCompatTextView mMyFollowersCounter;
	@BindView(R.id.txt_vw_user_profile_info_people_you_followed)
	public AppCompatTextView mMyFollowCounter;
	@BindView(R.id.lin_lay_follow_left)
	public View mMyFollowersBtn;
	@BindView(R.id.lin_lay_follow_right)
	public View mMyFollowedBtn;
	@BindView(R.id.rec_vw_profile_settings)
	public RecyclerView mRecyclerView;
	@BindView(R.id.coll_toolbar_user_profile)
	public CollapsingToolbarLayout mCollapsingToolbar;
	@BindView(R.id.settings_refresh_layout)
	public SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.lin_lay_liked_container)
	public ViewGroup mLikesContainer;
	@BindView(R.id.lin_lay_liked_by_container)
	public ViewGroup mMeLikedContainer;

	/**
	 * Created in setupRecyclerView, so it is null until the view has been created once.
	 */
	public SettingsAdapter adapter;
	/**
	 * Built in onCreate and used for the fragment's whole life; view callbacks assume it exists.
	 */
	public HomeSettingsPresenter presenter;
	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; calling unbind
	 * twice throws.
	 */
	public Unbinder unbinder;
	/**
	 * Kept apart from the other menu items so its checked state can be rewritten later. onStart
	 * and the friends-loading callbacks do this after buildMenuItems has created it.
	 */
	public SettingsAdapter.SettingsItem friendsItem;

    public static HomeSettingsFragment newInstance() {
        return new HomeSettingsFragment();
    }

    @Override
    public void loadContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created and started before super.onCreate, so it exists before any
        // later lifecycle or view callback can reach it.
        presenter = new HomeSettingsPresenter(this);
		presenter.onCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_user_profile_more_options, container, false);
		// Binding must happen first: setupRecyclerView and applyToolbarStyle read the bound fields
		// directly and would fail on nulls.
		unbinder = ButterKnife.bind(this, root);
		setupRecyclerView();
		applyToolbarStyle();
        return root;
    }

    @Override
    public void onDestroyView() {
		// The presenter is stopped before the views are unbound. UI work it has already posted can
		// still run after unbind, when the view fields are null, which is why bindUserInfo and the
		// picture, count, name and enable-state callbacks null-check them.
		presenter.onDestroy();
		unbinder.unbind();
		super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
		// Replays the completion animation on every resume, so the ring refills each time the tab
		// comes back.
		final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        if (this.mCircularSeekBar != null && currentUser != null) {
            this.mCircularSeekBar.animateProgress(currentUser.getProfileCompletionPercentage(), 1500);
        }
    }

	@Override
	public void onStart() {
		super.onStart();
		presenter.onStart();
		// friendsItem stays null if no view was ever created. Otherwise its checked state is
		// recomputed by a fresh CheckedStateResolver on each start, and the whole list is redrawn
		// to show it.
		if (friendsItem != null) {
			friendsItem.setChecked(new CheckedStateResolver().resolve());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.onStop();
	}

	@OnClick({R.id.lin_lay_follow_left, R.id.lin_lay_follow_right, R.id.lin_lay_liked_by_container,
			R.id.lin_lay_liked_container})
	public void onViewClicked(View view) {
		// The four ids match the views wired to this method in the binding class; any other id
		// falls through and does nothing.
		switch (view.getId()) {
			case R.id.lin_lay_follow_left:
				presenter.onFollowersClicked();
				break;
			case R.id.lin_lay_follow_right:
				presenter.onFollowingClicked();
				break;
			case R.id.lin_lay_liked_by_container:
				presenter.onLikedByClicked();
				break;
			case R.id.lin_lay_liked_container:
				presenter.onLikesClicked();
				break;
			default:
				break;
		}
	}

	@Override
	public HomeFragment.FragmentType getFragmentType() {
		return FragmentType.TYPE_SETTINGS;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public HomeTabViewHolder transformView(View view) {
		final ImageView imgView = view.findViewById(R.id.img_vw_settings_icon);
		// The tab icon pairs the view with its on and off drawables; the same ImageView is passed
		// in both view positions.
		return new HomeTabViewHolder(imgView, R.drawable.header_options_on, R.drawable.header_options_off, imgView);
	}

	@Override
	public void showProfilePictures(final ImageRequest pictureRequest, final ImageRequest likesIconRequest) {
		// Loading is chained: the profile picture loads first, and the likes picture is requested
		// only after that succeeds.
		runOnUi(() -> loadProfilePictures(pictureRequest, likesIconRequest));
	}

	@Override
	public void setLikeContainersEnabled(final boolean showEnabled, final boolean likedByEnabled) {
		runOnUi(() -> updateLikeContainers(showEnabled, likedByEnabled));
	}

	@Override
	public void setFollowButtonsEnabled(final boolean followerEnabled, final boolean followedEnabled) {
    	runOnUi(() -> updateFollowButtons(followerEnabled, followedEnabled));
	}

	@Override
	public void showLikeCounts(final int likesCount, final int likedByCount) {
    	runOnUi(() -> applyLikeCounts(likesCount, likedByCount));
	}

	@Override
	public void showFollowCounts(final int followCount, final int followedCount) {
		runOnUi(() -> applyFollowCounts(followCount, followedCount));
	}

	public void loadLikeProfilePicture(final ImageRequest likeProfilePictureRequest) {
    	runOnUi(() -> showLikeProfilePicture(likeProfilePictureRequest));
	}

	@Override
	public void showUserName(final String name) {
		runOnUi(() -> setUserName(name));
	}

	@Override
	public void showUserInfo(final Person Person) {
    	runOnUi(() -> bindUserInfo(Person));
	}

	@Override
	public void openFollowing(final ProfilePicture followerProfilePicture) {
		// Each of these openers passes the same two colour extras and the picture under "user".
		// CLEAR_TOP makes an existing instance of the target activity come forward instead of
		// stacking another.
		Intent intent = new Intent(getHostContext(), PeopleIFollowActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
		intent.putExtra("toolbar_color_key", R.color.settings_color);
		intent.putExtra("user", followerProfilePicture);
		startActivity(intent);
	}

	@Override
	public void openFollowers(final ProfilePicture followerProfilePicture) {
		Intent intent = new Intent(getHostContext(), PeopleThatFollowMeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
		intent.putExtra("toolbar_color_key", R.color.settings_color);
		intent.putExtra("user", followerProfilePicture);
		startActivity(intent);
	}

	@Override
	public void openPeopleILiked(final ProfilePicture likeProfile) {
		Intent intent = new Intent(getHostContext(), PeopleILikedActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
		intent.putExtra("toolbar_color_key", R.color.settings_color);
		intent.putExtra("user", likeProfile);
		startActivity(intent);
	}

	@Override
	public void openPeopleWhoLikedMe(final ProfilePicture likeProfile) {
		// Unlike the other three openers, no CLEAR_TOP flag is set here, so a new instance is
		// started even if one is already in the back stack.
		Intent intent = new Intent(getHostContext(), PeopleThatLikedMeActivity.class);
		intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
		intent.putExtra("toolbar_color_key", R.color.settings_color);
		intent.putExtra("user", likeProfile);
		startActivity(intent);
	}

	@Override
	public void onRefreshFinished() {
    	runOnUiWithView(this::stopRefreshing, mConLayRootView);
	}

	@Override
	public void onFriendsLoadingStarted() {
    	runOnUi(this::showFriendsLoading);
	}

	/**
	 * The friends entry is marked checked while friends load and unchecked when loading stops. The
	 * whole adapter is redrawn each time, and both adapter and friendsItem must already exist.
	 */
	private void showFriendsLoading() {
		friendsItem.setChecked(true);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFriendsLoadingStopped() {
		runOnUi(this::hideFriendsLoading);
	}

	private void hideFriendsLoading() {
		friendsItem.setChecked(false);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Swipe gesture callback, registered in setupRecyclerView; the spinner stays on until
	 * stopRefreshing runs.
	 */
	@Override
	public void onRefresh() {
		presenter.refresh();
	}

	private void stopRefreshing() {
		mRefreshLayout.setRefreshing(false);
	}

	private void showLikeProfilePicture(final ImageRequest profilePictureRequest) {
		ImageLoader2.INSTANCE.loadRequestSimple(mLikeProfilePicture, profilePictureRequest);
	}

	private void applyLikeCounts(final int likesCount, final int likedByCount) {
		if (this.mTxtVwPeopleLikedYou == null || this.mTxtVwPeopleYouLiked == null) {
			return;
		}
		// Counts pass through the shared number format from ArabicDigits, so the digits follow
		// that formatter rather than plain Integer.toString.
		this.mTxtVwPeopleLikedYou.setText(ArabicDigits.INSTANCE.getNumberFormat().format(likesCount));
		this.mTxtVwPeopleYouLiked.setText(ArabicDigits.INSTANCE.getNumberFormat().format(likedByCount));
	}

	private void applyFollowCounts(final int followCount, final int followedCount) {
		if (this.mMyFollowersCounter == null || this.mMyFollowCounter == null) {
			return;
		}
		this.mMyFollowersCounter.setText(ArabicDigits.INSTANCE.getNumberFormat().format(followCount));
		this.mMyFollowCounter.setText(ArabicDigits.INSTANCE.getNumberFormat().format(followedCount));
	}

	private void loadProfilePictures(ImageRequest profileRequest, ImageRequest likeRequest) {
		// The loading animation is shown before the request starts and hidden again by either the
		// success or the failure callback.
		if (this.mLoadingProfilePic != null) {
			this.mLoadingProfilePic.setVisibility(View.VISIBLE);
		}

		// The callbacks return kotlin Unit, so these Java methods can be handed over as Kotlin
		// function values.
		ImageLoader2.INSTANCE.loadRequestWithCallbacks(
				mImgVwProfilePicture,
				profileRequest,
				bitmap -> onProfilePictureLoaded(likeRequest, bitmap),
				this::onProfilePictureLoadFailed
		);
	}

	private void updateLikeContainers(final boolean showEnabled, final boolean likedByEnabled) {
		if (mLikesContainer == null || mMeLikedContainer == null) {
			return;
		}
    	mLikesContainer.setEnabled(showEnabled);
    	mMeLikedContainer.setEnabled(likedByEnabled);
	}

	private void updateFollowButtons(final boolean followersEnabled, final boolean followedEnabled) {
		if (mMyFollowersBtn == null || mMyFollowedBtn == null) {
			return;
		}
    	mMyFollowersBtn.setEnabled(followersEnabled);
    	mMyFollowedBtn.setEnabled(followedEnabled);
	}

	private void setUserName(String userName) {
		// The name goes into both the header text and the collapsing toolbar title, and is written
		// only when both views are still bound.
		if (mTxtVwUserName == null || mCollapsingToolbar == null) {
			return;
		}
		mTxtVwUserName.setText(userName);
		mCollapsingToolbar.setTitle(userName);
	}

	private void bindUserInfo(final Person user) {
		// A null user is ignored entirely. A null completion percentage skips only the ring
		// animation, and the name is still shown.
		if (user == null) {
			return;
		}

		if (mCircularSeekBar != null) {
			final Integer progress = user.getProfileCompletionPercentage();
			if (progress != null) {
				mCircularSeekBar.animateProgress(progress, 1500);
			}
		}

		if (mTxtVwUserName != null) {
			mTxtVwUserName.setText(user.getFullName());
		}

		if (mCollapsingToolbar != null) {
			mCollapsingToolbar.setTitle(user.getFullName());
		}

		// Receiving user info ends a pull-to-refresh. stopRefreshing runs later on the UI thread
		// and touches mRefreshLayout without checking it again.
		if (mRefreshLayout != null) {
			onRefreshFinished();
		}
	}

	/**
	 * The tap listeners for the fullscreen view are attached only here. Before a successful load,
	 * or after a failed one, tapping the picture or ring does nothing.
	 */
	private Unit onProfilePictureLoaded(
			final ImageRequest likeRequest,
			final Bitmap bitmap
	) {
		if (this.mLoadingProfilePic != null) {
			this.mLoadingProfilePic.cancelAnimation();
			this.mLoadingProfilePic.setVisibility(View.GONE);
		}

		if (this.mImgVwProfilePicture != null) {
			mImgVwProfilePicture.setOnClickListener(this::onProfilePictureClicked);
		}

		if (this.mCircularSeekBar != null) {
			mCircularSeekBar.setOnClickListener(this::onCircularSeekBarClicked);
		}

		// Requests the second picture only now, so the likes picture never loads if the profile
		// picture fails.
		loadLikeProfilePicture(likeRequest);
		return Unit.INSTANCE;
	}

	private Unit onProfilePictureLoadFailed(final Throwable error) {
		if (this.mLoadingProfilePic != null) {
			this.mLoadingProfilePic.cancelAnimation();
			this.mLoadingProfilePic.setVisibility(View.GONE);
		}
		return Unit.INSTANCE;
	}

	private void onCircularSeekBarClicked(View target) {
		openProfilePictureFullscreen();
	}

	private void onProfilePictureClicked(View target) {
		openProfilePictureFullscreen();
	}

	public final void openProfilePictureFullscreen() {
		final ProfilePicture profilePicture = presenter.getProfilePicture();

		// Does nothing when the presenter has no picture yet or the picture has no URL.
		if (profilePicture != null && profilePicture.getUrl() != null) {
			FullscreenImageActivity.launchForUrl(getHostContext(), profilePicture.getUrl());
		}
	}

	/**
	 * Builds a vertical list and fills it once. It then hooks the refresh gesture, whose spinner
	 * alternates settings_color and white on the places_card_bg background.
	 */
	public final void setupRecyclerView() {
		adapter = new SettingsAdapter();
		final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getHostContext());
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);

		final List<SettingsAdapter.SettingsItem> items = buildMenuItems();
		adapter.setItems(items);

		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorSchemeResources(
				R.color.settings_color,
				R.color.white,
				R.color.settings_color,
				R.color.white
		);
		mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);

		// INVISIBLE keeps the name's space in the layout while hiding it; nothing here shows it
		// again, although setUserName and bindUserInfo still update its text.
		mTxtVwUserName.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns eleven fixed entries in display order. When GarveNexApplication.debugEnabled is
	 * true, two more follow, for thirteen: the testing screen and About.
	 */
	public final List<SettingsAdapter.SettingsItem> buildMenuItems() {
		final List<SettingsAdapter.SettingsItem> items = new ArrayList<>();
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.ic_nearby_filter_people_off,
				getString(R.string.btn_personal_profile),
				this::openPersonalProfile
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.settings_business_profile,
				getString(R.string.btn_business_profile),
				this::openBusinessProfile
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.ic_sales_profile,
				getString(R.string.btn_sales_profile),
				this::openSalesProfile
		));
		friendsItem = new SettingsAdapter.SettingsItem(
				R.drawable.settings_friends,
				getString(R.string.btn_existing_pending_friends),
				this::openContacts
		);
		// The initial checked state comes from the same resolver that onStart consults.
		friendsItem.setChecked(new CheckedStateResolver().resolve());
		items.add(friendsItem);
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.settings_album,
				getString(R.string.btn_album),
				this::openPhotoAlbum
		));
		// The events entry does not open a screen directly. It goes through
		// checkLocationPermission, and the screen opens from onLocationReceived once a location
		// arrives.
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.ic_my_events,
				getString(R.string.lbl_my_events),
				this::checkLocationPermission
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.more_places_wifi,
				getString(R.string.btn_my_places),
				this::openMyPlaces
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.wifi_open_4,
				getString(R.string.btn_hotspor_access),
				this::openHotspotAccess
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.more_settings,
				getString(R.string.btn_privacy_settings),
				this::openPrivacySettings
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.more_account,
				getString(R.string.btn_account_settings),
				this::openAccountSettings
		));
		items.add(new SettingsAdapter.SettingsItem(
				R.drawable.more_help,
				getString(R.string.lbl_help),
				this::openHelp
		));

		if (GarveNexApplication.debugEnabled) {
			items.add(new SettingsAdapter.SettingsItem(
					R.drawable.ic_bug_report_grey,
					getString(R.string.btn_testing),
					this::openTestingScreen
			));
			items.add(new SettingsAdapter.SettingsItem(
					R.drawable.add_fiestas_off,
					getString(R.string.btn_about),
					this::showAbout
			));
		}

		return items;
	}

	/**
	 * Gravity depends on two flags: an RTL locale and a valid current title. Both true gives
	 * START, exactly one true gives END, and neither leaves the layout's own gravity. For example,
	 * an RTL locale with an invalid title gives END. The title checked is whatever it holds when
	 * onCreateView runs.
	 */
	public final void applyToolbarStyle() {
		final boolean isRtlLocale = GarveNexUtils.isRtlLocale();
		mCollapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.dark_grey_87));
		mCollapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.dark_grey_87));
		final boolean userNameTextOk =
				mCollapsingToolbar.getTitle() != null && NameFormatter.isNameValid(mCollapsingToolbar.getTitle().toString());

		if (isRtlLocale && userNameTextOk) {
			mCollapsingToolbar.setExpandedTitleGravity(Gravity.START);
			mCollapsingToolbar.setCollapsedTitleGravity(Gravity.START);
		} else if (isRtlLocale || userNameTextOk) {
			mCollapsingToolbar.setExpandedTitleGravity(Gravity.END);
			mCollapsingToolbar.setCollapsedTitleGravity(Gravity.END);
		}
	}

	public final void checkLocationPermission() {
		// handleNavigation is tried for fine location first; the coarse check runs only if that
		// returns false. If either returns true the presenter requests location updates, otherwise
		// the "location_request_nearby" event is dispatched.
		if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)
			|| handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
			presenter.requestLocationUpdates();
		} else {
			dispatchEvent("location_request_nearby");
		}
	}

	@Override
	public void onLocationReceived(final Location location) {
		// Called with the location requested above. requireActivity throws if the fragment has
		// been detached by the time the location arrives.
		MyEventsActivity.start(requireActivity(), location.getLatitude(), location.getLongitude());
	}

	private void openMyPlaces() {
    	openActivity(getHostContext(), UserPlacesActivity.class);
	}

	private void openSalesProfile() {
    	Intent intent = new Intent(getContext(), SalesProfileMainActivity.class);
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
	}

	private void openBusinessProfile() {
    	Intent businessProfileIntent = new Intent(getContext(), BPGeneralActivity.class);
    	businessProfileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The business profile screen receives a fixed "type" extra of 10.
		businessProfileIntent.putExtra("type", 10);
		startActivity(businessProfileIntent);
	}

	private void openHotspotAccess() {
		openActivity(getHostContext(), HotspotAccessActivity.class);
	}

	private void openTestingScreen() {
		ForTestingPurposeActivity.start(requireContext());
	}

	private void openPersonalProfile() {
		openActivity(getHostContext(), UserProfileActivity.class);
	}

	private void openPrivacySettings() {
		openActivity(getHostContext(), PrivacySettingsActivity.class);
	}

	private void openPhotoAlbum() {
		openActivity(getHostContext(), PhotoAlbumFolderActivity.class);
	}

	private void openAccountSettings() {
		openActivity(getHostContext(), AccountSettingsActivity.class);
	}

	private void openHelp() {
		openActivity(getHostContext(), HelpActivity.class);
	}

	private void showAbout() {
		showAboutDialog(getHostContext());
	}

	private void openContacts() {
		openActivity(getHostContext(), ContactsActivity.class);
	}

	/**
	 * Builds the About text from a fixed header and notes, then appends BuildInfo.getDetails() and
	 * the user token. It shows the result through GarveNexUtils.showDialog. From the menu it is
	 * reachable only through the debug-only About entry.
	 */
	public final void showAboutDialog(final Context context) {
		final String title = context.getString(R.string.btn_about);
		final String notes = "Notes: " + "# v3.2.29.9\n" +
				"\n" +
				"# v3.2.29.8\n" +
				"- Build for Brin, guests screen finished\n" +
				"\n" +
				"# v3.2.29.7\n" +
				"- Build for Brin\n" +
				"\n" +
				"# v3.2.29.6\n" +
				"- Hot fix in dev build\n" +
				"\n" +
				"# v3.2.29.5\n" +
				"- Queue time zone build\n" +
				"\n" +
				"# v3.2.29.4\n" +
				"- Queue refactor testing build for Brin.\n" +
				"\n" +
				"# v3.2.29.3\n" +
				"- Queue refactor testing build for Brin.\n" +
				"\n" +
				"# v3.2.29.2\n" +
				"- Queue refactor testing build for Brin.\n" +
				"\n" +
				"# v3.2.29.1\n" +
				"- Queue refactor testing build for Brin.\n" +
				"\n" +
				"# v3.2.29.0\n" +
				"- Queue refactor testing build for Brin";
		final String fullPrivateMessage = notes + BuildInfo.getDetails() + "\n\nUser Id:\n" + GarveNexUtils.getUserToken();
		final String fullMessage = "App Version: 3.11.0\n\nApp built: 26/09/2023 18:50\n\n" + fullPrivateMessage;
		GarveNexUtils.showDialog(context, title, fullMessage, null);
	}

	/**
	 * Starts the activity from the given context rather than from the fragment, always with
	 * CLEAR_TOP. Callers here pass getHostContext().
	 */
	public final void openActivity(final Context context, final Class<?> activityClass) {
		Intent intent = new Intent(context, activityClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
