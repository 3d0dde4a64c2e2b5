/*
 * Builds and holds the UI state for one coupon carousel: heading text and color, coupon items,
 * empty-state flags and paging data. The companion factory turns one of three CarouselDTO parts of
 * a ValidateCouponsAllDTO (pending, validated, declined) into an instance, with a CouponStatus
 * name as id, and returns null when that part is absent. Fields are final; copyWith builds a
 * changed copy, and copyWith$default uses a bit mask to choose which fields keep their old value.
 * equals and hashCode cover all eleven fields.
 */
package unnamed;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CouponCarousels extends BaseModel implements Identifiable {

    /**
     * Shared factory instance; the marker-taking constructor used here only delegates to the
     * no-argument one.
     */
    public static final CouponCarouselsFactory Companion = new CouponCarouselsFactory(null);

    /**
     * Returned by getId; the factories fill it with a CouponStatus name, so the three carousels
     * get distinct ids.
     */
    public final String id;

    public final String couponsHeading;

    /**
     * A resolved color value from ResourceUtils.getColor, not a resource id; each factory picks
     * its own color resource.
     */
    public final int headingColor;

    /**
     * The factories derive this from whether this page's coupon list is empty, independently of
     * totalCount.
     */
    public final boolean showEmptyCard;

    public final List<CouponCarouselVM> couponCarouselItems;

    public final String emptyCouponListMessage;

    /**
     * Only the pending-validation factory can set this, and only when its list is non-empty; the
     * other two always pass false.
     */
    public final boolean showThreeDots;

    /**
     * Copied from the DTO separately from the item list, so it need not equal
     * couponCarouselItems.size(); the factories also put it in the heading.
     */
    public final int totalCount;

    public final boolean noMoreData;

    public final int nextPage;

    /**
     * The factories always end with false here, both through the argument and through mask bit
     * 0x400.
     */
    public final boolean isRefresh;

    /**
     * Default-argument constructor. Bit 0x10 of mask (the fifth parameter) swaps
     * couponCarouselItems for a new empty ArrayList, and bit 0x400 (the eleventh) forces isRefresh
     * to false; other bits are ignored and marker is unused. The factories pass 1024, which is
     * 0x400, so their item lists are kept as given and isRefresh becomes false.
     */
    public CouponCarousels(String id, String couponsHeading, int headingColor, boolean showEmptyCard, List couponCarouselItems, String emptyCouponListMessage, boolean showThreeDots, int totalCount, boolean noMoreData, int nextPage, boolean isRefresh, int mask, DefaultConstructorMarker marker) {
        this(id, couponsHeading, headingColor, showEmptyCard, (mask & 0x10) != 0 ? new ArrayList() : couponCarouselItems, emptyCouponListMessage, showThreeDots, totalCount, noMoreData, nextPage, (mask & 0x400) != 0 ? false : isRefresh);
    }

    public final List<CouponCarouselVM> getCouponCarouselItems() {
        return this.couponCarouselItems;
    }

    public final String getCouponsHeading() {
        return this.couponsHeading;
    }

    public final int getHeadingColor() {
        return this.headingColor;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    public final boolean getNoMoreData() {
        return this.noMoreData;
    }

    public final boolean getShowEmptyCard() {
        return this.showEmptyCard;
    }

    public final boolean getShowThreeDots() {
        return this.showThreeDots;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final boolean isRefresh() {
        return this.isRefresh;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public CouponCarousels(String id, String couponsHeading, int headingColor, boolean showEmptyCard, List<CouponCarouselVM> couponCarouselItems, String emptyCouponListMessage, boolean showThreeDots, int totalCount, boolean noMoreData, int nextPage, boolean isRefresh) {
        super();
        this.id = id;
        this.couponsHeading = couponsHeading;
        this.headingColor = headingColor;
        this.showEmptyCard = showEmptyCard;
        this.couponCarouselItems = couponCarouselItems;
        this.emptyCouponListMessage = emptyCouponListMessage;
        this.showThreeDots = showThreeDots;
        this.totalCount = totalCount;
        this.noMoreData = noMoreData;
        this.nextPage = nextPage;
        this.isRefresh = isRefresh;
    }

    /**
     * Bit i of mask (value 1 << i) takes the i-th parameter, counting from zero, from carousels
     * instead of the argument; marker is ignored. For example, mask 514 (2 + 512) keeps
     * couponsHeading and nextPage from the original and uses the arguments for every other field,
     * then delegates to copyWith.
     */
    public static CouponCarousels copyWith$default(CouponCarousels carousels, String id, String couponsHeading, int headingColor, boolean showEmptyCard, List couponCarouselItems, String emptyCouponListMessage, boolean showThreeDots, int totalCount, boolean noMoreData, int nextPage, boolean isRefresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = carousels.getId();
        }

        if ((mask & 2) != 0) {
            couponsHeading = carousels.couponsHeading;
        }

        if ((mask & 4) != 0) {
            headingColor = carousels.headingColor;
        }

        if ((mask & 8) != 0) {
            showEmptyCard = carousels.showEmptyCard;
        }

        if ((mask & 16) != 0) {
            couponCarouselItems = carousels.couponCarouselItems;
        }

        if ((mask & 32) != 0) {
            emptyCouponListMessage = carousels.emptyCouponListMessage;
        }

        if ((mask & 64) != 0) {
            showThreeDots = carousels.showThreeDots;
        }

        if ((mask & 128) != 0) {
            totalCount = carousels.totalCount;
        }

        if ((mask & 256) != 0) {
            noMoreData = carousels.noMoreData;
        }

        if ((mask & 512) != 0) {
            nextPage = carousels.nextPage;
        }

        if ((mask & 1024) != 0) {
            isRefresh = carousels.isRefresh;
        }

        return carousels.copyWith(id, couponsHeading, headingColor, showEmptyCard, couponCarouselItems, emptyCouponListMessage, showThreeDots, totalCount, noMoreData, nextPage, isRefresh);
    }

    /**
     * Passes the list reference straight through, so the copy and its source share the same
     * couponCarouselItems instance.
     */
    public final CouponCarousels copyWith(String id, String couponsHeading, int headingColor, boolean showEmptyCard, List<CouponCarouselVM> couponCarouselItems, String emptyCouponListMessage, boolean showThreeDots, int totalCount, boolean noMoreData, int nextPage, boolean isRefresh) {
        return new CouponCarousels(id, couponsHeading, headingColor, showEmptyCard, couponCarouselItems, emptyCouponListMessage, showThreeDots, totalCount, noMoreData, nextPage, isRefresh);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CouponCarousels) {
                CouponCarousels other = (CouponCarousels)o;
                // Reference fields go through Intrinsics.areEqual, which treats two nulls as
                // equal; the lists compare by List.equals, so element order matters.
                if (Intrinsics.areEqual(this.getId(), other.getId()) && Intrinsics.areEqual(this.couponsHeading, other.couponsHeading) && this.headingColor == other.headingColor && this.showEmptyCard == other.showEmptyCard && Intrinsics.areEqual(this.couponCarouselItems, other.couponCarouselItems) && Intrinsics.areEqual(this.emptyCouponListMessage, other.emptyCouponListMessage) && this.showThreeDots == other.showThreeDots && this.totalCount == other.totalCount && this.noMoreData == other.noMoreData && this.nextPage == other.nextPage && this.isRefresh == other.isRefresh) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = result * 31 + fieldHash, with each
        // boolean counting 1 for true and 0 for false. The direct hashCode calls on id,
        // couponsHeading, couponCarouselItems and emptyCouponListMessage require those four to be
        // non-null.
        int result = ((this.getId().hashCode() * 31 + this.couponsHeading.hashCode()) * 31 + this.headingColor) * 31;
        int emptyCardHash = this.showEmptyCard ? 1 : 0;
        result = (((result + emptyCardHash) * 31 + this.couponCarouselItems.hashCode()) * 31 + this.emptyCouponListMessage.hashCode()) * 31;
        int threeDotsHash = this.showThreeDots ? 1 : 0;
        result = ((result + threeDotsHash) * 31 + this.totalCount) * 31;
        int noMoreDataHash = this.noMoreData ? 1 : 0;
        result = ((result + noMoreDataHash) * 31 + this.nextPage) * 31;
        int refreshHash = this.isRefresh ? 1 : 0;
        return result + refreshHash;
    }

    @Override
    public String toString() {
        return "CouponsCarouselsVM(id=" + this.getId() + ", couponsHeading=" + this.couponsHeading + ", headingColor=" + this.headingColor + ", showEmptyCard=" + this.showEmptyCard + ", couponCarouselItem=" + this.couponCarouselItems + ", emptyCouponListMessage=" + this.emptyCouponListMessage + ", showThreeDots=" + this.showThreeDots + ", totalCount=" + this.totalCount + ", noMoreData=" + this.noMoreData + ", nextPage=" + this.nextPage + ", isRefresh=" + this.isRefresh + ")";
    }

    public static final class CouponCarouselsFactory {

        /**
         * Returns null when the DTO has no pending-validation carousel. Otherwise the heading
         * embeds the formatted total and the color is azure. An empty coupon list yields
         * showEmptyCard true, the no_pending_coupons message and no three dots; a non-empty list
         * yields an empty message and three dots.
         */
        public final CouponCarousels fromPendingValidationCarousel(ValidateCouponsAllDTO validateCouponsAllDTO) {
            CarouselDTO it = validateCouponsAllDTO.getPendingValidationCarouselDTO();
            if (it == null) {
                return null;
            }
            String id = CouponStatus.COUPON_CREATED.name();
            Object[] headingArgs = new Object[1];
            // The count is formatted with ArabicHelper's shared NumberFormat and then passed as
            // the only format argument; for a total of 7, the heading receives that format's
            // rendering of 7.
            String formattedCount = ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(it.getTotalCount()));
            headingArgs[0] = formattedCount;
            String heading = ResourceUtils.getString(R.string.pending_validation_heading, headingArgs);
            int headingColor = ResourceUtils.getColor(R.color.azure);
            boolean showEmptyCard = it.getCouponsDTOs().isEmpty();
            List<CouponCarouselVM> items = CouponCarouselVM.Companion.fromDtoList(it.getCouponsDTOs());
            String emptyMessage = it.getCouponsDTOs().isEmpty() ? ResourceUtils.getString(R.string.no_pending_coupons)
                    : "";
            boolean showThreeDots = !it.getCouponsDTOs().isEmpty();
            int totalCount = it.getTotalCount();
            boolean noMoreData = it.getNoMoreData();
            int nextPage = it.getNextPage();
            // Mask 1024 only forces isRefresh to false. Bit 0x10 is clear, so items is stored as
            // built above, and null fills the marker.
            return new CouponCarousels(id, heading, headingColor, showEmptyCard, items, emptyMessage, showThreeDots, totalCount, noMoreData, nextPage,
                    false, 1024, null);

        }

        /**
         * Same steps as the pending case, using the validated carousel, the validated_heading
         * string, the booger color and the no_validated_coupons message; showThreeDots is always
         * false here.
         */
        public final CouponCarousels fromValidatedCarousel(ValidateCouponsAllDTO validateCouponsAllDTO) {
            CarouselDTO it = validateCouponsAllDTO.getValidatedCarouselDTO();
            if (it == null) {
                return null;
            }
            String id = CouponStatus.COUPON_VALIDATED.name();
            Object[] headingArgs = new Object[1];
            String formattedCount = ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(it.getTotalCount()));
            headingArgs[0] = formattedCount;
            String heading = ResourceUtils.getString(R.string.validated_heading, headingArgs);
            int headingColor = ResourceUtils.getColor(R.color.booger);
            boolean showEmptyCard = it.getCouponsDTOs().isEmpty();
            List<CouponCarouselVM> items = CouponCarouselVM.Companion.fromDtoList(it.getCouponsDTOs());
            String emptyMessage = it.getCouponsDTOs().isEmpty() ? ResourceUtils.getString(R.string.no_validated_coupons) : "";
            int totalCount = it.getTotalCount();
            boolean noMoreData = it.getNoMoreData();
            int nextPage = it.getNextPage();
            return new CouponCarousels(id, heading, headingColor, showEmptyCard, items, emptyMessage, false, totalCount, noMoreData, nextPage, false, 1024, null);
        }

        /**
         * Mirrors fromValidatedCarousel for the declined carousel, using declined_heading, red_2
         * and no_declined_coupons; returns null when getDeclinedCarouselDTO is null.
         */
        public final CouponCarousels fromDeclinedCarousel(ValidateCouponsAllDTO validateCouponsAllDTO) {
            CarouselDTO it = validateCouponsAllDTO.getDeclinedCarouselDTO();
            if (it == null) {
                return null;
            }
            String id = CouponStatus.COUPON_DECLINED.name();
            Object[] headingArgs = new Object[1];
            String formattedCount = ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(it.getTotalCount()));
            headingArgs[0] = formattedCount;
            String heading = ResourceUtils.getString(R.string.declined_heading, headingArgs);
            int headingColor = ResourceUtils.getColor(R.color.red_2);
            boolean showEmptyCard = it.getCouponsDTOs().isEmpty();
            List<CouponCarouselVM> items = CouponCarouselVM.Companion.fromDtoList(it.getCouponsDTOs());
            String emptyMessage = it.getCouponsDTOs().isEmpty() ? ResourceUtils.getString(R.string.no_declined_coupons) : "";
            int totalCount = it.getTotalCount();
            boolean noMoreData = it.getNoMoreData();
            int nextPage = it.getNextPage();
            return new CouponCarousels(id, heading, headingColor, showEmptyCard, items, emptyMessage, false, totalCount, noMoreData, nextPage, false, 1024, null);

        }

        public CouponCarouselsFactory() {
        }

        public CouponCarouselsFactory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
