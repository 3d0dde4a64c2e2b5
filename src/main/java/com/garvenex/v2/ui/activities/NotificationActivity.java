/*
 * Turns a tapped notification into navigation to the right screen. onCreate binds the layout,
 * shows a loading view and hands the launch intent to a NotificationPresenter, which calls back
 * into the NotificationListener methods here. Each callback builds an intent for a target screen
 * and either starts it directly or uses TaskStackBuilder to put HomeActivity (and for albums,
 * PhotoAlbumFolderActivity) beneath it, often tagging the bottom intent with a "type" extra. Most
 * routes then finish this activity so it leaves no entry of its own. handleNotificationType and
 * handleContentNotification map type strings to screens and send null or unlisted types to
 * HomeActivity.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.ArrayList;

import unnamed.AlbumFilter;
import unnamed.BaseActivity;
import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import unnamed.ContentSearchParams;
import unnamed.ContentItem;
import unnamed.FiestaDto;
import unnamed.NotificationListener;
import unnamed.NotificationPresenter;
import unnamed.PhotoAlbum;
import unnamed.Person;
import unnamed.ReactionTypes;
import unnamed.GarveNexUtils;

public class NotificationActivity extends BaseActivity implements NotificationListener {

    /**
     * Assigned by ButterKnife.bind in onCreate; it is null until then, so showLoading and
     * hideLoading must not run before binding.
     */
    @BindView(R.id.loadingView)
    public View loading;

    /**
     * Touches the view directly, so it must run on the main thread; other code reaches it through
     * hideLoadingOnUiThread.
     */
    private void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Used for the business-profile role notifications; the target receives an integer "type" of
     * 10 rather than the notification's string type.
     */
    public final void openBpGeneral() {
        Intent notificationIntent = new Intent(getContext(), BPGeneralActivity.class);
        // setFlags replaces any earlier flags, and CLEAR_TOP reuses an existing BPGeneralActivity
        // in the task by closing the screens above it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        notificationIntent.putExtra("type", 10);

        startActivity(notificationIntent);
        finish();
    }

    @Override
    public void openQueueParticipants(String branchId, String businessProfileId) {
        BusinessProfile bp = new BusinessProfile();
        bp.setId(businessProfileId);
        BranchDTO branch = new BranchDTO();
        branch.setId(branchId);
        QueueParticipantsActivity.start(this, bp, branch);
    }


    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPlaceInfo(String placeId) {
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        openHomeTask(placeId, intent);
    }

    @Override
    public void openUserProfile(String userId) {
        // The target receives a Person holding only the id, plus color resource ids for its status
        // bar and toolbar.
        Intent profileIntent = new Intent(NotificationActivity.this, OtherUserActivity.class);
        Person person = new Person();
        person.setId(userId);
        profileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        profileIntent.putExtra("user", person);
        profileIntent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        profileIntent.putExtra("toolbar_color_key", R.color.nearby_color);

        startActivity(profileIntent);
        finish();
    }

    @Override
    public void openJobApplicants(String bpId) {
        BPJobApplicantsActivity.start(this, bpId);
    }


    @Override
    public void openChat(String chatId) {
        Intent chatNotificationIntent = new Intent(NotificationActivity.this, ChatActivity.class);
        chatNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        chatNotificationIntent.putExtra("chat_id", chatId);
        // addNextIntentWithParentStack puts ChatActivity's declared parent chain beneath it, so
        // Back from the chat lands on that parent rather than leaving the app.
        TaskStackBuilder builder = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(chatNotificationIntent);
        // Index 0 is the bottom of the built stack, which is the chat intent itself if it has no
        // declared parent.
        builder.editIntentAt(0).putExtra("type", "CHAT");
        builder.startActivities();
        finish();
    }

    @Override
    public void openEventDetails(String placeId, String eventId) {
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        // The event extras are added only for a non-null eventId, so with no event the place
        // screen gets neither the id nor the fromEventNotification flag.
        if (eventId != null) {
            intent.putExtra("eventId", eventId);
            intent.putExtra("fromEventNotification", true);
        }
        // position -1 and place_id are always set, the same pair that openHomeTask and the line
        // and coupon routes send.
        intent.putExtra("position", -1);
        intent.putExtra("place_id", placeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void openCouponValidate(BranchDTO branchDTO, BusinessProfile businessProfile) {
        // Does not finish this activity, unlike the place routes.
        CouponValidateActivity.start(this, branchDTO, Boolean.TRUE, businessProfile);
    }

    @Override
    public void openLineDetails(String branchId, String placeId, String lineId) {
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        if (lineId != null) {
            intent.putExtra("lineId", lineId);
        }
        // Unlike the event route, the notification flag is sent even when lineId is null; only the
        // line id itself is optional.
        intent.putExtra("fromLineNotification", true);
        intent.putExtra("position", -1);
        intent.putExtra("place_id", placeId);
        intent.putExtra("branchid", branchId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void openPhotoAlbum(Intent intent) {
        // The album query is built from the "fiestaSession" extra alone: a one-element id list
        // drives an AlbumFilter with grouping type "f", and paging starts at page 1 with 21 items
        // and up to 4 preview items.
        String fiestaSession = intent.getStringExtra("fiestaSession");
        ArrayList<String> fiestaIds = new ArrayList<>();
        fiestaIds.add(fiestaSession);
        ContentSearchParams filter = new ContentSearchParams();
        filter.setLimit(21);
        filter.setPage(1);
        filter.setLoading(true);
        filter.setMaxPreviewContentCount(4);

        filter.setContributorsId(fiestaIds);
        filter.setContributorsId(null);

        AlbumFilter albumFilter = new AlbumFilter();
        albumFilter.setGroupingType("f");
        albumFilter.setIds(fiestaIds);
        filter.setFilterParamFiesta(albumFilter);

        FiestaDto fiesta = new FiestaDto();
        fiesta.setFiestaId(fiestaSession);
        PhotoAlbum photoAlbum = new PhotoAlbum();
        photoAlbum.setFiesta(fiesta);

        Intent photoAlbumDetailIntent = new Intent(this, PhotoAlbumDetailActivity.class);
        photoAlbumDetailIntent.putExtra("photo_album_query", filter);
        photoAlbumDetailIntent.putExtra("photo_album", photoAlbum);
        photoAlbumDetailIntent.putExtra("toolbar_color_key", R.color.feed_color);
        photoAlbumDetailIntent.putExtra("status_bar_color_key", R.color.feed_color_dark);
        photoAlbumDetailIntent.putExtra("status_bar_color_key", R.color.feed_color_dark);
        photoAlbumDetailIntent.putExtra("type", intent.getStringExtra("type"));
        photoAlbumDetailIntent.putExtra("photo_album_filter_type", 25);
        photoAlbumDetailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // The stack is Home, then the album folder, then the album detail, so Back from the detail
        // goes to the folder and then home. This route does not finish this activity.
        TaskStackBuilder builder = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(new Intent(this, HomeActivity.class))
                .addNextIntent(new Intent(this, PhotoAlbumFolderActivity.class))
                .addNextIntent(photoAlbumDetailIntent);
        // The home intent receives the incoming notification's "type", not a fixed value.
        builder.editIntentAt(0).putExtra("type", intent.getStringExtra("type"));
        builder.startActivities();
    }

    @Override
    public void openCouponPlace(String placeId, String promoId, Boolean resultCode) {
        // The couponValidated result is broadcast before the place screen opens. resultCode is a
        // Boolean, so a null value can be sent as the extra.
        Intent fromNotification = new Intent();
        fromNotification.setAction("com.garvenex.v2.broadcastreceivers.couponDraweReceiver");
        fromNotification.putExtra("couponValidated", resultCode);
        sendBroadcast(fromNotification);

        Intent intent = new Intent(this, PlaceInfoActivity.class);
        if (promoId != null) {
            intent.putExtra("promoId", promoId);
        }
        intent.putExtra("fromCouponNotification", true);
        intent.putExtra("position", -1);
        intent.putExtra("place_id", placeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void openPeopleLiked() {
        hideLoadingOnUiThread();
        Intent intent = new Intent(NotificationActivity.this, PeopleThatLikedMeActivity.class);
        // Needs a current user to be set, since its picture is read here.
        intent.putExtra("user", GarveNexUtils.getCurrentUser().getPictureDTO());
        startActivity(intent);

        // The first start has already happened, so these flags apply only to the copy launched
        // through the stack builder with Home beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(new Intent(this, HomeActivity.class))
                .addNextIntent(intent)
                .startActivities();
    }

    @Override
    public void openPolls(String placeId, boolean openPollFragment) {
        hideLoadingOnUiThread();
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        // openPollFragment travels as openPollsKey. The place extras and stack come from
        // openHomeTask.
        intent.putExtra("openPollsKey", openPollFragment);
        openHomeTask(placeId, intent);
    }

    /**
     * Shared by openPlaceInfo and openPolls. It fills in place_id and position -1 on the caller's
     * intent, stacks that intent above HomeActivity, and finishes.
     */
    public void openHomeTask(String placeId, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("position", -1);
        intent.putExtra("place_id", placeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // HomeActivity sits at the bottom, so Back from the place screen returns home rather than
        // leaving the app.
        TaskStackBuilder builder = TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(new Intent(this, HomeActivity.class))
                .addNextIntent(intent);
        // index 0 is the home screen intent
        builder.editIntentAt(0).putExtra("type", "FIRST_PUBLIC_CONTENT");
        builder.startActivities();
        finish();
    }

    /**
     * Callers pass a target class and the notification type; HomeActivity is the fallback for
     * unknown and null types.
     */
    public final void openTypedActivity(Class<?> activity, String type) {
        hideLoadingOnUiThread();
        Intent intent = new Intent(NotificationActivity.this, activity);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // putExtras runs after the "type" put, so a "type" extra in the launch intent replaces the
        // argument. For example, launch extras with type "A" and an argument of "B" leave "A" on
        // the new intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    public final void openContentComments(ContentItem contentItem, String feedType, String type) {
        hideLoadingOnUiThread();
        Intent intent = new Intent(NotificationActivity.this, ContentCommentDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("content_key", contentItem);
        intent.putExtra("photo_album_content_origin_key", feedType);
        // The type string is converted to the reaction code that the comment screen expects.
        intent.putExtra("reaction_type_key", ReactionTypes.toCode(type));
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The order matters: the layout must exist before ButterKnife binds loadingView, and
        // binding must happen before setupPresenter shows it.
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setupPresenter();
    }

    public final void hideLoadingOnUiThread() {
        // runOnUiThread runs the change at once on the main thread or posts it there otherwise, so
        // callbacks may call this from any thread.
        runOnUiThread(this::hideLoading);
    }

    public final void setupPresenter() {
        // The loading view stays visible until a route hides it or this activity finishes.
        showLoadingOnUiThread();
        // The presenter gets this activity as its listener and lives only in this local variable.
        NotificationPresenter presenter = new NotificationPresenter(this);
        presenter.release();
        presenter.handleIntent(getIntent());
    }

    public final void showLoadingOnUiThread() {
        runOnUiThread(this::showLoading);
    }

    @Override
    public void handleNotificationType(String type) {
        if (type != null) {

            switch (type) {
                // Java matches case labels wherever default sits, so putting default first does
                // not hide the cases below it.
                default:
                    openTypedActivity(HomeActivity.class, type);
                    break;
                case "NEW_JOINING":
                case "SOCIAL_FRIENDS_TO_USER":
                case "FRIENDSHIP_DIRECT_REQUEST":
                case "FRIENDSHIP_CONTENT_SHARING":
                case "ACCEPT_FRIENDSHIP":
                case "REJECT_FRIENDSHIP":
                    openTypedActivity(ContactsActivity.class, type);
                    break;
                case "PHONE_INACTIVE":
                    openTypedActivity(EditLoginInfoActivity.class, type);
                    break;
                case "SIGN_IN_ON_OTHER_DEVICE":
                    openTypedActivity(LoggedInDevicesActivity.class, type);
                    break;
                case "CONTENT_SHARING":
                case "CONTENT_SHARING_WITH_FRIENDSHIP":
                    openTypedActivity(PhotoAlbumFolderActivity.class, type);
                    break;

                case "BP_ADMIN_NOMINATION_TO_NEW_ADMIN":
                case "BP_REJECT_REP_TO_TRANSF_FROM":
                case "BRANCH_MANAGER_REMOVAL_TO_OLD_MANAGER":
                case "BRANCH_MANAGER_NOMINATION_TO_NEW_MANAGER":
                case "BP_ACCEPT_REP_TO_TRANSF_FROM":
                case "BP_ADMIN_REMOVAL_TO_REP":
                case "BP_REP_NOMINATION_TO_PEND_REP":
                case "BP_ADMIN_REMOVAL_TO_OLD_ADMIN":
                    openBpGeneral();
                    break;
            }
        } else {
            // A null type reaches HomeActivity with a null "type" extra, unless the launch extras
            // carry one.
            openTypedActivity(HomeActivity.class, type);
        }
    }

    @Override
    public void handleContentNotification(String type, ContentItem contentItem, String feedType) {
        // Only the like, reply and comment types open the comment screen for contentItem; every
        // other type goes to HomeActivity.
        if (type != null) {
            switch (type) {
                default:
                    openTypedActivity(HomeActivity.class, type);
                    break;
                case "REACT_LIKE_TO_USER_PHOTO":
                case "REACT_LIKE_TO_USER_VIDEO":
                case "REACT_LIKE_TO_USER_COMMENT":
                case "REACT_LIKE_TO_USER_PDF":
                case "REPLY_USER_COMMENT":
                case "COMMENT_USER_PDF":
                case "COMMENT_USER_PHOTO":
                case "COMMENT_USER_VIDEO":
                case "COMMENT_USER_COMMENT":
                    openContentComments(contentItem, feedType, type);
                    break;
            }
        } else {
            openTypedActivity(HomeActivity.class, type);
        }
    }

    /**
     * A notification tapped while signed out starts the app from its launcher screen.
     */
    @Override
    public void onUserNotLoggedIn() {
        Intent intent = new Intent(getContext(), SplashActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task so the splash screen becomes its only activity
        // and Back cannot return to this trampoline.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
