package unnamed;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.FullScreenUserContentActivity;
import com.garvenex.v2.ui.activities.FullScreenWallActivity;
import com.garvenex.v2.ui.fragments.HomeFragment;
import com.garvenex.v2.widget.recyclerview.VideoRecyclerView;
import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The home (feed) tab, first of the home pager's six pages (FragmentType.TYPE_HOME). Its screen is
 * fragment_home_feed: the location-permission notice with its settings
 * link, the offline label of the HomeFragment base, and the pull-to-refresh that reloads the tab.
 * A content item handed in by a link ("ZZ" place id, HomeActivity.openContentOrPlace) becomes the
 * tab's content filter.
 * The feed (HomeAdapter) shows the promotions near the user (PromosAtPlacesViewModel, once a
 * location is had; the "no location" row when none is) over the posts of photos at places
 * (LocationWizardSingle, GET v2/places/contentsatplaces). A tapped post opens the full-screen wall
 * with its place's wall posts, the tapped content first (EventRepository.getPostById, GET
 * v2/places/wall/posts); a tapped owner opens that user's contents full screen.
 */
public class HomeTabFragment extends HomeFragment implements SwipeRefreshLayout.OnRefreshListener,
        HomeAdapter.HomeAdapterListeners, HomeAdapter.HomePhotosAtPlacesListener, HomeAdapter.NoLocationListener,
        HomeAdapter.SectionListener, WallAdapter.PdfListener {

    private static final int CODE_POSTS = 9350, CODE_POSTS_FAILED = 9351;

    public SwipeRefreshLayout refreshLayout;
    public View permissionNotice;
    public TextView locationErrorText;
    public VideoRecyclerView recyclerView;
    public HomeAdapter adapter;
    public PromosAtPlacesViewModel promosViewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The row above the posts: the promotions carousel, or the "no location" row; null before either. */
    public Object topRow;
    public List<PlacePhotoItem> posts = new ArrayList<>();

    /** The content the tab is filtered to; null shows everything. */
    public ContentItem contentFilter;

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_feed, container, false);
        mNoConnectionLabel = root.findViewById(R.id.no_connection_label);
        permissionNotice = root.findViewById(R.id.lay_home_permission);
        locationErrorText = root.findViewById(R.id.txt_location_error);
        refreshLayout = root.findViewById(R.id.swipe_refresh_home_tab);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = root.findViewById(R.id.rec_vw_home_tab);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLocationPermissionMessage(locationErrorText);
        updatePermissionNotice();
        adapter = new HomeAdapter(this, this, this, this);
        recyclerView.setAdapter(adapter);
        promosViewModel = new ViewModelProvider(this).get(PromosAtPlacesViewModel.class);
        promosViewModel.getPromosLiveData().observe(getViewLifecycleOwner(), this::onPromos);
        promosViewModel.getMorePromosLiveData().observe(getViewLifecycleOwner(), this::onMorePromos);
        loadContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePermissionNotice();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        mNoConnectionLabel = null;
        permissionNotice = null;
        locationErrorText = null;
        refreshLayout = null;
        recyclerView = null;
        adapter = null;
        super.onDestroyView();
    }

    /** The notice shows while the app has no location permission. */
    public final void updatePermissionNotice() {
        if (permissionNotice == null || getActivity() == null) {
            return;
        }
        boolean granted = handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)
                || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionNotice.setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    /** A link's content item filters the tab to it, and the tab reloads. */
    public void deleteContent(ContentItem filter) {
        contentFilter = filter;
        loadContent();
    }

    /** Loads the posts and, with a location, the promotions near it. */
    @Override
    public void loadContent() {
        updatePermissionNotice();
        if (adapter == null) {
            return;
        }
        refreshLayout.setRefreshing(true);
        PeopleAtPlacesQueryParams params = new PeopleAtPlacesQueryParams(LocationScope.GLOBAL, 18, 1,
                LocationScope.GLOBAL.toString(), 0L, null, null, false);
        disposables.add(UseCaseExecutor.execute(new LocationWizardSingle(params))
                .doFinally(() -> refreshLayout.setRefreshing(false))
                .subscribe(page -> showPosts(PhotoAtPlaceVM.Companion.fromContentFolders(page.getElements())),
                        error -> showError(error.getMessage())));
        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationReceived(Location location) {
                promosViewModel.setLocation(location);
                promosViewModel.loadPromosIfLocated();
            }

            @Override
            public void onLocationUnavailable() {
                topRow = new ToggleOptions();
                showRows();
            }

            /** The request keeps waiting while the location setting is off. */
            @Override
            public void onResolutionRequired(ResolvableApiException exception) {
            }
        });
    }

    public final void showPosts(List<PhotoAtPlaceVM> photos) {
        posts = new ArrayList<>();
        for (PhotoAtPlaceVM photo : photos) {
            posts.add(new PlacePhotoItem(photo, true, 0L));
        }
        showRows();
    }

    public final void showRows() {
        if (adapter == null) {
            return;
        }
        List<Object> rows = new ArrayList<>();
        if (topRow != null) {
            rows.add(topRow);
        }
        rows.addAll(posts);
        adapter.setItems(rows);
    }

    public final void onPromos(Resource<List<AttachmentModel>> result) {
        if (result instanceof Resource.Success) {
            topRow = new PromosAtPlacesVM(((Resource.Success<List<AttachmentModel>>) result).getElement());
            showRows();
        } else if (result instanceof Resource.Failure) {
            showError(((Resource.Failure<List<AttachmentModel>>) result).getThrowable().getMessage());
        }
    }

    /** The next page of promotions takes the place of the loading card at the carousel's end. */
    public final void onMorePromos(Resource<List<AttachmentModel>> result) {
        if (result instanceof Resource.Success && topRow instanceof PromosAtPlacesVM) {
            List<AttachmentModel> promos = new ArrayList<>(((PromosAtPlacesVM) topRow).getPromosVMs());
            if (!promos.isEmpty() && promos.get(promos.size() - 1).isFeatured()) {
                promos.remove(promos.size() - 1);
            }
            promos.addAll(((Resource.Success<List<AttachmentModel>>) result).getElement());
            topRow = new PromosAtPlacesVM(promos);
            showRows();
        }
    }

    public final void showError(String message) {
        if (getView() != null) {
            GarveNexUtils.showSnackbarWithCallback(getView(), message, null);
        }
    }

    @Override
    public void onRefresh() {
        loadContent();
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.TYPE_HOME;
    }

    @Override
    public HomeTabViewHolder transformView(View view) {
        ImageView icon = view.findViewById(R.id.img_vw_photos_at_places_icon);
        View container = view.findViewById(R.id.rel_lay_album_header_container);
        return new HomeTabViewHolder(icon, R.drawable.home_feed_on, R.drawable.home_feed_off, container);
    }

    /** No row of this feed is a section header. */
    @Override
    public HomeAdapter.HeaderListener getHeaderListener() {
        return null;
    }

    @Override
    public WallAdapter.PdfListener getPromotionsListener() {
        return this;
    }

    @Override
    public HomeAdapter.SectionListener getSectionListener() {
        return this;
    }

    /** The promotions carousel nears its end (section 6): its next page. */
    @Override
    public void onSectionClick(int section) {
        promosViewModel.loadMorePromos();
    }

    @Override
    public void onNoLocationRetry() {
        requestNearbyLocation();
    }

    /** A post's wall page: the wall posts of its place, the tapped content first. */
    @Override
    public void onPhotoSelected(PhotoAtPlaceVM photo) {
        PlaceSearchQuery query = new PlaceSearchQuery();
        query.setPriorityContentId(photo.getContentDTO().getId());
        disposables.add(UseCaseExecutor.execute(new SyncRepositoryHolder().getRepository()
                        .getPostById(photo.getPlaceId(), query, new EventCodeResult(CODE_POSTS, CODE_POSTS_FAILED)))
                .subscribe(event -> openWall(photo, event), error -> showError(error.getMessage())));
    }

    public final void openWall(PhotoAtPlaceVM photo, PlaceEvent event) {
        if (event.getCode() != CODE_POSTS) {
            showError(event.getMessage());
            return;
        }
        Intent intent = new Intent(getActivity(), FullScreenWallActivity.class);
        intent.putParcelableArrayListExtra("wall_post",
                new ArrayList<>(WallPostMappingKt.toWallPostVMs(event.postDTOs, event.getPermissions())));
        intent.putExtra("place_id", photo.getPlaceId());
        intent.putExtra("place_name_key", photo.getPlaceName());
        intent.putExtra("isFromHomePhotosKey", true);
        startActivity(intent);
    }

    /** The owner of a post: that user's contents, full screen. */
    @Override
    public void onLinkClicked(String userId) {
        Person user = new Person();
        user.setId(userId);
        Intent intent = new Intent(getActivity(), FullScreenUserContentActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    /** The mute button of a post's video: every video of the app is muted or unmuted. */
    @Override
    public void onSeeAllClicked() {
        GarveNexApplication.getInstance().setReady(!GarveNexApplication.getInstance().isReady());
    }

    /** The carousel's page, kept on the post so that the row shows it again when rebound. */
    @Override
    public void onPhotoRangeChanged(int adapterPosition, int page) {
        if (adapterPosition >= 0) {
            ((PlacePhotoItem) adapter.items.get(adapterPosition)).getPhoto().setCurrentIndex(page);
        }
    }

    // No file says what the feed does on the counters, the like, the place, share or a promotion
    // card: these do nothing.
    @Override
    public void onShareClicked(ContentItem contentItem, int comments, int likes, boolean alreadyLiked) {
    }

    @Override
    public void onCommentClicked(ContentItem contentItem, int comments, int likes, boolean alreadyLiked) {
    }

    @Override
    public void onLikeClicked(ContentItem contentItem, int comments, int likes, boolean alreadyLiked) {
    }

    @Override
    public void onContentClicked(ContentItem contentItem) {
    }

    @Override
    public void onContentSaved(ContentItem contentItem) {
    }

    @Override
    public void onContentDetailsClicked(ContentItem contentItem) {
    }

    @Override
    public void onPdfLoaded() {
    }

    @Override
    public void onPdfScrolled(LinearLayoutManager layoutManager, int visibleItemCount) {
    }

    @Override
    public void onPdfClicked(AttachmentModel attachment) {
    }
}
