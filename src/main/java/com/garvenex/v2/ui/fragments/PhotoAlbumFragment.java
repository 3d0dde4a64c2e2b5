/*
 * Shows a swipe-refreshable list of photo albums and serves as the view for a presenter built in
 * initPresenter. onActivityCreated runs setupViews first, so the adapter, refresh listener and
 * scroll listener exist before initPresenter creates the presenter and starts the first load.
 * Presenter callbacks that touch views check GarveNexUtils.isFragmentReady and then post their
 * work to the UI thread. Taps on album rows go the other way: straight to presenter methods, or
 * through dialogs and started activities whose results return in onActivityResult. The page code
 * from getSelectedPosition, 393 or any other value, chooses between the shared-album variants (50,
 * 2012) and the own-album ones (25, 458).
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.misc.Constants;
import com.garvenex.v2.ui.activities.PeopleSelectionActivity;
import com.garvenex.v2.ui.activities.PhotoAlbumDetailActivity;
import com.garvenex.v2.ui.activities.PhotoAlbumMediaSourcesActivity;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;
import com.garvenex.v2.ui.adapters.delegates.MyFiestasDelegate;
import com.garvenex.v2.ui.adapters.delegates.PhotoAlbumLoadingDelegate;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.SharingSettings;
import unnamed.CustomDialog;
import unnamed.InputDialog;
import unnamed.ChatItem;
import unnamed.GarveNexUtils;
import unnamed.FiestaAdapter;
import unnamed.FiestaDto;
import unnamed.ItemsContract;
import unnamed.ListCallback;
import unnamed.NearbyPlacesView;
import unnamed.PhotoAlbumPresenter3;
import unnamed.PhotoAlbum;
import unnamed.ScreenDTO;
import unnamed.ComponentProvider;

/**
 * Abstract: each concrete page must implement getTitle, loadContent and isLoadingEnabled. The
 * fragment is passed to the adapter in three of its listener roles and to the presenter as its
 * view, so both call back into the methods below.
 */
public abstract class PhotoAlbumFragment extends Fragment implements ItemsContract, MyFiestasDelegate.FiestaListener, ListCallback, ItemsContract.Listener, PhotoAlbumLoadingDelegate.AlbumActionListener {


    @BindView(R.id.rec_vw_home_places)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_home_places)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.rel_ly_photo_album_home)
    public View mRootView;

    @BindView(R.id.photo_album_loading)
    public View mVwPhotoAlbumLoading;

    @BindView(R.id.wifiestero_widget_empty_album)
    public WifiesteroWidget mEmptyListWifiesteroWidget;

    @BindView(R.id.progress_vw_load_more_photo_album)
    public View mProgressVwLoadingMore;

    /**
     * Declared as NearbyPlacesView but set to a PhotoAlbumPresenter3 in initPresenter. It is null
     * until then, and the handlers here call it without a null check, so they need initPresenter
     * to have run.
     */
    public NearbyPlacesView presenter;
    /**
     * Created in setupViews. setFiestas, appendFiestas and scrollToItem check it for null; the
     * other adapter calls do not.
     */
    public FiestaAdapter adapter;


    private void removeFiestaItem(PhotoAlbum photoItem) {
        adapter.addOrUpdateItem(photoItem);
    }

    private void enableRefreshLayout() {
        mRefreshLayout.setEnabled(true);
    }

    /**
     * Runs on the UI thread from onItemAdded. The presenter scroll is requested only when the list
     * already shows its first row; if the user has scrolled down, the position is left alone.
     */
    private void addFiestaToTop(PhotoAlbum photoItem) {
        adapter.removeItem(photoItem);
        final LinearLayoutManager layoutManager = (LinearLayoutManager)
                mRecyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem == 0) {
            presenter.scrollToPosition(-20);
        }
    }

    /**
     * The keyboard is hidden and the dialog dismissed before the text is read. The new name is
     * written into the item's fiesta in place, and the same object then goes to
     * presenter.onPlaceRemoved. An empty input is passed on as an empty name, since nothing here
     * checks it.
     */
    private void onRenameConfirmed(InputDialog dialog, PhotoAlbum photoItem, View v) {
        GarveNexUtils.hideKeyboardFromView(GarveNexApplication.getInstance(), dialog.getInputField());
        dialog.dismiss();
        String fiestaName = dialog.getInputField().getText().toString();
        photoItem.getFiesta().setFiestaName(fiestaName);
        presenter.onPlaceRemoved(photoItem);
    }

    /**
     * List handler for showShareTimeDialog, where position is the index of the tapped row in
     * btn_array_share_time. With 458 the index goes to presenter.startActivityForResult, and with
     * 2012 it goes to startForResult; any other code does nothing. A tap on a list item closes the
     * AlertDialog by itself.
     */
    private void onShareTimeSelected(int requestCode, Intent data, DialogInterface dialogInterface, int position) {
        switch (requestCode) {
            case 2012:
                presenter.startForResult(data, position);
                break;
            case 458:
                presenter.startActivityForResult(data, position);
                break;
        }
    }

    private void showLoadMore() {
        mProgressVwLoadingMore.setVisibility(View.VISIBLE);
    }

    /**
     * mRootView is null once the bindings are cleared, so a late callback shows nothing rather
     * than failing on a null view.
     */
    private void showSnackbar(String message) {
        if (mRootView == null) {
            return;
        }
        Snackbar.make(mRootView, message, Snackbar.LENGTH_LONG).show();
    }

    private void onDeleteConfirmed(PhotoAlbum photoItem, CustomDialog dialog, View v) {
        onItemSelected(photoItem);
        dialog.dismiss();
    }

    private void onPrivateSelected(AlertDialog alertDialog, PhotoAlbum photoItem, View v) {
        alertDialog.dismiss();
        presenter.showPlaceMessage(photoItem, "pr");
    }

    private void hideLoadMore() {
        mProgressVwLoadingMore.setVisibility(View.GONE);
    }

    /**
     * Clears both loading indicators, the full loading view and the pull-to-refresh spinner, so a
     * load started by a swipe also ends here.
     */
    private void hideLoading2() {
        mVwPhotoAlbumLoading.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Each of the three privacy rows closes the dialog and passes the item to
     * presenter.showPlaceMessage with its own code: "pub" here, "fr" for the friends row and "pr"
     * for the private row.
     */
    private void onPublicSelected(AlertDialog alertDialog, PhotoAlbum photoItem, View v) {
        alertDialog.dismiss();
        presenter.showPlaceMessage(photoItem, "pub");
    }

    /**
     * Scrolls only when the adapter reports that it moved the row with this id to the top. If the
     * id is not in the list, the scroll position stays where it is.
     */
    private void scrollToItem(String id) {
        if (adapter != null && adapter.bringToTopByPlaceId(id)) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    private void onFriendsSelected(AlertDialog alertDialog, PhotoAlbum photoItem, View v) {
        alertDialog.dismiss();
        presenter.showPlaceMessage(photoItem, "fr");
    }

    /**
     * The adapter gets the presenter's current search query before it receives the new rows. This
     * does nothing before setupViews has created the adapter.
     */
    private void setFiestas(ArrayList<PhotoAlbum> result) {
        if (adapter != null) {
            adapter.setFilterQuery(getFiestaType());
            adapter.setItems(result);
        }
    }

    /**
     * Unlike setFiestas, this adds to the rows already shown. Null or empty results are ignored,
     * so the list stays as it is.
     */
    private void appendFiestas(ArrayList<PhotoAlbum> result) {
        if (adapter != null && result != null && !result.isEmpty()) {
            adapter.addItems(result);
        }
    }

    private void showLoading2() {
        mVwPhotoAlbumLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String placeId) {
        Intent intent = new Intent(getActivity(), PlaceInfoActivity.class);
        // If a PlaceInfoActivity is already in the task, the activities above it are closed rather
        // than another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", -1);
        intent.putExtra("place_id", placeId);
        intent.putExtra("initial_fragment", Constants.WALL_FRAGMENT);
        startActivity(intent);
    }

    @Override
    public void hideLoadMoreIndicator() {
        // Like the other presenter callbacks here, this does nothing when the fragment isn't
        // ready. Otherwise it posts the view change to the UI thread, whichever thread made the
        // call.
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> hideLoadMore());
        }
    }

    @Override
    public void onPrivacyClick(PhotoAlbum photoItem) {
        // The AlertDialog is created before the row listeners so that each lambda can capture it
        // and dismiss it. The dialog has no buttons, so it closes only through one of the three
        // rows or by being cancelled.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View privacyDialogContent = layoutInflater.inflate(R.layout.dialog_privacy_options, null);
        View publicLin = privacyDialogContent.findViewById(R.id.lin_lay_album_public_option);
        View friendLin = privacyDialogContent.findViewById(R.id.lin_lay_album_friend_option);
        View privateLin = privacyDialogContent.findViewById(R.id.lin_lay_album_private_option);
        alertDialogBuilder.setView(privacyDialogContent);
        AlertDialog alertDialog = alertDialogBuilder.create();
        publicLin.setOnClickListener(v1 -> onPublicSelected(alertDialog, photoItem, v1));
        friendLin.setOnClickListener(v1 -> onFriendsSelected(alertDialog, photoItem, v1));
        privateLin.setOnClickListener(v1 -> onPrivateSelected(alertDialog, photoItem, v1));
        alertDialog.show();
    }

    @Override
    public void showLoadMoreIndicator() {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> showLoadMore());
        }
    }

    @Override
    public void acceptSharedFiesta(PhotoAlbum photoItem) {
        presenter.onPlaceSelected(photoItem);
    }

    @Override
    public void onPlaceOpened(PhotoAlbum photoItem) {
        presenter.onPlaceUpdated(photoItem);
    }

    @Override
    public void showMessage(String placeId) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> scrollToItem(placeId));
        }
    }

    /**
     * Ignored while the fragment isn't ready; otherwise the intent goes to the presenter
     * unchanged, which needs initPresenter to have run.
     */
    public void handleIntent(Intent intent) {
        if (GarveNexUtils.isFragmentReady(this)) {
            presenter.launchIntent(intent);
        }
    }

    /**
     * Must run after onCreateView has bound the views and before initPresenter, because the load
     * that initPresenter starts delivers its rows into the adapter built here.
     */
    public void setupViews() {
        GarveNexUtils.tintProgressBarsIn(mVwPhotoAlbumLoading);
        final ScreenDTO screenInfo = new ScreenDTO(ComponentProvider.getScreenWidth(getActivity()), ComponentProvider.getScreenHeight(getActivity()));
        mEmptyListWifiesteroWidget.setText(getString(R.string.msg_wf_empty_fiestas_text));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A swipe calls refresh, the same method initPresenter uses for the first load.
        mRefreshLayout.setOnRefreshListener(this::refresh);
        mRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        adapter = new FiestaAdapter(this, this, screenInfo, this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                // restoreScroll receives the layoutManager created above, which is the one set on
                // this RecyclerView, along with the scroll delta and the current row count.
                restoreScroll(dy, layoutManager, adapter.getItemCount());
                // Swipe-to-refresh is re-decided on every scroll event from
                // GarveNexUtils.isEitherZero, applied to the row count and the first visible
                // position.
                mRefreshLayout.setEnabled(GarveNexUtils.isEitherZero(adapter.getItemCount(), firstItem));
            }
        });
    }

    /**
     * Picks the empty-state image and text from the code it is given. For example, 493 sets
     * empty_chatmedia with the chat media text, and 393 sets empty_sharing with the shared-with-me
     * text. Any unknown value falls back to the empty_fiesta image and keeps whatever text the
     * widget already had.
     */
    @Override
    public void scrollTo(int offset) {
        int drawableRes;
        switch (offset) {
            case 293:
                drawableRes = R.drawable.empty_fiesta;
                mEmptyListWifiesteroWidget.setText(getString(R.string.msg_wf_empty_fiestas_text));
                break;
            case 493:
                drawableRes = R.drawable.empty_chatmedia;
                mEmptyListWifiesteroWidget.setText(getString(R.string.msg_wf_empty_album_chat_media_text));
                break;
            case 393:
                drawableRes = R.drawable.empty_sharing;
                mEmptyListWifiesteroWidget.setText(getString(R.string.msg_wf_empty_shared_with_me));
                break;
            default:
                drawableRes = R.drawable.empty_fiesta;
        }

        @DrawableRes final int finalDrawableRes = drawableRes;
        showEmptyImage(finalDrawableRes);
    }

    /**
     * Order matters here. The presenter must exist before the screen size and visibility are set,
     * and refresh() runs last so the first load uses that state. This method needs getActivity() to be
     * non-null because it reads the screen size.
     */
    public final void initPresenter() {
        this.presenter = new PhotoAlbumPresenter3(this);
        ScreenDTO screenInfo = new ScreenDTO(ComponentProvider.getScreenWidth(getActivity()), ComponentProvider.getScreenHeight(getActivity()));
        presenter.setPlace(screenInfo);
        onBackPressed();
        presenter.initialize();
        // setVisibility gets the same page code that openAlbum, onShareClick and showFilter use to
        // choose between the shared variant and the own variant.
        presenter.setVisibility(getSelectedPosition());
        refresh();
    }

    /**
     * Sets the image only when the widget's image view has no drawable or holds something other
     * than a GifDrawable. A GIF that is already showing is kept, and the requested drawable is
     * dropped.
     */
    public final void showEmptyImage(@DrawableRes int drawable) {
        // An already loaded DrawableResult image is kept
        if (mEmptyListWifiesteroWidget.getImgVwWifiestero().getDrawable() == null ||
                !(mEmptyListWifiesteroWidget.getImgVwWifiestero().getDrawable() instanceof GifDrawable)) {
            mEmptyListWifiesteroWidget.setWifiesteroImage(drawable);
        }
    }

    @Override
    public void rejectSharedFiesta(PhotoAlbum fiestaItem) {
        presenter.onPlaceClicked(fiestaItem);
    }

    /**
     * Opening a row and tapping its collage both lead to openAlbum.
     */
    @Override
    public void onFiestaOpened(PhotoAlbum fiestaItem) {
        openAlbum(fiestaItem);
    }

    @Override
    public void onCollageTap(PhotoAlbum fiestaItem) {
        openAlbum(fiestaItem);
    }

    /**
     * Opens the album's contents (album type 25 for the user's own albums, 50 for the ones shared
     * with the user).
     */
    public final void openAlbum(PhotoAlbum fiestaItem) {
        Intent intent = new Intent(getActivity(), PhotoAlbumDetailActivity.class);
        // The whole PhotoAlbum is sent as an extra, so its type must match one of
        // Intent.putExtra's overloads, such as Serializable or Parcelable.
        intent.putExtra("photo_album", fiestaItem);
        intent.putExtra("photo_album_filter_type", getSelectedPosition() == 393 ? 50 : 25);
        // The list's own query (its grouping filter, dates and contributors); the album screen
        // puts the album's id into its filter.
        intent.putExtra("photo_album_query", getSelectedPosition() == 393 ? presenter.getUserAdapter() : presenter.getPlaceAdapter());
        startActivity(intent);
    }

    /**
     * The album to share is held by the presenter; the people picked come back with 458 (own
     * albums: an expiry is asked first) or 2012 (shared albums).
     */
    @Override
    public void onShareClick(PhotoAlbum fiestaItem) {
        // The fiesta is stored in the presenter before the picker opens. If the picker is
        // cancelled under 458 or 2012, onActivityResult clears it with showFilter(null).
        presenter.showFilter(fiestaItem.getFiesta());
        Intent intent = new Intent(getActivity(), PeopleSelectionActivity.class);
        // The cast selects the Serializable overload of putExtra. If the returned list is not
        // actually Serializable, it throws ClassCastException here.
        intent.putExtra("people_list_fragments_key", (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment", "checked_in_fragment"));
        startActivityForResult(intent, getSelectedPosition() == 393 ? 2012 : 458);
    }

    @Override
    public void onRemoveContributors(PhotoAlbum fiestaItem) {
        presenter.onPlaceLongClicked(fiestaItem);
    }

    @Override
    public String getFiestaType() {
        // setFiestas uses this as the adapter's filter query. It reads from the presenter, so it
        // needs initPresenter to have run.
        return presenter.getSearchQuery();
    }


    /**
     * Reached from onActivityResult when the people picker returns OK under 458. The picked people
     * in data are held by the click lambda until the user taps an expiry row, and
     * onShareTimeSelected then forwards that row's index.
     */
    public final void showShareTimeDialog(final Intent data, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.lbl_select_expiration_time)
                .setItems(R.array.btn_array_share_time, (dialog, position) ->
                        onShareTimeSelected(requestCode, data, dialog, position));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showLoading() {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> showLoading2());
        }
    }

    @Override
    public void hideLoading() {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> hideLoading2());
        }
    }

    @Override
    public void showTitle(String title) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> showSnackbar(title));
        }
    }

    /**
     * This always runs hideLoading first, which hides the loading view and stops the refresh
     * spinner. Only then does it show the snackbar, either with the given text or with the offline
     * message.
     */
    @Override
    public void showSubtitle(String title) {
        hideLoading();
        if (GarveNexUtils.isOnWifi()) {
            showTitle(title);
        } else {
            showTitle(getString(R.string.msg_error_offline));
        }
    }

    /**
     * Replaces every row with result through setFiestas on the UI thread.
     */
    @Override
    public void onReorder(ArrayList<PhotoAlbum> result, int selectedItems) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> setFiestas(result));
        }
    }

    /**
     * The dialog shows as it is built; its buttons are wired here.
     */
    @Override
    public void onEditRequested(PhotoAlbum photoItem) {
        // The name field starts with the album's current name and is capped at the
        // place_name_max_length integer resource.
        final InputDialog dialog = new InputDialog.Builder(getActivity())
                .setTitle(getString(R.string.lbl_rename_fiesta))
                .setMessage("")
                .setNegativeText(getString(R.string.btn_cancel))
                .setInputHint(getString(R.string.place_holder_fiesta_name), false)
                .setInputText(photoItem.getFiesta().getFiestaName())
                .setMaxLength(getActivity().getResources().getInteger(R.integer.place_name_max_length))
                .setPositiveText(getString(R.string.btn_rename_fiesta)).build();
        // Cancel hides the keyboard and dismisses the dialog without touching the item; confirm
        // goes to onRenameConfirmed.
        dialog.setOnCancelListener(v -> {
            GarveNexUtils.hideKeyboardFromView(GarveNexApplication.getInstance(), dialog.getInputField());
            dialog.dismiss();
        });
        dialog.setOnConfirmListener(v -> onRenameConfirmed(dialog, photoItem, v));
    }

    @Override
    public void onItemRemoved(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> removeFiestaItem(photoItem));
        }
    }

    /**
     * Confirming the delete calls onItemSelected with the item. The dialog shows as it is built.
     */
    @Override
    public void onDeleteClick(PhotoAlbum photoItem) {
        final CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setTitle(getString(R.string.lbl_delete_album))
                .setMessage(getString(R.string.desc_delete_album_confirmation))
                .setNegativeButtonText(getString(R.string.btn_no))
                .setPositiveButtonText(getString(R.string.btn_yes))
                .build();
        dialog.setOnPositiveClickListener(v -> onDeleteConfirmed(photoItem, dialog, v));
        // "No" only dismisses the dialog and leaves the item untouched.
        dialog.setOnNegativeClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onSelectionChanged(ArrayList<PhotoAlbum> result) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> appendFiestas(result));
        }
    }

    @Override
    public void onOpen(PhotoAlbum photoItem) {

    }

    @Override
    public void showDetail(String fiestaId, ChatItem chatInfo) {

    }

    @Override
    public void onDeleteRequested(PhotoAlbum photoItem) {
        presenter.onItemLongClick(photoItem);
    }

    @Override
    public void onRetryRequested(PhotoAlbum photoItem) {
        presenter.onUserPlaceLiked(photoItem);
    }

    /**
     * Runs after onCreateView, so the ButterKnife fields are already set. setupViews goes first
     * because initPresenter ends in refresh, whose results land in the adapter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        initPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 25:
                    presenter.openIntent(data);
                    break;
                case 50:
                    presenter.startActivity(data);
                    break;
                case 75:
                    presenter.sendIntent(data);
                    break;
                case 458:
                    showShareTimeDialog(data, requestCode);
                    break;
                case 2012:
                    presenter.startForResult(data, -1);
                    break;
                case 6596:
                    presenter.startIntent(data);
                    break;
            }
        } else {
            switch (requestCode) {
                case 75:
                case 458:
                case 2012:
                    presenter.showFilter(null);
                    break;
            }
        }
    }

    public abstract void loadContent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields right after inflation, and every view access
        // elsewhere in the class depends on it.
        int layoutResurce = R.layout.fragment_photo_album_2;
        View view = inflater.inflate(layoutResurce, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        // The presenter is told before the fragment's own teardown, so it must have been set by
        // initPresenter.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void clearSelection() {
        // This only shows the empty-state widget; onEmptyStateChanged is the method that can also
        // hide it.
        mEmptyListWifiesteroWidget.setVisibility(View.VISIBLE);
    }

    public abstract boolean isLoadingEnabled();

    /**
     * Re-enables swipe-to-refresh on the UI thread. The scroll listener in setupViews may turn it
     * off again on the next scroll.
     */
    @Override
    public void onDelete(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> enableRefreshLayout());
        }
    }

    public abstract String getTitle();

    /**
     * The album screen's filter button: opens the media sources filter for this page's list (type
     * 25 for the user's own albums, 50 for the shared ones); the chosen filter comes back with that
     * same request code, which onActivityResult hands to the presenter.
     */
    public void showFilter() {
        int filterType = getSelectedPosition() == 393 ? 50 : 25;
        Intent intent = new Intent(getActivity(), PhotoAlbumMediaSourcesActivity.class);
        intent.putExtra("photo_album_filter_type", filterType);
        startActivityForResult(intent, filterType);
    }

    /**
     * Opens the media sources screen with the given settings. An OK result comes back under 6596
     * and goes to presenter.startIntent.
     */
    @Override
    public void showResult(final SharingSettings operation) {
        final Intent intent = new Intent(getActivity(), PhotoAlbumMediaSourcesActivity.class);
        intent.putExtra("photo_album_filter", operation);
        startActivityForResult(intent, 6596);
    }

    /**
     * Makes the same presenter call as onPlaceOpened.
     */
    @Override
    public void onPlaceNameClick(PhotoAlbum photoItem) {
        presenter.onPlaceUpdated(photoItem);
    }

    @Override
    public void onItemAdded(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> addFiestaToTop(photoItem));
        }
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> mEmptyListWifiesteroWidget.setVisibility(isEmpty ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * The list's rows as the presenter changes them; like the other presenter callbacks, they run
     * on the UI thread while the fragment is ready.
     */
    @Override
    public void onFilter(FiestaDto fiesta) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> adapter.updateFiesta(fiesta));
        }
    }

    @Override
    public void addItem(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> adapter.upsertAtTop(photoItem));
        }
    }

    @Override
    public void replaceItem(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> adapter.replaceItem(photoItem));
        }
    }

    @Override
    public void removeItem(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> adapter.removeItem(photoItem));
        }
    }

    @Override
    public void refreshItem(PhotoAlbum photoItem) {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> adapter.markAsSelected(photoItem));
        }
    }

    /**
     * A share or album operation went through: the page loads its list again.
     */
    @Override
    public void onShareCompleted() {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(this::refresh);
        }
    }

    /**
     * The contributors changed and the list reloads from its first page: back to the top.
     */
    @Override
    public void onContributorsUpdated() {
        if (GarveNexUtils.isFragmentReady(this)) {
            getActivity().runOnUiThread(() -> mRecyclerView.scrollToPosition(0));
        }
    }

    @Override
    public void onEdit(PhotoAlbum photoItem) {

    }

    @Override
    public void onShare(PhotoAlbum photoItem) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onClose() {

    }

}
