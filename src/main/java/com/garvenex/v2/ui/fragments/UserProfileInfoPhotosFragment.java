/*
 * Shows a user's profile pictures in a three-column grid and acts as the view that a presenter
 * drives: the presenter pushes item lists, progress, empty-state and error changes through the
 * overridden view methods, and the fragment passes user actions (taps, long presses,
 * pull-to-refresh, activity results) back to it. Views are bound in onCreateView and the presenter
 * is created in onActivityCreated. The adapter, grid and refresh listener are built only after the
 * root view's first global layout, so until then adapter is null and getItems returns null. Most
 * UI updates are wrapped in runWhenViewReady or isFragmentViewReady checks against mRootView.
 */
package com.garvenex.v2.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.CameraActivity;
import com.garvenex.v2.ui.activities.FullScreenProfilePictureActivity;
import com.garvenex.v2.ui.activities.PermissionActivity;
import com.garvenex.v2.ui.activities.MediaChooserActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ProfilePicture;
import unnamed.ProfilePictureAdapter;
import unnamed.ComponentProvider;
import unnamed.EventBusHolder;
import unnamed.GarveNexUtils;
import unnamed.ShareWithPeopleView;
import unnamed.Person;
import unnamed.ProfilePictureView;
import unnamed.ProfilePicturePresenter;
import unnamed.UserFragmentBase;
import unnamed.CustomDialog;
import unnamed.MediaType;
import unnamed.ContentItem3;
import unnamed.ScreenDTO;
import unnamed.PermissionRequest;
import unnamed.ItemsAdapter;

public class UserProfileInfoPhotosFragment extends UserFragmentBase implements ProfilePictureView,
        SwipeRefreshLayout.OnRefreshListener, ProfilePictureAdapter.PictureListener {
    @BindView(R.id.rl_lay_root_view)
    public View mRootView;
    @BindView(R.id.refresh_layout_user_profile_photos)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rec_vw_user_profile_photos)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading_more_user_profile_photos) public View mLoadingMore;
    @BindView(R.id.loading_user_profile_photos)
    public View mLoading;
    @BindView(R.id.wf_empty_profile_pictures)
    public View mEmptyScreenWifiesteroWidget;
    /**
     * Null until setupPresenter runs from onActivityCreated, which is why several result handlers
     * check it. It is replaced on every setupPresenter call.
     */
    public ShareWithPeopleView presenter;
    /**
     * Set only by createGridAdapter during the first layout pass, and only if the view is ready
     * then. Otherwise it stays null, which is why the list-changing callbacks check it first.
     */
    public ItemsAdapter adapter;

    /**
     * The person goes under "user" and the flag under the application's localActionsKey, and the
     * base class reads them back from those keys. The flag gates item selection (onItemLongClicked)
     * and whether the selection is cleared on first layout.
     */
    public static UserProfileInfoPhotosFragment newInstance( Person userProfileInfo, boolean includeAll) {
        UserProfileInfoPhotosFragment fragment = new UserProfileInfoPhotosFragment();
        Bundle args = new Bundle();
        args.putParcelable("user", userProfileInfo);
        args.putBoolean(GarveNexApplication.localActionsKey, includeAll);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen size comes from the host activity, and a third of its width goes to the presenter
     * before the adapter is built with 3 columns. For example, a width of 1080 passes 360 to
     * scrollToPosition. If the view is not ready, adapter keeps its old value, which is null on
     * the first pass.
     */
    public final void createGridAdapter() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            ScreenDTO screenDTO = new ScreenDTO(ComponentProvider.getScreenWidth(getHostActivity()),
                    ComponentProvider.getScreenHeight(getHostActivity()));
            presenter.scrollToPosition(screenDTO.getWidth() / 3);
            adapter = new ItemsAdapter(this, screenDTO, 3);
        }
    }

    /**
     * The old presenter is unregistered from the event bus before it is replaced. On the first
     * call presenter is still null at that point.
     */
    public final void setupPresenter() {
        EventBusHolder.getInstance().unregister(presenter);
        presenter = new ProfilePicturePresenter(this, user);
        // Views are built once the root view has been laid out and its size is known
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // The listener removes itself first, so the setup below runs once. Without this,
                // every later layout pass would rebuild the adapter and add more scroll listeners.
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                createGridAdapter();
                // This must come after createGridAdapter, because buildRecyclerView hands the
                // current adapter field to the RecyclerView.
                buildRecyclerView();
                buildSwipeRefresh();
                // includeAll comes from the base class, which reads it from the localActionsKey
                // argument. When it is false, any selection is cleared before the first load.
                if (!includeAll)
                    presenter.clearSelection();
                // The first load, the same call that onRefresh makes on a pull-to-refresh.
                presenter.showUserProfile(user);
            }
        });
    }

    public final void buildRecyclerView() {
        // The span count of 3 matches the column count given to ItemsAdapter in createGridAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll sends the vertical delta, the layout manager and the adapter's
                // current item count to the presenter. The adapter field is read at scroll time,
                // not when the listener is added.
                presenter.restoreScrollState(dy, gridLayoutManager, adapter.getItemCount());
            }
        });
    }

    public final void buildSwipeRefresh() {
        // Registers this fragment, so a pull gesture calls onRefresh. The progress colours
        // alternate orange and white.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.white, R.color.orange, R.color.white);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so mRootView is already bound when
        // setupPresenter adds its layout listener to it.
        setupPresenter();
        presenter.onStart();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_photos, container, false);
        // Fills the @BindView fields through the matching _ViewBinding class. This has to happen
        // before any code reads mRootView or the other views.
        ButterKnife.bind(this, view);
        return view;
    }

    public final void handleMediaResult(Intent data) {
        // Ignored when the chooser returned no intent or the presenter does not exist yet.
        // Otherwise the chosen files go to the presenter.
        if (data != null && presenter != null)
            presenter.showSelectedImages(MediaChooserActivity.getResultFiles(data));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are routed, and unknown request codes are ignored. super is
        // called in every case. Code 7 matches openGallery, and code 130 matches openCamera. Code
        // 1 turns on progress, passes the intent to the presenter and then calls showShareOptions.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    if (presenter != null)
                        presenter.handleCameraIntent(data);
                    break;
                case 7:
                    handleMediaResult(data);
                    break;
                case 6000:
                    if (presenter != null)
                        presenter.handleVideoIntent(data);
                    break;
                case 1:
                    if (presenter != null) {
                        setProgressVisible(true);
                        presenter.handleGalleryIntent(data);
                        showShareOptions();
                    }
                    break;
                case 130:
                    presenter.handleResultIntent(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Besides showing or hiding the empty widget, this stops the refresh spinner, so an empty
     * result also ends a pull-to-refresh.
     */
    @Override public void setEmptyViewVisible(final boolean show) {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView))
            runWhenViewReady(new Runnable() {
                @Override public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mEmptyScreenWifiesteroWidget.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }, mRootView);
    }

    @Override public void openCamera(Intent intent) {
        // Started through the host activity with request code 130. In this fragment's
        // onActivityResult, that code goes to handleResultIntent.
        getHostActivity().startActivityForResult(intent, 130);
    }

    @Override public List<ContentItem3> getItems() {
        // Null until the adapter exists. Callers such as showShareOptions and removeItems depend
        // on that null check.
        List<ContentItem3> list = null;
        if (adapter != null)
            list = adapter.getItems();
        return list;
    }

    @Override public void onError(String message) {
        if(GarveNexUtils.isFragmentViewReady(this, mRootView))
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, message, null);
    }

    @Override public void showPrimaryPicture(ProfilePicture image) {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView))
            presenter.showPickerItem(image);
    }

    @Override public void hideLoadMoreProgress() {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                hideLoadingMore();
            }
        }, mRootView);
    }

    @Override public void addItems(final List<ContentItem3> photos) {
        if (adapter != null)
            runWhenViewReady(new Runnable() {
                @Override public void run() {
                    adapter.appendItems(photos);
                }
            }, mRootView);
    }

    @Override public void onItemClicked(ContentItem3 contentItem, int position) {
        openFullScreenPhoto(contentItem);
    }

    @Override public void showLoadMoreProgress() {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                showLoadingMore();
            }
        }, mRootView);
    }

    @Override public void hideCropButton() {
        presenter.showError();
    }

    @Override public void openCameraPicker() {
        // Nothing is launched here. The CAMERA and WRITE_EXTERNAL_STORAGE permission states and a
        // ready CameraActivity intent are handed to the presenter.
        presenter.handlePermissionResult(((BaseActivity) getHostActivity())
                .hasPermission(Manifest.permission.CAMERA), ((BaseActivity) getHostActivity())
                .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new Intent(mRootView.getContext(), CameraActivity.class));
    }

    @Override public void openGallery() {
        // Request code 7 is the case in onActivityResult that calls handleMediaResult. The other
        // arguments are passed through as they stand.
        MediaChooserActivity.startPickerFromFragment(this, 7,
                9, false, true, MediaType.images());
    }

    @Override public void onRefresh() {
        presenter.showUserProfile(user);
    }

    @Override public void onItemLongClicked(final ContentItem3 contentItem) {
        // Acts only when includeAll is true and the view is ready. The adapter is marked loading
        // and the presenter calls run right away, while the selection toggle is posted through
        // runWhenViewReady.
        if (GarveNexUtils.isFragmentViewReady(this, mRootView) && includeAll) {
            adapter.setLoading(true);
            resetPresenterState();
            hideCropButton();
            runWhenViewReady(new Runnable() {
                @Override public void run() {
                    toggleItemSelection(contentItem);
                }
            }, mRootView);
        }
    }

    @Override public void confirmDelete() {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                showDeletePictureDialog();
            }
        }, mRootView);
    }

    @Override public void showFooter() {
        presenter.showProgress();
    }

    @Override public void showPrimaryButton() {
        presenter.finishActivity();
    }

    @Override public void hideFooter() {
        presenter.dismissDialog();
    }

    private void showDeletePictureDialog() {
        // The confirm callback only calls onDeletePictureConfirmed, which forwards to the
        // presenter.
        showConfirmDialog(getString(R.string.lbl_delete_profile_picture_title),
                getString(R.string.desc_delete_profile_picture)
                , new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        onDeletePictureConfirmed(view);
                    }
                });
    }

    /**
     * The positive button runs the caller's listener and then dismisses the dialog, so the
     * listener still sees an open dialog. The negative button only dismisses.
     */
    public void showConfirmDialog(String title, String message, final View.OnClickListener listener) {
        // The dialog has only its yes and no buttons.
        final CustomDialog dialog = new CustomDialog.Builder(getHostActivity()).setTitle(title).setMessage(message)
                .setPositiveButtonText(getString(R.string.btn_yes))
                .setNegativeButtonText(getString(R.string.btn_no)).build();
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override public void showCropButton() {
        presenter.openCamera();
    }

    private void onDeletePictureConfirmed(View v) {
        presenter.showSharingPermission();
    }

    @Override public void hideLoading() {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                stopRefreshing();
            }
        }, mRootView);
    }

    public final void openFullScreenPhoto(ContentItem3 contentItem) {
        // Items with a null key are skipped. pager_position is the item's index in the current
        // list, or -1 if the item is missing, and photos_list casts that list to ArrayList, so the
        // adapter must hold an ArrayList.
        if (contentItem.getKey() != null) {
            Intent intent = new Intent(getHostActivity(), FullScreenProfilePictureActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing full-screen activity in the task instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("user", user);
            intent.putExtra("page_position", presenter.getSelectedCount());
            intent.putExtra("IS_ME", presenter.hasStoragePermission());
            intent.putExtra("pager_position", getItems().indexOf(contentItem));
            intent.putParcelableArrayListExtra("photos_list", (ArrayList<? extends Parcelable>) getItems());
            startActivity(intent);
        }
    }

    private void toggleItemSelection(ContentItem3 contentItem) {
        // Flips the selected flag on the item object itself. The adapter is redrawn only when the
        // presenter reports a non-null selection list.
        contentItem.setSelected(!contentItem.isSelected());

        if (presenter.getSelectedItems() != null) {
            presenter.showEmptyView();
            adapter.setLoading(true);
            adapter.notifyDataSetChanged();
        }
    }

    public final void resetPresenterState() {
        presenter.hideKeyboard();
    }

    @Override public void setProgressVisible(boolean visible) {
        presenter.setLoadingVisible(visible);
    }

    @Override public void replacePicture(ContentItem3 replacement, ContentItem3 oldItem) {
        if (adapter != null)
            adapter.replaceItem(oldItem, replacement);
    }

    @Override public void showShareOptions() {
        // Clearing is posted through runWhenViewReady, but the showShareSuccess check runs
        // immediately. The presenter may therefore be called before the adapter has been cleared.
        if (adapter != null)
            runWhenViewReady(new Runnable() {
                @Override public void run() {
                    clearAdapterItems();
                }
            }, mRootView);
        if (getItems() != null)
            presenter.showShareSuccess();
    }

    private void clearAdapterItems() {
        // Asks the presenter to refresh first, then turns off the adapter's loading state and
        // redraws every row.
        onPicturesDeleted();
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }

    @Override public void onPicturesDeleted() {
        presenter.refreshList();
    }

    @Override public void removeItems(final List<ContentItem3> items) {
        // Does nothing for a null list, a view that is not ready, or a missing adapter.
        if (items != null)
            if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
                if (adapter != null)
                    runWhenViewReady(new Runnable() {
                        @Override public void run() {
                            addItemsAndRefresh(items);
                        }
                    }, mRootView);
            }
    }

    private void addItemsAndRefresh(List<ContentItem3> items) {
        // showShareOptions runs before the removals. Each item is then removed one at a time, and
        // the presenter receives whatever list remains.
        showShareOptions();
        for (ContentItem3 contentItem : items)
            adapter.removeItem(contentItem);
        presenter.showItems(getItems());
    }

    @Override public void addUploadedPictures(final List<ContentItem3> photos) {
        // Skipped when no adapter exists yet. The photos go to replaceItems on the view-ready
        // path.
        if (adapter != null)
            runWhenViewReady(new Runnable() {
                @Override public void run() {
                    replaceItems(photos);
                }
            }, mRootView);
    }

    @Override public void setItems(final List<ContentItem3> userProfilePhotos) {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                setPhotoItems(userProfilePhotos);
            }
        }, mRootView);
    }

    @Override public void openGalleryPicker() {
        // Only the WRITE_EXTERNAL_STORAGE state is checked here. What happens next is left to the
        // presenter.
        resetPresenterState();
        presenter.setRefreshing(((BaseActivity) getHostActivity())
                .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Override public void requestPermission(PermissionRequest permissionResult) {
        // The permission screen opens only while this fragment's view is ready.
        if (GarveNexUtils.isFragmentViewReady(this, mRootView))
            PermissionActivity.start(getHostActivity(), permissionResult);
    }

    private void setPhotoItems(List<ContentItem3> items) {
        // refreshList runs first. The adapter gets the items only when both the adapter and the
        // items are non-null, but showItems is called even with a null list.
        onPicturesDeleted();
        if (adapter != null && items != null)
            adapter.setItems(items);
        presenter.showItems(items);
    }

    private void replaceItems(List<ContentItem3> items) {
        // Hides the empty widget before changing the adapter, so the first uploads do not appear
        // under it. Each photo is then toggled in the adapter, and the grid scrolls back to
        // position 0.
        setEmptyViewVisible(false);
        for (ContentItem3 contentItem : items)
            adapter.toggleItem(contentItem);
        mRecyclerView.scrollToPosition(0);
    }

    @Override public void showProgress() {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                showLoading();
            }
        }, mRootView);
    }

    @Override public void hideProgress() {
        runWhenViewReady(new Runnable() {
            @Override public void run() {
                hideLoadingView();
            }
        }, mRootView);
    }

    private void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        mLoading.setVisibility(View.GONE);
    }

    private void showLoadingMore() {
        mLoadingMore.setVisibility(View.VISIBLE);
    }

    private void hideLoadingMore() {
        mLoadingMore.setVisibility(View.GONE);
    }
}
