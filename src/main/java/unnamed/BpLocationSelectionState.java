/*
 * Immutable bundle of the inputs and options for a business-profile location selection, passed
 * between Android components as a Parcelable. createFromParcel and writeToParcel must handle the
 * same fields in the same order. A 0/1 int marker goes before each of the two optional DTOs, and
 * every boolean is stored as an int. equals and hashCode both cover all twenty-one fields, so a
 * state written and read back compares equal to the original if the nested types compare by value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BpLocationSelectionState implements Parcelable {
    /**
     * The Parcelable framework finds this static CREATOR by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<BpLocationSelectionState> CREATOR = new Parcelable.Creator<BpLocationSelectionState>() {
        @Override
        public final BpLocationSelectionState createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so each read takes the next value
            // writeToParcel wrote. Adding or reordering a field on only one side shifts every
            // later read. The promoDTO marker is tested with == 0 for absent, and the
            // selectOperationsDTO marker with != 0 for present; both agree with the 0/1 that is
            // written.
            return new BpLocationSelectionState(
                    SelectableOperations.CREATOR.createFromParcel(parcel),
                    BusinessProfile.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : BPPromoRemoteDTO.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0 ? SelectOperationsDto.CREATOR.createFromParcel(parcel) : null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString());
        }

        // Builds the typed array the framework fills when it reads arrays of this type; its
        // elements start out null.
        @Override
        public final BpLocationSelectionState[] newArray(int size) {
            return new BpLocationSelectionState[size];
        }
    };

    /**
     * hashCode and writeToParcel call methods on selectableOperations and bpDTO without null
     * checks, so both must be non-null; the no-argument constructor supplies fresh instances.
     */
    public final SelectableOperations selectableOperations;
    public final BusinessProfile bpDTO;
    /**
     * promoDTO and selectOperationsDTO may be null, and the parcel records this with a marker int
     * instead of writing an object.
     */
    public final BPPromoRemoteDTO promoDTO;
    public final String jobId;
    public final String lineId;
    public final String taxId;
    public final String planId;
    public final String itemId;
    public final boolean isFromLineParticipants;
    public final boolean isFromCoupons;
    /**
     * Stored and parcelled as a plain int; the default state uses 0.
     */
    public final int resultCode;
    public final SelectOperationsDto selectOperationsDTO;
    public final boolean isFromAnalytics;
    public final boolean isForCoupon;
    public final boolean isSelectAll;
    public final boolean isFromProduct;
    public final boolean isFromJobApplicants;
    public final boolean isFromTaxFilter;
    public final boolean requireOnlyActiveBranches;
    public final boolean isFromBPLocationForm;
    public final String branchToExcludeFromListId;

    /**
     * Stores each argument as given, without checks.
     */
    public BpLocationSelectionState(SelectableOperations selectableOperations, BusinessProfile bpDTO,
            BPPromoRemoteDTO promoDTO, String jobId, String lineId, String taxId, String planId, String itemId,
            boolean isFromLineParticipants, boolean isFromCoupons, int resultCode,
            SelectOperationsDto selectOperationsDTO, boolean isFromAnalytics, boolean isForCoupon,
            boolean isSelectAll, boolean isFromProduct, boolean isFromJobApplicants, boolean isFromTaxFilter,
            boolean requireOnlyActiveBranches, boolean isFromBPLocationForm, String branchToExcludeFromListId) {
        this.selectableOperations = selectableOperations;
        this.bpDTO = bpDTO;
        this.promoDTO = promoDTO;
        this.jobId = jobId;
        this.lineId = lineId;
        this.taxId = taxId;
        this.planId = planId;
        this.itemId = itemId;
        this.isFromLineParticipants = isFromLineParticipants;
        this.isFromCoupons = isFromCoupons;
        this.resultCode = resultCode;
        this.selectOperationsDTO = selectOperationsDTO;
        this.isFromAnalytics = isFromAnalytics;
        this.isForCoupon = isForCoupon;
        this.isSelectAll = isSelectAll;
        this.isFromProduct = isFromProduct;
        this.isFromJobApplicants = isFromJobApplicants;
        this.isFromTaxFilter = isFromTaxFilter;
        this.requireOnlyActiveBranches = requireOnlyActiveBranches;
        this.isFromBPLocationForm = isFromBPLocationForm;
        this.branchToExcludeFromListId = branchToExcludeFromListId;
    }

    /**
     * Default state: empty SelectableOperations and BusinessProfile, all other references null,
     * every flag false and resultCode 0.
     */
    public BpLocationSelectionState() {
        this(new SelectableOperations(), new BusinessProfile(), null, null, null, null, null, null, false, false, 0,
                null, false, false, false, false, false, false, false, false, null);
    }

    public final BusinessProfile getBpDTO() {
        return bpDTO;
    }

    public final String getBranchToExcludeFromListId() {
        return branchToExcludeFromListId;
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getJobId() {
        return jobId;
    }

    public final String getLineId() {
        return lineId;
    }

    public final String getPlanId() {
        return planId;
    }

    public final BPPromoRemoteDTO getPromoDTO() {
        return promoDTO;
    }

    public final boolean getRequireOnlyActiveBranches() {
        return requireOnlyActiveBranches;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final SelectOperationsDto getSelectOperationsDTO() {
        return selectOperationsDTO;
    }

    public final SelectableOperations getSelectableOperations() {
        return selectableOperations;
    }

    public final String getTaxId() {
        return taxId;
    }

    public final boolean isForCoupon() {
        return isForCoupon;
    }

    public final boolean isFromAnalytics() {
        return isFromAnalytics;
    }

    public final boolean isFromBPLocationForm() {
        return isFromBPLocationForm;
    }

    public final boolean isFromCoupons() {
        return isFromCoupons;
    }

    public final boolean isFromJobApplicants() {
        return isFromJobApplicants;
    }

    public final boolean isFromLineParticipants() {
        return isFromLineParticipants;
    }

    public final boolean isFromProduct() {
        return isFromProduct;
    }

    public final boolean isFromTaxFilter() {
        return isFromTaxFilter;
    }

    public final boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * Returns 0, declaring that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * instanceof acts as an exact type check here because the class is final. Reference fields go
     * through Objects.equals, so two nulls compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BpLocationSelectionState)) {
            return false;
        }
        BpLocationSelectionState other = (BpLocationSelectionState) o;
        return Objects.equals(selectableOperations, other.selectableOperations)
                && Objects.equals(bpDTO, other.bpDTO)
                && Objects.equals(promoDTO, other.promoDTO)
                && Objects.equals(jobId, other.jobId)
                && Objects.equals(lineId, other.lineId)
                && Objects.equals(taxId, other.taxId)
                && Objects.equals(planId, other.planId)
                && Objects.equals(itemId, other.itemId)
                && isFromLineParticipants == other.isFromLineParticipants
                && isFromCoupons == other.isFromCoupons
                && resultCode == other.resultCode
                && Objects.equals(selectOperationsDTO, other.selectOperationsDTO)
                && isFromAnalytics == other.isFromAnalytics
                && isForCoupon == other.isForCoupon
                && isSelectAll == other.isSelectAll
                && isFromProduct == other.isFromProduct
                && isFromJobApplicants == other.isFromJobApplicants
                && isFromTaxFilter == other.isFromTaxFilter
                && requireOnlyActiveBranches == other.requireOnlyActiveBranches
                && isFromBPLocationForm == other.isFromBPLocationForm
                && Objects.equals(branchToExcludeFromListId, other.branchToExcludeFromListId);
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null references as 0 and
     * booleans as 1 or 0. Example: two states that differ only in resultCode, 1 against 0, get
     * hashes that differ by 31^10 wrapped to int, because ten more fields are folded in after it.
     */
    @Override
    public int hashCode() {
        // These first two fields are hashed directly, so they must not be null.
        int result = selectableOperations.hashCode();
        result = result * 31 + bpDTO.hashCode();
        result = result * 31 + (promoDTO == null ? 0 : promoDTO.hashCode());
        result = result * 31 + (jobId == null ? 0 : jobId.hashCode());
        result = result * 31 + (lineId == null ? 0 : lineId.hashCode());
        result = result * 31 + (taxId == null ? 0 : taxId.hashCode());
        result = result * 31 + (planId == null ? 0 : planId.hashCode());
        result = result * 31 + (itemId == null ? 0 : itemId.hashCode());
        result = result * 31 + (isFromLineParticipants ? 1 : 0);
        result = result * 31 + (isFromCoupons ? 1 : 0);
        result = result * 31 + resultCode;
        result = result * 31 + (selectOperationsDTO == null ? 0 : selectOperationsDTO.hashCode());
        result = result * 31 + (isFromAnalytics ? 1 : 0);
        result = result * 31 + (isForCoupon ? 1 : 0);
        result = result * 31 + (isSelectAll ? 1 : 0);
        result = result * 31 + (isFromProduct ? 1 : 0);
        result = result * 31 + (isFromJobApplicants ? 1 : 0);
        result = result * 31 + (isFromTaxFilter ? 1 : 0);
        result = result * 31 + (requireOnlyActiveBranches ? 1 : 0);
        result = result * 31 + (isFromBPLocationForm ? 1 : 0);
        result = result * 31 + (branchToExcludeFromListId == null ? 0 : branchToExcludeFromListId.hashCode());
        return result;
    }

    /**
     * Lists every field in declaration order under the label shown; string concatenation prints
     * null references as "null".
     */
    @Override
    public String toString() {
        return "BPLocationSelectionVM(selectableOperations=" + selectableOperations + ", bpDTO=" + bpDTO
                + ", promoDTO=" + promoDTO + ", jobId=" + jobId + ", lineId=" + lineId + ", taxId=" + taxId
                + ", planId=" + planId + ", itemId=" + itemId + ", isFromLineParticipants=" + isFromLineParticipants
                + ", isFromCoupons=" + isFromCoupons + ", resultCode=" + resultCode + ", selectOperationsDTO="
                + selectOperationsDTO + ", isFromAnalytics=" + isFromAnalytics + ", isForCoupon=" + isForCoupon
                + ", isSelectAll=" + isSelectAll + ", isFromProduct=" + isFromProduct + ", isFromJobApplicants="
                + isFromJobApplicants + ", isFromTaxFilter=" + isFromTaxFilter + ", requireOnlyActiveBranches="
                + requireOnlyActiveBranches + ", isFromBPLocationForm=" + isFromBPLocationForm
                + ", branchToExcludeFromListId=" + branchToExcludeFromListId + ")";
    }

    /**
     * Nested objects are written through their own writeToParcel, with no class name, so
     * createFromParcel must read them with the matching CREATOR at the same positions.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        selectableOperations.writeToParcel(out, flags);
        bpDTO.writeToParcel(out, flags);
        // Marker 0 means no promo follows, and 1 means a BPPromoRemoteDTO is written next.
        if (promoDTO == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            promoDTO.writeToParcel(out, flags);
        }
        // Parcel.writeString accepts null and readString returns it as null, so these strings
        // round-trip without markers.
        out.writeString(jobId);
        out.writeString(lineId);
        out.writeString(taxId);
        out.writeString(planId);
        out.writeString(itemId);
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(isFromLineParticipants ? 1 : 0);
        out.writeInt(isFromCoupons ? 1 : 0);
        out.writeInt(resultCode);
        // Same marker scheme as promoDTO; the reader checks this one with != 0.
        if (selectOperationsDTO == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            selectOperationsDTO.writeToParcel(out, flags);
        }
        out.writeInt(isFromAnalytics ? 1 : 0);
        out.writeInt(isForCoupon ? 1 : 0);
        out.writeInt(isSelectAll ? 1 : 0);
        out.writeInt(isFromProduct ? 1 : 0);
        out.writeInt(isFromJobApplicants ? 1 : 0);
        out.writeInt(isFromTaxFilter ? 1 : 0);
        out.writeInt(requireOnlyActiveBranches ? 1 : 0);
        out.writeInt(isFromBPLocationForm ? 1 : 0);
        // Last value written; createFromParcel reads it as its final argument.
        out.writeString(branchToExcludeFromListId);
    }
}
