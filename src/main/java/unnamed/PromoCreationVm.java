/*
 * Immutable holder for the settings of a promotion being created, shaped like a Kotlin data class.
 * The constructor rejects null for twelve reference arguments, while the four limit fields may be
 * null and the four booleans need no check. copy builds a new instance from explicit values;
 * copy$default substitutes the existing value for every argument whose mask bit is set, then
 * delegates to copy. equals and hashCode cover all twenty fields, so two instances with the same
 * values are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fields are public final and also exposed by getters, so callers may read either way, but nothing
 * can reassign them after construction.
 */
public final class PromoCreationVm {
    public final String name;
    public final String promoType;
    /**
     * Amounts, times and dates are all kept as strings; nothing here parses, range-checks or
     * compares them against each other.
     */
    public final String minVal;
    public final String maxVal;
    public final String minSpend;
    public final String maxSpend;
    public final String timeDayStartAt;
    public final String timeDayEndAt;
    public final String dateStartAt;
    public final String dateEndAt;
    /**
     * The boolean flags are primitives, so they are never null and take part in equals and
     * hashCode as true or false.
     */
    public final boolean allDay;
    public final boolean goodTillCancelled;
    public final boolean automaticValidateCoupons;
    /**
     * Stored by reference as passed; later changes to the caller's list show through getDays() and
     * alter equals and hashCode.
     */
    public final List<String> days;
    public final String tos;
    public final boolean requestTableNumber;
    /**
     * Nullable: none of the four limit fields is checked, and hashCode maps null to 0 for each of
     * them.
     */
    public final Integer maxBusinessLimit;
    public final String maxBusinessLimitUnit;
    public final Integer maxUserLimit;
    public final String maxUserLimitUnit;

    /**
     * Each check throws before any field is assigned, with the argument name in the message.
     */
    public PromoCreationVm(String name, String promoType, String minVal, String maxVal, String minSpend, String maxSpend, String timeDayStartAt, String timeDayEndAt, String dateStartAt, String dateEndAt, boolean allDay, boolean goodTillCancelled, boolean automaticValidateCoupons, List<String> days, String tos, boolean requestTableNumber, Integer maxBusinessLimit, String maxBusinessLimitUnit, Integer maxUserLimit, String maxUserLimitUnit) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(promoType, "promoType");
        Intrinsics.checkNotNullParameter(minVal, "minVal");
        Intrinsics.checkNotNullParameter(maxVal, "maxVal");
        Intrinsics.checkNotNullParameter(minSpend, "minSpend");
        Intrinsics.checkNotNullParameter(maxSpend, "maxSpend");
        Intrinsics.checkNotNullParameter(timeDayStartAt, "timeDayStartAt");
        Intrinsics.checkNotNullParameter(timeDayEndAt, "timeDayEndAt");
        Intrinsics.checkNotNullParameter(dateStartAt, "dateStartAt");
        Intrinsics.checkNotNullParameter(dateEndAt, "dateEndAt");
        // Only the list reference is checked; a days list holding null elements is accepted.
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(tos, "tos");
        this.name = name;
        this.promoType = promoType;
        this.minVal = minVal;
        this.maxVal = maxVal;
        this.minSpend = minSpend;
        this.maxSpend = maxSpend;
        this.timeDayStartAt = timeDayStartAt;
        this.timeDayEndAt = timeDayEndAt;
        this.dateStartAt = dateStartAt;
        this.dateEndAt = dateEndAt;
        this.allDay = allDay;
        this.goodTillCancelled = goodTillCancelled;
        this.automaticValidateCoupons = automaticValidateCoupons;
        this.days = days;
        this.tos = tos;
        this.requestTableNumber = requestTableNumber;
        this.maxBusinessLimit = maxBusinessLimit;
        this.maxBusinessLimitUnit = maxBusinessLimitUnit;
        this.maxUserLimit = maxUserLimit;
        this.maxUserLimitUnit = maxUserLimitUnit;
    }

    public final boolean isAllDay() {
        return this.allDay;
    }

    public final boolean isAutomaticValidateCoupons() {
        return this.automaticValidateCoupons;
    }

    public final String getDateEndAt() {
        return this.dateEndAt;
    }

    public final String getDateStartAt() {
        return this.dateStartAt;
    }

    public final List<String> getDays() {
        return this.days;
    }

    public final boolean isGoodTillCancelled() {
        return this.goodTillCancelled;
    }

    public final Integer getMaxBusinessLimit() {
        return this.maxBusinessLimit;
    }

    public final String getMaxBusinessLimitUnit() {
        return this.maxBusinessLimitUnit;
    }

    public final String getMaxSpend() {
        return this.maxSpend;
    }

    public final Integer getMaxUserLimit() {
        return this.maxUserLimit;
    }

    public final String getMaxUserLimitUnit() {
        return this.maxUserLimitUnit;
    }

    public final String getMaxVal() {
        return this.maxVal;
    }

    public final String getMinSpend() {
        return this.minSpend;
    }

    public final String getMinVal() {
        return this.minVal;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPromoType() {
        return this.promoType;
    }

    public final boolean isRequestTableNumber() {
        return this.requestTableNumber;
    }

    public final String getTimeDayEndAt() {
        return this.timeDayEndAt;
    }

    public final String getTimeDayStartAt() {
        return this.timeDayStartAt;
    }

    public final String getTos() {
        return this.tos;
    }

    /**
     * Example: mask 5 (bits 1 and 4) keeps the current name and minVal and takes the other
     * eighteen values from the arguments; mask 0 uses every argument, and 1048575, all twenty bits
     * set, reproduces the current values.
     */
    public static PromoCreationVm copy$default(PromoCreationVm promoCreationVm, String name, String promoType, String minVal, String maxVal, String minSpend, String maxSpend, String timeDayStartAt, String timeDayEndAt, String dateStartAt, String dateEndAt,
                                               boolean allDay, boolean goodTillCancelled, boolean automaticValidateCoupons, List days, String tos, boolean requestTableNumber, Integer maxBusinessLimit, String maxBusinessLimitUnit, Integer maxUserLimit, String maxUserLimitUnit, int mask, Object marker)
    {
        // each set bit in mask keeps the current value of the matching property
        return promoCreationVm.copy((mask & 1) != 0 ? promoCreationVm.name : name, (mask & 2) != 0 ? promoCreationVm.promoType : promoType,
                (mask & 4) != 0 ? promoCreationVm.minVal : minVal, (mask & 8) != 0 ? promoCreationVm.maxVal : maxVal,
                (mask & 16) != 0 ? promoCreationVm.minSpend : minSpend, (mask & 32) != 0 ? promoCreationVm.maxSpend : maxSpend,
                (mask & 64) != 0 ? promoCreationVm.timeDayStartAt : timeDayStartAt, (mask & 128) != 0 ? promoCreationVm.timeDayEndAt : timeDayEndAt,
                (mask & 256) != 0 ? promoCreationVm.dateStartAt : dateStartAt, (mask & 512) != 0 ? promoCreationVm.dateEndAt : dateEndAt,
                (mask & 1024) != 0 ? promoCreationVm.allDay : allDay, (mask & 2048) != 0 ? promoCreationVm.goodTillCancelled : goodTillCancelled,
                (mask & 4096) != 0 ? promoCreationVm.automaticValidateCoupons : automaticValidateCoupons, (mask & 8192) != 0 ? promoCreationVm.days : days,
                (mask & 16384) != 0 ? promoCreationVm.tos : tos, (mask & 32768) != 0 ? promoCreationVm.requestTableNumber : requestTableNumber,
                (mask & 65536) != 0 ? promoCreationVm.maxBusinessLimit : maxBusinessLimit, (mask & 131072) != 0 ? promoCreationVm.maxBusinessLimitUnit : maxBusinessLimitUnit,
                (mask & 262144) != 0 ? promoCreationVm.maxUserLimit : maxUserLimit, (mask & 524288) != 0 ? promoCreationVm.maxUserLimitUnit : maxUserLimitUnit);
    }
    /**
     * Always returns a new instance, even for identical values, after repeating the constructor's
     * null checks on the same twelve arguments.
     */
    public final PromoCreationVm copy(String name, String promoType, String minVal, String maxVal, String minSpend, String maxSpend, String timeDayStartAt, String timeDayEndAt, String dateStartAt, String dateEndAt, boolean allDay, boolean goodTillCancelled, boolean automaticValidateCoupons, List<String> days, String tos, boolean requestTableNumber, Integer maxBusinessLimit, String maxBusinessLimitUnit, Integer maxUserLimit, String maxUserLimitUnit) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(promoType, "promoType");
        Intrinsics.checkNotNullParameter(minVal, "minVal");
        Intrinsics.checkNotNullParameter(maxVal, "maxVal");
        Intrinsics.checkNotNullParameter(minSpend, "minSpend");
        Intrinsics.checkNotNullParameter(maxSpend, "maxSpend");
        Intrinsics.checkNotNullParameter(timeDayStartAt, "timeDayStartAt");
        Intrinsics.checkNotNullParameter(timeDayEndAt, "timeDayEndAt");
        Intrinsics.checkNotNullParameter(dateStartAt, "dateStartAt");
        Intrinsics.checkNotNullParameter(dateEndAt, "dateEndAt");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(tos, "tos");
        // Goes through the constructor, so the same null checks run a second time on the new
        // instance.
        return new PromoCreationVm(name, promoType, minVal, maxVal, minSpend, maxSpend, timeDayStartAt, timeDayEndAt, dateStartAt, dateEndAt, allDay, goodTillCancelled, automaticValidateCoupons, days, tos, requestTableNumber, maxBusinessLimit, maxBusinessLimitUnit, maxUserLimit, maxUserLimitUnit);
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof PromoCreationVm)) {
            return false;
        }
        PromoCreationVm promoCreationVm = (PromoCreationVm) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so the same call
        // also serves the nullable fields further down.
        if (!Intrinsics.areEqual(this.name, promoCreationVm.name) || !Intrinsics.areEqual(this.promoType, promoCreationVm.promoType) || !Intrinsics.areEqual(this.minVal, promoCreationVm.minVal) || !Intrinsics.areEqual(this.maxVal, promoCreationVm.maxVal) || !Intrinsics.areEqual(this.minSpend, promoCreationVm.minSpend) || !Intrinsics.areEqual(this.maxSpend, promoCreationVm.maxSpend) || !Intrinsics.areEqual(this.timeDayStartAt, promoCreationVm.timeDayStartAt) || !Intrinsics.areEqual(this.timeDayEndAt, promoCreationVm.timeDayEndAt) || !Intrinsics.areEqual(this.dateStartAt, promoCreationVm.dateStartAt) || !Intrinsics.areEqual(this.dateEndAt, promoCreationVm.dateEndAt)) {
            return false;
        }
        // Booleans are compared with != directly, since primitives need no null handling.
        if (this.allDay != promoCreationVm.allDay) {
            return false;
        }
        if (this.goodTillCancelled != promoCreationVm.goodTillCancelled) {
            return false;
        }
        // The remaining fields are compared in declaration order, and && stops at the first
        // difference.
        return this.automaticValidateCoupons == promoCreationVm.automaticValidateCoupons && Intrinsics.areEqual(this.days, promoCreationVm.days) && Intrinsics.areEqual(this.tos, promoCreationVm.tos) && this.requestTableNumber == promoCreationVm.requestTableNumber && Intrinsics.areEqual(this.maxBusinessLimit, promoCreationVm.maxBusinessLimit) && Intrinsics.areEqual(this.maxBusinessLimitUnit, promoCreationVm.maxBusinessLimitUnit) && Intrinsics.areEqual(this.maxUserLimit, promoCreationVm.maxUserLimit) && Intrinsics.areEqual(this.maxUserLimitUnit, promoCreationVm.maxUserLimitUnit);
    }

    @Override
    public int hashCode() {
        // Folds the ten string fields with the usual multiply-by-31 step; hashCode is called on
        // them without null checks, which relies on the constructor having rejected null for each.
        int hashCode = (((((((((this.name.hashCode() * 31 + this.promoType.hashCode()) * 31 + this.minVal.hashCode()) * 31 + this.maxVal.hashCode()) * 31 + this.minSpend.hashCode()) * 31 + this.maxSpend.hashCode()) * 31 + this.timeDayStartAt.hashCode()) * 31 + this.timeDayEndAt.hashCode()) * 31 + this.dateStartAt.hashCode()) * 31 + this.dateEndAt.hashCode()) * 31;
        // A boolean adds 1 when true and 0 when false; two instances differing only in allDay get
        // hashes that differ by 31^9, wrapped to int range, because nine more multiplications by
        // 31 follow.
        int allDayHash = this.allDay ? 1 : 0;
        int withAllDay = (hashCode + allDayHash) * 31;
        int goodTillCancelledHash = this.goodTillCancelled ? 1 : 0;
        int withGoodTillCancelled = (withAllDay + goodTillCancelledHash) * 31;
        int automaticValidateCouponsHash = this.automaticValidateCoupons ? 1 : 0;
        // days contributes the list's own hashCode, which depends on element order, so the same
        // days in another order hash and compare differently.
        int hashCode2 = (((((withGoodTillCancelled + automaticValidateCouponsHash) * 31) + this.days.hashCode()) * 31) + this.tos.hashCode()) * 31;
        int withRequestTableNumber = (hashCode2 + (this.requestTableNumber ? 1 : 0)) * 31;
        // Each nullable limit field contributes 0 when null, so null and a value whose hash is 0
        // mix the same way at that step.
        return ((((withRequestTableNumber + (this.maxBusinessLimit == null ? 0 : this.maxBusinessLimit.hashCode())) * 31) + (this.maxBusinessLimitUnit == null ? 0 : this.maxBusinessLimitUnit.hashCode())) * 31 + (this.maxUserLimit == null ? 0 : this.maxUserLimit.hashCode())) * 31 + (this.maxUserLimitUnit != null ? this.maxUserLimitUnit.hashCode() : 0);
    }
    @Override
    public String toString() {
        // Prints every field in declaration order behind a fixed literal prefix, so renaming the
        // class does not change the text.
        return "PromoCreationVM(name=" + this.name + ", promoType=" + this.promoType + ", minVal=" + this.minVal + ", maxVal=" + this.maxVal + ", minSpend=" + this.minSpend + ", maxSpend=" + this.maxSpend + ", timeDayStartAt=" + this.timeDayStartAt + ", timeDayEndAt=" + this.timeDayEndAt + ", dateStartAt=" + this.dateStartAt + ", dateEndAt=" + this.dateEndAt + ", allDay=" + this.allDay + ", goodTillCancelled=" + this.goodTillCancelled + ", automaticValidateCoupons=" + this.automaticValidateCoupons + ", days=" + this.days + ", tos=" + this.tos + ", requestTableNumber=" + this.requestTableNumber + ", maxBusinessLimit=" + this.maxBusinessLimit + ", maxBusinessLimitUnit=" + this.maxBusinessLimitUnit + ", maxUserLimit=" + this.maxUserLimit + ", maxUserLimitUnit=" + this.maxUserLimitUnit + ')';
    }
}
