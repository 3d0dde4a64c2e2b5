/*
 * Immutable value holding a coupon id, its CouponType and a type name, with all three required to
 * be non-null and all three taking part in equality, hashing and the string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CouponTypeItem {
   public final String couponId;
   public final CouponType promoType;
   public final String typeName;

   public CouponTypeItem(String id, CouponType promoType, String typeName) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(promoType, "promoType");
      Intrinsics.checkNotNullParameter(typeName, "typeName");
      this.couponId = id;
      this.promoType = promoType;
      this.typeName = typeName;
   }

   public final CouponType getPromoType() {
      return this.promoType;
   }

   public final String getTypeName() {
      return this.typeName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CouponTypeItem)) {
         return false;
      } else {
         CouponTypeItem that = (CouponTypeItem)other;
         if (!Intrinsics.areEqual(this.couponId, that.couponId)) {
            return false;
         } else if (this.promoType != that.promoType) {
            return false;
         } else {
            return Intrinsics.areEqual(this.typeName, that.typeName);
         }
      }
   }

   @Override
   public int hashCode() {
      // No null checks are needed because the constructor rejects nulls. The hash chains the
      // fields in order with 31: if their hashes were 1, 2 and 3, the result is (1 * 31 + 2) * 31
      // + 3 = 1026.
      return ((this.couponId.hashCode() * 31 + this.promoType.hashCode()) * 31) + this.typeName.hashCode();
   }

   @Override
   public String toString() {
      String id = this.couponId;
      CouponType type = this.promoType;
      String name = this.typeName;
      // The output is labelled "CouponTypeVM" and shows couponId under the key "id", which matters
      // when searching logs for these values.
      return "CouponTypeVM(id=" + id + ", promoType=" + type + ", typeName=" + name + ")";
   }
}
