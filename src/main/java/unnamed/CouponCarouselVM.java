/*
 * Turns Coupon records into immutable CouponCarouselVM objects whose fields are ready-to-show
 * strings, colors, drawable ids and visibility or enabled flags, with the source Coupon kept
 * alongside. The nested Companion holds every conversion: fromDtoList maps a list element by
 * element through fromDto, and fromDto reads the coupon's table number, people, status, promo,
 * branch, timestamps and stale flag, calling the helper methods for labels, colors, the icon and
 * the formatted value. Text comes from ResourceUtils string resources and numbers pass through the
 * ArabicDigits number format, so results depend on the current resources. Missing parts of a
 * coupon fall back to empty strings rather than nulls, except the icon, which stays null when no
 * icon applies. equals, hashCode and toString cover all 26 stored fields.
 */
package unnamed;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only final fields set once in the constructor, so an instance never changes after fromDto
 * builds it; Identifiable is satisfied through getId.
 */
public final class CouponCarouselVM extends BaseModel implements Identifiable {

    /**
     * Single shared instance through which callers reach fromDto, fromDtoList and the label
     * helpers; it keeps no state of its own.
     */
    public static final Companion Companion = new Companion();

    /**
     * Copied from Coupon.getId by fromDto; returned by getId and compared first in equals.
     */
    public final String id;

    /**
     * Localized table-number text, or empty when the coupon has no table number or the resource
     * lookup returns null.
     */
    public final String tableZoneLabel;

    /**
     * True exactly when the coupon has a table number, so it can be true while tableZoneLabel is
     * empty.
     */
    public final boolean tableZoneVisible;

    /**
     * Full name of the person who redeemed the coupon, or empty when there is none.
     */
    public final String redeemBy;

    /**
     * True only for COUPON_VALIDATED status; it has no getter and is used here only by equals,
     * hashCode and toString.
     */
    public final boolean validatedIconVisible;

    /**
     * Holds the coupon's external id, not its id field.
     */
    public final String couponId;

    public final String promotion;

    /**
     * Chosen by getStatusTimeLabel; empty when the coupon has no status.
     */
    public final String dateTimeLabel;

    public final String dateTimeValue;

    public final String location;

    /**
     * Formatted by formatCouponValue; empty when the promo or its type is missing.
     */
    public final String value;

    /**
     * Drawable resource id from getPromoIconRes, or null for types without an icon; the only
     * reference-typed field the constructor lets be null.
     */
    public final Integer couponIcon;

    public final boolean staleVisible;

    public final String statusLabel;

    /**
     * Already-resolved color int from getStatusColor, not a resource id.
     */
    public final int statusColor;

    /**
     * Status-dependent text from getByLabel naming the decliner, validator or voider, not the
     * redeemer, whose name is in redeemBy.
     */
    public final String byName;

    /**
     * Currency code, non-empty only for ABSOLUTE promos.
     */
    public final String currency;

    /**
     * The two button pairs are set in fromDto from status and stale flag: both buttons show only
     * for COUPON_CREATED and are enabled only while the coupon is not stale.
     */
    public final boolean declineButtonVisible;

    public final boolean declineButtonEnable;

    public final boolean validateButtonVisible;

    public final boolean validateButtonEnable;

    /**
     * True only for a validated coupon that is not stale.
     */
    public final boolean threeDotVisible;

    /**
     * The source record, kept so callers can reach data not copied into other fields; it takes
     * part in equals and hashCode.
     */
    public final Coupon couponDTO;

    /**
     * currencyVisible and iconVisible are computed as opposites in fromDto, so exactly one of them
     * is true for every instance it builds.
     */
    public final boolean currencyVisible;

    public final boolean iconVisible;

    public final boolean isReferralVisible;

    /**
     * Rejects null for every String and for couponDTO before assigning anything, which lets
     * hashCode call hashCode on those fields without null guards; couponIcon alone may be null.
     */
    public CouponCarouselVM(String id, String tableZoneLabel, boolean tableZoneVisible, String redeemBy, boolean validatedIconVisible, String couponId, String promotion, String dateTimeLabel, String dateTimeValue, String location, String value, Integer couponIcon, boolean staleVisible, String statusLabel, int statusColor, String byName, String currency, boolean declineButtonVisible, boolean declineButtonEnable, boolean validateButtonVisible, boolean validateButtonEnable, boolean threeDotVisible, Coupon couponDTO, boolean currencyVisible, boolean iconVisible, boolean isReferralVisible) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tableZoneLabel, "tableZoneLabel");
        Intrinsics.checkNotNullParameter(redeemBy, "redeemBy");
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(promotion, "promotion");
        Intrinsics.checkNotNullParameter(dateTimeLabel, "dateTimeLabel");
        Intrinsics.checkNotNullParameter(dateTimeValue, "dateTimeValue");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(statusLabel, "statusLabel");
        Intrinsics.checkNotNullParameter(byName, "byName");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        this.id = id;
        this.tableZoneLabel = tableZoneLabel;
        this.tableZoneVisible = tableZoneVisible;
        this.redeemBy = redeemBy;
        this.validatedIconVisible = validatedIconVisible;
        this.couponId = couponId;
        this.promotion = promotion;
        this.dateTimeLabel = dateTimeLabel;
        this.dateTimeValue = dateTimeValue;
        this.location = location;
        this.value = value;
        this.couponIcon = couponIcon;
        this.staleVisible = staleVisible;
        this.statusLabel = statusLabel;
        this.statusColor = statusColor;
        this.byName = byName;
        this.currency = currency;
        this.declineButtonVisible = declineButtonVisible;
        this.declineButtonEnable = declineButtonEnable;
        this.validateButtonVisible = validateButtonVisible;
        this.validateButtonEnable = validateButtonEnable;
        this.threeDotVisible = threeDotVisible;
        this.couponDTO = couponDTO;
        this.currencyVisible = currencyVisible;
        this.iconVisible = iconVisible;
        this.isReferralVisible = isReferralVisible;
    }

    /**
     * The getters expose the fields as stored; validatedIconVisible has no getter.
     */
    public final String getValue() {
        return this.value;
    }

    public final boolean isReferralVisible() {
        return this.isReferralVisible;
    }

    public final String getByName() {
        return this.byName;
    }

    public final Coupon getCouponDTO() {
        return this.couponDTO;
    }

    public final Integer getCouponIcon() {
        return this.couponIcon;
    }

    public final String getCouponId() {
        return this.couponId;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final boolean isCurrencyVisible() {
        return this.currencyVisible;
    }

    public final String getDateTimeLabel() {
        return this.dateTimeLabel;
    }

    public final String getDateTimeValue() {
        return this.dateTimeValue;
    }

    public final boolean isDeclineButtonEnable() {
        return this.declineButtonEnable;
    }

    public final boolean isDeclineButtonVisible() {
        return this.declineButtonVisible;
    }

    public final boolean isIconVisible() {
        return this.iconVisible;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getPromotion() {
        return this.promotion;
    }

    public final String getRedeemBy() {
        return this.redeemBy;
    }

    public final boolean isStaleVisible() {
        return this.staleVisible;
    }

    public final int getStatusColor() {
        return this.statusColor;
    }

    public final String getStatusLabel() {
        return this.statusLabel;
    }

    public final String getTableZoneLabel() {
        return this.tableZoneLabel;
    }

    public final boolean isTableZoneVisible() {
        return this.tableZoneVisible;
    }

    public final boolean isThreeDotVisible() {
        return this.threeDotVisible;
    }

    public final boolean isValidateButtonEnable() {
        return this.validateButtonEnable;
    }

    public final boolean isValidateButtonVisible() {
        return this.validateButtonVisible;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Compares all 26 fields in constructor order and stops at the first difference; the same
     * fields feed hashCode, so equal instances hash alike provided Coupon's own equals and
     * hashCode agree.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponCarouselVM)) {
            return false;
        }
        CouponCarouselVM otherTestxxxViewModel = (CouponCarouselVM) obj;
        if (!Intrinsics.areEqual(getId(), otherTestxxxViewModel.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tableZoneLabel, otherTestxxxViewModel.tableZoneLabel)) {
            return false;
        }
        if (this.tableZoneVisible != otherTestxxxViewModel.tableZoneVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redeemBy, otherTestxxxViewModel.redeemBy)) {
            return false;
        }
        if (this.validatedIconVisible != otherTestxxxViewModel.validatedIconVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponId, otherTestxxxViewModel.couponId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotion, otherTestxxxViewModel.promotion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTimeLabel, otherTestxxxViewModel.dateTimeLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTimeValue, otherTestxxxViewModel.dateTimeValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, otherTestxxxViewModel.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, otherTestxxxViewModel.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponIcon, otherTestxxxViewModel.couponIcon)) {
            return false;
        }
        if (this.staleVisible != otherTestxxxViewModel.staleVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusLabel, otherTestxxxViewModel.statusLabel)) {
            return false;
        }
        if (this.statusColor != otherTestxxxViewModel.statusColor) {
            return false;
        }
        if (!Intrinsics.areEqual(this.byName, otherTestxxxViewModel.byName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, otherTestxxxViewModel.currency)) {
            return false;
        }
        if (this.declineButtonVisible != otherTestxxxViewModel.declineButtonVisible) {
            return false;
        }
        if (this.declineButtonEnable != otherTestxxxViewModel.declineButtonEnable) {
            return false;
        }
        if (this.validateButtonVisible != otherTestxxxViewModel.validateButtonVisible) {
            return false;
        }
        if (this.validateButtonEnable != otherTestxxxViewModel.validateButtonEnable) {
            return false;
        }
        if (this.threeDotVisible != otherTestxxxViewModel.threeDotVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.couponDTO, otherTestxxxViewModel.couponDTO)) {
            return false;
        }
        if (this.currencyVisible != otherTestxxxViewModel.currencyVisible) {
            return false;
        }
        if (this.iconVisible != otherTestxxxViewModel.iconVisible) {
            return false;
        }
        return this.isReferralVisible == otherTestxxxViewModel.isReferralVisible;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, a missing icon contributes 0
        int result = getId().hashCode();
        // Standard fold with multiplier 31 in int arithmetic, so overflow wraps silently. If every
        // earlier contribution were 0, flipping isReferralVisible from false to true would change
        // the final result by exactly 1.
        result = result * 31 + this.tableZoneLabel.hashCode();
        result = result * 31 + (this.tableZoneVisible ? 1 : 0);
        result = result * 31 + this.redeemBy.hashCode();
        result = result * 31 + (this.validatedIconVisible ? 1 : 0);
        result = result * 31 + this.couponId.hashCode();
        result = result * 31 + this.promotion.hashCode();
        result = result * 31 + this.dateTimeLabel.hashCode();
        result = result * 31 + this.dateTimeValue.hashCode();
        result = result * 31 + this.location.hashCode();
        result = result * 31 + this.value.hashCode();
        Integer num = this.couponIcon;
        result = result * 31 + (num == null ? 0 : num.hashCode());
        result = result * 31 + (this.staleVisible ? 1 : 0);
        result = result * 31 + this.statusLabel.hashCode();
        // statusColor is already an int, so it is added directly.
        result = result * 31 + this.statusColor;
        result = result * 31 + this.byName.hashCode();
        result = result * 31 + this.currency.hashCode();
        result = result * 31 + (this.declineButtonVisible ? 1 : 0);
        result = result * 31 + (this.declineButtonEnable ? 1 : 0);
        result = result * 31 + (this.validateButtonVisible ? 1 : 0);
        result = result * 31 + (this.validateButtonEnable ? 1 : 0);
        result = result * 31 + (this.threeDotVisible ? 1 : 0);
        result = result * 31 + this.couponDTO.hashCode();
        result = result * 31 + (this.currencyVisible ? 1 : 0);
        result = result * 31 + (this.iconVisible ? 1 : 0);
        return result * 31 + (this.isReferralVisible ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists fields in constructor order; couponDTO appears through its own toString.
        return "CouponCarouselVM(id=" + getId() + ", tableZoneLabel=" + this.tableZoneLabel + ", tableZoneVisible=" + this.tableZoneVisible + ", redeemBy=" + this.redeemBy + ", validatedIconVisible=" + this.validatedIconVisible + ", couponId=" + this.couponId + ", promotion=" + this.promotion + ", dateTimeLabel=" + this.dateTimeLabel + ", dateTimeValue=" + this.dateTimeValue + ", location=" + this.location + ", value=" + this.value + ", couponIcon=" + this.couponIcon + ", staleVisible=" + this.staleVisible + ", statusLabel=" + this.statusLabel + ", statusColor=" + this.statusColor + ", byName=" + this.byName + ", currency=" + this.currency + ", declineButtonVisible=" + this.declineButtonVisible + ", declineButtonEnable=" + this.declineButtonEnable + ", validateButtonVisible=" + this.validateButtonVisible + ", validateButtonEnable=" + this.validateButtonEnable + ", threeDotVisible=" + this.threeDotVisible + ", couponDTO=" + this.couponDTO + ", currencyVisible=" + this.currencyVisible + ", iconVisible=" + this.iconVisible + ", isReferralVisible=" + this.isReferralVisible + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds every field in constructor order from one coupon; dto is dereferenced at once, so
         * it must be non-null.
         */
        public final CouponCarouselVM fromDto(Coupon dto) {
            String id = dto.getId();
            Number tableNumber = dto.getTableNumber();
            String str = "";
            // Only a present table number yields a label: the number is rendered with the
            // ArabicDigits format and substituted into the table_number_label resource, so table 7
            // becomes that resource text with the formatted 7 in place.
            if (tableNumber != null) {
                Object[] args = new Object[1];
                int number = tableNumber.intValue();
                String format = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(number));
                Intrinsics.checkNotNullExpressionValue(format, "ArabicHelper.numberFormat.format(it)");
                args[0] = format;
                String string = ResourceUtils.getString(R.string.table_number_label, args);
                if (string != null) {
                    str = string;
                } else {
                    str = "";
                }
            }
            String str2 = str;
            // Visibility follows the number's presence, not whether the label text came back
            // non-empty.
            boolean z = dto.getTableNumber() != null;
            Person redeemedBy = dto.getRedeemedBy();
            String str3 = "";
            if (redeemedBy != null) {
                String fullName = redeemedBy.getFullName();
                if (fullName != null) {
                    str3 = fullName;
                }
            }
            // Only a validated coupon shows the validated icon.
            boolean z2 = CouponStatus.COUPON_VALIDATED == dto.getStatus();
            // Passed on unchanged as couponId; the constructor throws if it is null.
            String externalId = dto.getExternalId();
            String str5 = "";
            PromoDTO promo = dto.getPromo();
            if (promo != null) {
                String name = promo.getName();
                if (name != null) {
                    // The promo name goes through StringUtils.normalize; a null promo, name or
                    // normalized result leaves the promotion text empty.
                    String normalized = StringUtils.normalize(name);
                    if (normalized != null) {
                        str5 = normalized;
                    }
                }
            }
            CouponStatus status = dto.getStatus();
            String str6 = "";
            // getStatusTimeLabel is only called with a non-null status, because its switch
            // dereferences the argument.
            if (status != null) {
                String statusTimeLabel = getStatusTimeLabel(status);
                if (statusTimeLabel != null) {
                    str6 = statusTimeLabel;
                }
            }
            String dateTimeText = getDateTimeText(dto);
            String str7 = "";
            BranchDTO branch = dto.getBranch();
            if (branch != null) {
                String nickname = branch.getNickname();
                if (nickname != null) {
                    str7 = nickname;
                }
            }
            // The value is formatted only when both the promo and its type exist, since
            // formatCouponValue switches on the type; the currency is read from the promo again
            // for the call.
            String str8 = "";
            PromoDTO promo2 = dto.getPromo();
            if (promo2 != null) {
                CouponType promoType = promo2.getPromoType();
                if (promoType != null) {
                    String formatCouponValue = formatCouponValue(promoType, dto.getValue(), dto.getPromo().getCurrency());
                    if (formatCouponValue != null) {
                        str8 = formatCouponValue;
                    } else {
                        str8 = "";
                    }
                } else {
                    str8 = "";
                }
            }
            PromoDTO promo3 = dto.getPromo();
            // A null promo passes a null type, which getPromoIconRes maps to no icon.
            Integer promoIconRes = getPromoIconRes(promo3 != null ? promo3.getPromoType() : null);
            boolean stale = dto.getStale();
            String statusText = getStatusText(dto.getStatus());
            String byLabel = getByLabel(dto);
            int statusColor = getStatusColor(dto.getStatus());
            // Traced: a stale COUPON_CREATED coupon gets both buttons visible but disabled and
            // threeDotVisible false; a fresh validated coupon gets no buttons and threeDotVisible
            // true.
            CouponStatus couponStatus = CouponStatus.COUPON_CREATED;
            boolean z3 = couponStatus == dto.getStatus();
            boolean z4 = !dto.getStale();
            // z5 repeats z3 and z6 repeats z4, so the decline and validate buttons always share
            // visibility and enabled state.
            boolean z5 = couponStatus == dto.getStatus();
            boolean z6 = !dto.getStale();
            boolean z7 = CouponStatus.COUPON_VALIDATED == dto.getStatus() && !dto.getStale();
            String currencyCode = getCurrencyCode(dto);
            CouponType couponType = CouponType.ABSOLUTE;
            PromoDTO promo4 = dto.getPromo();
            // Both flags compare against ABSOLUTE, so a missing promo counts as non-ABSOLUTE:
            // currency hidden and iconVisible true, even though couponIcon is then null.
            boolean currencyVisible = couponType == (promo4 != null ? promo4.getPromoType() : null);
            PromoDTO promo5 = dto.getPromo();
            boolean iconVisible = couponType != (promo5 != null ? promo5.getPromoType() : null);
            // Argument order matters: byLabel goes to byName and the redeemer's name to redeemBy;
            // the dto itself is stored as couponDTO.
            return new CouponCarouselVM(id, str2, z, str3, z2, externalId, str5, str6, dateTimeText, str7, str8, promoIconRes, stale, statusText, statusColor, byLabel, currencyCode, z3, z4, z5, z6, z7, dto, currencyVisible, iconVisible, dto.isMyReferral());
        }

        /**
         * Maps each coupon through fromDto in input order into an ArrayList presized to the input
         * size, then returns a list copy via toList; an empty input gives an empty list.
         */
        public final List<CouponCarouselVM> fromDtoList(List<Coupon> couponsDTOs) {
            Intrinsics.checkNotNullParameter(couponsDTOs, "couponsDTOs");
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(couponsDTOs, 10));
            for (Coupon coupon : couponsDTOs) {
                collection.add(CouponCarouselVM.Companion.fromDto(coupon));
            }
            return CollectionsKt.toList(collection);
        }

        /**
         * Picks the person matching the status (decliner, validator or voider) and substitutes
         * that person's full name, or empty if missing, into the R.string.by resource; any other
         * status, a null status or a null resource result gives an empty string.
         */
        public final String getByLabel(Coupon coupon) {
            CouponStatus status = coupon.getStatus();
            String str2 = "";
            if (status != null) {
                String str;
                switch (status) {
                    case COUPON_DECLINED: {
                        Object[] objArr = new Object[1];
                        Person declinedBy = coupon.getDeclinedBy();
                        String fullName = declinedBy != null ? declinedBy.getFullName() : null;
                        objArr[0] = fullName != null ? fullName : "";
                        str = ResourceUtils.getString(R.string.by, objArr);
                        break;
                    }
                    case COUPON_VALIDATED: {
                        Object[] objArr2 = new Object[1];
                        Person validatedBy = coupon.getValidatedBy();
                        String fullName = validatedBy != null ? validatedBy.getFullName() : null;
                        objArr2[0] = fullName != null ? fullName : "";
                        str = ResourceUtils.getString(R.string.by, objArr2);
                        break;
                    }
                    case COUPON_VOIDED: {
                        Object[] objArr3 = new Object[1];
                        Person voidedBy = coupon.getVoidedBy();
                        String fullName = voidedBy != null ? voidedBy.getFullName() : null;
                        objArr3[0] = fullName != null ? fullName : "";
                        str = ResourceUtils.getString(R.string.by, objArr3);
                        break;
                    }
                    default:
                        str = "";
                        break;
                }
                if (str != null) {
                    str2 = str;
                }
            }
            return str2;
        }

        /**
         * Only PERCENTAGE and GIFT have drawables; every other type, ABSOLUTE and null included,
         * returns null.
         */
        public final Integer getPromoIconRes(CouponType type) {
            Integer num = null;
            if (type != null) {
                switch (type) {
                    case PERCENTAGE:
                        num = Integer.valueOf(R.drawable.ic_coupon_per);
                        break;
                    case GIFT:
                        num = Integer.valueOf(R.drawable.ic_gift);
                        break;
                    default:
                        break;
                }
            }
            return num;
        }

        /**
         * Returns the promo currency's code only for ABSOLUTE promos; a missing currency or code,
         * or any other type, gives an empty string. The second getPromo call runs only after the
         * first proved the promo non-null.
         */
        public final String getCurrencyCode(Coupon coupon) {
            String str = "";
            PromoDTO promo = coupon.getPromo();
            if (CouponType.ABSOLUTE == (promo != null ? promo.getPromoType() : null)) {
                CurrencyDTO currency = coupon.getPromo().getCurrency();
                String code = currency != null ? currency.getCode() : null;
                return code != null ? code : str;
            }
            return str;
        }

        /**
         * Validated coupons show their validation time and all others their generation time; the
         * chosen timestamp is formatted with the bp_admin_datetime_format resource, and a missing
         * timestamp or null formatter result gives an empty string.
         */
        public final String getDateTimeText(Coupon coupon) {
            String str;
            Number it = coupon.getStatus() == CouponStatus.COUPON_VALIDATED ? coupon.getValidatedAt() : coupon.getGeneratedAt();
            if (it != null) {
                // mask 4 leaves the third argument at its default
                str = TimeHelper.formatDateAndTimeDefault(TimeHelper.INSTANCE, it.longValue(), ResourceUtils.getString(R.string.bp_admin_datetime_format), null, 4, null);
            } else {
                str = null;
            }
            return str == null ? "" : str;
        }

        /**
         * Maps validated to validated_at_label and created to redeemed_at_label; every other
         * status, such as declined or voided, falls to declined_at_label. The status must be
         * non-null.
         */
        public final String getStatusTimeLabel(CouponStatus status) {
            String string;
            switch (status) {
                case COUPON_VALIDATED:
                    string = ResourceUtils.getString(R.string.validated_at_label);
                    break;
                case COUPON_CREATED:
                    string = ResourceUtils.getString(R.string.redeemed_at_label);
                    break;
                default:
                    string = ResourceUtils.getString(R.string.declined_at_label);
                    break;
            }
            return string;
        }

        /**
         * Every branch starts with the coupon_value resource and a space. Traced: PERCENTAGE with
         * 15 gives that text, a space, 15 in the ArabicDigits format and a percent sign; a null
         * value drops the number but keeps the percent sign. GIFT ignores the value.
         */
        public final String formatCouponValue(CouponType type, Integer value, CurrencyDTO currency) {
            String formattedNumber;
            String str = "";
            switch (type) {
                case PERCENTAGE:
                    if (value != null) {
                        formattedNumber = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(value.intValue()));
                    } else {
                        formattedNumber = null;
                    }
                    return ResourceUtils.getString(R.string.coupon_value) + ' ' + (formattedNumber == null ? str : formattedNumber) + '%';
                case GIFT:
                    return ResourceUtils.getString(R.string.coupon_value) + ' ' + ResourceUtils.getString(R.string.lbl_gift);
                case ABSOLUTE:
                    // ABSOLUTE falls back to a plain formatted number whenever the value, the
                    // currency or its zeroDecimals flag is missing; in that case no currency code
                    // is added.
                    if (value == null || currency == null || currency.getZeroDecimals() == null) {
                        if (value != null) {
                            formattedNumber = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(value.intValue()));
                        } else {
                            formattedNumber = null;
                        }
                        return ResourceUtils.getString(R.string.coupon_value) + ' ' + (formattedNumber == null ? str : formattedNumber);
                    }
                    PriceFormatter priceFormatter = new PriceFormatter();
                    StringBuilder builder = new StringBuilder();
                    StringBuilder append = builder.append(ResourceUtils.getString(R.string.coupon_value)).append(' ');
                    String formattedCode = currency.getFormattedCode();
                    StringBuilder append2 = append.append(formattedCode == null ? "" : formattedCode).append(' ');
                    // The int value is widened to long for PriceFormatter and the decimals flag is
                    // inverted, so a currency with zeroDecimals true is formatted with false; a
                    // missing formatted code or price leaves that segment empty while its spaces
                    // stay.
                    long longValue = value.intValue();
                    Boolean zeroDecimals = currency.getZeroDecimals();
                    Intrinsics.checkNotNull(zeroDecimals);
                    String price = priceFormatter.formatAmountWithDefault(longValue, !zeroDecimals.booleanValue(), 0L);
                    return append2.append(price != null ? price : str).toString();
                // ALL formats like the ABSOLUTE fallback: the label and the number only.
                case ALL:
                    if (value != null) {
                        formattedNumber = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(value.intValue()));
                    } else {
                        formattedNumber = null;
                    }
                    return ResourceUtils.getString(R.string.coupon_value) + ' ' + (formattedNumber == null ? str : formattedNumber);
                default:
                    // Reached only by a type that none of the four cases above covers.
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Declined, validated and voided each have their own color; any other status and a null
         * status both end up with azure, the null case through the fallback in the return.
         */
        public final int getStatusColor(CouponStatus status) {
            Integer num;
            int color;
            if (status != null) {
                switch (status) {
                    case COUPON_DECLINED:
                        color = ResourceUtils.getColor(R.color.red_2);
                        break;
                    case COUPON_VALIDATED:
                        color = ResourceUtils.getColor(R.color.booger);
                        break;
                    case COUPON_VOIDED:
                        color = ResourceUtils.getColor(R.color.grey_99);
                        break;
                    default:
                        color = ResourceUtils.getColor(R.color.azure);
                        break;
                }
                num = Integer.valueOf(color);
            } else {
                num = null;
            }
            return num != null ? num.intValue() : ResourceUtils.getColor(R.color.azure);
        }

        /**
         * Only declined, validated and voided have status text; COUPON_CREATED, null and any other
         * status give an empty string.
         */
        public final String getStatusText(CouponStatus status) {
            if (status == CouponStatus.COUPON_DECLINED) {
                return ResourceUtils.getString(R.string.coupon_declined_label);
            }
            if (status == CouponStatus.COUPON_VALIDATED) {
                return ResourceUtils.getString(R.string.coupon_validated_label);
            }
            if (status != CouponStatus.COUPON_VOIDED) {
                return "";
            }
            return ResourceUtils.getString(R.string.coupon_voided_label);
        }
    }
}
