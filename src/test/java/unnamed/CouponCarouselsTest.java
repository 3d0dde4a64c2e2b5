/*
 * Builds ValidateCouponsAllDTO answers by hand and passes them to the three CouponCarousels
 * factory methods. It checks the heading, the empty card, the three-dots menu, and each item's
 * labels and button visibility. A null carousel in the answer makes its factory return null, as
 * the validated case shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Validating coupons: the screen's pending, declined and validated carousels built from the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class CouponCarouselsTest {

    @Test
    public void pendingCouponCanBeDecidedAndDeclinedOneNamesWhoDeclinedIt() {
        Person manager = new Person();
        manager.setName("Ana");
        manager.setLastName("Ruiz");
        // Status COUPON_CREATED; the 4 is the value that shows up in the item's "Table 4" label.
        Coupon pending = new Coupon("p1", null, false, false, null, null, null, null, null, 0L, 0L, "EXT1", null, 4, CouponStatus.COUPON_CREATED, 0);
        // The Person is the only non-null object among the leading arguments; the declined item's
        // byName is built from its name and last name.
        Coupon declined = new Coupon("d1", null, false, false, null, null, manager, null, null, 0L, 0L, "EXT2", null, null, CouponStatus.COUPON_DECLINED, 0);
        // The third carousel, the validated one, is null here.
        ValidateCouponsAllDTO answer = new ValidateCouponsAllDTO(2, 1,
                new CarouselDTO(1, true, 0, Collections.singletonList(pending)),
                new CarouselDTO(1, true, 0, Collections.singletonList(declined)),
                null);

        CouponCarousels pendingCarousel = CouponCarousels.Companion.fromPendingValidationCarousel(answer);
        // The heading shows the carousel's one coupon in parentheses.
        assertEquals("Pending validation (1)", pendingCarousel.getCouponsHeading());
        assertFalse(pendingCarousel.getShowEmptyCard());
        assertTrue(pendingCarousel.getShowThreeDots());
        CouponCarouselVM pendingItem = pendingCarousel.getCouponCarouselItems().get(0);
        // A created coupon can still be decided, so both the decline and the validate buttons
        // show.
        assertTrue(pendingItem.declineButtonVisible);
        assertTrue(pendingItem.validateButtonVisible);
        assertEquals("Table 4", pendingItem.tableZoneLabel);

        CouponCarouselVM declinedItem = CouponCarousels.Companion.fromDeclinedCarousel(answer).getCouponCarouselItems().get(0);
        assertEquals("Declined", declinedItem.statusLabel);
        assertEquals("by Ana Ruiz", declinedItem.byName);
        assertFalse(declinedItem.declineButtonVisible);

        // Null because this answer has no validated carousel.
        assertNull(CouponCarousels.Companion.fromValidatedCarousel(answer));
    }

    @Test
    public void emptyCarouselShowsItsEmptyMessage() {
        // Only the validated carousel is present, with a count of 0 and no coupons.
        ValidateCouponsAllDTO answer = new ValidateCouponsAllDTO(0, 0, null, null,
                new CarouselDTO(0, true, 0, Collections.emptyList()));

        CouponCarousels validated = CouponCarousels.Companion.fromValidatedCarousel(answer);

        assertTrue(validated.getShowEmptyCard());
        assertEquals("No validated coupons", validated.emptyCouponListMessage);
        // With no coupons the three-dots menu is hidden, whereas the one-coupon pending carousel
        // showed it.
        assertFalse(validated.getShowThreeDots());
    }
}
