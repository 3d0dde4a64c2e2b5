/*
 * Derives two coupon display states from a coupon's status and its attached promotion. The checks
 * run through the shared INSTANCE, and both methods accept null and return false for it. A coupon
 * counts as active when its status is COUPON_VALIDATED or COUPON_CREATED.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CouponStatusHelper {
   public static final CouponStatusHelper INSTANCE = new CouponStatusHelper();

   public final boolean isSamePromotionActive(CouponDto selectedBPCoupon, BPPromoRemoteDTO promotion) {
      String selectedPromotionId;
      BPPromoRemoteDTO selectedPromotion;
      if (selectedBPCoupon != null && (selectedPromotion = selectedBPCoupon.getPromotionDTO()) != null) {
         selectedPromotionId = selectedPromotion.getId();
      } else {
         selectedPromotionId = null;
      }

      // Ids are compared null-safely, so two missing ids match; a null coupon still yields false
      // because its status is null.
      return Intrinsics.areEqual(selectedPromotionId, promotion == null ? null : promotion.getId())
            && ((selectedBPCoupon == null ? null : selectedBPCoupon.getStatus()) == CouponStatus.COUPON_VALIDATED
            || (selectedBPCoupon == null ? null : selectedBPCoupon.getStatus()) == CouponStatus.COUPON_CREATED);
   }

   public final boolean isPromotionUnavailable(CouponDto $this$promotionUnavailable) {
      if ($this$promotionUnavailable == null) {
         return false;
      } else {
         BPPromoRemoteDTO promotionDTO = $this$promotionUnavailable.getPromotionDTO();
         // Coupons in either active status are never reported unavailable; redeemable must be
         // exactly false, so a null redeemable alone does not count.
         return promotionDTO != null && $this$promotionUnavailable.getStatus() != CouponStatus.COUPON_VALIDATED && $this$promotionUnavailable.getStatus() != CouponStatus.COUPON_CREATED && (Intrinsics.areEqual(promotionDTO.getRedeemable(), false) || promotionDTO.getMaxUserLimitExceeded() || promotionDTO.getMaxBusinessLimitExceeded());
      }
   }
}
