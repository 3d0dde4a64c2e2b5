package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A coupon change posted on the event bus (CouponsPresenterImpl: shown, updated (eventType 3),
 * validated (5); isRefresh asks the coupon page to load the coupon again) and handed to the coupon
 * pages as their "couponEventFragment" argument (BillParticipantsFragment, CouponsFragment).
 * Written from its callers.
 */
@Parcelize
data class CouponEvent(
    var coupon: CouponDto? = null,
    var promoDto: BPPromoRemoteDTO? = null,
    var place: Place3? = null,
    var eventType: Int = 0,
    var isRefresh: Boolean = false,
    var isNewPromo: Boolean = false,
    var participants: Int? = null
) : Parcelable
