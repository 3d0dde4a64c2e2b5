/*
 * Mutable state holder for a job-details screen: an add-job view model, a currency, title and
 * description error texts, a job-list refresh flag and benefit selection operations. Three
 * constructors feed the same six fields: the full one stores arguments as given, the mask-based
 * one swaps masked arguments for defaults, and the no-argument one passes a mask with every bit
 * set. equals, hashCode and toString each read all six fields, so changing any field through a
 * setter changes equality and the hash of an object already stored in a hash-based collection.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class BpJobDetailsVM {

    public BpAddJobViewModel bpAddJobVM;
    public CurrencyDTO currencyDTO;
    public String titleError;
    public String descriptionError;
    public boolean updateJobList;
    public SelectableOperations benefitsSelectable;
    public final BpAddJobViewModel getBpAddJobVM() {
        return this.bpAddJobVM;
    }

    public final void setBpAddJobVM(BpAddJobViewModel bpAddJobVM) {
        this.bpAddJobVM = bpAddJobVM;
    }

    public final CurrencyDTO getCurrencyDTO() {
        return this.currencyDTO;
    }

    public final void setCurrencyDTO(CurrencyDTO currencyDTO) {
        this.currencyDTO = currencyDTO;
    }

    public final String getTitleError() {
        return this.titleError;
    }

    public final void setTitleError(String titleError) {
        this.titleError = titleError;
    }

    public final String getDescriptionError() {
        return this.descriptionError;
    }

    public final void setDescriptionError(String descriptionError) {
        this.descriptionError = descriptionError;
    }

    public final boolean isUpdateJobList() {
        return this.updateJobList;
    }

    public final void setUpdateJobList(boolean updateJobList) {
        this.updateJobList = updateJobList;
    }

    public final SelectableOperations getBenefitsSelectable() {
        return this.benefitsSelectable;
    }

    public final void setBenefitsSelectable(SelectableOperations benefitsSelectable) {
        this.benefitsSelectable = benefitsSelectable;
    }

    /**
     * Stores each argument as given with no null checks, so every reference field may be null.
     */
    public BpJobDetailsVM(BpAddJobViewModel bpAddJobVM, CurrencyDTO currencyDTO, String titleError, String descriptionError, boolean updateJobList, SelectableOperations benefitsSelectable) {
        this.bpAddJobVM = bpAddJobVM;
        this.currencyDTO = currencyDTO;
        this.titleError = titleError;
        this.descriptionError = descriptionError;
        this.updateJobList = updateJobList;
        this.benefitsSelectable = benefitsSelectable;
    }

    // Each set bit of defaultsMask makes the matching argument fall back to its default.
    public BpJobDetailsVM(BpAddJobViewModel bpAddJobVM, CurrencyDTO currencyDTO, String titleError, String descriptionError, boolean updateJobList, SelectableOperations benefitsSelectable, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits map to parameters in declaration order; for example, mask 5 (1 + 4) replaces
        // bpAddJobVM and titleError with null and keeps the other four arguments. Bit 16 resets
        // updateJobList to false, and the marker is never read.
        this((defaultsMask & 1) != 0 ? null : bpAddJobVM,
                (defaultsMask & 2) != 0 ? null : currencyDTO,
                (defaultsMask & 4) != 0 ? null : titleError,
                (defaultsMask & 8) != 0 ? null : descriptionError,
                (defaultsMask & 16) != 0 ? false : updateJobList,
                (defaultsMask & 32) != 0 ? null : benefitsSelectable);
    }

    public BpJobDetailsVM() {
        // 63 is 1 + 2 + 4 + 8 + 16 + 32, so all six bits are set and the null and false arguments
        // passed here are discarded in favour of the defaults, which are also null and false.
        this((BpAddJobViewModel)null, (CurrencyDTO)null, (String)null, (String)null, false, (SelectableOperations)null, 63, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns true early; otherwise the two objects are equal only when all
        // six fields match, with Intrinsics.areEqual treating two nulls as equal.
        if (this != other) {
            if (other instanceof BpJobDetailsVM) {
                BpJobDetailsVM that = (BpJobDetailsVM)other;
                if (Intrinsics.areEqual(this.bpAddJobVM, that.bpAddJobVM) && Intrinsics.areEqual(this.currencyDTO, that.currencyDTO) && Intrinsics.areEqual(this.titleError, that.titleError) && Intrinsics.areEqual(this.descriptionError, that.descriptionError) && this.updateJobList == that.updateJobList && Intrinsics.areEqual(this.benefitsSelectable, that.benefitsSelectable)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Builds a base-31 polynomial over the fields in declaration order, with each null
        // counting as 0; for example, an object with every field null and updateJobList false
        // hashes to 0.
        BpAddJobViewModel addJob = this.bpAddJobVM;
        int hash = (addJob != null ? addJob.hashCode() : 0) * 31;
        CurrencyDTO currency = this.currencyDTO;
        int next = (hash + (currency != null ? currency.hashCode() : 0)) * 31;
        String text = this.titleError;
        hash = (next + (text != null ? text.hashCode() : 0)) * 31;
        text = this.descriptionError;
        next = (hash + (text != null ? text.hashCode() : 0)) * 31;
        // The hash variable is reused here to hold the boolean's contribution, 1 for true and 0
        // for false.
        hash = this.updateJobList ? 1 : 0;
        int result = (next + hash) * 31;
        SelectableOperations benefits = this.benefitsSelectable;
        return result + (benefits != null ? benefits.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all six fields in constructor order, so nulls print as the text "null".
        return "BPJobDetailsVM(bpAddJobVM=" + this.bpAddJobVM + ", currencyDTO=" + this.currencyDTO + ", titleError=" + this.titleError + ", descriptionError=" + this.descriptionError + ", updateJobList=" + this.updateJobList + ", benefitsSelectable=" + this.benefitsSelectable + ")";
    }
}
