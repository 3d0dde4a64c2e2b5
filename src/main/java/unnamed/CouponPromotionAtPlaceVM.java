/*
 * Builds and carries the display state of one coupon promotion at a place, derived from a
 * BPPromoRemoteDTO. Companion.createPromotions turns each remote promotion into one instance. It
 * computes the text, visibility flags, drawable and colour resources through the shared
 * PromoMapper and the companion's redeem helpers, then attaches the picture as an image source.
 * Instances are immutable values: equals and hashCode cover all twenty fields, and writeToParcel
 * and ParcelCreator must keep the same field order so that a parcelled item reads back equal.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class CouponPromotionAtPlaceVM extends ContentItem2 implements Parcelable, Identifiable {
    public static final Companion Companion = new Companion(null);
    /**
     * Identity returned by getId. createPromotions stores an empty string when the remote id is
     * null, so items built there never carry a null id.
     */
    public final String id;
    public final String title;
    public final String discount;
    public final String discountShort;
    public final String days;
    public final String hours;
    public final String validTo;
    /**
     * Days until expiry, as given by PromoMapper; the value -1 hides the expiration label.
     */
    public final int expirationDays;
    /**
     * Text in the promotion triangle: the maximum value with a percent sign for percentage
     * promotions, otherwise the currency's formatted code or an empty string.
     */
    public final String triangleText;
    public final boolean isExpirationDaysVisible;
    public final boolean isPercentageVisible;
    /**
     * Drawable resource id, orange when the promotion is redeemable and grey otherwise; see
     * getRedeemDrawable.
     */
    public final int promoTriangleRes;
    public final boolean isGiftIconVisible;
    public final String redeemText;
    /**
     * Colour resource id, not a resolved colour value.
     */
    public final int redeemColor;
    /**
     * The source DTO is kept whole; equals, hashCode and parcelling all need it to be non-null.
     */
    public final BPPromoRemoteDTO promotionDTO;
    public final CouponDto couponDTO;
    public final boolean isFixed;
    public final boolean isForHomeTab;
    public final Place3 placeDTO;
    /**
     * One mapper shared by all instances and by createPromotions, created in the static
     * initializer together with CREATOR.
     */
    public static final PromoMapper couponsHelper;
    public static final Creator<CouponPromotionAtPlaceVM> CREATOR;

    static {
        CREATOR = new CouponPromotionAtPlaceVM.ParcelCreator();
        couponsHelper = new PromoMapper();
    }

    public CouponPromotionAtPlaceVM(String id, String title,
                                    String discount, String discountShort,
                                    String days, String hours, String validTo, int expirationDays,
                                    String triangleText, boolean isExpirationDaysVisible,
                                    boolean isPercentageVisible, int promoTriangleRes, boolean isGiftIconVisible,
                                    String redeemText, int redeemColor,
                                    BPPromoRemoteDTO promotionDTO, CouponDto couponDTO,
                                    boolean isFixed, boolean isForHomeTab,
                                    Place3 placeDTO) {
        super();
        this.id = id;
        this.title = title;
        this.discount = discount;
        this.discountShort = discountShort;
        this.days = days;
        this.hours = hours;
        this.validTo = validTo;
        this.expirationDays = expirationDays;
        this.triangleText = triangleText;
        this.isExpirationDaysVisible = isExpirationDaysVisible;
        this.isPercentageVisible = isPercentageVisible;
        this.promoTriangleRes = promoTriangleRes;
        this.isGiftIconVisible = isGiftIconVisible;
        this.redeemText = redeemText;
        this.redeemColor = redeemColor;
        this.promotionDTO = promotionDTO;
        this.couponDTO = couponDTO;
        this.isFixed = isFixed;
        this.isForHomeTab = isForHomeTab;
        this.placeDTO = placeDTO;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Holds the factory and the redeem helpers. The marker overload ignores its argument and
     * delegates to the no-argument constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<CouponPromotionAtPlaceVM> createPromotions(
                List<BPPromoRemoteDTO> promotionDTOS, CouponDto couponDTO, boolean isForHomeTab) {
            Intrinsics.checkNotNullParameter(promotionDTOS, "promotionDTOS");
            // The result list is presized to the input size, or to 10 if the input is not a
            // Collection.
            int size = CollectionsKt.collectionSizeOrDefault(promotionDTOS, 10);
            ArrayList list = new ArrayList<>(size);

            for (BPPromoRemoteDTO it : promotionDTOS) {
                String id = it.getId();
                if (id == null) {
                    id = "";
                }

                String name = it.getName();
                // PromoMapper supplies the discount, short discount, days and hours. Each value is
                // checked for null, so a null from the mapper throws here instead of reaching the
                // constructor.
                String discount = CouponPromotionAtPlaceVM.getCouponsHelper().getDiscount(it);
                Intrinsics.checkNotNullExpressionValue(discount, "couponsHelper.getDiscount(it)");
                String discountShort = CouponPromotionAtPlaceVM.getCouponsHelper().getDiscountShort(it);
                Intrinsics.checkNotNullExpressionValue(discountShort, "couponsHelper.getDiscountShort(it)");
                String days = CouponPromotionAtPlaceVM.getCouponsHelper().getDays(it);
                Intrinsics.checkNotNullExpressionValue(days, "couponsHelper.getDays(it)");
                String hours = CouponPromotionAtPlaceVM.getCouponsHelper().getHours(it);
                Intrinsics.checkNotNullExpressionValue(hours, "couponsHelper.getHours(it)");
                // The remote validTo is parsed with the yyyyMMdd pattern and reformatted with the
                // localized date_month_year_format string.
                String validTo = TimeHelper.formatDateStringDefault(TimeHelper.INSTANCE, it.getValidTo(), "yyyyMMdd",
                        ResourceUtils.getString(R.string.date_month_year_format), false, false, 24, null);
                int expirationDays = CouponPromotionAtPlaceVM.getCouponsHelper().getExpirationDays(it);
                String triangleText;
                // The promo types compared in this loop are "per", "gif" and "abs". For example, a
                // "per" promotion with maxVal 20 shows "20%", while any other type falls back to
                // the currency code.
                if (it.getPromoType() != null && Intrinsics.areEqual("per", it.getPromoType())) {
                    triangleText = it.getMaxVal() + "%";
                } else {
                    CurrencyDTO currency = it.getCurrency();
                    if (currency != null) {
                        triangleText = currency.getFormattedCode();
                        if (triangleText == null) {
                            triangleText = "";
                        }
                    } else {
                        triangleText = "";
                    }
                }

                int currentExpirationDays = CouponPromotionAtPlaceVM.getCouponsHelper().getExpirationDays(it);
                // The expiration label shows only when the mapper does not return -1 and gtc is
                // not TRUE; a null gtc counts as not true. For example, 5 days with gtc null is
                // visible, and 5 days with gtc true is hidden.
                boolean isExpirationDaysVisible = -1 != currentExpirationDays && !Intrinsics.areEqual(it.getGtc(), true);

                CharSequence promoType = it.getPromoType();
                // 0 means a non-empty promo type and 1 means a null or empty one. The percentage
                // flag needs a non-empty type other than "gif".
                int promoTypeEmpty = promoType != null && promoType.length() != 0 ? 0 : 1;
                boolean isPercentageVisible = promoTypeEmpty == 0 && !Intrinsics.areEqual("gif", it.getPromoType());
                CouponPromotionAtPlaceVM.Companion companion = CouponPromotionAtPlaceVM.Companion;
                // The drawable and the text colour both start from getRedeemable, but the drawable
                // ignores the limits and the tab.
                int promoTriangleRes = companion.getRedeemDrawable(it.getRedeemable());
                CharSequence giftPromoType = it.getPromoType();
                int giftPromoTypeEmpty = giftPromoType != null && giftPromoType.length() != 0 ? 0 : 1;
                // The gift icon and the percentage flag exclude each other. With a non-empty type
                // exactly one of them is true, and with a null or empty type both are false.
                boolean isGiftIconVisible = giftPromoTypeEmpty == 0 && Intrinsics.areEqual("gif", it.getPromoType());
                String redeemText = companion.getRedeemLabel(it, isForHomeTab);
                // If either limit is exceeded, the redeem text is greyed no matter what the
                // redeemability or the tab is.
                int redeemColor = companion.getRedeemTextColor(it.getRedeemable(), isForHomeTab,
                        it.getMaxBusinessLimitExceeded() || it.getMaxUserLimitExceeded());

                // isFixed is true only for the "abs" promo type; a null type gives false.
                boolean isFixed = Intrinsics.areEqual(it.getPromoType(), "abs");
                Place3 placeDTO = it.getPlaceDTO();
                // The same couponDTO object goes into every item of the list, while each item
                // keeps its own source DTO and place.
                ContentItem2 newItem = new CouponPromotionAtPlaceVM(
                        id, name, discount, discountShort, days, hours, validTo, expirationDays, triangleText,
                        isExpirationDaysVisible, isPercentageVisible, promoTriangleRes, isGiftIconVisible, redeemText,
                        redeemColor, it, couponDTO, isFixed, isForHomeTab,
                        placeDTO
                );
                ContentItem picture = it.getPicture();
                // Without a picture, no image source is set on the item.
                if (picture != null) {

                    newItem.setSource(new ImageRequest(
                        picture.getWidth(), picture.getHeight(), picture.getUrl(), picture.getAspectRatio(),
                        picture.getContentType()));
                }

                list.add(newItem);
            }

            return list;
        }

        /**
         * Applies the default for isForHomeTab: when mask has the 4 bit set, the passed value is
         * replaced by false. The marker argument is ignored.
         */
        public static List createPromotions$default(CouponPromotionAtPlaceVM.Companion companion, List promotionDTOS, CouponDto couponDTO, boolean isForHomeTab, int mask, Object marker) {
            if ((mask & 4) != 0) {
                isForHomeTab = false;
            }

            return companion.createPromotions(promotionDTOS, couponDTO, isForHomeTab);
        }

        public final int getRedeemDrawable(Boolean redeemable) {
            // Only Boolean.TRUE picks the orange shape; FALSE and null both pick grey.
            return Intrinsics.areEqual(redeemable, Boolean.TRUE) ? R.drawable.shape_promotion_orange_rectangle_mirrored : R.drawable.shape_promotion_grey_rectangle_mirrored;
        }

        public final int getRedeemTextColor(
                Boolean redeemable, boolean isForHomeTab, boolean limitExceeded) {
            // Orange needs no exceeded limit, plus either redeemable TRUE or the home tab. For
            // example, redeemable null on the home tab with no limit exceeded gives orange, and
            // the same case with a limit exceeded gives dark_grey_60.
            return !limitExceeded && (Intrinsics.areEqual(redeemable, Boolean.TRUE) || isForHomeTab) ? R.color.orange : R.color.dark_grey_60;
        }

        public final String getRedeemLabel(BPPromoRemoteDTO promo, boolean isForHomeTab) {
            String label;
            // The base label comes from redeemability; a null redeemable counts as unavailable.
            if (Intrinsics.areEqual(promo.getRedeemable(), Boolean.TRUE)) {
                label = ResourceUtils.getString(R.string.lbl_redeem_coupon);
            } else {
                label = ResourceUtils.getString(R.string.lbl_coupon_unavailable);
            }

            // The personal-limit label applies only when the business limit is not also exceeded
            // and a user limit unit is present. A null limit value is shown as 0.
            if (promo.getMaxUserLimitExceeded() && !promo.getMaxBusinessLimitExceeded()) {
                String maxUserLimitUnit = promo.getMaxUserLimitUnit();
                if (maxUserLimitUnit != null) {
                    String userUnitTranslation = BpAnalyticsFilter.Companion.valueToTranslation(maxUserLimitUnit);
                    label = ResourceUtils.getString(R.string.lbl_personal_limit_reached, 
                        promo.getMaxUserLimit() != null ? promo.getMaxUserLimit() : 0, userUnitTranslation);
                }
            }

            // Checked last, so a business limit overrides the personal one. With a null unit, the
            // earlier label stays.
            if (promo.getMaxBusinessLimitExceeded()) {
                String maxBusinessLimitUnit = promo.getMaxBusinessLimitUnit();
                if (maxBusinessLimitUnit != null) {
                    String businessUnitTranslation = BpAnalyticsFilter.Companion.valueToTranslation(maxBusinessLimitUnit);
                    label = ResourceUtils.getString(R.string.lbl_business_limit_reached, 
                        promo.getMaxBusinessLimit() != null ? promo.getMaxBusinessLimit() : 0, businessUnitTranslation);
                }
            }

            String result;
            // On the home tab the computed label is discarded and see_details is returned instead,
            // even though the limit strings above are still resolved.
            if (isForHomeTab) {
                result = ResourceUtils.getString(R.string.see_details);
            } else {
                result = label;
            }

            return result;
        }
    }

    public final String getDiscountShort() {
        return discountShort;
    }

    public final String getHours() {
        return hours;
    }

    public final Place3 getPlaceDTO() {
        return placeDTO;
    }

    public final BPPromoRemoteDTO getPromotionDTO() {
        return promotionDTO;
    }

    public final int getRedeemColor() {
        return redeemColor;
    }

    public final String getRedeemText() {
        return redeemText;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTriangleText() {
        return triangleText;
    }

    public final boolean isFixed() {
        return isFixed;
    }

    public final boolean isGiftIconVisible() {
        return isGiftIconVisible;
    }

    public final boolean isPercentageVisible() {
        return isPercentageVisible;
    }

    public static final PromoMapper getCouponsHelper() {
        return couponsHelper;
    }

    @Override
    public int describeContents() {
        // Nothing written needs special handling such as a file descriptor, so no content flags
        // are reported.
        return 0;
    }

    @Override
    public String toString() {
        return "CouponPromotionAtPlaceVM(id=" + this.getId() + ", title=" + this.title + ", discount=" + this.discount + ", discountShort=" + this.discountShort + ", days=" + this.days + ", hours=" + this.hours + ", validTo=" + this.validTo + ", expirationDays=" + this.expirationDays + ", triangleText=" + this.triangleText + ", isExpirationDaysVisible=" + this.isExpirationDaysVisible + ", isPercentageVisible=" + this.isPercentageVisible + ", promoTriangleRes=" + this.promoTriangleRes + ", isGiftIconVisible=" + this.isGiftIconVisible + ", redeemText=" + this.redeemText + ", redeemColor=" + this.redeemColor + ", promotionDTO=" + this.promotionDTO + ", couponDTO=" + this.couponDTO + ", isFixed=" + this.isFixed + ", isForHomeTab=" + this.isForHomeTab + ", placeDTO=" + this.placeDTO + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the usual multiply-by-31 scheme.
        // Only title, couponDTO and placeDTO are null-checked, so every other object field must be
        // non-null here.
        int result = this.getId().hashCode();
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + this.discount.hashCode();
        result = result * 31 + this.discountShort.hashCode();
        result = result * 31 + this.days.hashCode();
        result = result * 31 + this.hours.hashCode();
        result = result * 31 + this.validTo.hashCode();
        result = result * 31 + this.expirationDays;
        result = result * 31 + this.triangleText.hashCode();
        result = result * 31 + (this.isExpirationDaysVisible ? 1 : 0);
        result = result * 31 + (this.isPercentageVisible ? 1 : 0);
        result = result * 31 + this.promoTriangleRes;
        result = result * 31 + (this.isGiftIconVisible ? 1 : 0);
        result = result * 31 + this.redeemText.hashCode();
        result = result * 31 + this.redeemColor;
        result = result * 31 + this.promotionDTO.hashCode();
        result = result * 31 + (this.couponDTO == null ? 0 : this.couponDTO.hashCode());
        result = result * 31 + (this.isFixed ? 1 : 0);
        result = result * 31 + (this.isForHomeTab ? 1 : 0);
        result = result * 31 + (this.placeDTO == null ? 0 : this.placeDTO.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the fields one by one in declaration order and stops at the first difference.
        // Object fields use the null-tolerant Intrinsics.areEqual.
        if (this == other) {
            return true;
        } else if (!(other instanceof CouponPromotionAtPlaceVM)) {
            return false;
        } else {
            CouponPromotionAtPlaceVM that = (CouponPromotionAtPlaceVM)other;
            if (!Intrinsics.areEqual(this.getId(), that.getId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discount, that.discount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discountShort, that.discountShort)) {
                return false;
            } else if (!Intrinsics.areEqual(this.days, that.days)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hours, that.hours)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validTo, that.validTo)) {
                return false;
            } else if (this.expirationDays != that.expirationDays) {
                return false;
            } else if (!Intrinsics.areEqual(this.triangleText, that.triangleText)) {
                return false;
            } else if (this.isExpirationDaysVisible != that.isExpirationDaysVisible) {
                return false;
            } else if (this.isPercentageVisible != that.isPercentageVisible) {
                return false;
            } else if (this.promoTriangleRes != that.promoTriangleRes) {
                return false;
            } else if (this.isGiftIconVisible != that.isGiftIconVisible) {
                return false;
            } else if (!Intrinsics.areEqual(this.redeemText, that.redeemText)) {
                return false;
            } else if (this.redeemColor != that.redeemColor) {
                return false;
            } else if (!Intrinsics.areEqual(this.promotionDTO, that.promotionDTO)) {
                return false;
            } else if (!Intrinsics.areEqual(this.couponDTO, that.couponDTO)) {
                return false;
            } else if (this.isFixed != that.isFixed) {
                return false;
            } else if (this.isForHomeTab != that.isForHomeTab) {
                return false;
            } else {
                return Intrinsics.areEqual(this.placeDTO, that.placeDTO);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here is the read order in createFromParcel, so adding, removing or
        // reordering a field must change both. Booleans are written as the ints 1 or 0.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.discount);
        out.writeString(this.discountShort);
        out.writeString(this.days);
        out.writeString(this.hours);
        out.writeString(this.validTo);
        out.writeInt(this.expirationDays);
        out.writeString(this.triangleText);
        out.writeInt(this.isExpirationDaysVisible ? 1 : 0);
        out.writeInt(this.isPercentageVisible ? 1 : 0);
        out.writeInt(this.promoTriangleRes);
        out.writeInt(this.isGiftIconVisible ? 1 : 0);
        out.writeString(this.redeemText);
        out.writeInt(this.redeemColor);
        // The promotion is written inline without a class name and read back through
        // BPPromoRemoteDTO.CREATOR. couponDTO and placeDTO go through writeParcelable, which
        // records their class and allows null.
        this.promotionDTO.writeToParcel(out, flags);
        out.writeParcelable(this.couponDTO, flags);
        out.writeInt(this.isFixed ? 1 : 0);
        out.writeInt(this.isForHomeTab ? 1 : 0);
        out.writeParcelable(this.placeDTO, flags);
    }

    public static final class ParcelCreator implements Creator<CouponPromotionAtPlaceVM> {
        @Override
        public CouponPromotionAtPlaceVM createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates the arguments left to right, which is what makes these reads match
            // the write order. Any nonzero int reads back as true.
            return new CouponPromotionAtPlaceVM(
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt(), 
                    in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt(), 
                    in.readInt() != 0, in.readString(), in.readInt(),
                    BPPromoRemoteDTO.CREATOR.createFromParcel(in), (CouponDto)in.readParcelable(CouponPromotionAtPlaceVM.class.getClassLoader()), 
                    in.readInt() != 0, in.readInt() != 0, (Place3)in.readParcelable(CouponPromotionAtPlaceVM.class.getClassLoader()));
        }

        @Override
        public CouponPromotionAtPlaceVM[] newArray(int size) {
            return new CouponPromotionAtPlaceVM[size];
        }
    }
}
