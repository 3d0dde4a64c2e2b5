/*
 * Hosts the main tabbed screen: a ViewPager whose pages come from HomeFragmentPagerAdapter, a
 * header row of tab buttons with notification dots, and a colored slider that a circular reveal
 * recolors when the tab changes. Lifecycle, connection and tab events go from the activity to a
 * HomePresenter and the tab controller. The presenter calls back through the HomeView methods to
 * show dots, dialogs or tabs, and many of those callbacks switch to the UI thread with
 * runOnUiThread. A pending notification held by LocationPermissionManager is routed to a detail
 * screen once the location step is settled, mostly through intents built by createPlaceIntent.
 * While the call service runs, a back-to-call label is shown and the slider background is made
 * taller to fit it.
 */
package com.garvenex.v2.ui.activities;

import static unnamed.HomeFragmentPagerAdapter.homeFragmentNum;
import static unnamed.HomeFragmentPagerAdapter.jobsFragmentNum;
import static unnamed.HomeFragmentPagerAdapter.messengerFragmentNum;
import static unnamed.HomeFragmentPagerAdapter.nearbyFragmentNum;
import static unnamed.HomeFragmentPagerAdapter.settingsFragmentNum;
import static unnamed.HomeFragmentPagerAdapter.peopleAtPlacesFragmentNum;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.services.AppActiveService;
import com.garvenex.v2.ui.fragments.HomeFragment;
import com.garvenex.v2.videocall.VideoCallActivityForSvc;

import unnamed.BaseActivity;
import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import unnamed.ContentItem;
import unnamed.DatePickerFragment;
import unnamed.HomeFragmentPagerAdapter;
import unnamed.HomePresenter;
import unnamed.HomePresenterImpl;
import unnamed.HomeViewModel;
import unnamed.LinkModel;
import unnamed.LocationPermissionManager;
import unnamed.AnalyticsLogger;
import unnamed.NotificationPayload;
import unnamed.Person;
import unnamed.HomeView;
import unnamed.ProfileModel;
import unnamed.ProfilePictureManager;
import unnamed.HomeTabViewHolder;
import unnamed.UpdatePasswordDialog;
import unnamed.GarveNexUtils;

public class HomeActivity extends BaseActivity
    implements HomeView,
               HomeFragmentPagerAdapter.HomeTabListener, DatePickerFragment.OnDateValidityListener, UpdatePasswordDialog.UpdatePasswordListener {

  @BindView(R.id.vw_status_bar_dummy_height)
  public View mVwStatusBarDummyHeight;
  @BindView(R.id.img_vw_tutorial)
  public ImageView mTutorialVw;
  @BindView(R.id.rel_tutorial_container)
  public View mTutorialContainer;

  @BindView(R.id.img_vw_home_icon)
  public ImageView mImgVwHomeIcon;
  @BindView(R.id.rel_lay_album_header_container)
  public RelativeLayout mRelLayAlbumHeaderContainer;
  @BindView(R.id.img_vw_photos_at_places_icon)
  public ImageView mImgVwAlbumIcon;

  @BindView(R.id.img_vw_jobs_at_places_icon)
  public ImageView mImgVwJobsIcon;
  @BindView(R.id.rel_lay_jobs_at_places_header_container)
  public RelativeLayout mRelLayJobsHeaderContainer;

  @BindView(R.id.rel_lay_nearby_header_container)
  public RelativeLayout mRelLayNearbyHeaderContainer;

  @BindView(R.id.homeSlider)
  public LinearLayout mHomeSlider;
  @BindView(R.id.lay_dummy_slinder_background)
  public View mDummySliderBackground;
  @BindView(R.id.lay_slider_container)
  public ViewGroup mLaySliderContainer;

  @BindView(R.id.indicatorArrow)
  public ImageView mIndicatorArrow;

  @BindView(R.id.indicator)
  public LinearLayout mIndicator;

  @BindView(R.id.homeViewPager)
  public ViewPager mHomeViewPager;

  @BindView(R.id.img_vw_messaging_icon)
  public ImageView mImgVwMessagingIcon;
  @BindView(R.id.rel_lay_messenger_header_container)
  public RelativeLayout mRelLayMessengerHeaderContainer;

  @BindView(R.id.img_vw_settings_icon)
  public ImageView mImgVwSettingsIcon;
  @BindView(R.id.rel_lay_settings_header_container)
  public RelativeLayout mRelLaySettingsHeaderContainer;

  @BindView(R.id.img_vw_settings_notification)
  public ImageView mImgVwGreenSettingsNotification;

  @BindView(R.id.img_vw_people_at_places_icon)
  public ImageView mImgVwFriendsIcon;
  @BindView(R.id.rel_lay_people_at_places_header_container)
  public RelativeLayout mRelLayFriendsHeaderContainer;

  @BindView(R.id.img_vw_feed_notification)
  public ImageView imgVwFeedNotification;
  @BindView(R.id.img_vw_chat_green_notification)
  public ImageView imgVwGreenChatNotification;
  @BindView(R.id.img_vw_chat_orange_notification)
  public ImageView imgVwOrangeChatNotification;
  @BindView(R.id.txt_vw_back_to_call)
  public TextView mTxtVwBackToCall;

  /**
   * Created in setupViews before any presenter exists, so presenter callbacks and the layout
   * listeners can rely on it being set.
   */
  public HomeFragmentPagerAdapter tabController;
  public HomePresenter presenter;
  /**
   * Mirrors whether mDummySliderBackground is attached to a window; the attach-state listener set
   * in setupViews keeps it current.
   */
  public boolean sliderAttached;
  /**
   * Set when a tab reveal could not run because the slider was not attached; the attach listener
   * then replays updateTab for the pager's current item.
   */
  public boolean pendingTabUpdate;
  /**
   * Recomputed on each revealTab call and checked again when the posted reveal runs.
   */
  public boolean sliderVisible;
  /**
   * Stops onResume from starting the active-app service more than once for this activity instance,
   * even if the running-service check misses it.
   */
  public boolean appServiceStarted;
  public AnalyticsLogger analytics;
  public UpdatePasswordDialog passwordDialog;

  public HomeViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme must be applied before super.onCreate and setContentView, or the inflated views
    // would not use it.
    setTheme(R.style.HomeTheme);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);

    viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

    // Binding must come after setContentView so the annotated views can be found, and before
    // initialize, whose setup code uses them.
    ButterKnife.bind(this);
    initialize();
  }

  public interface ViewTransformer {
    HomeTabViewHolder transformView(View view);
  }

  @Override
  public void onDestroy() {
    // The presenter is torn down before the base class runs its own destroy steps.
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A runtime exception from the service check or from startService is logged and swallowed, so
    // onResume still goes on to the location step.
    try {
      if (!appServiceStarted && !GarveNexUtils.isServiceRunning("com.garvenex.v2.services.AppActiveService")) {
        GarveNexUtils.logMessage("HomeActivity", "AppActiveServiceStarted");
        appServiceStarted = true;
        startService(new Intent(this, AppActiveService.class));
      }
    }
    catch (RuntimeException e) {
      GarveNexUtils.logError("HomeActivity", "Exception for AppActiveServiceStarted." );
    }

    // Runs on every resume but returns at once once LocationPermissionManager marks the location
    // step handled.
    requestLocationPermission();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @Override
  public void onConnectionAvailable() {
    super.onConnectionAvailable();
    // Lets the tab fragments resume work that was paused when the connection dropped.
    tabController.resumeFragments();
  }

  @Override
  public void onConnectionLost() {
    super.onConnectionLost();
    tabController.pauseFragments();
  }

  /**
   * Order matters: setupViews creates the tab controller that presenter callbacks use, and
   * presenter.start is deferred until the pager has processed its queued layout.
   */
  public final void initialize() {
    setupViews();
    initPresenters();
    initPresenterLater();
  }

  public final void initPresenters() {
    analytics = new AnalyticsLogger();
    // The presenter is attached before handleIntent so it can call back into this view while
    // reading the launch intent; start() follows later in initPresenterLater.
    presenter = new HomePresenterImpl(this);
    presenter.attach();
    presenter.handleIntent(getIntent());
  }

  public final void setupViews() {
    // Done first so the back-to-call label and the slider height match the call state before the
    // first layout.
    showCallStatus();

    final boolean isAccountNewlyCreated = getIntent().getBooleanExtra("is_creating_account", false);

    tabController = new HomeFragmentPagerAdapter(this);
    tabController.setListener(this);
    // Tab width is only known after layout; the listener removes itself on its first call, so
    // setTabWidth gets the measured width of the nearby header once.
    mRelLayNearbyHeaderContainer.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            mRelLayNearbyHeaderContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int mapLayoutWidth = mRelLayNearbyHeaderContainer.getMeasuredWidth();
            tabController.setTabWidth(mapLayoutWidth);
          }
        });
    // If updateTab ran before the slider background was attached, the reveal was deferred;
    // attachment replays it for the tab the pager now shows.
    mDummySliderBackground.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        sliderAttached = true;
        if (pendingTabUpdate) {
          updateTab(mHomeViewPager.getCurrentItem());
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        sliderAttached = false;
      }
    });
  }

  /**
   * Horizontal center in the parent's coordinates; for example x 100 and width 50 give 125.
   */
  public int getCenterX(View anchor) {
    return (int) anchor.getX() + anchor.getWidth() / 2;
  }

  /**
   * Bottom edge in the parent's coordinates; for example y 0 and height 56 give 56, so the reveal
   * starts at the lower middle of a header.
   */
  public int getBottomY(View anchor) {
    return (int) anchor.getY() + anchor.getHeight();
  }

  public void showCallStatus() {
    if (isCallServiceRunning()) {
      onCallActive();
    } else {
      onCallInactive();
    }
  }

  /**
   * Records the tab in the view model, then picks the tab's color and its header's bottom-center
   * as the reveal origin; a tab number matching none of the six only updates the view model.
   */
  public final void updateTab(int newTab) {
    viewModel.setCurrentTab(newTab);
    if (newTab == nearbyFragmentNum) {
      int color = R.color.nearby_color;
      int revealX = getCenterX(mRelLayNearbyHeaderContainer);
      int revealY = getBottomY(mRelLayNearbyHeaderContainer);
      revealTab(color, revealX, revealY);
    } else if (newTab == homeFragmentNum) {
      int color = R.color.feed_color;
      int revealX = getCenterX(mRelLayAlbumHeaderContainer);
      int revealY = getBottomY(mRelLayAlbumHeaderContainer);
      revealTab(color, revealX, revealY);
    } else if (newTab == jobsFragmentNum) {
      int color = R.color.jobs_color;
      int revealX = getCenterX(mRelLayJobsHeaderContainer);
      int revealY = getBottomY(mRelLayJobsHeaderContainer);
      revealTab(color, revealX, revealY);
    } else if (newTab == messengerFragmentNum) {
      int color = R.color.messenger_color;
      int revealX = getCenterX(mRelLayMessengerHeaderContainer);
      int revealY = getBottomY(mRelLayMessengerHeaderContainer);
      revealTab(color, revealX, revealY);
    } else if (newTab == peopleAtPlacesFragmentNum) {
      int color = R.color.contacts_color;
      int revealX = getCenterX(mRelLayFriendsHeaderContainer);
      int revealY = getBottomY(mRelLayFriendsHeaderContainer);
      revealTab(color, revealX, revealY);
    } else if (newTab == settingsFragmentNum) {
      int color = R.color.settings_color;
      int revealX = getCenterX(mRelLaySettingsHeaderContainer);
      int revealY = getBottomY(mRelLaySettingsHeaderContainer);
      revealTab(color, revealX, revealY);
    }
  }

  public final void revealTab(int color, int revealX, int revealY) {
    try {
      // Starts true so that, if the background view is null, the null check below still decides
      // the outcome.
      sliderVisible = true;
      if (mDummySliderBackground != null)
        sliderVisible = mDummySliderBackground.isAttachedToWindow();

      if (sliderAttached && sliderVisible && mDummySliderBackground != null) {
        // Posting delays the reveal to a later pass of the main thread's message queue, after the
        // current layout work.
        mDummySliderBackground.post(() -> revealSliderBackground(revealX, revealY, color));
      } else {
        // retried once the slider background gets attached
        pendingTabUpdate = true;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Attachment can change between the post and this call, so the state is checked again; if the
   * slider is no longer usable, the slider gets the color directly with no animation.
   */
  private void revealSliderBackground(int revealX, int revealY, int backgroundColor) {
    if (!sliderAttached || !sliderVisible || mDummySliderBackground == null) {
      int bg = getResources().getColor(backgroundColor);
      mHomeSlider.setBackgroundColor(bg);
      return;
    }
    // The circle grows from radius 0 to the slider width, so on a 1080 px slider the end radius is
    // 1080 px, enough to cover the slider from any origin on the header row.
    Animator revealAnimator =
        ViewAnimationUtils.createCircularReveal(
            mDummySliderBackground,
            revealX,
            revealY,
            0,
            mHomeSlider.getWidth());
    revealAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The container keeps the new color once the animation ends.
        mLaySliderContainer.setBackgroundColor(getResources().getColor(backgroundColor));
      }

      @Override
      public void onAnimationStart(Animator animation) {
        // The overlay takes the new color as the animation starts, so the growing circle shows
        // that color over the old one.
        mDummySliderBackground.setBackgroundColor(getResources().getColor(backgroundColor));
      }
    });
    revealAnimator.setStartDelay(0);
    revealAnimator.setDuration(350);
    revealAnimator.start();
  }

  public final void initPresenterLater() {
    // Posting runs presenter.start after the pager has handled what is already queued, instead of
    // during onCreate.
    mHomeViewPager.post(() -> {
      initPresenter();
    });
  }

  private void initPresenter() {
    presenter.start();
  }

  @Override
  public void onNearbyDeselected() {
      // Passes the nearby tab number, so the reveal uses the nearby color and header origin.
      updateTab(HomeFragmentPagerAdapter.nearbyFragmentNum);
  }

  @Override
  public void onPeopleAtPlacesSelected() {
    // Asks the pager and its parents not to intercept the current touch gesture while this tab is
    // selected.
    mHomeViewPager.requestDisallowInterceptTouchEvent(true);
  }

  @Override
  public void showMessage(String message) {
    showSnackbar(mHomeViewPager, message, null);
  }

  @Override
  public void onNearbySelected() {
    GarveNexUtils.hideKeyboard(this);
    // The nearby page is reloaded on each selection, and the event is logged after it.
    tabController.refreshFragment(nearbyFragmentNum);
    analytics.logCustomEvent("android_nearby");
  }

  public boolean isCallServiceRunning() {
    // Checks by class-name string, so renaming or moving the call service class requires updating
    // this string.
    return GarveNexUtils.isServiceRunning("com.garvenex.v2.videocall.WebRtcCallService");
  }

  @Override
  public void onPasswordChanged() {
    showInfoSnackbar(mHomeViewPager, R.string.msg_info_changed_password);
  }

  @Override
  public void onMessengerDeselected() {
      updateTab(HomeFragmentPagerAdapter.messengerFragmentNum);
  }

  @Override
  public void onJobsDeselected() {
      updateTab(HomeFragmentPagerAdapter.jobsFragmentNum);
  }

  @Override
  public void showTab(int fragmentNum) {
    // Delegates to the tab controller's selectTab, while goToTab below uses switchTab.
    tabController.selectTab(fragmentNum);
  }

  public void goToTab(int tab) {
    tabController.switchTab(tab);
  }

  /**
   * Selects the places tab and runs the header reveal for the same tab number.
   */
  public final void showPlacesTab() {
    HomeFragmentPagerAdapter controller = tabController;
    HomeFragment.FragmentType placesTab = HomeFragment.FragmentType.TYPE_PLACES;
    controller.selectTab(placesTab.value());
    updateTab(placesTab.value());
  }

  @Override
  public void handleNotificationType(String type) {
    // Null or empty types are ignored, and any type not listed falls to the empty default.
    if (type != null && !type.isEmpty()) {
      switch (type) {
        case "CHECKIN_ALREADY_FRIENDS_TO_FRIENDS":
        case "CHECKIN_ALREADY_FRIENDS_TO_USER":
        case "CHECKIN_NO_FRIENDS_TO_USER":
        case "WIFI_SHARING":
        case "CHECK_OUT_DEADLINE":
          showPlacesTab();
          break;
        case "FIESTA_AUTO_SHARING_WITH_FRIENDS": {
          HomeFragment.FragmentType settingsTab = HomeFragment.FragmentType.TYPE_SETTINGS;
          tabController.selectTab(settingsTab.value());
          updateTab(settingsTab.value());
          break;
        }
        case "CHAT":
        case "VIDEOCHAT_CALL": {
          HomeFragment.FragmentType messengerTab = HomeFragment.FragmentType.TYPE_MESSENGER;
          tabController.selectTab(messengerTab.value());
          updateTab(messengerTab.value());
          break;
        }
        default:
          break;
      }
    }
  }

  @Override
  public void clearChatNotifications() {
      // Can be called from any thread; the badge views are changed on the UI thread.
      runOnUiThread(this::hideChatNotifications);
  }

  @Override
  public void onMessengerSelected() {
      GarveNexUtils.hideKeyboard(this);
    // Tells the presenter the messenger opened before the analytics event is logged.
    presenter.onMessengerOpened();
    analytics.logCustomEvent("android_messenger");
  }

  @Override
  public void onHomeSelected() {
      GarveNexUtils.hideKeyboard(this);
    // Opening the album tab clears its new-content dot.
    clearFeedNotification();
    analytics.logCustomEvent("android_album");
  }

  @Override
  public void onJobsSelected() {
      GarveNexUtils.hideKeyboard(this);
    tabController.refreshFragment(jobsFragmentNum);
    analytics.logCustomEvent("android_jobs");
  }

  @Override
  public void onPeopleAtPlacesDeselected() {
      updateTab(HomeFragmentPagerAdapter.peopleAtPlacesFragmentNum);
  }

  @Override
  public void onSettingsSelected() {
      GarveNexUtils.hideKeyboard(this);
    analytics.logCustomEvent("android_more_options");
    // Opening settings clears its dot, which onSettingsNotification may have shown.
    clearSettingsNotification();
  }

  @Override
  public void onSettingsNotification() {
    // The dot is only shown when settings is not the visible tab; if it is, the presenter handles
    // the notification instead.
    if (tabController.getCurrentPosition() != settingsFragmentNum) {
      runOnUiThread(this::showSettingsNotification);
    } else {
      presenter.handleSettingsNotification();
    }
  }

  @Override
  public void onSettingsDeselected() {
      updateTab(HomeFragmentPagerAdapter.settingsFragmentNum);
  }

  @Override
  public void requestProfileCompletion() {
    // Both wizard launches run on the UI thread because the presenter may call these from another
    // thread.
    runOnUiThread(() -> openUserProfileWizard());
  }

  @Override
  public void onProfilePictureMissing() {
    runOnUiThread(() -> openEditProfilePictures());
  }

  @Override
  public void onCallActive() {
    // Shows the back-to-call label and makes the slider taller; onCallInactive below does the
    // reverse.
    runOnUiThread(() -> showBackToCall());
  }

  @Override
  public void onCallInactive() {
    runOnUiThread(() -> hideBackToCall());
  }

  @Override
  public void onBackPressed() {
    // The current page is asked first; if it does not consume back, a non-home tab returns to home
    // and only the home tab lets the activity handle back.
    HomeFragment currentFragment =
        (HomeFragment) tabController.getItem(tabController.getCurrentPosition());
    boolean consumed = currentFragment.onBackPressed();
    if (!consumed && tabController.getCurrentPosition() != homeFragmentNum) {
      tabController.selectTab(HomeFragment.FragmentType.TYPE_HOME.value());
    } else if (!consumed) {
      super.onBackPressed();
    }
  }

  @Override
  public void onHomeDeselected() {
    updateTab(HomeFragmentPagerAdapter.homeFragmentNum);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results go to the tab fragments first, whatever the request code.
    tabController.forwardActivityResult(requestCode, resultCode, data);
    // For request code 1000 with RESULT_OK and fine location still not granted, the stored
    // notification is handled and both flags are set, so the requestLocationPermission call below
    // returns at once; if location was granted, that call does the routing.
    if (resultCode == RESULT_OK && requestCode == 1000) {
      if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        handleStoredNotification();
        LocationPermissionManager.INSTANCE.setLocationHandled(true);
        LocationPermissionManager.INSTANCE.setLocationAsked(true);
      }

      requestLocationPermission();
    }
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @OnClick({
              R.id.txt_vw_back_to_call, R.id.rel_lay_album_header_container, R.id.rel_lay_jobs_at_places_header_container,
              R.id.rel_lay_nearby_header_container, R.id.rel_lay_settings_header_container, R.id.rel_lay_people_at_places_header_container,
              R.id.rel_lay_messenger_header_container
  })
  public void onViewClicked(View view) {
    // ButterKnife routes clicks from the back-to-call label and the six tab headers here; each
    // header switches to its tab.
    switch (view.getId()) {
      case R.id.txt_vw_back_to_call:
        onBackToCall();
        break;
      case R.id.rel_lay_album_header_container:
        tabController.switchTab(HomeFragmentPagerAdapter.homeFragmentNum);
        break;
      case R.id.rel_lay_jobs_at_places_header_container:
        tabController.switchTab(HomeFragmentPagerAdapter.jobsFragmentNum);
        break;
      case R.id.rel_lay_messenger_header_container:
        tabController.switchTab(HomeFragmentPagerAdapter.messengerFragmentNum);
        break;
      case R.id.rel_lay_nearby_header_container:
        tabController.switchTab(HomeFragmentPagerAdapter.nearbyFragmentNum);
        break;
      case R.id.rel_lay_people_at_places_header_container:
        tabController.switchTab(HomeFragmentPagerAdapter.peopleAtPlacesFragmentNum);
        break;
      case R.id.rel_lay_settings_header_container:
        tabController.switchTab(HomeFragmentPagerAdapter.settingsFragmentNum);
        break;
    }
  }

  /**
   * If the call has ended, the label is hidden; showCallStatus then syncs the label with the
   * service state either way.
   */
  public final void onBackToCall() {
    if (isCallServiceRunning()) {
      openVideoCall();
    } else {
      onCallInactive();
    }
    showCallStatus();
  }

  private void hideBackToCall() {
    mTxtVwBackToCall.setVisibility(View.GONE);
    updateSliderLayout(false);
  }

  public final void openVideoCall() {
    Intent intent = new Intent(this, VideoCallActivityForSvc.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * Slider height is the toolbar height without status bar, plus the status bar height, plus the
   * call label when active; for example 56 + 24 + 32 = 112 px with a call and 80 px without.
   */
  public final void updateSliderLayout(boolean callActive) {
    int statusBarHeight = GarveNexUtils.getStatusBarHeight(this);
    int callLabelHeight =
        callActive ? getResources().getDimensionPixelOffset(R.dimen.call_active_label_height)
                   : 0;
    int totalHeight =
        getResources().getDimensionPixelOffset(R.dimen.home_toolbar_height_no_status_bar) + statusBarHeight
        + callLabelHeight;
    // New LayoutParams carry no RelativeLayout rules or margins, so after this only width and
    // height define these views' layout params.
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, totalHeight);
    mDummySliderBackground.setLayoutParams(params);

    // The placeholder view is sized to the status bar height and made visible.
    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
    mVwStatusBarDummyHeight.setLayoutParams(params);
    mVwStatusBarDummyHeight.setVisibility(View.VISIBLE);
  }

  private void showBackToCall() {
    mTxtVwBackToCall.setVisibility(View.VISIBLE);
    updateSliderLayout(true);
  }

  public final void requestLocationPermission() {
    // Returns at once once the location step is handled, so a pending notification is routed at
    // most once this way.
    if (LocationPermissionManager.INSTANCE.isLocationHandled()) return;

    NotificationPayload notificationPayload = LocationPermissionManager.INSTANCE.getPendingNotification();

    // A pending notification is routed now if fine location is granted or it has no primary id;
    // otherwise it waits until the manager says location should be requested.
    if (notificationPayload != null && (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) || notificationPayload.getPrimaryId() == null)) {
      handleNotification(notificationPayload);
      LocationPermissionManager.INSTANCE.setLocationHandled(true);
    } else {
      if (LocationPermissionManager.INSTANCE.shouldRequestLocation()) {
        // handleStoredNotification is called before setLocationHandled because it checks the same
        // flag and would return without routing if the flag were set first.
        handleStoredNotification();
        LocationPermissionManager.INSTANCE.setLocationHandled(true);
      }
    }
  }

  /**
   * Only payloads with a primary id are routed here, so a pending notification without one is left
   * unhandled.
   */
  public final void handleStoredNotification() {
    if (LocationPermissionManager.INSTANCE.isLocationHandled()) return;
    NotificationPayload notificationPayload = LocationPermissionManager.INSTANCE.getPendingNotification();
    if (notificationPayload != null && notificationPayload.getPrimaryId() != null) {
      handleNotification(notificationPayload);
    }
  }

  /**
   * Each payload type opens its screen only when the ids it needs are non-null; a missing id, or a
   * type with no case, does nothing.
   */
  public final void handleNotification(NotificationPayload payload) {
    String primaryId = payload.getPrimaryId();
    String secondaryId = payload.getSecondaryId();
    String extraId = payload.getExtraId();

    switch (payload.getType()) {
      case PLACE:
        // Place notifications read the place id from the extra id, not the primary id.
        String placeId = payload.getExtraId();
        if (placeId != null) {
          openPlaceInfo(placeId);
        }
        break;
      case ITEM:
        String itemId = payload.getExtraId();
        // Item, job and queue payloads need primary id (place), secondary id (branch) and extra id
        // all present.
        if (primaryId != null && secondaryId != null && itemId != null) {
          openItemDetails(primaryId, secondaryId, itemId);
        }
        break;
      case JOB:
        String jobId = payload.getExtraId();
        if (primaryId != null && secondaryId != null && jobId != null) {
          openJobDetails(primaryId, secondaryId, jobId);
        }
        break;
      case QUEUE:
        String lineId = payload.getExtraId();
        if (primaryId != null && secondaryId != null && lineId != null) {
          openLineDetails(primaryId, secondaryId, lineId);
        }
        break;
      case PROMO:
        String promoId = payload.getExtraId();
        if (primaryId != null && promoId != null) {
          openPromoDetails(primaryId, promoId);
        }
        break;
      case USER_PROFILE:
        String userId = payload.getExtraId();
        if (userId != null) {
          Person person = new Person();
          person.setId(userId);
          openOtherUserProfile(person);
        }
        break;
      case PROFILE_LIKES:
        openPeopleThatLikedMe();
        break;
      case FRIEND_REQUEST_EMAIL_NOTI:
        openContacts();
        break;
      case CONTENT:
        String contentId = payload.getExtraId();
        // A null primary id is passed on, and openContentOrPlace then filters the album tab
        // instead of opening a place.
        if (contentId != null) {
          openContentOrPlace(contentId, primaryId);
        }
        break;
      case BUSINESS_PROFILE:
        if (extraId != null) {
          openBusinessProfile(extraId);
        }
        break;
      case FRIEND_REQUEST:
        if (extraId != null) {
          // Friend and follow requests are accepted through the presenter rather than by opening a
          // screen.
          presenter.acceptFriendRequest(extraId);
        }
        break;
      case FOLLOW_REQUEST:
        if (extraId != null) {
            presenter.acceptFollowRequest(extraId);
        }
        break;
      case CHAT_INACTIVE:
        if (extraId != null) {
            presenter.openChat(extraId);
        }
        break;
      case EVENT:
        String eventId = payload.getExtraId();
        if (primaryId != null && eventId != null) {
          openEventDetails(primaryId, eventId);
        }
        break;
      default:
    }
  }

  /**
   * A true argument shows only the orange badge and leaves the green one as it was; false hides
   * orange and shows green.
   */
  private void showChatNotification(boolean green) {
    if (green) {
      imgVwOrangeChatNotification.setVisibility(View.VISIBLE);
    } else {
      imgVwOrangeChatNotification.setVisibility(View.GONE);
      imgVwGreenChatNotification.setVisibility(View.VISIBLE);
    }
  }

  private void showSettingsNotification() {
    mImgVwGreenSettingsNotification.setVisibility(View.VISIBLE);
  }

  public void clearSettingsNotification() {
    runOnUiThread(this::hideSettingsNotification);
  }

  private void hideSettingsNotification() {
    mImgVwGreenSettingsNotification.setVisibility(View.GONE);
  }

  @Override
  public void onNewChatMessage(boolean messageForYou) {
    // No badge is shown while the messenger tab is visible; the messageForYou flag picks the
    // badge.
    if (tabController.getCurrentPosition() != messengerFragmentNum) {
      runOnUiThread(() -> showChatNotification(messageForYou));
    }
  }

  private void hideChatNotifications() {
    imgVwGreenChatNotification.setVisibility(View.GONE);
    imgVwOrangeChatNotification.setVisibility(View.GONE);
  }

  @Override
  public void onNewFeedContent() {
    runOnUiThread(this::showFeedNotification);
  }

  private void showFeedNotification() {
    imgVwFeedNotification.setVisibility(View.VISIBLE);
  }

  public void clearFeedNotification() {
    runOnUiThread(this::hideFeedNotification);
  }

  private void hideFeedNotification() {
    imgVwFeedNotification.setVisibility(View.GONE);
  }

  @Override
  public void requestHideKeyboard() {
    GarveNexUtils.hideKeyboard(this);
  }

  /**
   * Opens the place screen with the queue, marking it as coming from a line notification; the
   * branch id travels under the key "branchid".
   */
  public final void openLineDetails(String placeId, String branchId, String lineId) {
    Intent intent = createPlaceIntent(placeId);
    intent.putExtra("lineId", lineId);
    intent.putExtra("fromLineNotification", true);
    intent.putExtra("branchid", branchId);
    startActivity(intent);
  }

  public final void openJobDetails(String placeId, String branchId, String jobId) {
    BranchDTO branch = new BranchDTO();
    branch.setId(branchId);
    // The job is built from its id, place id and a branch that carries only the branch id.
    LinkModel job = new LinkModel(jobId, placeId, branch);
    Intent intent = createPlaceIntent(placeId);
    intent.putExtra("openJobDetailsKey", true);
    intent.putExtra("job", job);
    startActivity(intent);
  }

  public final void openItemDetails(String placeId, String branchId, String itemId) {
    BranchDTO branch = new BranchDTO();
    branch.setId(branchId);
    // The item is built from its id, a branch that carries only the branch id, and the place id.
    ProfileModel item = new ProfileModel(itemId, branch, placeId);
    Intent intent = createPlaceIntent(placeId);
    intent.putExtra("item", item);
    intent.putExtra("openItemDetailsKey", true);
    startActivity(intent);
  }

  public final void openPlaceInfo(String placeId) {
    startActivity(createPlaceIntent(placeId));
  }

  /**
   * Base intent for place-detail routes: position -1, the place id and the dynamic-link flag;
   * CLEAR_TOP with SINGLE_TOP lets an existing place screen at the top of the task receive the
   * intent through onNewIntent instead of being recreated.
   */
  public final Intent createPlaceIntent(String placeId) {
    Intent intent = new Intent(this, PlaceInfoActivity.class);
    intent.putExtra("position", -1);
    intent.putExtra("place_id", placeId);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.putExtra("fromDynamicLink", true);
    return intent;
  }

  public final void openPromoDetails(String placeId, String promoId) {
    Intent intent = createPlaceIntent(placeId);
    intent.putExtra("promoId", promoId);
    intent.putExtra("fromCouponNotification", true);
    startActivity(intent);
  }

  private void openUserProfileWizard() {
    Intent intent = new Intent(this, UserProfileWizardActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  private void openEditProfilePictures() {
    Intent intent = new Intent(this, EditProfilePicturesActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("empty_profile_picture_key", true);
    startActivity(intent);
    // Home is finished, so after the picture screen is left the user does not land back here.
    finish();
  }

  public final void openPeopleThatLikedMe() {
    // Does nothing when no current user is available, since the screen needs the user's picture
    // data.
    Person user = ProfilePictureManager.INSTANCE.getCurrentUser();
    if (user != null) {
      Intent intent = new Intent(this, PeopleThatLikedMeActivity.class);
      intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
      intent.putExtra("toolbar_color_key", R.color.settings_color);
      intent.putExtra("user", user.getPictureDTO());
      startActivity(intent);
    }
  }

  public final void openContacts() {
    Intent intent = new Intent(getActivity(), ContactsActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * A null or "ZZ" place id selects the album tab and filters it to the content item; any other id
   * opens that place with the content given priority.
   */
  public final void openContentOrPlace(String contentId, String placeId) {
    if (placeId == null || placeId.equals("ZZ")) {
      tabController.selectTab(homeFragmentNum);
      ContentItem item = new ContentItem();
      item.setId(contentId);
      tabController.applyFilter(item);
    } else {
      // Built directly rather than through createPlaceIntent, so it has no position extra and only
      // the CLEAR_TOP flag.
      Intent intent = new Intent(getActivity(), PlaceInfoActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("place_id", placeId);
      intent.putExtra("priority_content_id", contentId);
      intent.putExtra("fromDynamicLink", true);
      startActivity(intent);
    }
  }

  public final void openOtherUserProfile(Person person) {
    // The person carries only the id set by handleNotification, and the screen uses the nearby
    // colors.
    Intent intent = new Intent(getActivity(), OtherUserActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("user", person);
    intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
    intent.putExtra("toolbar_color_key", R.color.nearby_color);
    startActivity(intent);
  }

  public final void openEventDetails(String placeId, String eventId) {
    Intent intent = createPlaceIntent(placeId);
    intent.putExtra("eventId", eventId);
    intent.putExtra("fromEventNotification", true);
    startActivity(intent);
  }

  public final void openBusinessProfile(String branchId) {
    BusinessProfile businessProfile = new BusinessProfile();
    // The business profile carries only the branch id; home is finished after the launch.
    businessProfile.setId(branchId);
    Intent intent = new Intent(getActivity(), BPGeneralActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("bpdto", businessProfile);
    intent.putExtra("fromDynamicLink", true);
    startActivity(intent);
    finish();
  }

  @Override
  public void onDateValidityChanged(boolean valid) {
    presenter.onDateValidityChanged(valid);
  }

  @Override
  public void onPasswordSubmitted(String newPassword) {
    presenter.submitPassword(newPassword);
  }

  @Override
  public void dismissPasswordDialog() {
    // Relies on showUpdatePasswordDialog having run first, since that is where passwordDialog is
    // set.
    passwordDialog.dismiss();
  }

  @Override
  public void showUpdatePasswordDialog() {
    // A new dialog instance is created and shown each time; passwordDialog keeps the latest one.
    passwordDialog = UpdatePasswordDialog.newInstance(this);
    passwordDialog.show(getSupportFragmentManager(), "UpdateAutoGenPasswordDialog");
  }

  /**
   * CLEAR_TOP removes the activities above an existing home in the task; a calling activity is
   * then finished so it does not stay behind.
   */
  public static void restartHome(Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);

    if (context instanceof Activity)
      ((Activity) context).finish();
  }

  public static void startInNewTask(Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    // NEW_TASK allows starting from a non-activity context, and with CLEAR_TASK the existing task
    // is cleared so home becomes its root.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }
}
