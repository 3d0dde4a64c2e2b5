/*
 * Lets the user view, add, select and remove profile pictures in a three-column grid, and choose
 * which one is primary, both during signup and later. onCreate binds the views and then waits for
 * the first layout pass before creating the adapter, the grid, the refresh listener and the
 * presenter, because the adapter needs the measured width. From then on the PicturePickerPresenter
 * drives the screen through the ProfilePicturesView callbacks, most of which switch to the UI
 * thread before touching views. A long press puts the adapter into check mode and replaces the
 * floating add buttons with a contextual footer; exitCheckMode reverses this. Camera and gallery
 * results come back through onActivityResult, keyed by request code, and are passed on to the
 * presenter.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.ProfilePicturesAdapter;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.ComponentProvider;
import androidx.core.content.ContextCompat;
import unnamed.EventFactory;
import unnamed.CustomDialog;
import unnamed.MediaPickerView;
import unnamed.MediaType;
import unnamed.PicturePickerPresenter;
import unnamed.ProfilePicture;
import unnamed.ProfilePicturesView;
import unnamed.ScreenDTO;
import unnamed.SessionManager;
import unnamed.StatusBarHelper;
import unnamed.GarveNexUtils;

public class EditProfilePicturesActivity extends BaseActivity implements ProfilePicturesView, ProfilePicturesAdapter.OnPictureActionListener, SwipeRefreshLayout.OnRefreshListener
{

    @BindView(R.id.profile_photos) public RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar_edit_profile_pics) public ProgressBar mProgressBar;
    @BindView(R.id.btn_exit_profile_pic) public AppCompatButton mBtnExit;
    @BindView(R.id.lay_signup_prof_pic_icon) public ViewGroup mVwGroupWifiesteroContainer;
    @BindView(R.id.loading) public ViewGroup mLoading;
    @BindView(R.id.btn_prof_picture_next) public Button mBtnProfPictureNext;
    @BindView(R.id.refreshLayout) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.removeIv) public ImageView mRemoveIv;
    @BindView(R.id.footer) public LinearLayout mFooter;
    @BindView(R.id.vw_empty_profile_photos) public View mEmptyWiFiestero;
    @BindView(R.id.make_primary) public Button mMakePrimary;
    @BindView(R.id.contextualFooter) public RelativeLayout mContextualFooter;
    @BindView(R.id.float_btn_user_profile_photos) public FloatingActionMenu mFloatingActionMenu;
    @BindView(R.id.btn_add_photo_from_camera) public FloatingActionButton mFloatingBtnCamera;
    @BindView(R.id.btn_add_photo_from_gallery) public FloatingActionButton mFloatingBtnGallery;
    @BindView(R.id.txt_vw_signun_prof_pic_app_title) public TextView mTxtVwTitle;
    @BindView(R.id.txt_vw_select_prof_pic) public TextView mTxtVwProfPhotTitle;
    @BindView(R.id.root_view) public View mRootView;
    @BindView(R.id.vw_prof_pic_shadow) public View mVwShadow;
    @BindView(R.id.no_connection_label) public View mNoConnectionLabel;
    @BindView(R.id.toolbar_edit_profile_pictures) public Toolbar mToolbar;

    /**
     * Created on the first global layout pass, so it is null until then; everything that reads it
     * assumes that pass has happened.
     */
    public ProfilePicturesAdapter adapter;
	/**
	 * Also created on the first layout pass. It is typed as the view-side interface but holds a
	 * PicturePickerPresenter.
	 */
	public MediaPickerView presenter;
    public boolean isSignupFlow;
    /**
     * Starts from the intent extra. onPicturesLoaded can also turn it on when a logged-in,
     * non-signup user has no pictures. It controls whether Next is visible, what Back does, and
     * whether Next asks for the permission dialog.
     */
    public boolean emptyProfilePicture;
    /**
     * Set only when the presenter replaces a picture, and reset in resetPictureState. When true,
     * Next skips the permission dialog and goes straight to onProgressFinished.
     */
    public boolean hasChanges;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_pictures);
        ButterKnife.bind(this);
        // Boolean.TRUE.equals treats a null answer from isNewUser as false instead of throwing on
        // unboxing.
        isSignupFlow = Boolean.TRUE.equals(AppPreferences.INSTANCE.isNewUser());
		emptyProfilePicture = getIntent().getBooleanExtra("empty_profile_picture_key", false);
        // initScreen reads isSignupFlow and emptyProfilePicture, so both must be set before it
        // runs.
        initScreen();
		initToolbar();
    }

	@Override
	public void onDestroy()
	{
		// presenter stays null if the activity is destroyed before the first layout pass, which is
		// why this call is guarded.
		if (presenter != null)
			presenter.onDestroy();
		super.onDestroy();
	}

    @Override
    public void onResume()
    {
        super.onResume();
        // Connectivity is taken from isOnWifi and only rechecked on resume, so the
        // offline label shows the state at that moment.
        if (GarveNexUtils.isOnWifi())
            onConnectionAvailable();
        else onConnectionLost();
    }

    @Override
    public void onConnectionAvailable()
    {
        super.onConnectionAvailable();
        mNoConnectionLabel.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionLost()
    {
        super.onConnectionLost();
        mNoConnectionLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh()
    {
        // Selections are cleared before the reload, so reloaded items do not appear selected
        // because of the old check mode.
        exitCheckMode();
        presenter.refresh();
    }

	@Override
	public void onBackPressed()
	{
	    // Activity.runOnUiThread runs the action immediately when it is called on the UI thread,
	    // as it is here, so Back is handled synchronously.
	    runOnUiThread(() -> handleBackPress());
	}

    //region Setup views
    public final void initScreen()
    {
        setupViews();
		resetPictureState();
        scaleTitlesWhenReady();
    }

    public final void setupViews()
    {
        GarveNexUtils.tintChildProgressBars(mLoading, R.color.profile_picture_pink);
        // The listener removes itself on its first call, so the adapter and presenter are built
        // exactly once. By then the SwipeRefreshLayout has been measured, and createAdapter needs
        // its width, which would read as zero before layout.
        mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout()
                    {
                        mSwipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The order matters: the adapter comes first, the RecyclerView that shows
                        // it next, and the presenter last, so the adapter already exists when the
                        // presenter starts reporting pictures.
                        createAdapter();
                        setupRecyclerView();
                        setupRefreshListener();
                        createPresenter();
                    }
                });
        // Next is offered only during signup or when the caller reported that there is no profile
        // picture yet.
        if (emptyProfilePicture || isSignupFlow)
            mBtnProfPictureNext.setVisibility(View.VISIBLE);
        else mBtnProfPictureNext.setVisibility(View.GONE);
        styleFloatingMenu(mFloatingActionMenu);
        styleFloatingButton(mFloatingBtnCamera);
        styleFloatingButton(mFloatingBtnGallery);
        StatusBarHelper.setStatusBarColor(this, R.color.profile_picture_pink);
		hideEmptyState();
		// Posted so that mRootView has a laid-out width when the menu's x position is computed.
		mRootView.post(() -> centerFloatingMenu());
    }

    public void styleFloatingMenu(FloatingActionMenu fab)
    {
        fab.setMenuButtonColorNormal(ContextCompat.getColor(fab.getContext(), R.color.profile_picture_pink));
        fab.setMenuButtonColorPressed(ContextCompat.getColor(fab.getContext(), R.color.profile_picture_pink));
    }

    public void styleFloatingButton(FloatingActionButton fab)
    {
        fab.setColorNormal(ContextCompat.getColor(fab.getContext(), R.color.profile_picture_pink));
        fab.setColorPressed(ContextCompat.getColor(fab.getContext(), R.color.profile_picture_pink));
    }

    public final void initToolbar()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.empty_label);
    }

    public final void showOfflineMessage()
    {
        showSnackbar(mRootView, getString(R.string.lbl_offline), null);
    }

    public final void createPresenter()
    {
        presenter = new PicturePickerPresenter(this);
        presenter.onStart();
    }

    public final void createAdapter()
    {
    	// Combines the grid's measured width with the full screen height; the measured width is
    	// only valid because this runs after layout.
    	ScreenDTO screenDTO = new ScreenDTO(mSwipeRefreshLayout.getMeasuredWidth(), ComponentProvider.getScreenHeight(this));
        // This 3 matches the span count of the GridLayoutManager created in setupRecyclerView.
        adapter = new ProfilePicturesAdapter(this, screenDTO, 3);
    }

    public final void setupRecyclerView()
    {
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll reports the vertical delta, the grid manager and the current item
                // count to the presenter, which requires presenter to exist before the list can
                // scroll.
                presenter.restoreScrollPosition(dy, layoutManager, adapter.getItemCount());
            }
        });
    }

    public final void setupRefreshListener()
    {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.white, R.color.orange, R.color.white);
    }

    public final void scaleTitlesWhenReady()
    {
        // Deferred so that mRootView.getHeight() returns the laid-out height rather than 0.
        mRootView.post(() -> scaleHeaderViews());
    }

    private void scaleHeaderViews()
    {
        scaleViewHeight(mTxtVwTitle, 0.11f);
        scaleViewHeight(mVwGroupWifiesteroContainer, 0.087f);
        scaleViewHeight(mTxtVwProfPhotTitle, 0.087f);
    }

    public final void scaleViewHeight(View v, float percent)
    {
        // The root view's height is the basis for the margin, and percent is a fraction of it,
        // such as 0.11 for the title.
        GarveNexUtils.setTopMarginScaled(mRootView.getHeight(), v, percent);
    }

    @Override
    public void onPicturesReady(List<ProfilePicture> pictures)
    {
		// View changes from presenter callbacks go through runOnUiThread, which runs the action at
		// once on the UI thread and posts it otherwise.
		runOnUiThread(() -> onPicturesLoaded(pictures));
	}

    @Override
    public void onPictureReplaced(ProfilePicture picture)
    {
		// Check mode is left before the replacement is applied, so the replaced picture does not
		// appear under a stale selection.
		exitCheckMode();
        runOnUiThread(() -> replacePicture(picture));
	}

    private void centerFloatingMenu()
    {
        int buttonSize = getResources().getDimensionPixelSize(R.dimen.fab_size_normal);
        // getWidth() / 2 is integer division done before the assignment to float, so an odd width
        // rounds down: 1081 gives 540.
        float paddin = mRootView.getWidth() / 2;
		// The menu's left edge is set half a button to the left of the centre, for example 540 -
		// 56/2 = 512 for a 1080 px root and a 56 px button.
		int x = (int)paddin - buttonSize/2;
        mFloatingActionMenu.setX(x);
    }
    //endregion

	@Override
	public List<ProfilePicture> getItems()
	{
		// Requires the adapter; before the first layout pass adapter is still null.
		return adapter.getItems();
	}

    //region Pictures
	@Override
	public void onPicturesAppended(List<ProfilePicture> pictures)
	{
		runOnUiThread(() -> appendPictures(pictures));
	}

    @Override
    public void onPicturesReplaced(List<ProfilePicture> pictures)
    {
        runOnUiThread(() -> this.replaceAdapterItems(pictures));
    }

    @Override
    public void onPicturesRemoved(List<ProfilePicture> pictures)
    {
        // A null list is ignored rather than posted.
        if (pictures != null)
            runOnUiThread(() -> this.removePictures(pictures));
    }

    @Override
    public void onPictureLongPressed(ProfilePicture picture)
    {
        runOnUiThread(() -> togglePictureSelection(picture));
    }

    @Override
    public void onPictureSelected(ProfilePicture picture)
    {
       openFullscreenImage(picture.getServerId(), picture.getUrl(), picture.getAspectRatio());
	}

    @Override
    public void onShowLongClickHint()
    {
        runOnUiThread(() -> showLongClickInfo());
    }

    @Override
    public void onLoadingShown()
    {
        runOnUiThread(() -> showLoading());
    }

    @Override
    public void onLoadingHidden()
    {
        runOnUiThread(() -> hideLoading());
    }


    @Override
    public void onDeleteAllError()
    {
        runOnUiThread(() -> showDeleteAllError());
    }

    @Override
    public void onDeletePrimaryError()
    {
        runOnUiThread(() -> showDeletePrimaryError());
    }

    @Override
    public void onReferralRequested()
    {
        // Finishing here means Back from the referral screen does not return to this one.
        SignUpReferredByActivity.start(this, true);
        finish();
    }

    @Override
    public void onLoginRequested()
    {
        LoginActivity.start(this);
    }

    @Override
    public void onSignupComplete()
    {
        Intent returnIntent = new Intent(this, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it are closed and that instance receives this intent.
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        returnIntent.putExtra("friends_synchronization", true);
        returnIntent.putExtra("is_creating_account", true);
        startActivity(returnIntent);
        finish();
    }

    @Override
    public void onError(String msg)
    {
        showSnackbar(mRootView, msg, null);
    }
    //endregion

	public void showGalleryPermissionError(String[] permissions)
	{
		PermissionActivity.start(this, EventFactory.create("open_gallery"));
	}

    //region onClick
    @SuppressWarnings("Duplicates")
    @OnClick({R.id.removeIv, R.id.make_primary, R.id.btn_add_photo_from_gallery, R.id.btn_add_photo_from_camera, R.id.btn_cancel_long_press})
    public void onClick(View v)
    {
        // Each add or remove action first checks isOnWifi; when it reports false, only the offline
        // snackbar appears.
        switch (v.getId())
        {
            case R.id.removeIv:
                if (!GarveNexUtils.isOnWifi())
					showOfflineMessage();
                else showRemovePictureDialog();
                break;
            case R.id.btn_add_photo_from_camera:
                if (!GarveNexUtils.isOnWifi())
					showOfflineMessage();
                else if (hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    takePhoto();
                    // The menu closes only when the camera or gallery is actually launched; it
                    // stays open when a permission screen opens instead.
                    mFloatingActionMenu.close(true);
                }
                else
                {
                    PermissionActivity.start(this, presenter.createPickerDialog(hasPermission(Manifest.permission.CAMERA), hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)));
                }
                break;
            case R.id.btn_add_photo_from_gallery:
                if (!GarveNexUtils.isOnWifi())
                    showOfflineMessage();
                else if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    openGallery();
                    mFloatingActionMenu.close(true);
                }
                else
                {
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    showGalleryPermissionError(perms);
                }
                break;
            case R.id.make_primary:
                // make_primary and the Next button both go through showPermissionDialog; this path
                // passes false, while Next passes true.
                presenter.showPermissionDialog(this, false);
                break;
            case R.id.btn_cancel_long_press:
                exitCheckMode();
                break;
        }
    }

    @OnClick(R.id.btn_prof_picture_next)
    public void onNextClicked()
    {
        // There are three outcomes. No items shows an error snackbar. In the signup or
        // empty-picture case with no replaced picture, the presenter's dialog opens with true.
        // Every other case calls onProgressFinished.
        if (adapter.getItems() == null || adapter.getItems().isEmpty())
            showErrorSnackbar(mRecyclerView, R.string.msg_error_add_profile_picture_to_continue);
        else if ((isSignupFlow || emptyProfilePicture) && !hasChanges)
            presenter.showPermissionDialog(this, true);
        else onProgressFinished();
    }

    @OnClick(R.id.btn_exit_profile_pic)
    public void onViewClicked()
    {
        presenter.showLoading();
    }

    @Override
    public void onProgressFinished()
    {
        presenter.hideProgress();
    }
    //endregion

    //region Floating controls
    public final void hideFloatingControls()
    {
        setFloatingControlsVisibility(View.GONE);
    }

    public final void setFloatingControlsVisibility(int visibility)
    {
        mFloatingActionMenu.setVisibility(visibility);
        mFloatingBtnCamera.setVisibility(visibility);
        mFloatingBtnGallery.setVisibility(visibility);
    }

    @Override
    public void enableFloatingControls()
    {
        // Goes through setFloatingEnabled, which runs on the UI thread. Only the camera and
        // gallery buttons change; the menu button itself stays enabled.
        setFloatingEnabled(true);
    }

    @Override
    public void disableFloatingControls()
    {
        setFloatingEnabled(false);
    }

	public final void setFloatingEnabled(boolean enabled)
	{
		runOnUiThread(() -> setFloatingButtonsEnabled(enabled));
	}

	private void setFloatingButtonsEnabled(boolean enabled)
	{
		mFloatingBtnCamera.setEnabled(enabled);
		mFloatingBtnGallery.setEnabled(enabled);
	}

	@Override
	public void showFloatingMenu()
	{
		runOnUiThread(() -> showFloatingMenuOnly());
	}

	private void showFloatingMenuOnly()
	{
		// The contextual footer and the floating controls take turns: showing one hides the other.
		setFooterVisibility(View.GONE);
		setFloatingControlsVisibility(View.VISIBLE);
	}

    public final void setFooterVisibility(int visibility)
    {
        mContextualFooter.setVisibility(visibility);
    }
    //endregion

    //region Selection
    private void clearSelection()
    {
        adapter.setCheckMode(false);
        // The adapter rebinds items on a later layout pass, after the loop below has already
        // cleared their selected flags in this same UI-thread task.
        adapter.notifyDataSetChanged();
        if (adapter.getItems() != null)
            for (ProfilePicture p : adapter.getItems())
                p.setSelected(false);
    }

    public final void hideRemoveIcon()
    {
        mRemoveIv.setVisibility(View.GONE);
    }

    public final void showRemoveIcon()
    {
        // Showing either action also reveals the footer that contains it.
        setFooterVisibility(View.VISIBLE);
        mRemoveIv.setVisibility(View.VISIBLE);
    }

    public final void showMakePrimary()
    {
        setFooterVisibility(View.VISIBLE);
        mMakePrimary.setVisibility(View.VISIBLE);
    }

    public final void hideMakePrimary()
    {
        mMakePrimary.setVisibility(View.GONE);
    }
    //endregion

    //region General/Empty State
    private void showLongClickInfo()
    {
        showSnackbar(mRootView, getString(R.string.msg_info_long_click), null);
    }

    public final void hideEmptyState()
    {
        mEmptyWiFiestero.setVisibility(View.GONE);
        mVwShadow.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);
    }

    private void showDeleteAllError()
    {
        showErrorSnackbar(mRootView, R.string.msg_error_delete_all_pics);
    }

    private void showDeletePrimaryError()
    {
        showErrorSnackbar(mRootView, R.string.msg_error_delete_primary_pic);
    }

    private void handleBackPress()
    {
        // Back first leaves check mode if it is active. Otherwise, a user who is not logged in and
        // not in the empty-picture case gets the default back handling, and everyone else simply
        // finishes the activity.
        if (adapter.isCheckMode())
            exitCheckMode();
        else if (!emptyProfilePicture && !SessionManager.isLoggedIn())
            super.onBackPressed();
        else finish();
    }

    public final void showRemovePictureDialog()
    {
        runOnUiThread(() -> showDeletePictureDialog());
    }

    private void showDeletePictureDialog()
    {
    	View.OnClickListener deleteListener = v -> confirmDelete(v);
        showConfirmDialog(getString(R.string.lbl_delete_profile_picture_title), getString(R.string.desc_delete_profile_picture), deleteListener);
    }

    private void showLoading()
    {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading()
    {
        mLoading.setVisibility(View.GONE);
        // Also stops the pull-to-refresh spinner, so a refresh started by onRefresh ends when the
        // presenter hides loading.
        mSwipeRefreshLayout.setRefreshing(false);
    }

	private void onPicturesLoaded(List<ProfilePicture> pictures)
	{
		showFloatingMenu();
		// A non-null list always reaches the adapter, and the content views are shown.
		if (pictures != null)
		{
			adapter.setPictures(pictures);
			mEmptyWiFiestero.setVisibility(View.GONE);
			mVwShadow.setVisibility(View.VISIBLE);
			mToolbar.setVisibility(View.VISIBLE);
		}

		// This check runs after the one above, so for an empty list it overrides those
		// visibilities: the empty view appears and the shadow and toolbar hide again.
		if (pictures == null || pictures.isEmpty())
		{
			mEmptyWiFiestero.setVisibility(View.VISIBLE);
			mVwShadow.setVisibility(View.GONE);
			mToolbar.setVisibility(View.GONE);
			// A logged-in, non-signup user who has no pictures is then treated like the
			// empty-picture flow, which affects Next and Back.
			if (!isSignupFlow && SessionManager.isLoggedIn())
				emptyProfilePicture = true;
		}
	}
    //endregion

    //region Result handling
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or camera changes nothing. 7 and 130
        // are the request codes used by openGallery and takePhoto.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 7:
                    handleGalleryResult(data);
                    break;
                case 130:
                    handleCameraResult(data);
                    break;
                case 1:
                    presenter.startActivityForIntent(data);
                    break;
                case 6000:
                    presenter.startIntent(data);
                    break;
            }
        }
    }


	public final void handleGalleryResult(Intent data)
	{
		mEmptyWiFiestero.setVisibility(View.GONE);
		// The empty view is hidden even when no data came back; only a non-null intent forwards
		// URIs.
		if (data != null)
		{
			List<Uri> selectedUris = MediaChooserActivity.getResultFiles(data);
			handleGalleryUris(selectedUris);
		}
	}

	public final void handleGalleryUris(List<Uri> uris)
	{
		// Guarded because a result can arrive before the presenter has been created.
		if (presenter != null)
			presenter.showSelectedMedia(uris);
	}

	public final void handleCameraResult(Intent data)
	{
		mEmptyWiFiestero.setVisibility(View.GONE);
		if (presenter != null)
			presenter.launchIntent(data);
	}
    //endregion

    //region Event handling
    private void togglePictureSelection(ProfilePicture picture)
    {
        hideFloatingControls();
        // The flag flips before the presenter is asked for the selected items.
        picture.setSelected(!picture.isSelected());
        // A null list returns early, leaving the floating controls hidden and check mode
        // unchanged.
        if (presenter.getSelectedItems() == null)
            return;
        // Zero selected hides both footer actions. isMultiSelect shows make-primary together with
        // remove. Any other selection shows remove only. In every non-null case the adapter ends
        // in check mode.
        if (presenter.getSelectedItems().size() == 0)
        {
            hideRemoveIcon();
            hideMakePrimary();
        }
        else if (presenter.isMultiSelect())
        {
            showMakePrimary();
            showRemoveIcon();
            hideFloatingControls();
        }
        else
        {
            showRemoveIcon();
            hideMakePrimary();
        }
        adapter.setCheckMode(true);
        adapter.notifyDataSetChanged();
    }

	@Override
	public void exitCheckMode()
	{
		// Restores the floating controls and hides the footer, then posts clearSelection to take
		// the adapter out of check mode.
		showFloatingMenu();
		runOnUiThread(() -> clearSelection());
	}

    private void replacePicture(ProfilePicture picture)
    {
        adapter.replacePicture(picture);
        adapter.notifyDataSetChanged();
        // Marks the session as changed, so onNextClicked no longer routes through the permission
        // dialog.
        hasChanges = true;
    }

	private void replaceAdapterItems(List<ProfilePicture> pictures)
	{
		adapter.setPictures(pictures);
	}

	private void appendPictures(List<ProfilePicture> pictures)
	{
		if (pictures != null)
		{
			mEmptyWiFiestero.setVisibility(View.GONE);
			mVwShadow.setVisibility(View.VISIBLE);
			mToolbar.setVisibility(View.VISIBLE);
			// Pictures are added one at a time through addPictureFirst, and resetPrimaryLabels
			// runs once after the whole batch.
			for (ProfilePicture p : pictures)
				adapter.addPictureFirst(p);
			adapter.resetPrimaryLabels();
		}
	}

    private void removePictures(List<ProfilePicture> pictures)
    {
		// Each picture is passed to adapter.removePicture in turn; visibility of the empty view is
		// not updated here.
		for (ProfilePicture p : pictures)
			adapter.removePicture(p);
    }

    private void confirmDelete(View v)
    {
        presenter.showEmptyState();
    }

    public final void resetPictureState()
    {
        hasChanges = false;
        // Runs from initScreen after setupViews. The reported-picture path applies only to a
        // logged-in user outside signup.
        if (!isSignupFlow && SessionManager.isLoggedIn())
            showReportedDialog();
    }

    public final void showReportedDialog()
    {
        CustomDialog dialog = new CustomDialog.Builder(this)
				.setTitle(getString(R.string.lbl_profile_picture_reported))
                .setHeaderBackground(R.color.dialog_background)
                .setMessage(getString(R.string.msg_info_no_picture_shared_place))
                .setPositiveButtonText(getString(R.string.btn_ok)).build();
        dialog.setOnPositiveClickListener(v -> dialog.dismiss());
        mTxtVwProfPhotTitle.setText(R.string.msg_info_no_picture_shared_place);
    }
    //endregion

    //region Navigation
    public final void openFullscreenImage(String pictureId, String imageUrl, float ratio)
    {
        FullscreenImageActivity.launch(this, imageUrl, pictureId, 0, ratio);
    }

    public final void takePhoto()
    {
        // Asks CameraActivity for a still photo with the four hide_ extras set; the result comes
        // back under request code 130.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("video", false);
        intent.putExtra("hide_privacy", true);
        intent.putExtra("hide_share_with", true);
        intent.putExtra("hide_caption", true);
        intent.putExtra("hide_set_as_profile", true);
        startActivityForResult(intent, 130);
    }

    @Override
    public void openGallery()
    {
        // The result comes back under request code 7, which onActivityResult sends to
        // handleGalleryResult.
        MediaChooserActivity.startPickerWithOptions(this, 7, 9, false, true, MediaType.images());
    }
    //endregion

    @Override
    public void onStop()
    {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
