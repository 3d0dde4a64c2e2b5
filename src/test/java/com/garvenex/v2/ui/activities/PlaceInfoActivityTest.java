/*
 * Drives PlaceInfoActivity against one MockWebServer whose dispatcher answers by path prefix. It
 * serves place reads (pl-2 gets the coupon place), check-in, coupon steps from a queue, one VIP
 * line's calls, the wall, reviews, reports and uploads, and answers 404 to everything else. Tests
 * build the activity with place_id and position -1, wait with idleUntil or similar bounded loops,
 * tap actions with tap(), and inspect the intents that get started. Results from other screens are
 * fed back with receiveResult. openDetails drains earlier requests so that requestTo sees only the
 * current test's calls, and COUPON_ANSWERS must be filled before each coupon call, in the order
 * the page makes those calls.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garvenex.android.R;
import com.garvenex.android.databinding.FragmentCouponsStepsBinding;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.fragments.CouponRedeemFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppPreferences;
import unnamed.BranchDTO;
import unnamed.CameraCapturePresenter;
import unnamed.ChatMedia;
import unnamed.CouponPinDialog;
import unnamed.CouponsFragment;
import unnamed.JobDetailsFragment;
import unnamed.LineDetailsFragment;
import unnamed.LinkModel;
import unnamed.MediaUploadScheduler;
import unnamed.ProductDetailsFragment;
import unnamed.ProfileModel;
import unnamed.VipQueueOrderSummaryDialog;

/**
 * The place page reads the place its caller names from the server and shows it with its wall; its
 * actions open their screens; an item or a line the caller asks for (as HomeActivity's openers put
 * them) opens on its detail page, and a VIP place paid for there goes on to the payment's next step,
 * whose answer ends the payment on the line page; a promotion picked from the coupons action opens
 * the user's coupon, which goes through its steps to redeemed.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoActivityTest {

    /**
     * Returned for every simple-place read except pl-2. Its followingQty of 7, its address and its
     * phone feed the header assertions.
     */
    private static final String PLACE = "{\"entity\":{\"id\":\"pl-1\",\"name\":\"Cafe Sol\",\"followingQty\":7,\"averageRating\":4.5,"
            + "\"address\":{\"defaultLang\":\"en\",\"addressByLanguage\":[{\"language\":\"en\",\"formattedAddress\":\"1 Sun St\"}]},"
            + "\"contact\":{\"phones\":[{\"number\":\"555 0100\"}]}}}";
    /**
     * One text post by Ana, whose id po-1 also appears as a resourceId in permissions.
     */
    private static final String WALL = "{\"entity\":{\"posts\":[{\"id\":\"po-1\",\"user\":{\"id\":\"u-1\",\"firstName\":\"Ana\"},"
            + "\"content\":{\"id\":\"c-1\",\"contentType\":\"txt\",\"text\":\"Great coffee\"}}]},"
            + "\"permissions\":[{\"resourceId\":\"po-1\"}]}";
    /**
     * Two reviews, both of which the reviews screen must list.
     */
    private static final String REVIEWS = "{\"entity\":{\"placeReviewItems\":["
            + "{\"id\":\"r1\",\"rating\":4,\"review\":\"Nice\",\"date\":1700000000000},"
            + "{\"id\":\"r2\",\"rating\":2,\"review\":\"Slow\",\"date\":1690000000000}]}}";

    /**
     * COUPON_PLACE is available for check-in and has branch br-2. It answers both the pl-2 reads
     * and the check-in POST.
     */
    private static final String COUPON_PLACE = "{\"entity\":{\"id\":\"pl-2\",\"name\":\"Bar Luna\",\"isCheckIn\":true,"
            + "\"availableForCheckIn\":true,\"location\":{\"latitude\":40.4,\"longitude\":-3.7},\"branch\":{\"id\":\"br-2\"}}}";
    /** A VIP line the user is not in yet, its bookable date, the order of a place and its payment (which needs a further step). */
    private static final String VIP_LINE_PATH = "/v1/places/lines/branch/br-1/line/line-9";
    /**
     * Fast lane, the title here, is what the VIP test waits for before it acts on the line page.
     */
    private static final String VIP_LINE = "{\"entity\":{\"id\":\"line-9\",\"title\":\"Fast lane\",\"description\":\"Paid\","
            + "\"ticketPrefix\":\"F\",\"businessProfile\":{\"id\":\"bp-1\"},\"daysOfWeek\":[\"MONDAY\"],\"startTime\":\"09:00:00\","
            + "\"endTime\":\"17:30:00\",\"qtySelectedBranches\":1,\"qtyActiveBranches\":1,\"qtyTotalBranches\":1,\"eta\":20,"
            + "\"enableAddMe\":true,\"alreadyAddedToLine\":false,\"positionsAheadQty\":3,\"ticketBox\":\"hide\",\"checkInButton\":\"hide\","
            + "\"addMeButton\":\"show\",\"removeMeButton\":\"hide\",\"hostMessage\":\"hide\",\"hostMessageType\":\"n/a\","
            + "\"priority\":\"VIP_PAID\",\"price\":12,\"partySizeSettings\":{\"min\":1},\"estimatedWaitTime\":\"ENABLED\",\"peopleWaitingAhead\":\"ENABLED\"}}";
    private static final String VIP_DATES = "{\"entity\":{\"availableDates\":[{\"date\":\"20261221\"}],\"nextPage\":2,\"noMoreData\":true}}";
    /**
     * The summary lists one card, card-1, marked as default; it is the card the VIP test expects
     * in the proceed body.
     */
    private static final String VIP_ORDER = "{\"entity\":{\"line\":{\"id\":\"line-9\",\"priority\":\"VIP_PAID\"},\"application\":{\"id\":\"app-9\"},"
            + "\"orderSummary\":{\"total\":1200,\"subtotal\":1000,\"taxes\":200,\"currency\":{\"code\":\"usd\"},\"items\":[],"
            + "\"cards\":[{\"id\":\"card-1\",\"brand\":\"visa\",\"last4\":\"4242\",\"isDefault\":true}],\"invoiceId\":\"inv-9\"}}}";
    /**
     * The requires_action status is the further step this payment needs; after it the test expects
     * a com.stripe.android screen to start.
     */
    private static final String VIP_PAYMENT = "{\"entity\":{\"invoiceId\":\"inv-9\",\"paymentIntentStatus\":\"requires_action\","
            + "\"paymentIntentSecret\":\"pi_9_secret_9\",\"connectedAccountId\":\"acct_9\"}}";
    /** The coupon calls' answers, in their order. */
    private static final Queue<MockResponse> COUPON_ANSWERS = new ConcurrentLinkedQueue<>();

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Branches are tried in order and match by prefix. The coupon-steps and VIP line
                // paths have no /api prefix, unlike the rest. Coupon steps come from
                // COUPON_ANSWERS only while it holds entries; after that they fall through to 404.
                String path = request.getPath();
                if (path.startsWith("/api/v1/places/simple")) {
                    return new MockResponse().setBody("pl-2".equals(request.getHeader("Place")) ? COUPON_PLACE : PLACE);
                } else if (path.startsWith("/api/v2/places/checkin/")) {
                    return new MockResponse().setResponseCode(201).setBody(COUPON_PLACE);
                } else if (path.startsWith("/v1/places/couponsteps/") && !COUPON_ANSWERS.isEmpty()) {
                    // poll takes the oldest queued answer, so each coupon call uses up the next
                    // answer in the order it was added.
                    return COUPON_ANSWERS.poll();
                } else if (path.startsWith(VIP_LINE_PATH)) {
                    // The suffix after the line path picks the answer.
                    // /application/user/vip/proceed is checked before its own prefix
                    // /application/user/vip, so the proceed call gets VIP_PAYMENT rather than
                    // VIP_ORDER, and a bare path gets VIP_LINE.
                    String call = path.substring(VIP_LINE_PATH.length());
                    return new MockResponse().setBody(call.startsWith("/availabledates") ? VIP_DATES
                            : call.startsWith("/application/user/vip/proceed") ? VIP_PAYMENT
                            : call.startsWith("/application/user/vip") ? VIP_ORDER : VIP_LINE);
                } else if (path.startsWith("/api/v2/places/wall/posts")) {
                    return new MockResponse().setBody(WALL);
                } else if (path.startsWith("/api/v1/places/reviews")) {
                    return new MockResponse().setBody(REVIEWS);
                } else if (path.startsWith("/api/v1/places/report/place/")) {
                    return new MockResponse();
                } else if (path.startsWith("/api/v1/albums/content/multi")) {
                    return new MockResponse().setBody("{\"entity\":{\"failedFileNames\":[]}}");
                }
                // The detail pages load what they show; any answer will do there.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /** Waits up to 10 s for the request to this path, skipping the others. */
    private static RecordedRequest requestTo(String path) throws Exception {
        // Each request can be taken only once, and non-matching ones are thrown away, so a later
        // requestTo cannot see them. Returns null once 10 s pass with no request.
        for (RecordedRequest request; (request = server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        return null;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep followed by a main-looper idle (about 10 s), ending
        // early once done holds. It never fails by itself.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks the view, runs what the click posted, and returns the next activity the given
     * activity started, or null if it started none.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPlaceFromMyPlacesShowsItsDetailsAndWallAndItsActionsOpenTheirScreens() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // As a row of my places opens it (BasePlaceFragment.showDetails).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceInfoActivity.class)
                .putExtra("place_id", "pl-1").putExtra("position", -1);
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, intent).setup().get();
        // Waits until the wall adapter has items, for up to 500 rounds of 20 ms.
        for (int i = 0; i < 500 && activity.wallAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Cafe Sol", activity.mTxtVwPlaceName.getText().toString());
        assertEquals("1 Sun St", activity.mTxtVwPlaceAddress.getText().toString());
        // PLACE's followingQty of 7 is shown as 7 followers.
        assertEquals("7 followers", activity.mTxtVwFollowersQty.getText().toString());
        assertEquals("555 0100", activity.mTxtVwPhoneNumberPlaceInfo.getText().toString());
        assertEquals(1, activity.wallAdapter.getItemCount());
        RecyclerView wall = activity.mRecyclerView;
        // Measuring and laying out the list creates the view holder for position 0, which the next
        // line reads.
        wall.measure(0, 0);
        wall.layout(0, 0, 1000, 2000);
        TextView post = wall.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.postTv);
        assertEquals("Great coffee", post.getText().toString());

        // Reports go out on Wi-Fi only (GarveNexUtils.isOnWifi).
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        Intent report = tap(activity, R.id.btn_wall_action_report);
        assertEquals(ReportPlaceActivity.class.getName(), report.getComponent().getClassName());
        ReportPlaceActivity reportScreen = Robolectric.buildActivity(ReportPlaceActivity.class, report).setup().get();
        reportScreen.mRecyclerView.measure(0, 0);
        reportScreen.mRecyclerView.layout(0, 0, 1000, 2000);
        // Tapping the first reason opens a confirmation dialog. Its positive button sends the
        // report, a POST to the place's report path, which the server answers with an empty 200.
        reportScreen.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.con_lay_root_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals("POST", requestTo("/api/v1/places/report/place/pl-1").getMethod());

        Intent reviews = tap(activity, R.id.vw_place_info_header);
        assertEquals(PlaceReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        RecyclerView reviewList = Robolectric.buildActivity(PlaceReviewsActivity.class, reviews).setup().get().findViewById(R.id.recycler);
        // REVIEWS holds two items, so the list is complete at a count of 2.
        for (int i = 0; i < 500 && reviewList.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, reviewList.getAdapter().getItemCount());

        assertEquals(SuggestEditActivity.class.getName(), tap(activity, R.id.btn_wall_action_suggest_edit).getComponent().getClassName());
        assertEquals(CameraActivity.class.getName(), tap(activity, R.id.btn_wall_action_camera).getComponent().getClassName());
        // Each tap returns the started intent, and only its class name is checked.
        assertEquals(NearByPlacesForCheckInActivity.class.getName(), tap(activity, R.id.btn_check_in_place_info).getComponent().getClassName());
    }

    @Test
    public void twoPhotosFromTheCameraAreUploadedForThePlace() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Test WorkManager lets the test inspect queued uploads and meet their constraints when it
        // chooses.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, new Intent(app, PlaceInfoActivity.class)
                .putExtra("place_id", "pl-1").putExtra("position", -1)).setup().get();
        // Waits until the activity's place field is filled from the server's answer.
        for (int i = 0; i < 500 && activity.place == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent cameraIntent = tap(activity, R.id.btn_wall_action_camera);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File photo = new File(app.getCacheDir(), name);
            // Three bytes are enough, since only the files' names are checked in the upload body.
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            // As the presenter adds a picture the camera has written.
            ((CameraCapturePresenter) camera.presenter).addMediaItem(photo, "img");
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent previewIntent = tap(camera, R.id.btn_next_camera);
        CameraPreviewActivity preview = Robolectric.buildActivity(CameraPreviewActivity.class, previewIntent).setup().get();
        // Results are carried back by hand in reverse order: first from the preview to the camera,
        // then from the camera to the place page.
        preview.onViewClicked(preview.findViewById(R.id.btn_done));
        shadowOf(camera).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        shadowOf(activity).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        WorkManager workManager = WorkManager.getInstance(app);
        // The upload is unique work under MediaUploadScheduler.WORK_NAME; the loop polls until it
        // appears.
        List<WorkInfo> works = workManager.getWorkInfosForUniqueWork(MediaUploadScheduler.WORK_NAME).get();
        for (int i = 0; i < 500 && works.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            works = workManager.getWorkInfosForUniqueWork(MediaUploadScheduler.WORK_NAME).get();
        }
        // Only the first work item is driven.
        UUID work = works.get(0).getId();
        // Online: the upload pass runs, off the main thread as Room wants.
        Thread online = new Thread(() -> WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work));
        online.start();
        // join waits at most 60 s for the driver thread to finish.
        online.join(60000);

        String upload = requestTo("/api/v1/albums/content/multi").getBody().readUtf8();
        // Both photos go out in one multipart request, each under its own file name.
        assertTrue(upload.contains("filename=\"a.jpg\"") && upload.contains("filename=\"b.jpg\""));
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work).get().getState());
    }

    @Test
    public void photosHandedOverWithAPlaceIdAreUploadedOnceThePlaceIsRead() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        File photo = new File(app.getCacheDir(), "c.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ChatMedia media = new ChatMedia();
        // A file URI to a real cache file, marked as an image from the camera.
        media.setUri(Uri.fromFile(photo));
        media.setMediaType("img");
        media.setSourceType("cam");
        // The place page opened by id (not the checked-in place) with the camera's photos to post.
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, new Intent(app, PlaceInfoActivity.class)
                .putExtra("place_id", "pl-1").putExtra("position", -1)
                .putParcelableArrayListExtra("contents", new ArrayList<>(Collections.singletonList(media)))).setup().get();
        idleUntil(() -> activity.place != null);

        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> works = workManager.getWorkInfosForUniqueWork(MediaUploadScheduler.WORK_NAME).get();
        // 250 rounds here, about 5 s.
        for (int i = 0; i < 250 && works.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            works = workManager.getWorkInfosForUniqueWork(MediaUploadScheduler.WORK_NAME).get();
        }
        // After the place is read, exactly one entry of the unique work exists.
        assertEquals(1, works.size());
    }

    private static PlaceInfoActivity openDetails(Intent intent) throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left over from earlier tests on the shared server, stopping at the first
        // 10 ms wait with none, so requestTo below sees only this test's requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        intent.setClass(RuntimeEnvironment.getApplication(), PlaceInfoActivity.class);
        // These are set after the caller's extras, and putExtra replaces an existing key, so they
        // override any position or place_id the caller gave.
        intent.putExtra("position", -1);
        intent.putExtra("place_id", "pl-1");
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment detailsPage(PlaceInfoActivity activity) {
        // The detail pages live in vw_place_info_details_container, and null here means none is
        // shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.vw_place_info_details_container);
    }

    @Test
    public void anItemOpensOnTheProductPage() throws Exception {
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        ProfileModel item = new ProfileModel("it-1", branch, "pl-1");
        PlaceInfoActivity activity = openDetails(new Intent().putExtra("item", item).putExtra("openItemDetailsKey", true));

        assertTrue(detailsPage(activity) instanceof ProductDetailsFragment);
        // The fragment receives the same ProfileModel under product; the comparison uses equals,
        // not identity.
        assertEquals(item, detailsPage(activity).requireArguments().getParcelable("product"));
        // The product page's own request, built from the branch and item ids in the ProfileModel;
        // the server answers it with 404.
        assertNotNull(requestTo("/v1/places/productitems/branch/br-1/item/it-1"));
    }

    @Test
    public void aLineOpensOnTheLinePageAndItsBackClosesIt() throws Exception {
        PlaceInfoActivity activity = openDetails(new Intent().putExtra("lineId", "line-1")
                .putExtra("fromLineNotification", true).putExtra("branchid", "br-1"));

        Fragment page = detailsPage(activity);
        assertTrue(page instanceof LineDetailsFragment);
        assertEquals("br-1", page.requireArguments().getString("branchid"));
        assertEquals("line-1", page.requireArguments().getString("lineId"));
        // placeid comes from the activity's place_id extra, not from the line extras.
        assertEquals("pl-1", page.requireArguments().getString("placeid"));
        assertNotNull(requestTo("/v1/places/lines/branch/br-1/line/line-1?"));

        // The page's back button removes it and leaves the container empty.
        page.requireView().findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detailsPage(activity));
    }

    @Test
    @Config(shadows = HomeActivityTest.FixedLocation.class)
    public void aPaidVipPlaceOnALineEndsWithThePaymentsNextStepsAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PlaceInfoActivity activity = openDetails(new Intent().putExtra("lineId", "line-9")
                .putExtra("fromLineNotification", true).putExtra("branchid", "br-1"));
        Fragment page = detailsPage(activity);
        // Fast lane is VIP_LINE's title, so seeing it means the line has loaded.
        idleUntil(() -> "Fast lane".contentEquals(((TextView) page.requireView().findViewById(R.id.txt_line_title)).getText()));

        // The day, from the line's bookable dates; then Add me, and the order's summary pays with its card.
        page.requireView().findViewById(R.id.txt_line_date_selection).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaterialDatePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is built by hand: the selected time in milliseconds plus its display
        // text.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected", 1797811200000L)
                .putExtra("date", "Mon, 21 Dec 2026"));
        page.requireView().findViewById(R.id.btn_add_me).performClick();
        // Add me leads to the order summary dialog, which is looked up under this tag in the line
        // page's child fragment manager.
        idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("VipQueueOrderSummaryDialog") != null);
        ((VipQueueOrderSummaryDialog) page.getChildFragmentManager().findFragmentByTag("VipQueueOrderSummaryDialog"))
                .getBinding().btnBpDone.performClick();

        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The proceed body names card-1, the default card in VIP_ORDER's summary.
        assertTrue(requestTo(VIP_LINE_PATH + "/application/user/vip/proceed").getBody().readUtf8().contains("\"cardId\":\"card-1\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the package is checked, so any screen from the payment library passes.
        assertTrue(next.getComponent().getClassName().startsWith("com.stripe.android."));

        // The payment's screen answers (here with its failure, the payment service out of reach); the
        // line page ends the payment: the end-of-VIP dialog shows and the line reloads.
        Activity step = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Drains earlier requests so that the reload asserted below is one made after the result
        // arrived.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        shadowOf(activity).receiveResult(next, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("EndOfVipPaymentFlowDialog") != null);
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("EndOfVipPaymentFlowDialog"));
        // The ? after the line path matches the line's own reload, not its /availabledates or
        // /application calls.
        assertNotNull(requestTo(VIP_LINE_PATH + "?"));
    }

    @Test
    public void aJobOpensOnTheJobPage() throws Exception {
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        PlaceInfoActivity activity = openDetails(new Intent().putExtra("job", new LinkModel("jb-1", "pl-1", branch))
                .putExtra("openJobDetailsKey", true));

        assertTrue(detailsPage(activity) instanceof JobDetailsFragment);
        // The job page's own request, built from the branch and job ids in the LinkModel.
        assertNotNull(requestTo("/api/v1/places/jobs/branch/br-1/job/jb-1"));
    }

    /**
     * Coupon c1 with the given status and JSON steps array. A value of 15 with promoType per is
     * what the redeem page is expected to show as 15%.
     */
    private static MockResponse coupon(String status, String steps) {
        return new MockResponse().setBody("{\"entity\":{\"id\":\"c1\",\"status\":\"" + status + "\",\"steps\":" + steps
                + ",\"value\":15,\"promotionDTO\":{\"id\":\"p9\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"minSpend\":20,"
                + "\"redeemable\":true,\"currency\":{\"formattedCode\":\"USD\"}}}}");
    }

    @Test
    public void aPickedPromotionsCouponGoesThroughItsStepsToRedeemed() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, new Intent(app, PlaceInfoActivity.class)
                .putExtra("place_id", "pl-2").putExtra("position", -1)).setup().get();
        idleUntil(() -> activity.place != null);

        // The coupons action's picker hands back the promotion tapped; its coupon opens.
        COUPON_ANSWERS.add(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"promos\":["
                + "{\"id\":\"p9\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"minVal\":5,\"maxVal\":15,\"allDay\":true}]}}"));
        COUPON_ANSWERS.add(coupon("COUPON_CREATED", "[]"));
        Intent pickerIntent = tap(activity, R.id.vw_user_action_coupons);
        PlaceInfoPromotionsActivity picker = Robolectric.buildActivity(PlaceInfoPromotionsActivity.class, pickerIntent).setup().get();
        RecyclerView promos = picker.findViewById(R.id.rec_vw_pagination);
        idleUntil(() -> promos.getAdapter().getItemCount() == 1);
        promos.measure(0, 0);
        promos.layout(0, 0, 1000, 2000);
        // Clicking the only row sets the picker's result, which is handed back by hand on the next
        // line.
        promos.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        CouponsFragment coupons = (CouponsFragment) detailsPage(activity);
        FragmentCouponsStepsBinding views = coupons.getBinding();
        idleUntil(() -> "Happy hour".contentEquals(views.txtVwPromoName.getText()));

        // Step one: the page checks the user in here, and the coupon comes back with it done.
        COUPON_ANSWERS.add(coupon("COUPON_CREATED", "[\"chc\"]"));
        // The check-in POST is answered with COUPON_PLACE. The coupon queued above, with chc among
        // its steps, then comes back, and step one stops being clickable.
        views.laySteps.imgVwStepOne.performClick();
        assertEquals("POST", requestTo("/api/v2/places/checkin/").getMethod());
        idleUntil(() -> !views.laySteps.imgVwStepOne.isClickable());

        // Step two: the photo; the camera's result reaches the coupon page through the place page.
        views.laySteps.imgVwStepTwo.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // An empty result intent is enough for the coupon page to move on to its done step.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idleUntil(() -> views.laySteps.layStepDone.getVisibility() == View.VISIBLE);

        // The place's PIN: a wrong one is refused (code 475), the right one validates the coupon.
        views.laySteps.layStepDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponPinDialog pin = (CouponPinDialog) coupons.getChildFragmentManager().findFragmentByTag("EnterPinDialog");
        // The answer queued for the wrong PIN: status 412 with code 475.
        COUPON_ANSWERS.add(new MockResponse().setResponseCode(412).setBody("{\"code\":475}"));
        pin.getBinding().etxtPin.setText("0000");
        pin.getBinding().btnSubmit.performClick();
        // The snackbar is looked up in the dialog's own decor view, because it shows inside the
        // dialog's window.
        View dialog = pin.requireDialog().getWindow().getDecorView();
        idleUntil(() -> dialog.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Invalid branch pin", ((TextView) dialog.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // The validated coupon, listing both steps, answers the right PIN, after which the details
        // container switches to CouponRedeemFragment.
        COUPON_ANSWERS.add(coupon("COUPON_VALIDATED", "[\"chc\",\"pho\"]"));
        pin.getBinding().etxtPin.setText("4821");
        pin.getBinding().btnSubmit.performClick();
        idleUntil(() -> detailsPage(activity) instanceof CouponRedeemFragment);
        assertEquals("15%", ((CouponRedeemFragment) detailsPage(activity)).mTxtVwDiscValue.getText().toString());
    }
}
