/*
 * Reads the place, check-in flag and permissions from the intent, binds the views and builds a
 * PlaceDetailPresenter that loads data and reports back through the PlaceDetailView callbacks.
 * Most callbacks that touch views post their work through runOnUiThread, so the presenter can call
 * them from any thread. User actions go to the presenter; camera, share and permission screens are
 * opened for result, and onActivityResult routes their answers by request code. The whole screen
 * reloads through load() whenever the presenter reports that the place changed.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.PlaceReviewsAdapter;
import com.garvenex.v2.ui.adapters.ProfilePicturesAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ChatMessage;
import unnamed.ComponentProvider;
import unnamed.GarveNexUtils;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.PermissionRequest;
import unnamed.Place3;
import unnamed.PlaceDetailContract;
import unnamed.PlaceDetailPresenter;
import unnamed.PlaceDetailView;
import unnamed.PlaceDetailsPermVisibility;
import unnamed.PlaceReview;
import unnamed.ProfilePicture;
import unnamed.ScreenDTO;
import unnamed.VersionUtil;

/**
 * A place's detail screen (home's nearby list opens it with "place", "is_checkin_place" and
 * "placeDetailsPerm"): the place's picture, address and opening status, its photos fifteen at a
 * time (the next page when the row is scrolled to its end), its latest reviews (two shown, all of
 * the loaded ones after "see more"; each can be reported) and the user's own review, which can be
 * deleted. Photos are added from the camera when the user is checked in at the place and its
 * permissions allow uploads; the place is shared with up to three people or chats.
 */
public class PlaceDetailActivity extends BaseActivity implements PlaceDetailView,
        PlaceReviewsAdapter.OnReviewReportListener, ProfilePicturesAdapter.OnPictureActionListener {

    /**
     * Request codes for startActivityForResult; onActivityResult sends camera results to
     * onIntentReceived and people-selection results to onShareResult.
     */
    private static final int REQUEST_CAMERA = 130;
    private static final int REQUEST_SHARE = 774;
    /** PermissionRequestBuilder's codes: camera (and storage) missing, or only storage missing. */
    private static final int REQUEST_CAMERA_PERMISSION = 2000;
    private static final int REQUEST_STORAGE_PERMISSION = 6000;

    /**
     * Stays null when onCreate finishes early for a missing place, which is why onStop and
     * onDestroy check it first.
     */
    public PlaceDetailContract presenter;
    /**
     * Non-null once onCreate gets past its check; load and the share result both reuse it.
     */
    public Place3 place;
    public boolean isCheckInPlace;
    /**
     * May be null when the extra is absent; null counts as allowing both photo upload and sharing.
     */
    public PlaceDetailsPermVisibility permissions;
    /**
     * The full list from the last showReviews call; the adapter first gets only the presenter's
     * preview of it, and showAllReviews hands it all over.
     */
    public List<PlaceReview> reviews;

    public View rootView;
    public ImageView mImgVwPicture;
    public TextView mTxtVwAddress;
    public TextView mTxtVwHours;
    public Button mBtnAddPhotos;
    public Button mBtnShare;
    public RecyclerView mRvPhotos;
    public TextView mTxtVwOwnReview;
    public TextView mTxtVwOwnReviewDate;
    public Button mBtnDeleteReview;
    public RecyclerView mRvReviews;
    public TextView mTxtVwShowMore;
    public ProgressBar mPbLoading;

    public ProfilePicturesAdapter photosAdapter;
    public PlaceReviewsAdapter reviewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        place = getIntent().getParcelableExtra("place");
        // Finishing before setContentView leaves every view and the presenter unset, so no later
        // code in onCreate runs against a missing place.
        if (place == null) {
            finish();
            return;
        }
        isCheckInPlace = getIntent().getBooleanExtra("is_checkin_place", false);
        permissions = getIntent().getParcelableExtra("placeDetailsPerm");

        setContentView(R.layout.activity_place_detail);
        // The content root, used as the anchor for info and error snackbars.
        rootView = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.vw_toolbar_place_detail);
        mImgVwPicture = findViewById(R.id.img_vw_place_detail_picture);
        mTxtVwAddress = findViewById(R.id.txt_vw_place_detail_address);
        mTxtVwHours = findViewById(R.id.txt_vw_place_detail_hours);
        mBtnAddPhotos = findViewById(R.id.btn_place_detail_add_photos);
        mBtnShare = findViewById(R.id.btn_place_detail_share);
        mRvPhotos = findViewById(R.id.rv_place_detail_photos);
        mTxtVwOwnReview = findViewById(R.id.txt_vw_place_detail_own_review);
        mTxtVwOwnReviewDate = findViewById(R.id.txt_vw_place_detail_own_review_date);
        mBtnDeleteReview = findViewById(R.id.btn_place_detail_delete_review);
        mRvReviews = findViewById(R.id.rv_place_detail_reviews);
        mTxtVwShowMore = findViewById(R.id.txt_vw_place_detail_show_more);
        mPbLoading = findViewById(R.id.pb_place_detail);

        toolbar.setTitle(place.getName());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        // One screen size object is shared by the presenter and the photos adapter.
        ScreenDTO screen = new ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this));
        presenter = new PlaceDetailPresenter(this, place, screen);

        mTxtVwAddress.setText(place.getTextFieldAddress());
        // The presenter formats the opening hours, so it must be built before this line.
        mTxtVwHours.setText(presenter.formatNames(this, place.getOpeningHoursDTOs()));

        photosAdapter = new ProfilePicturesAdapter(this, screen, 3);
        LinearLayoutManager photosLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvPhotos.setLayoutManager(photosLayout);
        mRvPhotos.setAdapter(photosAdapter);
        mRvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only on a rightward scroll that has reached the last
                // item; with 15 photos loaded, position 14 >= 15 - 1 triggers it, while position
                // 12 does not.
                if (dx > 0 && photosLayout.findLastVisibleItemPosition() >= photosAdapter.getItemCount() - 1) {
                    presenter.loadMore();
                }
            }
        });

        reviewsAdapter = new PlaceReviewsAdapter(this);
        mRvReviews.setLayoutManager(new LinearLayoutManager(this));
        mRvReviews.setAdapter(reviewsAdapter);
        mTxtVwShowMore.setOnClickListener(v -> showAllReviews());

        // Add photos is shown only when the user is checked in here and upload is allowed; e.g.
        // checked in with getCameraUpload() false hides it.
        boolean uploadAllowed = permissions == null || permissions.getCameraUpload();
        mBtnAddPhotos.setVisibility(isCheckInPlace && uploadAllowed ? View.VISIBLE : View.GONE);
        // Passes the current storage and camera grants so the presenter can either open the camera
        // or ask for permissions through requestPermissions.
        mBtnAddPhotos.setOnClickListener(v -> presenter.requestCameraPhoto(hasStoragePermission(), hasPermission(Manifest.permission.CAMERA)));
        // Share stays visible unless permissions exist and getSendTray() is false.
        mBtnShare.setVisibility(permissions == null || permissions.getSendTray() ? View.VISIBLE : View.GONE);
        mBtnShare.setOnClickListener(v -> openPeopleSelection());
        // The delete action goes to presenter.removePlace; onRemoved then hides the own-review
        // text, date and button.
        mBtnDeleteReview.setOnClickListener(v -> presenter.removePlace());

        // start2 runs before the first load.
        presenter.start2();
        load();
    }

    /** The photos from their first page, the latest reviews and the user's own review. */
    public final void load() {
        // Progress is shown first; hideProgress is left for the presenter to call.
        showProgress();
        presenter.startLoading(place);
        presenter.sharePlace(place);
        presenter.loadReviews(place);
    }

    public final boolean hasStoragePermission() {
        // From Android 13 storage access is split into media permissions, and both images and
        // video are required; older versions check the legacy write permission.
        if (VersionUtil.isAndroid13OrLater()) {
            return hasPermission(Manifest.permission.READ_MEDIA_IMAGES) && hasPermission(Manifest.permission.READ_MEDIA_VIDEO);
        }
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void openPeopleSelection() {
        Intent intent = new Intent(this, PeopleSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The picker gets its fragment list in RTL-aware order, a cap of 3 recipients and the
        // nearby colors; its answer returns under REQUEST_SHARE.
        intent.putExtra("people_list_fragments_key",
                (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment", "checked_in_fragment"));
        intent.putExtra("max_users_to_share_key", 3);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        startActivityForResult(intent, REQUEST_SHARE);
    }

    public final void showAllReviews() {
        // The link hides because every loaded review is now in the list.
        mTxtVwShowMore.setVisibility(View.GONE);
        reviewsAdapter.setReviews(reviews);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code,
        // permission results included.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                presenter.onIntentReceived(data);
                break;
            case REQUEST_SHARE:
                presenter.onShareResult(data, place);
                break;
            case REQUEST_CAMERA_PERMISSION:
            case REQUEST_STORAGE_PERMISSION:
                // The permission screen's outcome is read from the "permission_code" extra; the
                // camera opens only when it reports a granted result.
                PermissionRequest result = data.getExtras() != null ? data.getExtras().getParcelable("permission_code") : null;
                if (result != null && result.isPermissionResult()) {
                    openCamera();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(() -> showInfoSnackbar(rootView, message));
    }

    @Override
    public void onError(String message) {
        // A null message falls back to the generic error text.
        runOnUiThread(() -> showErrorSnackbar(rootView, message != null ? message : getString(R.string.msg_error_generic)));
    }

    @Override
    public void showProgress() {
        runOnUiThread(() -> mPbLoading.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> mPbLoading.setVisibility(View.GONE));
    }

    @Override
    public void openCamera() {
        // The camera opens with privacy, share, caption and profile options hidden and video off,
        // so a still photo comes back through onIntentReceived.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("hide_privacy", true);
        intent.putExtra("hide_share_with", true);
        intent.putExtra("hide_caption", true);
        intent.putExtra("hide_set_as_profile", true);
        intent.putExtra("video", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void requestPermissions(PermissionRequest request) {
        // BaseActivity handles the request; its outcome returns to onActivityResult under one of
        // the two permission codes.
        handlePermissionResult(request);
    }

    @Override
    public void setShowMoreVisible(boolean visible) {
        runOnUiThread(() -> mTxtVwShowMore.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onPlaceShareUpdated() {
        showMessage(getString(R.string.lbl_place_shared));
    }

    @Override
    public void onPlaceChanged() {
        // A changed place reloads everything on the UI thread, since load starts by showing
        // progress.
        runOnUiThread(this::load);
    }

    @Override
    public void onRemoved() {
        runOnUiThread(() -> {
            mTxtVwOwnReview.setVisibility(View.GONE);
            mTxtVwOwnReviewDate.setVisibility(View.GONE);
            mBtnDeleteReview.setVisibility(View.GONE);
        });
    }

    @Override
    public void onReviewReported() {
        showMessage(getString(R.string.msg_info_review_reported_account));
    }

    /** A picture of the place was deleted on the server (its id): it leaves the row. */
    @Override
    public void openMenuImage(String path) {
        runOnUiThread(() -> {
            // Nothing happens when the adapter has no list or the id is null.
            List<ProfilePicture> photos = photosAdapter.getItems();
            if (photos == null || path == null) {
                return;
            }
            // Iterates a copy because removePicture changes the adapter's list during the loop;
            // every photo whose server id matches is removed, not just the first.
            for (ProfilePicture photo : new ArrayList<>(photos)) {
                if (path.equals(photo.getServerId())) {
                    photosAdapter.removePicture(photo);
                }
            }
        });
    }

    @Override
    public void showProfilePicture(ImageRequest image) {
        runOnUiThread(() -> ImageLoader.getInstance().load(mImgVwPicture, image));
    }

    @Override
    public void showDefaultProfilePicture() {
        runOnUiThread(() -> mImgVwPicture.setImageResource(R.drawable.place_details_big));
    }

    @Override
    public void showPhotos(List<ProfilePicture> photos) {
        // A null list becomes an empty one, and the adapter gets its own copy rather than the
        // caller's list.
        runOnUiThread(() -> photosAdapter.setPictures(photos != null ? new ArrayList<>(photos) : new ArrayList<>()));
    }

    @Override
    public void appendPhotos(List<ProfilePicture> photos) {
        runOnUiThread(() -> photosAdapter.addPictures(photos));
    }

    @Override
    public void showReviews(List<PlaceReview> reviews) {
        runOnUiThread(() -> {
            // Keeps the full list for showAllReviews; the presenter decides whether the "see more"
            // link shows and which preview subset the adapter gets.
            this.reviews = reviews;
            presenter.updateShowMoreLink(reviews);
            reviewsAdapter.setReviews(presenter.limitPreview(reviews));
        });
    }

    @Override
    public void showReview(PlaceReview review) {
        // Nothing is shown when there is no review or it has no text; the date is formatted by the
        // presenter.
        if (review != null && review.getReview() != null) {
            showOwnReview(review.getReview(), presenter.formatDate(review.getDate()));
        }
    }

    @Override
    public void showOwnReview(String review, String time) {
        runOnUiThread(() -> {
            mTxtVwOwnReview.setText(review);
            mTxtVwOwnReviewDate.setText(time);
            mTxtVwOwnReview.setVisibility(View.VISIBLE);
            mTxtVwOwnReviewDate.setVisibility(View.VISIBLE);
            mBtnDeleteReview.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onReportInappropriate(PlaceReview review) {
        // Both report actions use the same presenter call and differ only in the ChatMessage
        // constant.
        presenter.reportReview(review, ChatMessage.INAPPROPRIATE);
    }

    @Override
    public void onReportSpam(PlaceReview review) {
        presenter.reportReview(review, ChatMessage.SPAM);
    }

    @Override
    public void onPictureSelected(ProfilePicture picture) {
        // A tap opens the picture full screen with its URL, local path and aspect ratio.
        FullscreenImageActivity.launch(this, picture.getUrl(), picture.getLocalPath(), 0, picture.getAspectRatio());
    }

    @Override
    public void onPictureLongPressed(ProfilePicture picture) {
        // No selection on this screen: a long press opens the picture as a tap does.
        onPictureSelected(picture);
    }
}
