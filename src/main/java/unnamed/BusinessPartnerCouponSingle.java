/*
 * Single that fetches validated coupons for one business partner, filter and page when it is
 * subscribed. It emits the repository's result through onSuccess, or logs the failure and emits it
 * through onError. A second constructor supplies defaults for page and page size from a bit mask
 * before delegating to the main constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BusinessPartnerCouponSingle extends Single<ValidateCouponsAllDTO> {

    public final String businessPartnerId;

    public final CouponFilter couponFilter;

    public final int page;

    public final int pageSize;

    /**
     * Default-argument bridge: bit 4 of the mask replaces page with 1 and bit 8 replaces pageSize
     * with 20. For example, mask 12 with page 5 and size 50 gives page 1 and size 20, and mask 0
     * keeps both values.
     */
    public BusinessPartnerCouponSingle(String businessPartnerId, CouponFilter couponFilter, int page, int pageSize, int defaultsMask, DefaultConstructorMarker marker) {
        this(businessPartnerId, couponFilter, (defaultsMask & 4) != 0 ? 1 : page, (defaultsMask & 8) != 0 ? 20 : pageSize);
    }

    @Override
    public void subscribeActual(SingleObserver<? super ValidateCouponsAllDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The fetch runs synchronously on the subscribing thread, and a new repository holder
            // is created for each subscription.
            observer.onSuccess(new CouponRepositoryHolder().getRepository().fetchValidatedCoupons(this.businessPartnerId, this.couponFilter, this.page, this.pageSize));
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }

    /**
     * Only the two references are null-checked; page and pageSize are stored without range checks.
     */
    public BusinessPartnerCouponSingle(String businessPartnerId, CouponFilter couponFilter, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(businessPartnerId, "");
        Intrinsics.checkNotNullParameter(couponFilter, "validateCouponFilterDTO");
        this.businessPartnerId = businessPartnerId;
        this.couponFilter = couponFilter;
        this.page = page;
        this.pageSize = pageSize;
    }
}
