/*
 * Robolectric tests of the redeemed coupon page, which is built from a CouponEvent passed in its
 * arguments. The tests check the shown percentage, people count, place name and external id. They
 * also check the cents formatting of an amount coupon, the report posted from the overflow menu,
 * and the share request for a coupon with no place. Network calls go to a MockWebServer shared by
 * the class, drained before each test.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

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
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppPreferences;
import unnamed.BPPromoRemoteDTO;
import unnamed.CouponDto;
import unnamed.CouponEvent;
import unnamed.CurrencyDTO;
import unnamed.Person;
import unnamed.Place3;
import unnamed.ProfileRepository;

/**
 * J24 redeemed coupon page: it shows the redeemed coupon (discount, people on the bill, place,
 * coupon id); "did not honor" from its menu reports the place.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRedeemFragmentTest {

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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Uses place pl1, named Cafe Uno; the report test expects that id in its header.
     */
    private CouponRedeemFragment showRedeemedCoupon() {
        Place3 place = new Place3();
        place.setId("pl1");
        place.setName("Cafe Uno");
        return showRedeemedCoupon(place);
    }

    /**
     * Builds a percent coupon ("per") with id c1, value 15, 3 participants and external id WX-42,
     * under promo p9. The place may be null, as the share test passes.
     */
    private CouponRedeemFragment showRedeemedCoupon(Place3 place) {
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setId("p9");
        promo.setPromoType("per");
        CouponDto coupon = new CouponDto();
        coupon.setId("c1");
        coupon.setPromotionDTO(promo);
        coupon.setPlaceDTO(place);
        coupon.setValue(15L);
        coupon.setQtyParticipants(3);
        coupon.setExternalId("WX-42");
        CouponEvent event = new CouponEvent();
        event.setCoupon(coupon);
        Bundle args = new Bundle();
        args.putParcelable("couponEventFragment", event);
        CouponRedeemFragment fragment = CouponRedeemFragment.newInstance();
        fragment.setArguments(args);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Idles once so work posted while the page was created has run before any field is read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void theRedeemedCouponIsShown() {
        CouponRedeemFragment fragment = showRedeemedCoupon();

        // For a "per" promo, the value 15 is shown with a percent sign as "15%".
        assertEquals("15%", fragment.mTxtVwDiscValue.getText().toString());
        assertEquals("3", fragment.mTxtVwPeopleInBill.getText().toString());
        assertEquals("Cafe Uno", fragment.mTxtVwBusinessName.getText().toString());
        assertEquals("WX-42", fragment.mTxtVwCouponId.getText().toString());
    }

    @Test
    public void anAmountCouponShowsItsCents() {
        // The page is first shown with the percent coupon, then a new event is pushed straight
        // through the presenter to redraw it.
        CouponRedeemFragment fragment = showRedeemedCoupon();
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setPromoType("abs");
        promo.setCurrency(new CurrencyDTO("usd", false, "USD"));
        CouponDto coupon = new CouponDto();
        coupon.setPromotionDTO(promo);
        // For an "abs" promo the value is in cents: 1999 is shown as "19.99", and the label takes
        // USD from the currency.
        coupon.setValue(1999L);
        CouponEvent event = new CouponEvent();
        event.setCoupon(coupon);

        fragment.presenter.onRedemptionResult(event);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("19.99", fragment.mTxtVwDiscValue.getText().toString());
        assertEquals("USD", fragment.txtVwRedeemCurrencyLbl.getText().toString());
    }

    @Test
    public void didNotHonorReportsThePlace() throws Exception {
        // This response answers the report call.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        CouponRedeemFragment fragment = showRedeemedCoupon();

        // Tapping the dots opens a PopupMenu. The test fetches the latest one from Robolectric and
        // calls its listener with the report item, as a user's choice would.
        fragment.vwDotsClickableArea.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_report_place));

        RecordedRequest report = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", report.getMethod());
        assertEquals("/v1/places/report/place", report.getPath());
        // The place id travels in a "place" header, and the body names the reason
        // did_not_honor_coupon.
        assertEquals("pl1", report.getHeader("place"));
        assertTrue(report.getBody().readUtf8().contains("did_not_honor_coupon"));
    }

    @Test
    public void aCouponWithoutAPlaceIsShared() throws Exception {
        // The share call gets a 400; only the request is asserted, not how the page handles the
        // failure.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{}"));
        Person me = new Person();
        me.setId("u1");
        // A current person is set before sharing and cleared right after the request is taken, so
        // later tests do not inherit it from the shared repository.
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        CouponRedeemFragment fragment = showRedeemedCoupon(null);

        fragment.onViewClicked(fragment.vwBtnShareClickableArea);

        RecordedRequest share = server.takeRequest(10, TimeUnit.SECONDS);
        ProfileRepository.INSTANCE.setCurrentPerson(null);
        // With no place set, the share request names the promo: typeId is p9.
        assertTrue(share.getBody().readUtf8().contains("\"typeId\":\"p9\""));
    }
}
