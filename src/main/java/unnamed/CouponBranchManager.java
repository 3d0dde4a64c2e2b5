/*
 * Passes branch coupon loads and clears to a CouponRepository that each manager creates and owns.
 * The companion object holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class CouponBranchManager {

    public static final Companion Companion;

    public final CouponRepository repository = new CouponRepository();

    /**
     * Rejects null arguments, then returns the repository's observable unchanged. The exception
     * messages name "branchCouponsDTO" and "childCouponKey", not the parameter names.
     */
    public final Observable<CouponEvent2> loadBranchCoupons(BranchCouponsDTO branchCouponsDto, String couponKey) {
        Intrinsics.checkNotNullParameter(branchCouponsDto, "branchCouponsDTO");
        Intrinsics.checkNotNullParameter(couponKey, "childCouponKey");
        return repository.loadBranchCoupons(branchCouponsDto, couponKey);
    }

    public final void clear() {
        repository.clear();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new CouponBranchManager.Companion(null);
    }
}
