/*
 * Maps one BPPromoRemoteDTO through createPromotions, with and without the home-tab flag. The
 * row's texts and colours are compared with the app's string and colour resources through
 * ResourceUtils, so the expected wording follows the current resources rather than literals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvenex.android.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion rows' wording: a percent promotion shows its top value with a percent sign and
 * offers the coupon in orange; an exceeded business limit replaces the offer by the limit message in
 * grey, and the home tab always says "see details".
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPromotionAtPlaceVMTest {

    /**
     * Percent promotion ranging from 5 to 15, all day and redeemable.
     */
    private static BPPromoRemoteDTO percentPromo() {
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setId("p1");
        promo.setName("Happy hour");
        promo.setPromoType("per");
        promo.setMinVal(5L);
        promo.setMaxVal(15L);
        promo.setAllDay(true);
        promo.setRedeemable(true);
        return promo;
    }

    /**
     * Passes null as the second argument and requires exactly one row back for the one promotion.
     */
    private static CouponPromotionAtPlaceVM row(BPPromoRemoteDTO promo, boolean homeTab) {
        List<CouponPromotionAtPlaceVM> rows = CouponPromotionAtPlaceVM.Companion
                .createPromotions(Collections.singletonList(promo), null, homeTab);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void aRedeemablePercentPromotionOffersTheCoupon() {
        CouponPromotionAtPlaceVM vm = row(percentPromo(), false);

        assertEquals("p1", vm.getId());
        // The triangle shows the maximum value 15, not the minimum 5, followed by a percent sign.
        assertEquals("15%", vm.getTriangleText());
        assertEquals("15", vm.getDiscountShort());
        assertTrue(vm.isPercentageVisible());
        assertFalse(vm.isGiftIconVisible());
        // allDay true gives the 24-hours label.
        assertEquals(ResourceUtils.getString(R.string.lbl_24hrs), vm.getHours());
        assertEquals(ResourceUtils.getString(R.string.lbl_redeem_coupon), vm.getRedeemText());
        assertEquals(R.color.orange, vm.getRedeemColor());
    }

    @Test
    public void anExceededBusinessLimitIsShownInGreyButTheHomeTabSaysSeeDetails() {
        BPPromoRemoteDTO promo = percentPromo();
        promo.setMaxBusinessLimitExceeded(true);
        promo.setMaxBusinessLimit(2);
        promo.setMaxBusinessLimitUnit("day");
        // The user limit is exceeded too, yet the expected text is the business one, so the
        // business limit message takes precedence when both are set.
        promo.setMaxUserLimitExceeded(true);
        promo.setMaxUserLimit(1);
        promo.setMaxUserLimitUnit("day");

        CouponPromotionAtPlaceVM vm = row(promo, false);
        String unit = BpAnalyticsFilter.Companion.valueToTranslation("day");
        // The business-limit string is formatted with the limit 2 and the translated unit.
        assertEquals(ResourceUtils.getString(R.string.lbl_business_limit_reached, 2, unit), vm.getRedeemText());
        assertEquals(R.color.dark_grey_60, vm.getRedeemColor());

        CouponPromotionAtPlaceVM home = row(promo, true);
        // With homeTab true the text becomes see details while the colour stays grey.
        assertEquals(ResourceUtils.getString(R.string.see_details), home.getRedeemText());
        assertEquals(R.color.dark_grey_60, home.getRedeemColor());
    }
}
