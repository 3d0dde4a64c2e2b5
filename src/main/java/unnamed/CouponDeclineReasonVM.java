/*
 * An immutable list item that pairs a coupon with the reason it was declined, plus an id and a
 * position. It has value equality and a readable toString over all four fields, in the style of a
 * Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDeclineReasonVM extends ContentItem2 implements Identifiable {
    public final String id;
    public final String declineReason;
    public final Coupon couponDTO;
    public final int position;

    public CouponDeclineReasonVM(final String id, final String declineReason, final Coupon couponDTO, final int position) {
        super();
        this.id = id;
        this.declineReason = declineReason;
        this.couponDTO = couponDTO;
        this.position = position;
    }

    public final Coupon getCouponDTO() {
        return this.couponDTO;
    }

    public final String getDeclineReason() {
        return this.declineReason;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean equals(final Object other) {
        // Identity returns true at once. Any other type, including null, returns false.
        if (this != other) {

            if (other instanceof CouponDeclineReasonVM) {
                CouponDeclineReasonVM that = (CouponDeclineReasonVM) other;

                // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
                if (!Intrinsics.areEqual(this.getId(), that.getId())) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.declineReason, that.declineReason)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.couponDTO, that.couponDTO)) {
                    return false;
                }

                // Position is part of equality, so the same coupon and reason in a different slot
                // is a different value.
                if (this.position != that.position) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and position is added last without
        // hashing. Two items that differ only by position 1 versus 2 therefore have hashes exactly
        // 1 apart.
        return ((this.getId().hashCode() * 31 + this.declineReason.hashCode()) * 31 + this.couponDTO.hashCode()) * 31 + this.position;
    }

    @Override
    public String toString() {
        return "CouponDeclineReasonVM(id=" + this.getId() + ", declineReason=" + this.declineReason + ", couponDTO=" + this.couponDTO + ", position=" + this.position + ")";
    }
}
