/*
 * Shows one photo album's contents in a RecyclerView that the user can switch between a list and a
 * three-column grid, with a header naming the place or chat and the date. PhotoAlbumPresenter2 is
 * created during onCreate and starts loading at once; it then calls back through this activity's
 * view methods, many of which post work with runOnUiThread. The adapter, layout manager and paging
 * scroll listener are built only after the refresh layout's first layout pass, because the adapter
 * needs the measured width. Selection lives as flags on the ContentWrapper items inside the
 * adapter, and the grid action buttons pass the adapter's whole list to the presenter. Picker
 * results come back through onActivityResult, and share-link results from the view model appear as
 * snackbars.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.misc.Constants;
import com.garvenex.v2.misc.GarvenexFileProvider;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AlbumContract;
import unnamed.AlbumPrivacyBase;
import androidx.appcompat.app.AlertDialog;
import unnamed.GarveNexUtils;
import unnamed.ChatView;
import unnamed.ContentActionRequest;
import unnamed.ContentDownloader;
import unnamed.FiestaDto;
import androidx.core.content.ContextCompat;
import unnamed.TimeHelper;
import unnamed.InfoDialog;
import unnamed.ListCallback;
import unnamed.LocaleProvider;
import unnamed.NotificationParams;
import unnamed.MyFiestasDetailAdapter;
import unnamed.NestedAdapter;
import androidx.core.app.NotificationCompat;
import unnamed.PhotoAlbumPresenter;
import unnamed.PhotoAlbumPresenter2;
import unnamed.PhotoAlbum;
import unnamed.ContentWrapper;
import unnamed.Resource;
import unnamed.ScreenDTO;
import unnamed.ShareEntityViewModel;
import unnamed.ComponentProvider;
import unnamed.StatusBarHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.lifecycle.ViewModelProvider;

public class PhotoAlbumDetailActivity
        extends AlbumPrivacyBase
        implements
        ChatView, NestedAdapter.AdapterListener, ListCallback {

    @BindView(R.id.placeName)
    public TextView placeName;
    @BindView(R.id.root_view)
    public View rootView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.mTutorialVw)
    public ImageView mTutorialVw;
    @BindView(R.id.mTutorialContainer)
    public View mTutorialContainer;
    @BindView(R.id.btns_fiesta_view)
    public View placeHolder;
    @BindView(R.id.has_messages)
    public View noConnectionLabel;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.distance)
    public TextView distanceToPlace;
    @BindView(R.id.img_btn_more_options)
    public ImageButton imgBtnMoreOptions;
    @BindView(R.id.fiestaName)
    public TextView fiestaName;
    @BindView(R.id.rel_lay_grid_options)
    public RelativeLayout relLayGridOptions;
    @BindView(R.id.img_btn_grid_explode)
    public ImageButton imgBtnGridExplode;
    @BindView(R.id.img_btn_grid_add_profile)
    public ImageButton imgBtnGridAddProfile;
    @BindView(R.id.img_btn_grid_delete)
    public ImageButton imgBtnGridDelete;
    @BindView(R.id.img_btn_grid_share)
    public ImageButton imgBtnGridShare;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.img_btn_grid_privacy)
    public ImageButton imgBtnGridPrivacy;
    @BindView(R.id.progress_load_more_album_details)
    public View progressVwLoadMoreAlbumDetails;
    @BindView(R.id.wifiestero_widget)
    public WifiesteroWidget wifiesteroWidget;

    /**
     * Created in onCreate after initViews; its share-link LiveData feeds handleResultState, and
     * showMenu sends requests into it.
     */
    private ShareEntityViewModel viewModel;
    /**
     * Stays null until the refresh layout's first global layout, so presenter callbacks that may
     * arrive earlier must check it, as getItems, hasItems, onRefreshDone and appendMessages do.
     */
    private MyFiestasDetailAdapter albumAdapter;

    /**
     * Replaced on every grid toggle; the scroll listener and onItemSelected read this field on
     * each call, so they follow the swap.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Kept from onCreateOptionsMenu so toggleGridMode can swap its icon between the list and grid
     * selectors.
     */
    private MenuItem gridMenuItem;
    /**
     * Filled by setDateText and read by setHeaderText as the prefix before the date, so it must be
     * set first.
     */
    private String dateLabel;
    private String placeNameText;
    private boolean canShareToPlace;
    /**
     * Set on the first switch to grid, whether or not a hint is then shown.
     */
    private boolean gridHintShown;
    private ContentDownloader downloadHelper;
    /**
     * Built in createPresenter during onCreate, before any other method here can use it.
     */
    private AlbumContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album_detail);
        ButterKnife.bind(this);
        // initViews creates the presenter and starts the first load, so presenter callbacks can
        // come before the view model or the adapter exist.
        initViews();
        viewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
        downloadHelper = new ContentDownloader();

        observeViewModel();

    }

    /**
     * Both activity getters return this instance for the implemented view interfaces.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    private void setupToolbarAndLayout() {
        // setupToolbar has already installed the toolbar, so this normally sets the title on it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.lbl_album_media_details));
        }

        if (ratingBar != null) {
            // Pushes the rating bar 16dp away from the end edge through setEndMargin.
            int margin =  getContext().getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
            setEndMargin(ratingBar, margin);
        }

        // Defers adapter and list setup until the first layout pass, when refreshLayout has a
        // measured width for the ScreenDTO.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Unregisters first so the block runs once; otherwise each later layout pass would
                // rebuild the adapter and add another scroll listener.
                refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                createAdapter();
                setupRecyclerView();
                setupRefreshLayout();
                recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // When the list reaches its end, the current item count becomes the offset
                        // of the next page; with 30 items loaded it asks for loadNextPage(30).
                        if (GarveNexUtils.isListAtEnd(dy, layoutManager)) {
                            presenter.loadNextPage(albumAdapter.getItemCount());
                        }
                    }
                });
                imgBtnMoreOptions.setVisibility(View.GONE);
                placeHolder.setVisibility(View.GONE);
                // Writes whatever placeNameText holds after createAdapter has bound the album.
                setPlaceNameText();
            }
        });

        // Applies the app's progress tint inside the full-screen loading view.
        GarveNexUtils.tintProgressBarsIn(loading);
    }

    /**
     * Changes nothing unless the view's layout params support margins; requestLayout makes the new
     * end margin take effect.
     */
    public static void setEndMargin(View view, int pixels) {

        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMarginEnd(pixels);
            view.requestLayout();
        }
    }

    private void initViews() {
        // The presenter must exist before setupToolbarAndLayout, because its deferred layout block
        // reads the album and paging calls from it.
        createPresenter();
        setupToolbar();
        setupToolbarAndLayout();
    }

    /**
     * Protected so a subclass can supply another presenter; initialize runs before loadContents,
     * and the intent is passed so the presenter can read the launch extras.
     */
    protected void createPresenter() {
        presenter = new PhotoAlbumPresenter2(this, getIntent());
        presenter.initialize();
        presenter.loadContents();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The extras carry color resource IDs, not color values, and fall back to the messenger
        // colors when absent; getColor then resolves the ID.
        int toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.messenger_color);
        int statusBarColor = getIntent().getIntExtra("status_bar_color_key", R.color.messenger_color_dark);
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        StatusBarHelper.setStatusBarColor(this, statusBarColor);
    }

    private void createAdapter() {
        // Width comes from the measured refresh layout and height from the full screen.
        ScreenDTO screenInfo = new ScreenDTO(getLayoutWidth(), ComponentProvider.getScreenHeight(this));
        albumAdapter = new MyFiestasDetailAdapter(this, screenInfo, 3, this);
        // Binds the header from the presenter's current album; bindAlbumData ignores a null album
        // or one with neither place info nor a chat name.
        bindAlbumData(presenter.getAlbum());
        // 40 is the list mode, 20 the grid mode
        albumAdapter.setMode(40);
    }

    private int getLayoutWidth() {
        // Returns 0 until the view has been measured, which is why createAdapter runs from the
        // layout listener.
        return refreshLayout.getMeasuredWidth();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(albumAdapter);

        // The cast assumes the recycler's item animator is a SimpleItemAnimator; any other
        // animator throws ClassCastException here.
        SimpleItemAnimator animator = (SimpleItemAnimator) recycler.getItemAnimator();
        // Turns off the crossfade played when the adapter reports a changed item, so rebinding an
        // item after an update does not flash.
        animator.setSupportsChangeAnimations(false);
    }

    private String getPlaceName(PhotoAlbum dto, boolean hasPlaceInfo) {
        // A "place_name_key" extra always wins; only without it is the name worked out from the
        // album, so an extra of "Pier" shows "Pier" whatever the album says.
        final String name = getIntent() != null && getIntent().getStringExtra("place_name_key") != null
                ? getIntent().getStringExtra("place_name_key")
                : resolvePlaceName(dto.getFiesta(), hasPlaceInfo);

        return name;
    }

    private String resolvePlaceName(FiestaDto page, boolean hasPlaceInfo) {
        // With a place name present, it is used directly; otherwise a value is looked up from the
        // page using the presenter's filter code. page must be non-null.
        return hasPlaceInfo
                ? page.getPlaceInfoDTO().getName()
                : GarveNexUtils.getPlaceInfoValue(page, presenter.getFilterCode());
    }


    /**
     * Stores the name and share flag, then refreshes the text and the place styling; placeId is
     * null for chat albums.
     */
    public void setPlaceInfo(String name, boolean hasPlaceInfo, String placeId) {
        this.placeNameText = name;
        this.canShareToPlace = hasPlaceInfo;
        setPlaceNameText();
        updatePlaceName(placeId);
    }

    protected void setupRefreshLayout() {
        // Pulling down repeats the same presenter load that onCreate started.
        refreshLayout.setOnRefreshListener(() -> reloadAlbum());
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        refreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
    }

    private void reloadAlbum() {
        presenter.loadContents();
    }

    @OnClick({R.id.placeName, R.id.img_btn_grid_add_profile, R.id.img_btn_grid_delete, R.id.img_btn_grid_share, R.id.img_btn_grid_privacy, R.id.img_btn_grid_explode})
    public void onClick(View view) {
        // Every grid button passes the adapter's whole item list, not only the selected items;
        // each item carries its own selected flag.
        switch (view.getId()) {
            case R.id.placeName:
                presenter.onPlaceInfoClick();
                break;
            case R.id.img_btn_grid_add_profile:
                addSelectedToProfile();
                break;
            case R.id.img_btn_grid_delete:
                presenter.forwardSelected(getItems());
                break;
            case R.id.img_btn_grid_explode:
                presenter.showResendOptions(getItems());
                break;
            case R.id.img_btn_grid_privacy:
                presenter.removeSelected(getItems());
                break;
            case R.id.img_btn_grid_share:
                presenter.onSelectionChanged(getItems());
        }
    }

    private void addSelectedToProfile() {
            // Sends the adapter's full list, as the other grid buttons do.
            presenter.addSelectedToFiesta(getItems());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter follows the activity's start and stop.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photoalbum_grid_menu, menu);
        // Kept so the grid action's icon can change when the mode flips.
        gridMenuItem = menu.findItem(R.id.action_grid);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_grid) {
            toggleGridModeOnUi();
        }
        // The grid toggle still falls through to super so other items, such as home, keep their
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    private void toggleGridModeOnUi() {
        // From a menu callback this is already the main thread, so runOnUiThread runs the toggle
        // at once.
        runOnUiThread(this::toggleGridMode);
    }

    private void toggleGridMode() {
        // In list mode it switches to a three-column grid with padding and a one-time hint; in
        // grid mode it returns to a plain list, hides the options bar and drops any selection.
        if (albumAdapter.getMode() == 40) {
            layoutManager = new GridLayoutManager(this, 3);
            gridMenuItem.setIcon(R.drawable.photo_album_list_mode_selector);
            albumAdapter.setMode(20);
            int padding = getResources().getDimensionPixelOffset(R.dimen.photo_album_grid_item_padding);
            recycler.setPadding(padding, padding, padding, padding);
            showGridHintOnce();
        } else {
            layoutManager = new LinearLayoutManager(this);
            gridMenuItem.setIcon(R.drawable.photo_album_grid_mode_selector);
            albumAdapter.setMode(40);
            hideKeyboard();
            resetView();
            recycler.setPadding(0, 0, 0, 0);
        }
        // A new layout manager is installed each time, and the field keeps the one now in use.
        recycler.setLayoutManager(layoutManager);
        albumAdapter.updatePlaceholder();
        // Every row is rebound because item views differ between the two modes.
        albumAdapter.notifyDataSetChanged();
    }

    private void showGridHintOnce() {
        // The flag is set before the item check, so switching to grid first on an empty album uses
        // up the hint and it never appears later.
        if (!gridHintShown) {
            gridHintShown = true;
            if (hasItems()) {
                runOnUiThread(this::showLongClickHint);
            }
        }
    }

    private void showLongClickHint() {
        showSnackbar(rootView, getString(R.string.msg_info_long_click), null);
    }

    private void resetView() {
        // Leaves selection mode: turns off the detail grid, rebinds, hides the options bar and
        // clears every item's selected flag.
        albumAdapter.setDetailGridEnabled(false);
        albumAdapter.notifyDataSetChanged();
        hideKeyboard();
        clearSelections();
    }

    private void clearSelections() {
        List<ContentWrapper> items = getItems();
        // getItems returns null before the adapter exists, and then there is nothing to clear.
        if (items != null) {
            for (ContentWrapper content : items) {
                content.setSelected(false);
            }
        }
    }

    private boolean hasItems() {
        // False while the adapter, or its list, is missing or empty.
        return albumAdapter != null && albumAdapter.getItems() != null && !albumAdapter.getItems().isEmpty();
    }

    public void setDateText(String fiestaNAme) {
        // Only stores the label; the header text changes when setHeaderText runs next.
        this.dateLabel = fiestaNAme;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so in selection mode it first leaves
        // selection instead of closing.
        onBackPressed();
        return true;
    }


    @Override
    public void hideProgress() {
        // Starts the swipe-refresh spinner.
        refreshLayout.setRefreshing(true);
    }

    public void updatePlaceName(String placeId) {
        // A shareable place that the presenter does not report as unknown gets orange text with
        // rating and distance; anything else gets grey text with both hidden.
        if (canShareToPlace && !presenter.isUnknownPlace(placeId)) {
            placeName.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
            showRatingBar();
            showDistance();
        } else {
            placeName.setTextColor(ContextCompat.getColor(getContext(), R.color.android_grey4));
            hideRatingBar();
            hideDistance();
        }
        // Chat albums always hide rating and distance, overriding the branch above; this reads the
        // presenter's album, which must be non-null, not the album being bound.
        if (presenter.getAlbum().getChatName()  != null ) {
            hideRatingBar();
            hideDistance();
        }
    }

    private void showRatingBar() {
        ratingBar.setVisibility(View.VISIBLE);
    }

    private void hideRatingBar() {
        ratingBar.setVisibility(View.GONE);
    }

    private void showDistance() {
        distanceToPlace.setVisibility(View.VISIBLE);
    }

    private void hideDistance() {
        distanceToPlace.setVisibility(View.GONE);
    }

    public void setPlaceNameText() {
        placeName.setText(placeNameText);
    }

    @Override
    public void showLoading() {
        // Stops the refresh spinner, hides the loading view, clears selections and rebinds, on the
        // main thread.
        runOnUiThread(this::onRefreshDone);
    }

    private void onRefreshDone() {
        refreshLayout.setRefreshing(false);
        loading.setVisibility(View.GONE);
        clearSelections();
        // The first load starts in onCreate, before the first layout has built the adapter.
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Shows the grid options bar; the delete button is hidden when the presenter's album type
        // value equals 50.
        relLayGridOptions.setVisibility(View.VISIBLE);
        imgBtnGridDelete.setVisibility(getSelectedCount() == 50 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoading(boolean loading) {
        // Hides the buttons that depend on album type, then shows the share button only when the
        // flag is true.
        setGridButtonsVisibility(View.GONE);
        imgBtnGridShare.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void showShareDialog(ContentWrapper content) {

        // Two choices, index 0 and index 1, both routed to handleShareOption with the tapped
        // content; the dialog can be cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setItems(new CharSequence[]{
                                getString(R.string.lbl_share_on_garvenex),
                                getString(R.string.lbl_share_externally)
                        },
                        (dialogInterface, i) -> handleShareOption(content, dialogInterface, i))
                .setCancelable(true);
        builder.create().show();
    }

    private void handleShareOption(
            ContentWrapper content, DialogInterface dialogInterface, int i) {

        // Index 0 queues the content, index 1 sends a content action through the presenter; any
        // other index is ignored.
        switch (i) {
            case 0:
                addToFavorites(content);
                break;
            case 1:
                confirmDelete(content);
        }
    }

    private void confirmDelete(ContentWrapper content) {
        presenter.sendContentAction(content);
    }

    private void addToFavorites(ContentWrapper item) {
        // Ignores an item without content; otherwise the presenter queues the content, and in list
        // mode the people picker opens through hideEmptyState.
        if (item == null || item.getContent() == null) return;

        presenter.addPending(item.getContent());

        if (albumAdapter.getMode() == 40) {
            hideEmptyState();
        }
    }

    private void addToProfile(List<ContentWrapper> reactionTypes, View view) {
        // Passes the chosen items to the presenter.
        presenter.addContentsToFiesta(reactionTypes);
    }

    @Override
    public void hideKeyboard() {
        // Hides the grid options bar.
        relLayGridOptions.setVisibility(View.GONE);
    }

    @Override
    public void showKeyboard() {
        // Hides the grid share button.
        imgBtnGridShare.setVisibility(View.GONE);
    }

    @Override
    public void onItemDragged(ContentWrapper reactionType2, int position) {
        // Opens the preview at the dragged position together with the adapter's full list.
        presenter.openPreview(reactionType2, position, albumAdapter.getItems());
    }

    @Override
    public void onToast(String placeId) {
        // Opens the place screen for the given ID through showTitle.
        showTitle(placeId);
    }

    @Override
    public void onItemClicked(ContentWrapper reactionType2) {
        presenter.onContentClick(this, 0, reactionType2);
    }

    @Override
    public void onItemOpened(ContentWrapper reactionType2) {
        presenter.onContentAction(this, 0, reactionType2);
    }

    @Override
    public void showAttachment(PhotoAlbum attachment) {
        // The "type" extra must be present, since the comparison is made on it; any other type
        // leaves the header as it is.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("FIESTA_AUTO_SHARING_WITH_FRIENDS"))
            runOnUiThread(() -> bindAlbumDataOnUi(attachment));
    }

    @Override
    public void onItemLiked(ContentWrapper reactionType2) {
        presenter.onContentTapped(reactionType2);
    }

    @Override
    public void showSearchResults(List<ContentWrapper> items) {
        // The next page is added: the scroll listener asks for it with the loaded item count.
        runOnUiThread(() -> appendItems(items));
    }

    @Override
    public void appendMessages(List<ContentWrapper> items) {
        if (albumAdapter != null) {
            runOnUiThread(() -> appendItems(items));
        }
    }

    @Override
    public void showMessage(ContentWrapper item) {
        // Rebinds the matching item through the adapter on the main thread.
        runOnUiThread(() -> replaceItem(item));
    }

    @Override
    public void showLoadingMore() {
        // Toggles the small load-more indicator below the list.
        runOnUiThread(this::showLoadMore);
    }

    @Override
    public void hideLoadingMore() {
        runOnUiThread(this::hideLoadMore);
    }

    @Override
    public void showFilters() {
        // This screen has no filter bar; the album filter is chosen on the album list screen.
    }

    private void showLoadMore() {
        progressVwLoadMoreAlbumDetails.setVisibility(View.VISIBLE);
    }

    private void hideLoadMore() {
        progressVwLoadMoreAlbumDetails.setVisibility(View.GONE);
    }

    @Override
    public void showMessageDetails(ContentWrapper item) {
        // Passes the item to the adapter's comment update on the main thread.
        runOnUiThread(() -> notifyItemUpdated(item));
    }

    @Override
    public List<ContentWrapper> getItems() {
        // Null until the first layout has built the adapter.
        return albumAdapter != null ? albumAdapter.getItems() : null;
    }

    @Override
    public int getSelectedCount() {
        // Returns the presenter's album type; callers here compare it with 75 or 50, or pass it to
        // getEmptyView.
        return presenter.getAlbumType();
    }

    private void refreshAdapterList(List<ContentWrapper> items) {
        albumAdapter.setItems(items);
    }

    private void appendItems(List<ContentWrapper> items) {
        albumAdapter.addItems(items);
    }

    private void notifyItemUpdated(ContentWrapper item) {
        albumAdapter.updateComments(item);
    }

    private void replaceItem(ContentWrapper item) {
        albumAdapter.updateItemInfo(item);
    }

    private void bindAlbumDataOnUi(PhotoAlbum attachment) {
        bindAlbumData(attachment);
    }

    private void bindAlbumData(PhotoAlbum dto) {
        // Albums with place info get the place name, the fiesta name as the date label and a dated
        // header; failing that, albums with a chat name get a chat title and a timestamp;
        // otherwise nothing changes.
        if (dto != null && dto.getFiesta() != null && dto.getFiesta().getPlaceInfoDTO() != null) {
            String placeId = dto.getFiesta().getPlaceInfoDTO().getId();
            // An empty name counts as missing, so a name of "" makes getPlaceName fall back to the
            // utility lookup.
            boolean hasPlaceInfo = dto.getFiesta().getPlaceInfoDTO().getName() != null && !dto.getFiesta().getPlaceInfoDTO().getName().isEmpty();
            setPlaceInfo(getPlaceName(dto, hasPlaceInfo), hasPlaceInfo, placeId);
            // The date label must be stored before setHeaderText, which uses it as the header
            // prefix.
            setDateText(buildFiestaName(dto.getFiesta()));
            setHeaderText(dto.getFiesta());
        } else if (dto != null && dto.getChatName() != null) {
            // Marks chat albums as shareable with a null place ID; updatePlaceName then hides
            // rating and distance because of the chat name.
            setPlaceInfo(String.format("%s %s", GarveNexApplication.getInstance().getString(R.string.lbl_chat_with), dto.getChatName()), true, null);
            // A missing page leaves the timestamp empty.
            Long tookAtMillis = dto.getFiesta() != null ? dto.getFiesta().getMaxTookAtMillis() : null;
            String creationTimestamp = ((null != tookAtMillis) ? TimeHelper.INSTANCE.formatEpochMillisDefault(tookAtMillis, GarveNexApplication.getInstance().getString(R.string.wall_post_date_format)) : "");
            setDateText(creationTimestamp);
            // The chat header is only the timestamp, written straight to the text view.
            fiestaName.setText(creationTimestamp);
        }
    }

    public void setHeaderText(FiestaDto page) {

        StringBuilder headerBuilder = new StringBuilder();

        // With a label "Beach" and a first item, the header reads "Beach - " plus the formatted
        // date; with no items it is just "Beach - ", and with no label only the date.
        if (dateLabel != null && !dateLabel.isEmpty()) {
            headerBuilder.append(dateLabel);
            headerBuilder.append(" - ");
        }
        if (page.getContentDTOs() != null
                && !page.getContentDTOs().isEmpty()
                && page.getContentDTOs().get(0) != null) {

            // The date is taken from the first content item's taken-at time only; page must be
            // non-null.
            headerBuilder.append(TimeHelper.INSTANCE.formatEpochMillisDefault(page.getContentDTOs().get(0).getTookAt(), GarveNexApplication.getInstance().getString(R.string.photo_album_detail_date_format)));

        }
        fiestaName.setText(headerBuilder.toString());
    }

    private String buildFiestaName(FiestaDto dto) {
        // Returns "" for a null page or a null or empty fiesta name, and the name itself
        // otherwise.
        String result = "";

        if (dto != null) {
            StringBuilder headerBuilder = new StringBuilder();

            if (dto.getFiestaName() != null && !dto.getFiestaName().isEmpty()) {
                headerBuilder.append(dto.getFiestaName());
            }
            result = headerBuilder.toString();
        }

        return result;
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // Shows the buttons that depend on album type, then shows the share button only when
        // enabled.
        setGridButtonsVisibility(View.VISIBLE);
        imgBtnGridShare.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // The grid-mode value 20 picks the plural delete text; the listener goes to
        // showConfirmDialog.
        showConfirmDialog(getString(R.string.lbl_delete_content_confirmation), getString(albumAdapter.getMode() == 20 ? R.string.desc_delete_contents_confirmation : R.string.desc_delete_content_confirmation), listener);
    }

    @Override
    public void showMedia(Uri downloadUrl, NotificationParams mediaDownloader) {
        // Builds a view intent for the downloaded file as a PDF through the app's file provider
        // URI, granting read and write access and keeping it out of history.
        Intent promptInstall = new Intent(Intent.ACTION_VIEW);
        promptInstall.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        promptInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        promptInstall.setDataAndType(GarvenexFileProvider.toProviderUri(this, downloadUrl), "application/pdf");
        NotificationCompat.Builder builder = mediaDownloader.getNotificationBuilder();
        NotificationManager manager = mediaDownloader.getNotificationManager();
        int id = mediaDownloader.getNotificationId();

        // A time-based request code gives each completed download its own PendingIntent instead of
        // reusing an earlier one with the same code.
        builder.setContentIntent(PendingIntent.getActivity(this, (int) System.currentTimeMillis(), promptInstall, GarveNexApplication.getInstance().getImmutableFlag()));
        // Zero maximum and progress with indeterminate off removes the progress bar from the
        // notification.
        builder.setProgress(0, 0, false);
        builder.setContentText(getString(R.string.msg_info_finish_download));
        // 1 is NotificationCompat's high priority.
        builder.setPriority(1);
        builder.setTicker(getString(R.string.msg_info_finish_download));
        manager.notify(id, builder.build());
        // Opens the file right away, as well as leaving the notification to reopen it.
        startActivity(promptInstall);
    }

    @Override
    public void onItemShared(ContentWrapper content) {
        // Offers the two share choices for this item.
        showShareDialog(content);
    }

    @Override
    public void showMessagesAt(int position, List<ContentWrapper> items) {
        Intent intent = new Intent(this, FullscreenPhotoDetailActivity.class);
        // Passes on all of this screen's launch extras, then adds the album, its parameters, type
        // and the list with the start position.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("photos_album_params", presenter.getParams());
        intent.putExtra("pager_position", position);
        intent.putExtra("photo_album_filter_type", presenter.getAlbumType());
        // The raw cast means items must be an ArrayList, or this throws ClassCastException.
        intent.putParcelableArrayListExtra("photos_list", (ArrayList) items);
        intent.putExtra("photo_album", presenter.getAlbum());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideEmptyState() {
        // Opens the people picker with a limit of 3; album type 75 offers friends and groups tabs,
        // any other type friends and checked-in.
        Intent intent = new Intent(this, PeopleSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("max_users_to_share_key", 3);

        if (presenter.getAlbumType() == 75) {
            intent.putExtra("people_list_fragments_key", (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment", "groups_fragment"));
        } else {
            intent.putExtra("people_list_fragments_key", (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment", "checked_in_fragment"));
        }

        intent.putExtra("toolbar_color_key", R.color.feed_color);
        intent.putExtra("status_bar_color_key", R.color.feed_color_dark);
        // The request code comes from privacyToCode for the album type, and the result returns to
        // onActivityResult under that code.
        startActivityForResult(intent, privacyToCode(presenter.getAlbumType()));
    }

    @Override
    public void showToast(String message) {
        showSnackbar(rootView, message, null);
    }

    @Override
    public void onError(String message) {
        showSnackbar(rootView, message, null);
    }

    @Override
    public void setUnreadCount(int resId) {
        // The argument is a string resource ID, shown as a snackbar.
        showSnackbar(rootView, getString(resId), null);
    }

    @Override
    public void showEmptyState() {
        imgBtnGridShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
        // Opens the place screen on its wall tab for the given place ID, with position -1.
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", -1);
        intent.putExtra("initial_fragment", Constants.WALL_FRAGMENT);
        intent.putExtra("place_id", title);
        startActivity(intent);
    }

    @Override
    public void setProgress(float progress) {
        // The value goes straight to the rating bar.
        ratingBar.setRating(progress);
    }

    @Override
    public void closeView() {
        // Disables the add-to-profile grid button.
        imgBtnGridAddProfile.setEnabled(false);
    }

    @Override
    public void refreshView() {
        // Hides the explode grid button.
        imgBtnGridExplode.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Shows the no-selection message.
        showSnackbar(rootView, R.string.msg_error_no_selection);
    }

    @Override
    public void onEmptyStateChanged(boolean show) {
        // Image and title come from the presenter's empty-view info for the current album type.
        if (show) {
            // getEmptyView is called twice with the same mode; both calls must return the same
            // info for the image and text to match.
            wifiesteroWidget.setWifiesteroImage(presenter.getEmptyView(getSelectedCount()).getIcon());
            wifiesteroWidget.setText(presenter.getEmptyView(getSelectedCount()).getTitle());
            wifiesteroWidget.setVisibility(View.VISIBLE);
        } else {
            wifiesteroWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemMenu(ContentWrapper item) {
        // Grid mode ignores this; list mode queues the item's content and opens the privacy
        // chooser through scrollToTop.
        if (albumAdapter.getMode() == 40) {
            presenter.addPending(item.getContent());
            scrollToTop();
        }
    }

    @Override
    public void showRetry() {
        // Reports the failed download through the helper.
        downloadHelper.notifyDownloadFailed(this);
    }

    @Override
    public void onItemSelected(ContentWrapper item, int position) {
        // Flips the item's selection, enters detail-grid mode, shows the options bar through
        // hideLoading and lets the presenter update action state from the full list.
        item.setSelected(!item.isSelected());
        albumAdapter.setDetailGridEnabled(true);
        albumAdapter.notifyDataSetChanged();
        hideLoading();
        presenter.updateActionState(getItems());

        // Scrolls when the item is within three of the last visible row; with row 10 last visible,
        // position 8 scrolls since 8 > 7, while position 7 does not.
        if (position > layoutManager.findLastVisibleItemPosition() - 3) {
            recycler.scrollToPosition(position);
        }
    }

    @Override
    public void onRefresh() {
        // Recomputes action state from the adapter's list.
        presenter.updateActionState(getItems());
    }

    private void setGridButtonsVisibility(int buttonState) {

        // For album type 75 only the explode button takes the requested state; for every other
        // type add-to-profile and privacy take it and explode stays hidden.
        imgBtnGridAddProfile.setVisibility(getSelectedCount() == 75 ? View.GONE : buttonState);
        imgBtnGridExplode.setVisibility(getSelectedCount() == 75 ? buttonState : View.GONE);
        imgBtnGridPrivacy.setVisibility(getSelectedCount() == 75 ? View.GONE : buttonState);
    }

    @Override
    public void showMessageList(List<ContentWrapper> page, String filterCode) {
        // Applies the new privacy type to the given items on the main thread.
        runOnUiThread(() -> onItemsWithTitle(page, filterCode));
    }

    @Override
    public void showDialog() {
        // Informs that the content cannot be shared.
        new InfoDialog.Builder(this)
                .setTitle(getString(R.string.btn_share))
                .setMessage(getString(R.string.msg_error_non_shareable))
                .create()
                .show();
    }

    @Override
    public void onItemDownload(ContentWrapper fiesta) {
        presenter.openContentFile(this, fiesta);
    }

    @Override
    public void replaceMessages(List<ContentWrapper> items) {
        // Removes the given items from the adapter and leaves selection mode.
        runOnUiThread(() -> onItemsLoaded(items));
    }

    private void observeViewModel() {
        // Lifecycle-bound, so results arrive only while the activity is active; requests start in
        // showMenu.
        viewModel.getShareLink()
                .observe(this, this::handleResultState);
    }

    private void onItemsLoaded(List<ContentWrapper> content) {
        albumAdapter.removeItems(content);
        resetView();
    }

    private void onItemsWithTitle(List<ContentWrapper> items, String filterCode) {
        albumAdapter.updatePrivacyType(items, filterCode);
    }

    private void handleResultState(Resource result) {
        // A success carries a String shown as info and a failure shows its throwable's message as
        // an error; any other state is ignored.
        if (result instanceof Resource.Success) {
            showInfoSnackbar(rootView, (String) ((Resource.Success) result).getElement());
        } else if (result instanceof Resource.Failure) {
            showErrorSnackbar(rootView, ((Resource.Failure) result).getThrowable().getMessage());
        }
    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void scrollToTop() {
        // Asks for a privacy level and searches the album with the code for the chosen one.
        showPrivacyOptions(new PrivacyOptionListener() {
            @Override
            public void onPrivateSelected() {
                presenter.searchAlbum("pr");
            }

            @Override
            public void onFriendsSelected() {
                presenter.searchAlbum("fr");
            }

            @Override
            public void onPublicSelected() {
                presenter.searchAlbum("pub");
            }
        });
    }

    @Override
    public void onItemRemoved(ContentWrapper item) {
        // The item is marked selected before a one-item list goes to showResendOptions, the call
        // the explode button makes with the whole list.
        List<ContentWrapper> content = new ArrayList<>();
        item.setSelected(true);
        content.add(item);
        presenter.showResendOptions(content);
    }

    @Override
    public void onItemLongPress(ContentWrapper item) {
        List<ContentWrapper> selected = new ArrayList<>();
        selected.add(item);
        // The add runs only when the confirmation is accepted, and the item's selected flag is
        // left as it is.
        View.OnClickListener listener = view -> addToProfile(selected, view);
        showConfirmDialog(getString(R.string.lbl_photo_album_add_to_profile_photos), getString(R.string.desc_add_to_profile_photos_confirmation), listener);
    }

    @Override
    public void onItemDeleted(ContentWrapper item) {
        List<ContentWrapper> selected = new ArrayList<>();
        // Marks the item selected, then asks the presenter for share options on a one-item list.
        item.setSelected(true);
        selected.add(item);
        presenter.showShareOptions(selected);
    }

    @Override
    public void showMenu(ContentActionRequest request) {
        // The result comes back through the observer set in observeViewModel.
        viewModel.shareEntityByLink(request);
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves selection; otherwise it closes as usual. The adapter
        // must exist.
        if (albumAdapter.isDetailGridReady()) {
            resetView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10001 passes its data on whatever the result code; for 74 and 79 a cancel clears
        // the pending content with null, while success either asks for an expiration time (74) or
        // picks users with index 0 (79); other codes get only super's handling.
        switch (requestCode) {
            case 10001:
                presenter.shareToUsersAndChats(data);
                break;
            case 74:
                if (resultCode == Activity.RESULT_OK) {
                    showExpirationDialog(data, requestCode);
                } else {
                    presenter.addPending(null);
                }
                break;
            case 79:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onUsersPicked(data, 0);
                } else {
                    presenter.addPending(null);
                }
                break;
        }
    }

    private void handleShareChoice(int requestCode, Intent data, DialogInterface d, int i) {
        // i is the chosen index in the expiration list, passed with the picker data for the
        // matching request code.
        switch (requestCode) {
            case 74:
                presenter.onAddToFiestaResult(data, i);
                break;
            case 79:
                presenter.onUsersPicked(data, i);
        }
    }

    private void showExpirationDialog(Intent data, int requestCode) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The picker data and request code are captured so the choice can be matched back to the
        // picker that produced it.
        dialog.setTitle(R.string.lbl_select_expiration_time).setItems(R.array.btn_array_share_time, (d, i) -> handleShareChoice(requestCode, data, d, i));
        dialog.create().show();
    }

    @Override
    public void clearInput() {
        // Shows the shared message, turns off the detail grid and hides the options bar on the
        // main thread; selection flags stay set, unlike in resetView.
        runOnUiThread(this::showContentsShared);
    }

    private void showContentsShared() {
        showSnackbar(rootView, getString(R.string.msg_info_photo_album_contents_shared), null);
        albumAdapter.setDetailGridEnabled(false);
        albumAdapter.notifyDataSetChanged();
        hideKeyboard();
    }

    @Override
    public void onScrollEnd() {
        // Informs that the content cannot be shared.
        new InfoDialog.Builder(this)
                .setMessage(getString(R.string.msg_error_non_shareable))
                .setTitle(getString(R.string.lbl_share_with))
                .create()
                .show();
    }

    @Override
    public void updateRange(int nonShareableCount, int selectedCount, Collection<ContentWrapper> items) {
        // With 2 of 5 selected items not shareable, the message is filled with 2 and 5; cancelling
        // the dialog hands the given items to the presenter.
        new InfoDialog.Builder(this)
                .setTitle(getString(R.string.btn_share))
                .setMessage(String.format(LocaleProvider.getLocale(),
                        getString(R.string.msg_some_non_shareable), nonShareableCount, selectedCount))
                .setOnCancelListener(dialogInterface -> presenter.addSelectedContents(items))
                .create()
                .show();
    }
}
