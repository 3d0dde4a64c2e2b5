/*
 * Shows one place as an Android screen: its header, a wall of posts and a stack of detail pages
 * over it. onCreate binds the views, wires the wall adapter, the post and share callbacks and the
 * event bus, then show() resolves the place from the intent, draws what is already known and calls
 * load(). load() reads the place from the server and, once it has it, loads the wall, asks for the
 * pictures, saves photos queued while the place was unknown and opens a pending promotion's
 * coupon. Detail pages go into one container through the fragment back stack, and activity results
 * go to the coupon or line page first when one of them is on top. The place, the list with its
 * position and the pending photos are shared state that the bus handlers, click handlers and
 * asynchronous callbacks all read.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.CouponRedeemFragment;
import com.garvenex.v2.widget.WifiesteroWidget;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import unnamed.ActionType;
import unnamed.AdModel;
import unnamed.AddWallPostUseCase;
import unnamed.AvatarImageFactory;
import unnamed.BPPromoRemoteDTO;
import unnamed.BasePermissionsActivity;
import unnamed.CameraContent;
import unnamed.ChatMedia;
import unnamed.ChatMessage;
import unnamed.CheckInUseCase;
import unnamed.CheckOutUseCase;
import unnamed.ClientProvider;
import unnamed.CommentsFragment;
import unnamed.CommentsFragment2;
import unnamed.ComponentProvider;
import unnamed.ContentActionRequest;
import unnamed.CouponEvent;
import unnamed.CouponPromotionAtPlaceVM;
import unnamed.CouponsFragment;
import unnamed.EventBusHolder;
import unnamed.EventCodeResult;
import unnamed.EventDetailFragment;
import unnamed.EventItem;
import unnamed.EventVM;
import unnamed.FileHelper;
import unnamed.FilterModel;
import unnamed.GarveNexUtils;
import unnamed.ImageLoader;
import unnamed.JobDetailsFragment;
import unnamed.LineDetailsFragment;
import unnamed.LineItem;
import unnamed.LinkModel;
import unnamed.LinesAtPlaceFragment;
import unnamed.MediaType;
import unnamed.MediaUploadScheduler;
import unnamed.OpeningHoursHelper;
import unnamed.OptionsVM;
import unnamed.OrderItem;
import unnamed.PendingMediaSaveSingle;
import unnamed.Person;
import unnamed.Place3;
import unnamed.PlaceDetailsPermVisibility;
import unnamed.PlaceEvent;
import unnamed.PlaceInfoSingle;
import unnamed.PlaceNavigator;
import unnamed.PlaceSearchQuery;
import unnamed.Post;
import unnamed.PostCallback;
import unnamed.ProceedAddUserToVipResponse;
import unnamed.ProductDetailsFragment;
import unnamed.ProfileModel;
import unnamed.ProfilePicture;
import unnamed.ProfilePictureManager;
import unnamed.QueryParams;
import unnamed.Resource;
import unnamed.ScreenDTO;
import unnamed.SessionManager;
import unnamed.ShareEntityViewModel;
import unnamed.SyncRepositoryHolder;
import unnamed.TextPostDelegate;
import unnamed.UseCaseExecutor;
import unnamed.VipQueueOrderSummaryDialog;
import unnamed.WallAdapter;
import unnamed.WallPostMappingKt;
import unnamed.WifiCheckInUseCase;

/**
 * The place page, as PlaceInfoActivity_ViewBinding binds it. Its callers hand it either a list of
 * places ("places") with the one to show ("position"), or only a place id ("place_id", position -1),
 * as my places, the people-at-places tab and the notifications do; the page then reads the place
 * from the server (PlaceInfoSingle) and shows its header (picture, name, rating, followers,
 * address, distance, hours, phone), its wall (GET v2/places/wall/posts, with the composer when the
 * user may post) and its pictures. The wall actions, the user actions (shown while the user is
 * checked in here) and the header open the screens for the place; the previous/next areas go
 * through the list. An item ("item" with "openItemDetailsKey"), a job ("job" with
 * "openJobDetailsKey"), a line ("lineId" with "fromLineNotification") or an event ("eventId" with
 * "fromEventNotification") the caller asks for opens on its detail page over the page; the page's
 * back closes it. A promotion picked from the coupons action, or the one the caller names ("promoId"
 * with "fromCouponNotification"), opens the user's coupon of it on the coupon steps page; a
 * validated coupon then shows as redeemed.
 */
public class PlaceInfoActivity extends BasePermissionsActivity implements ProductDetailsFragment.ProductDetailsFragmentListener,
        LineDetailsFragment.LineDetailsFragmentListener, EventDetailFragment.EventDetailsFragmentListener,
        CommentsFragment.CommentsListener, LinesAtPlaceFragment.LinesAtPlaceFragmentListener,
        WallAdapter.WallItemListener, WallAdapter.PostActionListener, VipQueueOrderSummaryDialog.VipQueueOrderSummaryDialogListener {

    /**
     * Request codes that tell onActivityResult which picker or screen a result comes from; they
     * are only read when neither the coupon steps page nor the line page is in the details
     * container, because those pages get every result first.
     */
    private static final int REQUEST_CAMERA = 130;
    private static final int REQUEST_GALLERY = 131;
    private static final int REQUEST_DOCUMENTS = 132;
    private static final int REQUEST_PROMOTION = 133;
    /** The bus codes of the place's pictures (EventRepository.fetchEventsByIdPage). */
    private static final int PICTURES_LOADED = 8987, PICTURES_FAILED = 8988;

    /**
     * Null until resolvePlace finds it in the intent or load() reads it from the server; most
     * click handlers and savePendingMedia check it and do nothing, or queue, while it is null.
     */
    public Place3 place;
    /**
     * Null when the caller passed only "place_id"; every read of it checks for null and for the
     * bounds of position first.
     */
    public ArrayList<Place3> places;
    /**
     * May be -1 or past the end of the list when the caller passed only an id, so load() and
     * showPlace() compare it with the list size before indexing.
     */
    public int position;
    /** The promotion whose coupon opens once the place is read. */
    public String promoId;
    /**
     * Created once in onCreate; loadWall replaces its whole row list, and the post callback
     * inserts single rows into it.
     */
    public WallAdapter wallAdapter;
    /**
     * Builds share links; its result comes back through the observer registered in onCreate, not
     * through the share button's handler.
     */
    public ShareEntityViewModel shareViewModel;
    /**
     * Its callbacks are set once in onCreate, so a submitted post always reports back to this
     * screen's wall and snackbar.
     */
    public final AddWallPostUseCase addWallPostUseCase = new AddWallPostUseCase();
    /**
     * Holds every server subscription; onDestroy disposes it so no callback touches the views
     * after the screen is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Photos handed over before the place was read; they go to its wall once it is. */
    private final List<CameraContent> pendingContents = new ArrayList<>();

    /**
     * View fields filled by ButterKnife.bind in onCreate; each is null before that call, so
     * nothing may read them earlier in onCreate.
     */
    public ImageView mImgVwContent;
    public View mVwPlacePicShadow;
    public Toolbar mVwToolbarPlaceInfo;
    public ImageView mImgVwChatGreenNotification;
    public ImageView mImgVwChatOrangeNotification;
    public RelativeLayout mRlVwToolbarContainerPlaceInfo;
    public FrameLayout mMenuContainer;
    public TextView mTxtVwPlaceTitle;
    public RatingBar mVwRatingBarPlaceInfo;
    public TextView mTxtVwRateIt;
    public TextView mTxtVwFollowersQty;
    public TextView mTxtVwPlaceAddress;
    public TextView mTxtVwDistance;
    public TextView mTxtVwOpeningHoursPlaceInfo;
    public TextView mTxtVwPhoneNumberPlaceInfo;
    public LinearLayout mVwPlaceInfoHeaderDescription;
    public View mVwPlaceInfoHeaderDescriptionContainer;
    public View mVwPlaceInfoHeader;
    public CollapsingToolbarLayout mCollToolbarPlaceInfo;
    public TextView mTxtVwPlaceName;
    public AppBarLayout mVwAppBarPlaceInfo;
    public ImageView mImgVwTutorial;
    public ConstraintLayout mRootView;
    public DrawerLayout mNavDwMessenger;
    public View mMessengerBackground;
    public DrawerLayout mNavDwCoupons;
    public DrawerLayout mNavJob;
    public DrawerLayout mNavEvents;
    public DrawerLayout mNavMoreLines;
    public DrawerLayout mNavLineDetails;
    public View mMoreLinesBackground;
    public View mEventBackground;
    public View mLineDetailsBackground;
    public View mCouponsBackground;
    public View mJobBackground;
    public View mPlaceInfoContainer;
    public ViewGroup mLoading;
    public RelativeLayout mRelTutorialContainer;
    public ImageButton mBtnCheckInPlaceInfo;
    public View mVwPrevNextProfile;
    public TextView mLblCheckInMessage;
    public View mVwPrevPlaceClickableArea;
    public View mImgVwPrevArrow;
    public RoundedImageView mImgVwPrevPlacePicture;
    public TextView mTxtVwPrevPlaceName;
    public View mVwNextPlaceClickableArea;
    public View mImgVwNextArrow;
    public RoundedImageView mImgVwNextPlacePicture;
    public TextView mTxtVwNextPlaceName;
    public View mPlaceInfoNavBar;
    public View mDummyShadow;
    public WifiesteroWidget mWifiesteroWidget;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mRefreshLayout;
    public View mUserActions;
    public Group mGroupUserActionsLines;
    public Group mGroupUserActionsJobs;
    public Group mGroupUserActionsCoupons;
    public Group mGroupUserActionsUploadPdf;
    public Group mGroupUserActionsGallery;
    public Group mGroupUserActionsPolls;
    public Group mGroupUserActionsCamera;
    public Group mGroupUserActionsCheckOut;
    /**
     * Shown by showPlace when neither fine nor coarse location permission is granted; goToSettings
     * beside it opens the system location settings through onViewClicked.
     */
    public View loactionFailed;
    public Button goToSettings;
    public ConstraintLayout mLayPlaceInfoAccessDenied;
    public ImageView btnWallActionCamera;
    public ImageView btnWallActionAttention;
    public ImageView btnWallActionAccess;
    public ImageView btnWallActionLocation;
    public ImageView btnWallActionShare;
    public ImageView btnWallActionCall;
    public ImageView btnWallActionSave;
    public ImageView btnWallActionClaim;
    public ImageView btnWallActionEdit;
    public ImageView btnWallActionSuggestEdit;
    public ImageView btnWallActionReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before the toolbar, adapter and listeners use
        // them, and the bus must be registered before show() starts a load whose events it needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_info);
        ButterKnife.bind(this);

        setSupportActionBar(mVwToolbarPlaceInfo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow finishes the whole screen; it does not pop a detail page, which
        // only the pages' own back calls do.
        mVwToolbarPlaceInfo.setNavigationOnClickListener(v -> finish());
        // The details container is hidden while the back stack is empty and shown while any page
        // is on it, so popping the last page reveals the place again without extra code.
        View details = findViewById(R.id.vw_place_info_details_container);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> details.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE));

        // The adapter gets the screen size so rows can size media; the nulls are arguments this
        // screen does not supply, and this activity is the listener for the rows' calls.
        wallAdapter = new WallAdapter(this, null, null, null,
                new ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this)),
                null, null, null, null, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(wallAdapter);
        // Pull to refresh reruns the whole load, place first and wall after, and each branch of
        // load and loadWall stops the spinner.
        mRefreshLayout.setOnRefreshListener(this::load);
        // A post created from the composer is mapped with no permissions and inserted as a single
        // row, so the wall shows it without reloading.
        addWallPostUseCase.setPostCallback(post -> wallAdapter.insertItem(toWallRow(WallPostMappingKt.toWallPostVM(post, null))));
        // Both callbacks move to the main thread with runOnUiThread before touching the snackbar
        // or the adapter.
        addWallPostUseCase.setCallback(new PostCallback() {
            @Override
            public void onMessage(String message, Post post) {
                runOnUiThread(() -> showSnackbar(mRootView, message));
            }

            @Override
            public void onResult(PlaceEvent event, Post post) {
                runOnUiThread(() -> wallAdapter.notifyDataSetChanged());
            }
        });
        shareViewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
        // Observed with this activity as owner, so the link arrives only while the screen is
        // active; a success shares the link text and a failure shows the error's message.
        shareViewModel.getShareLink().observe(this, state -> {
            if (state instanceof Resource.Success) {
                shareLink((String) ((Resource.Success) state).getElement());
            } else if (state instanceof Resource.Failure) {
                showSnackbar(mRootView, ((Resource.Failure) state).getThrowable().getMessage());
            }
        });
        EventBusHolder.getInstance().register(this);

        // Passing isNew only on a fresh start means a recreated screen neither reopens detail
        // pages, which the fragment manager restores itself, nor posts the handed-over photos a
        // second time.
        show(getIntent(), savedInstanceState == null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because load() falls back to getIntent() for "place_id"; without it
        // a new intent's id would be ignored.
        setIntent(intent);
        show(intent, true);
    }

    /** Shows the intent's place and reads it; a new intent also opens its page and posts its photos. */
    private void show(Intent intent, boolean isNew) {
        // Every call overwrites the list, position and place, so a new intent replaces whatever
        // place was shown before.
        places = intent.getParcelableArrayListExtra("places");
        position = intent.getIntExtra("position", 0);
        // Null when only an id was given and it is not the session's current place; showPlace then
        // draws nothing and load() shows the loading view until the server answers.
        place = resolvePlace(intent);
        showPlace(place);
        load();
        // The detail page and the photos are handled only for a new intent; a coupon request here
        // only stores promoId, which load() acts on after the place arrives.
        if (isNew) {
            openDetails(intent);
            postMedia(intent.getParcelableArrayListExtra("contents"));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the disposal and super call stops bus events reaching a screen
        // whose views are being torn down.
        EventBusHolder.getInstance().unregister(this);
        disposables.dispose();
        super.onDestroy();
    }

    /** Reads the place from the server, then its wall and its pictures. */
    public void load() {
        // The known place's id wins over the intent's, so after moveTo the list's current place is
        // read, not the one the screen was opened with.
        String placeId = place != null ? place.getId() : getIntent().getStringExtra("place_id");
        if (placeId == null) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // The full loading view appears only when nothing is drawn yet; a refresh of a shown place
        // keeps the page visible under the swipe spinner.
        mLoading.setVisibility(place == null ? View.VISIBLE : View.GONE);
        disposables.add(UseCaseExecutor.execute(new PlaceInfoSingle(placeId)).subscribe(response -> {
            mLoading.setVisibility(View.GONE);
            // A response without an entity just stops the spinner, leaving the place, wall and
            // pending photos as they were.
            if (response.getEntity() != null) {
                place = response.getEntity();
                // The fresh place replaces its entry in the list so the previous and next areas
                // and later moves use the server's data; an id-only open with position -1 skips
                // this.
                if (places != null && position >= 0 && position < places.size()) {
                    places.set(position, place);
                }
                showPlace(place);
                // The queue is copied and cleared before saving, so a later load does not save the
                // same photos again; with place now set, savePendingMedia uploads instead of
                // re-queueing.
                List<CameraContent> pending = new ArrayList<>(pendingContents);
                pendingContents.clear();
                savePendingMedia(pending);
                // The wall and pictures need the place's id, which is why they load only after the
                // place itself has been read.
                loadWall();
                new SyncRepositoryHolder().getRepository().fetchEventsByIdPage(place.getId(), new PlaceSearchQuery(), PICTURES_LOADED, PICTURES_FAILED);
                // promoId is cleared before the coupon opens, so a pull to refresh or a later load
                // does not open the same coupon twice.
                if (promoId != null) {
                    BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
                    promo.setId(promoId);
                    promoId = null;
                    openCoupon(promo);
                }
            } else {
                mRefreshLayout.setRefreshing(false);
            }
        }, this::onLoadFailed));
    }

    /**
     * The shared error handler of every subscription here: it clears both loading indicators and
     * shows the error's message, or the generic message when the error has none.
     */
    private void onLoadFailed(Throwable error) {
        mLoading.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        showSnackbar(mRootView, error.getMessage() != null ? error.getMessage() : getString(R.string.msg_error_generic));
    }

    /** The first page of the wall: the composer row when the user may post, then the posts. */
    public void loadWall() {
        // place must be set; load() and moveTo only reach this after a place is known. The result
        // comes back as an event carrying its own code.
        disposables.add(UseCaseExecutor.execute(new SyncRepositoryHolder().getRepository()
                .getPostById(place.getId(), new PlaceSearchQuery(), new EventCodeResult(7851, 7852))).subscribe(event -> {
            mRefreshLayout.setRefreshing(false);
            // Any code other than 7851, the first code given to EventCodeResult, shows the event's
            // message and leaves the wall rows unchanged.
            if (event.getCode() != 7851) {
                showSnackbar(mRootView, event.getMessage());
                return;
            }
            List<OrderItem> rows = new ArrayList<>();
            // The composer row (type 500) goes first only when permissions are present, not empty
            // and allow posting here, so an empty permission list never offers it.
            if (event.getPermissions() != null && !event.getPermissions().isEmpty()
                    && WallPostMappingKt.canMakePost(place, event.getPermissions())) {
                OrderItem composer = new OrderItem();
                composer.setType(500);
                rows.add(composer);
            }
            // Missing posts or permissions become empty lists before mapping, so the mapping never
            // gets null.
            List<EventItem> posts = WallPostMappingKt.toWallPostVMs(event.postDTOs != null ? event.postDTOs : new ArrayList<>(),
                    event.getPermissions() != null ? event.getPermissions() : new ArrayList<>());
            for (EventItem post : posts) {
                rows.add(toWallRow(post));
            }
            // With no posts one type 754 row follows; for example a user who may post on an empty
            // wall gets two rows, 500 then 754, and one who may not gets just 754.
            if (posts.isEmpty()) {
                OrderItem empty = new OrderItem();
                empty.setType(754);
                rows.add(empty);
            }
            // Replaces all rows, so inserts made by the post callback before this point are
            // dropped in favour of the server's list.
            wallAdapter.setItems(rows);
        }, this::onLoadFailed));
    }

    /** A wall row for the post, of the type of its content (the wall delegates' types). */
    public static OrderItem toWallRow(EventItem post) {
        // The row carries the post itself as its payload; only the type depends on the content.
        OrderItem row = new OrderItem();
        row.setApplicant(post);
        String type = post.getPost() != null && post.getPost().getContentDTO() != null
                ? post.getPost().getContentDTO().getContentType() : null;
        // "video" maps to 400, "img" to 300, "pdf" to 600, and anything else, including a post
        // with no content, to the text row; for example a gallery picture saved by addContent with
        // type "img" shows as a 300 row.
        row.setType("video".equals(type) ? 400 : "img".equals(type) ? 300 : "pdf".equals(type) ? 600 : TextPostDelegate.TYPE);
        return row;
    }

    @Subscribe
    public void onPlaceEvent(PlaceEvent event) {
        // The pictures are stored on the current place only; the picture container click then
        // opens the viewer once this list is non-empty.
        if (event.getCode() == PICTURES_LOADED && place != null) {
            place.setPictureDTOS(event.getPhotos());
        } else if (event.getCode() == 81511 && detailsPage() instanceof CouponsFragment) {
            // The check-in step of the coupon steps page shown here: CheckInUseCase posts 7972 on
            // success, and 7973 tells the coupon page that it failed.
            disposables.add(UseCaseExecutor.execute(CheckInUseCase.Companion.checkIn(place)).subscribe(checkedIn -> showPlace(place), error -> {
                // On failure the coupon page is told through code 7973 and the error is shown here
                // as well; on success showPlace redraws the header so the user actions appear.
                PlaceEvent failed = new PlaceEvent();
                failed.setCode(7973);
                EventBusHolder.getInstance().post(failed);
                onLoadFailed(error);
            }));
        }
    }

    /** A validated coupon (event type 5 of the coupon steps page shown here) shows as redeemed. */
    @Subscribe
    public void onCouponEvent(CouponEvent event) {
        // Only acts while the coupon steps page is the top detail page; the redeemed page replaces
        // it with its own back stack entry, so back returns to the coupon steps page.
        if (event.getEventType() == 5 && detailsPage() instanceof CouponsFragment) {
            CouponRedeemFragment page = CouponRedeemFragment.newInstance();
            Bundle arguments = new Bundle();
            arguments.putParcelable("couponEventFragment", event);
            page.setArguments(arguments);
            showPage(page);
        }
    }

    /** The user's coupon of the promotion at this place, on the coupon steps page. */
    private void openCoupon(BPPromoRemoteDTO promo) {
        // The place is set on both the promotion and the event, so the coupon page never has to
        // look it up; called from load with a promotion that has only its id, and from a picked
        // promotion.
        promo.setPlaceDTO(place);
        CouponEvent event = new CouponEvent();
        event.setPlace(place);
        event.setPromoDto(promo);
        event.setNewPromo(true);
        CouponsFragment page = CouponsFragment.newInstance();
        // Writes into the Bundle that newInstance set on the page; requireArguments throws if the
        // page has no arguments, so this relies on newInstance always setting one.
        page.requireArguments().putParcelable("couponEventFragment", event);
        showPage(page);
    }

    /** Opens the detail page of the item, job, line or event the intent asks for, if any. */
    public void openDetails(Intent intent) {
        // The checks run in a fixed order, item, job, line, event, coupon, and the first that
        // matches wins; for example an intent flagged for both an item and an event opens only the
        // product page.
        Fragment page = null;
        ProfileModel item = intent.getParcelableExtra("item");
        LinkModel job = intent.getParcelableExtra("job");
        String lineId = intent.getStringExtra("lineId");
        if (intent.getBooleanExtra("openItemDetailsKey", false) && item != null) {
            page = ProductDetailsFragment.newInstance(item);
        } else if (intent.getBooleanExtra("openJobDetailsKey", false) && job != null) {
            page = JobDetailsFragment.newInstance(job);
        } else if (intent.getBooleanExtra("fromLineNotification", false) && lineId != null) {
            String branchId = intent.getStringExtra("branchid");
            String placeId = intent.getStringExtra("place_id");
            // Missing branch or place ids become empty strings, so the line page always gets
            // non-null ids.
            page = LineDetailsFragment.newInstance(branchId != null ? branchId : "", lineId,
                    placeId != null ? placeId : "", null, null, 1, null, null);
        } else if (intent.getBooleanExtra("fromEventNotification", false) && intent.getStringExtra("eventId") != null) {
            String placeId = intent.getStringExtra("place_id");
            page = EventDetailFragment.newInstance(intent.getStringExtra("eventId"), placeId != null ? placeId : "");
        } else if (intent.getBooleanExtra("fromCouponNotification", false)) {
            // A coupon request opens no page here; page stays null, showPage ignores it, and
            // load() opens the coupon once the place is known.
            promoId = intent.getStringExtra("promoId");
        }
        showPage(page);
    }

    /**
     * The page currently in the details container, or null when none is shown; the bus handlers
     * and result forwarding use it to decide who a call belongs to.
     */
    private Fragment detailsPage() {
        return getSupportFragmentManager().findFragmentById(R.id.vw_place_info_details_container);
    }

    /** Shows the page over the place; back closes it. */
    private void showPage(Fragment page) {
        // A null page is ignored so openDetails can call this on every path; each shown page adds
        // one back stack entry, which the listener from onCreate uses to show the container.
        if (page != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.vw_place_info_details_container, page)
                    .addToBackStack(null)
                    .commit();
        }
    }

    private void closeDetails() {
        // Pops only the top page; when it was the last one, the back stack listener hides the
        // container.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The detail pages' back calls all end here, each closing just the top page and returning to
     * the page beneath it or to the place.
     */
    @Override
    public void onBackClicked() {
        closeDetails();
    }

    @Override
    public void onBackRequested(boolean refresh) {
        closeDetails();
    }

    @Override
    public void onBackPressed3() {
        closeDetails();
    }

    @Override
    public void onLinesAtPlaceBack() {
        closeDetails();
    }

    /** A line of the place's lines opens on its detail page. */
    @Override
    public void onItemSelected(AdModel line) {
        // A place without a branch passes an empty branch id; the lines page is reached only from
        // the user actions, which check that place is set.
        String branchId = place.getBranchDTO() != null ? place.getBranchDTO().getId() : "";
        showPage(LineDetailsFragment.newInstance(branchId, line.getId(), place.getId(), null, null, 1, null, null));
    }

    /** A VIP place paid for on the line page: a payment that needs a further step goes on to it there. */
    @Override
    public void onOrderCompleted(ProceedAddUserToVipResponse response, Boolean isUpdate) {
        // The payment result is dropped when the line page is no longer the top detail page.
        Fragment page = detailsPage();
        if (page instanceof LineDetailsFragment) {
            ((LineDetailsFragment) page).handleVipPayment(response);
        }
    }

    /** A VIP place paid for with no further step: the line page ends the payment as a paid one. */
    @Override
    public void onSummaryDismissed() {
        // Like onOrderCompleted, nothing happens unless the line page is on top.
        Fragment page = detailsPage();
        if (page instanceof LineDetailsFragment) {
            ((LineDetailsFragment) page).checkUserAndRefresh();
        }
    }

    /** The event's comments page (it tells the event page to refresh when it closes). */
    @Override
    public void onCommentsRequested(String eventId) {
        // The comments page stacks over the event page, so its back call pops back to the event.
        showPage(CommentsFragment2.newInstance(eventId));
    }

    @Override
    public void close() {
        closeDetails();
    }

    // The pages' other calls: no file says what the place page does on them.
    @Override
    public void onRatingSaved() {
    }

    @Override
    public void onProgressDismissed() {
    }

    @Override
    public void onPaymentRequired() {
    }

    @Override
    public void onGuestSelectionRequested(String queueId, String applicationId, String branchId, String placeId,
            String partyName, OptionsVM option, int partySize) {
    }

    @Override
    public void onLineLoaded(LineItem lineItem) {
    }

    @Override
    public void onEventDeleted() {
    }

    @Override
    public void onRepliesUpdated() {
    }

    @Override
    public void onCommentExpandChanged(String commentId, boolean isExpanded) {
    }

    @Override
    public void onRepliesClosed() {
    }

    /** The place at "position" of "places"; else the checked-in place when "place_id" names it. */
    public static Place3 resolvePlace(Intent intent) {
        // A null intent, a missing list or an out-of-range position falls through to the id check;
        // for example three places with position 3 or -1 are never indexed.
        if (intent == null) {
            return null;
        }
        ArrayList<Place3> places = intent.getParcelableArrayListExtra("places");
        int position = intent.getIntExtra("position", 0);
        if (places != null && position >= 0 && position < places.size()) {
            return places.get(position);
        }
        String placeId = intent.getStringExtra("place_id");
        Place3 current = SessionManager.getInstance().getCurrentPlace();
        // Only the session's current place can be returned for an id; any other id yields null and
        // leaves the read to load().
        if (placeId != null && current != null && placeId.equals(current.getId())) {
            return current;
        }
        return null;
    }

    public void showPlace(Place3 place) {
        // A null place draws nothing; show() calls this before the server answers, so an id-only
        // open leaves the header empty until load() succeeds.
        if (place == null) {
            return;
        }
        mTxtVwPlaceTitle.setText(place.getName());
        mTxtVwPlaceName.setText(place.getName());
        // The localised formatted address wins; the plain text address is used only when the place
        // has no address object.
        mTxtVwPlaceAddress.setText(place.getAddressDTO2() != null ? place.getAddressDTO2().getLocalLangFormattedAddress() : place.getTextFieldAddress());
        // The average rating wins over the plain rating, and a place with neither shows 0 stars.
        Float rating = place.getAverageRating() != null ? place.getAverageRating() : place.getRating();
        mVwRatingBarPlaceInfo.setRating(rating != null ? rating : 0F);
        Integer followers = place.getFollowingQty();
        mTxtVwFollowersQty.setText(getString(R.string.lbl_place_followers, followers != null ? followers : 0));
        mTxtVwOpeningHoursPlaceInfo.setText(new OpeningHoursHelper().getCurrentStatusText(this, place.getOpeningHoursDTOs()));
        mTxtVwPhoneNumberPlaceInfo.setText(new PlaceNavigator().getPlacePhone(place));
        // The distance text gets a null place location when the place has no coordinates; the last
        // known device location comes from the session.
        Location placeLocation = null;
        if (place.getLocation() != null) {
            placeLocation = new Location("gps");
            placeLocation.setLatitude(place.getLocation().getLatitude());
            placeLocation.setLongitude(place.getLocation().getLongitude());
        }
        mTxtVwDistance.setText(GarveNexUtils.getDistanceText(placeLocation, SessionManager.getInstance().getLastLocation()));
        // Either location permission is enough to hide the banner with the settings button.
        loactionFailed.setVisibility(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ? View.GONE : View.VISIBLE);
        ProfilePicture picture = place.getProfilePicture();
        if (picture != null && picture.getUrl() != null) {
            // The header picture is sized to the full screen and the picture's aspect ratio.
            ImageLoader.getInstance().load(mImgVwContent, AvatarImageFactory.fullScreen(ComponentProvider.getScreenWidth(this),
                    ComponentProvider.getScreenHeight(this), picture.getUrl(), picture.getAspectRatio()));
        }

        PlaceDetailsPermVisibility perms = place.getPlaceDetailsPermVisibility();
        // Each wall action button follows its own flag; with no flags object the buttons keep the
        // visibility they already had.
        if (perms != null) {
            btnWallActionCamera.setVisibility(perms.getCameraUpload() ? View.VISIBLE : View.GONE);
            btnWallActionAccess.setVisibility(perms.getAccessPeople() ? View.VISIBLE : View.GONE);
            btnWallActionLocation.setVisibility(perms.getLocation() ? View.VISIBLE : View.GONE);
            btnWallActionShare.setVisibility(perms.getSendTray() ? View.VISIBLE : View.GONE);
            btnWallActionCall.setVisibility(perms.getPhoneCall() ? View.VISIBLE : View.GONE);
            btnWallActionSave.setVisibility(perms.getSavePlace() ? View.VISIBLE : View.GONE);
            btnWallActionClaim.setVisibility(perms.getClaimBp() ? View.VISIBLE : View.GONE);
            btnWallActionSuggestEdit.setVisibility(perms.getSuggestChanges() ? View.VISIBLE : View.GONE);
            btnWallActionEdit.setVisibility(perms.getEditPlace() ? View.VISIBLE : View.GONE);
            btnWallActionReport.setVisibility(perms.getReportPlace() ? View.VISIBLE : View.GONE);
            btnWallActionAttention.setVisibility(perms.getAttention() ? View.VISIBLE : View.GONE);
        }

        // Checked in here: the user actions; otherwise the check-in button. Lines, jobs and
        // coupons belong to a business's place.
        Place3 current = SessionManager.getInstance().getCurrentPlace();
        // Either the place's own flag or a session current place with the same id counts as
        // checked in; for example a place read from the server with the flag off still shows the
        // user actions when it is the session's current place.
        boolean checkedIn = place.isCheckIn() || (current != null && place.getId() != null && place.getId().equals(current.getId()));
        mUserActions.setVisibility(checkedIn ? View.VISIBLE : View.GONE);
        mBtnCheckInPlaceInfo.setVisibility(checkedIn ? View.GONE : View.VISIBLE);
        mLblCheckInMessage.setVisibility(checkedIn ? View.GONE : View.VISIBLE);
        // Hiding these groups on a place without a branch keeps the job applicants action, which
        // reads getBranchDTO() without a null check, from being reached on such a place.
        int business = place.getBranchDTO() != null ? View.VISIBLE : View.GONE;
        mGroupUserActionsLines.setVisibility(business);
        mGroupUserActionsJobs.setVisibility(business);
        mGroupUserActionsCoupons.setVisibility(business);

        // INVISIBLE keeps the layout in place and stops taps; for example with five places the
        // first position hides only the previous area and the last hides only the next one, and
        // with no list both stay hidden.
        mVwPrevPlaceClickableArea.setVisibility(places != null && position > 0 ? View.VISIBLE : View.INVISIBLE);
        mVwNextPlaceClickableArea.setVisibility(places != null && position < places.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        if (places != null && position > 0) {
            showNeighbour(places.get(position - 1), mTxtVwPrevPlaceName, mImgVwPrevPlacePicture);
        }
        if (places != null && position < places.size() - 1) {
            showNeighbour(places.get(position + 1), mTxtVwNextPlaceName, mImgVwNextPlacePicture);
        }
    }

    private void showNeighbour(Place3 neighbour, TextView name, RoundedImageView picture) {
        // The name is always set, but the picture is only loaded when the neighbour has a picture
        // URL, sized square to the view's layout width.
        name.setText(neighbour.getName());
        if (neighbour.getProfilePicture() != null && neighbour.getProfilePicture().getUrl() != null) {
            ImageLoader.getInstance().load(picture, AvatarImageFactory.square(picture.getLayoutParams().width,
                    neighbour.getProfilePicture().getUrl()));
        }
    }

    /** Shows the place at this position of the list and reads it from the server. */
    private void moveTo(int newPosition) {
        // Bounds are not checked here; the previous and next areas are invisible, and so do not
        // take taps, at the ends of the list.
        position = newPosition;
        place = places.get(position);
        // The old wall is cleared first so the new header never sits over the previous place's
        // posts while load() runs.
        wallAdapter.setItems(new ArrayList<>());
        showPlace(place);
        load();
    }

    public void onViewClicked(View view) {
        // Every header tap is ignored until a place is known, since each case reads it.
        if (place == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.vw_toolbar_place_info:
                // A toolbar tap expands the app bar and returns the wall to its first row.
                mVwAppBarPlaceInfo.setExpanded(true);
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.txt_vw_rate_it_place_info:
                Intent rate = new Intent(this, RatePlaceActivity2.class);
                rate.putExtra("place", place);
                // CLEAR_TOP reuses a rating screen already on the task instead of stacking
                // another, and the extras give it the settings colours.
                rate.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rate.putExtra("toolbar_color_key", R.color.settings_color);
                rate.putExtra("status_bar_color_key", R.color.settings_color_dark);
                startActivity(rate);
                break;
            case R.id.vw_place_info_header:
                startActivity(new Intent(this, PlaceReviewsActivity.class).putExtra("place", place));
                break;
            case R.id.btn_check_in_place_info:
                startActivity(new Intent(this, NearByPlacesForCheckInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.vw_prev_place_clickable_area:
                moveTo(position - 1);
                break;
            case R.id.vw_next_place_clickable_area:
                moveTo(position + 1);
                break;
            case R.id.go_to_settings:
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case R.id.vw_place_info_header_description_1:
                new PlaceNavigator().openPlaceInMaps(this, place);
                break;
            case R.id.vw_place_info_header_description_2:
                startActivity(withPlaceLocation(new Intent(this, AllEventsListActivity.class).putExtra("placeId", place.getId())));
                break;
            case R.id.vw_place_info_header_description_3:
                new PlaceNavigator().dialPlace(this, place);
                break;
            case R.id.vw_place_info_picture_container:
                // The picture viewer opens only once the bus has delivered the place's pictures
                // and there is at least one.
                if (place.getPictureDTOS() != null && !place.getPictureDTOS().isEmpty()) {
                    startActivity(new Intent(this, PlaceImageViewerActivity.class).putExtra("place", place));
                }
                break;
            default:
                break;
        }
    }

    /** The place's coordinates, when it has them, as the events and promotions screens read them. */
    private Intent withPlaceLocation(Intent intent) {
        // A place without coordinates adds no extras, so the receiving screen gets no latitude or
        // longitude at all.
        if (place.getLocation() != null) {
            intent.putExtra("latitude", place.getLocation().getLatitude());
            intent.putExtra("longitude", place.getLocation().getLongitude());
        }
        return intent;
    }

    public void onUserActionsButtonsClicked(View view) {
        // None of these actions runs before the place is known.
        if (place == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.vw_user_action_documents:
                // The picked PDFs come back under REQUEST_DOCUMENTS and the picked images under
                // REQUEST_GALLERY, and onActivityResult types them "pdf" or "img".
                MediaChooserActivity.startPicker(this, REQUEST_DOCUMENTS, -1, EnumSet.of(MediaType.PDF));
                break;
            case R.id.vw_user_action_polls:
                openPolls();
                break;
            case R.id.vw_user_action_camera:
                openCamera();
                break;
            case R.id.vw_user_action_gallery:
                MediaChooserActivity.startPicker(this, REQUEST_GALLERY, -1, MediaType.images());
                break;
            case R.id.vw_user_action_coupons:
                // Opened for a result, so a promotion picked there comes back under
                // REQUEST_PROMOTION and opens its coupon here.
                startActivityForResult(withPlaceLocation(new Intent(this, PlaceInfoPromotionsActivity.class).putExtra("placeid", place.getId())), REQUEST_PROMOTION);
                break;
            case R.id.vw_user_action_lines:
                // The lines page stacks over the place and reports a picked line through
                // onItemSelected.
                showPage(LinesAtPlaceFragment.newInstance(place.getId()));
                break;
            case R.id.vw_user_action_job_applicants:
                BPJobApplicantsActivity.start(this, place.getBranchDTO().getBusinessProfileId(), place.getBranchDTO().getId());
                break;
            case R.id.vw_user_action_check_out:
                checkOut();
                break;
            default:
                break;
        }
    }

    public void setWallActionClickListeners(View view) {
        // Like the other click handlers, nothing happens until the place is known.
        if (place == null) {
            return;
        }
        PlaceNavigator navigator = new PlaceNavigator();
        switch (view.getId()) {
            case R.id.btn_wall_action_camera:
                openCamera();
                break;
            case R.id.btn_wall_action_access:
                navigator.openPlaceOrFriends(this, place);
                break;
            case R.id.btn_wall_action_location:
                navigator.openPlaceInMaps(this, place);
                break;
            case R.id.btn_wall_action_share:
                Person user = ProfilePictureManager.INSTANCE.getCurrentUser();
                // Sharing needs a signed-in user; the link is built asynchronously and shared by
                // the observer set up in onCreate.
                if (user != null) {
                    shareViewModel.shareEntityByLink(new ContentActionRequest(ActionType.PLACE.getAction(), place.getId(), user.getId(), place.getId()));
                }
                break;
            case R.id.btn_wall_action_call:
                navigator.dialPlace(this, place);
                break;
            case R.id.btn_wall_action_save:
                // A 8541 result shows the bookmarked message and any other code shows the result's
                // message; a thrown error goes to onLoadFailed.
                disposables.add(UseCaseExecutor.execute(ClientProvider.getClient().getUserRepository()
                        .addBookmark(place, new EventCodeResult(8541, 8542)))
                        .subscribe(result -> showSnackbar(mRootView, result.getCode() == 8541
                                ? getString(R.string.msg_info_place_bookmarked) : result.getMessage()), this::onLoadFailed));
                break;
            case R.id.btn_wall_action_claim:
                navigator.openBusinessProfile(this);
                break;
            case R.id.btn_wall_action_edit:
                navigator.editPlace(this, place);
                break;
            case R.id.btn_wall_action_suggest_edit:
                navigator.suggestPlaceEdit(this, place);
                break;
            case R.id.btn_wall_action_report:
                navigator.reportPlace(this, place);
                break;
            default:
                break;
        }
    }

    /** The camera for a post on the place's wall (as the nearby tab opens it for a place). */
    private void openCamera() {
        Intent camera = new Intent(this, CameraActivity.class);
        camera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The camera gets the place's name, and its photos come back under REQUEST_CAMERA as
        // "contents", which postMedia turns into the place's pending post.
        camera.putExtra("camera_place_check_in", place.getName());
        camera.putExtra("fromNearbyCamera", true);
        camera.putExtra("video_quality_key", 720);
        camera.putExtra("sourceType", "cam");
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    /**
     * The camera's photos ("contents") or the picked pictures or PDFs go to the place's wall; a
     * picked promotion opens its coupon. The coupon steps page starts its camera (130, as the
     * wall's) and its permission screen from here, and the line page its payment's next step: while
     * either is shown, the results are its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment page = detailsPage();
        // Forwarding happens before the result code check, so the coupon or line page also sees
        // cancelled and empty results, and this screen then ignores them.
        if (page instanceof CouponsFragment || page instanceof LineDetailsFragment) {
            page.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled result or one without data does nothing here.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PROMOTION) {
            // A result without a promotion is ignored.
            CouponPromotionAtPlaceVM promotion = PlaceInfoPromotionsActivity.getPromotionFromIntent(data);
            if (promotion != null) {
                openCoupon(promotion.getPromotionDTO());
            }
        } else if (requestCode == REQUEST_CAMERA) {
            postMedia(data.getParcelableArrayListExtra("contents"));
        } else if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_DOCUMENTS) {
            List<CameraContent> contents = new ArrayList<>();
            // Each picked file becomes one content whose type follows the request code and whose
            // source is "gal"; files that cannot be read are skipped.
            for (Uri uri : MediaChooserActivity.getResultFiles(data)) {
                addContent(contents, uri, requestCode == REQUEST_DOCUMENTS ? "pdf" : "img", "gal");
            }
            savePendingMedia(contents);
        }
    }

    /** The camera's photos, as the camera and the nearby tab's camera hand them over. */
    private void postMedia(List<ChatMedia> media) {
        // A null list, as from an intent with no "contents", is ignored.
        if (media == null) {
            return;
        }
        List<CameraContent> contents = new ArrayList<>();
        for (ChatMedia item : media) {
            // Privacy and caption are copied only for media that resolved to a file; unreadable
            // items are dropped from the post.
            CameraContent content = addContent(contents, item.getUri(), item.getMediaType(), item.getSourceType());
            if (content != null) {
                content.privacyType = item.getPrivacyType();
                content.caption = item.getCaption();
            }
        }
        savePendingMedia(contents);
    }

    /** The file on the device (a picked one is copied to the cache) as an upload's content; null if unreadable. */
    private static CameraContent addContent(List<CameraContent> contents, Uri uri, String contentType, String sourceType) {
        // A file that cannot be resolved yields null and adds nothing to the list.
        File file = FileHelper.INSTANCE.resolveUriToFile(uri);
        if (file == null) {
            return null;
        }
        CameraContent content = new CameraContent();
        content.setLocalPath(Uri.fromFile(file).toString());
        content.setFileName(file.getName());
        content.setContentType(contentType);
        content.setSourceType(sourceType);
        // The content is both added to the list and returned, so callers can set more fields on it
        // after the fact.
        contents.add(content);
        return content;
    }

    /**
     * Keeps the contents as the place's pending post, then starts the upload work, as the place
     * photos model (PlacePhotosViewModel.savePendingMedia) does.
     */
    private void savePendingMedia(List<CameraContent> contents) {
        // Without a place the contents are queued for load() to save later; with a place, an empty
        // list does nothing.
        if (place == null || contents.isEmpty()) {
            if (place == null) {
                pendingContents.addAll(contents);
            }
            return;
        }
        for (CameraContent content : contents) {
            // Each content is stamped with the place's name before the save.
            content.placeName = place.getName();
        }
        // The upload work is scheduled only after the save succeeds; a failed save goes to
        // onLoadFailed.
        disposables.add(UseCaseExecutor.execute(new PendingMediaSaveSingle(contents, place.getId(), false))
                .subscribe(saved -> MediaUploadScheduler.Companion.schedule(), this::onLoadFailed));
    }

    /** The place's live questions, a page at a time, on the poll pop-up. */
    private void openPolls() {
        // The same params object is advanced to the next page before it is handed to the poll
        // pop-up, so the pop-up can go on from where this first page ended.
        QueryParams params = new QueryParams();
        disposables.add(UseCaseExecutor.execute(new SyncRepositoryHolder().getRepository()
                .getPollResults(place.getId(), params, new EventCodeResult(4585, 4586))).subscribe(event -> {
            if (event.getCode() == 4585 && event.questions != null && !event.questions.isEmpty()) {
                params.setPage(event.getNextPage());
                startActivity(new Intent(this, PollPopupActivity.class)
                        .putParcelableArrayListExtra("poll_questions_list", new ArrayList<>(event.questions))
                        .putExtra("placeId", place.getId()).putExtra("PARAMS", params));
            } else {
                // A 4585 result with no questions shows the no-live-questions message, and any
                // other code shows the result's own message.
                showSnackbar(mRootView, event.getCode() == 4585 ? getString(R.string.msg_info_no_live_questions) : event.getMessage());
            }
        }, this::onLoadFailed));
    }

    private void checkOut() {
        CheckOutUseCase checkOut = new CheckOutUseCase();
        // On success the place's check-in flag is cleared and the header redrawn, so the check-in
        // button and message replace the user actions.
        checkOut.setCallback(new WifiCheckInUseCase.Listener() {
            @Override
            public void onSuccess(PlaceEvent result) {
                place.setCheckIn(false);
                showPlace(place);
                showSnackbar(mRootView, R.string.msg_checkout_success);
            }

            @Override
            public void onFailure(PlaceEvent result) {
                // A failure without a message shows the generic error text.
                showSnackbar(mRootView, result.getMessage() != null ? result.getMessage() : getString(R.string.msg_error_generic));
            }
        });
        checkOut.execute();
    }

    /** The composer's text post goes to the place's wall. */
    @Override
    public void onFilterSelected(FilterModel filterModel) {
        // Does nothing without a place; the new post then reaches the wall through the post
        // callback set in onCreate.
        if (place != null) {
            addWallPostUseCase.submitPost(place, filterModel);
        }
    }

    // The wall rows' other calls and the events carousel's (a row the page does not build): no
    // file says what the place page does on them.
    @Override
    public void onSortChanged(int position, ChatMessage item) {
    }

    @Override
    public void onItemLiked(OrderItem item) {
    }

    @Override
    public void onItemMuted(OrderItem item) {
    }

    @Override
    public void onItemSelected(OrderItem item) {
    }

    @Override
    public void onUserTagged(Person person) {
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void onItemShared(OrderItem item) {
    }

    @Override
    public void onItemEdited(OrderItem orderItem) {
    }

    @Override
    public void onItemPinned(OrderItem orderItem) {
    }

    @Override
    public void onWallItemDeleted(OrderItem orderItem) {
    }

    @Override
    public void onItemReported(OrderItem orderItem) {
    }

    @Override
    public void onItemHidden(OrderItem orderItem) {
    }

    @Override
    public void onItemBlocked(OrderItem orderItem) {
    }

    @Override
    public void onPageChanged(int position) {
    }

    @Override
    public void onTabChanged(int position, boolean followingSelected) {
    }

    @Override
    public void onItemExpanded(OrderItem orderItem) {
    }

    @Override
    public void onItemCollapsed(OrderItem orderItem) {
    }

    @Override
    public void onPostDeleted(EventVM eventVM) {
    }

    @Override
    public void onPostOpened(EventVM eventVM) {
    }

    @Override
    public void onPostSaved(EventVM eventVM) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onMediaClicked(Place3 place) {
    }

    @Override
    public void onRefresh() {
    }
}
