/*
 * Robolectric tests of the bill participants page against a MockWebServer. The page loads the
 * first page of users for the coupon in its arguments and lists friends before others. A tapped
 * row becomes selected, and "done" posts the selected ids to the coupon's assign endpoint. A
 * second test checks that a failed page is asked for again on the next load-more. A third checks
 * that a page without arguments lists nothing. Each test queues its server responses in the order
 * the page will make its calls.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.BPPromoRemoteDTO;
import unnamed.BillParticipantsPresenterImpl;
import unnamed.CouponDto;
import unnamed.CouponEvent;

/**
 * J24 coupon bill participants page: it lists the people the coupon's bill can be shared with
 * (friends, then the others); a tapped row is picked and "done" adds the picked people to the coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class BillParticipantsFragmentTest {

    /**
     * One server serves every test in the class; it starts once before all of them and stops once
     * after.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        // The base URL points at the server under /api/, while the paths asserted in this class
        // start at /v1.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Takes requests with a 10 ms timeout until none are left. Requests from earlier tests are
        // drained, so each takeRequest below sees only this test's calls.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for at most 150 rounds (about 3 seconds).
     * It stops as soon as done is true. A timeout does not fail here; the asserts that follow
     * report the outcome.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pickedPeopleAreAddedToTheCoupon() throws Exception {
        // The first response is the users page: one friend (u1) and one other (u2), with
        // noMoreData true. The second response, a 201, answers the assign call.
        server.enqueue(new MockResponse().setBody("{\"entity\":{"
                + "\"friends\":[{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}],"
                + "\"others\":[{\"id\":\"u2\",\"firstName\":\"Bob\",\"lastName\":\"Ray\"}],"
                + "\"noMoreData\":true}}"));
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));

        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setId("p9");
        CouponDto coupon = new CouponDto();
        coupon.setId("c1");
        coupon.setPromotionDTO(promo);
        CouponEvent event = new CouponEvent();
        event.setCoupon(coupon);
        Bundle args = new Bundle();
        // The event is stored under the key couponEventFragment. Coupon id c1 and promo id p9
        // reappear in the request paths asserted below.
        args.putParcelable("couponEventFragment", event);
        BillParticipantsFragment fragment = BillParticipantsFragment.newInstance();
        fragment.setArguments(args);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        RecordedRequest users = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", users.getMethod());
        assertEquals("/v1/places/couponsteps/c1/users?limit=20&page=1", users.getPath());
        // The rows appear only after the response has been handled through the main looper, so the
        // looper is idled until both are in.
        idleUntil(() -> fragment.adapter.getItemCount() == 2);
        assertEquals(2, fragment.adapter.getItemCount());
        // The row name is the first name, then the last name's initial and a period: Ann and Lee
        // give "Ann L.".
        assertEquals("Ann L.", fragment.adapter.getItems().get(0).getName());

        RecyclerView list = fragment.mRecyclerView;
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that it creates
        // view holders. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View bob = list.findViewHolderForAdapterPosition(1).itemView;
        bob.findViewById(R.id.vw_participant_item_root).performClick();
        assertTrue(fragment.adapter.getItems().get(1).isSelected());
        assertEquals(View.VISIBLE, bob.findViewById(R.id.img_vw_participant_selected).getVisibility());

        fragment.mBtnDone.performClick();

        RecordedRequest assign = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", assign.getMethod());
        assertEquals("/v1/places/couponsteps/c1/promo/p9/assign", assign.getPath());
        String body = assign.getBody().readUtf8();
        // The body must carry u2, the tapped row, and must not carry u1, which was never tapped.
        assertTrue(body, body.contains("\"u2\"") && !body.contains("\"u1\""));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        // The first page holds one friend and has noMoreData false, so more can be loaded. The 500
        // fails page 2, and the third response answers the retry.
        server.enqueue(new MockResponse().setBody("{\"entity\":{"
                + "\"friends\":[{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}],\"noMoreData\":false}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true}}"));
        CouponDto coupon = new CouponDto();
        coupon.setId("c1");
        CouponEvent event = new CouponEvent();
        event.setCoupon(coupon);
        Bundle args = new Bundle();
        args.putParcelable("couponEventFragment", event);
        BillParticipantsFragment fragment = BillParticipantsFragment.newInstance();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        server.takeRequest(10, TimeUnit.SECONDS);
        idleUntil(() -> fragment.adapter.getItemCount() == 1);
        BillParticipantsPresenterImpl presenter = (BillParticipantsPresenterImpl) fragment.presenter;

        // onLoadMore is called on the presenter directly instead of scrolling the list.
        presenter.onLoadMore(1, null, 1);
        assertEquals("/v1/places/couponsteps/c1/users?limit=20&page=2", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // Waits until the presenter's loading flag clears after the 500, so the second call is not
        // made while the first is still in flight.
        idleUntil(() -> !presenter.loading);
        presenter.onLoadMore(1, null, 1);

        // The retry asks for page 2 again; the failure did not move the page number on to 3.
        assertEquals("/v1/places/couponsteps/c1/users?limit=20&page=2", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aPageMadeWithoutArgumentsOpensEmpty() {
        BillParticipantsFragment fragment = BillParticipantsFragment.newInstance();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // With no arguments there is no coupon to load users for, and the list stays at zero rows.
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
