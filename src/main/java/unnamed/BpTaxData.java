/*
 * Holds one tax's form values as an immutable record: name, description, rate text, rule and
 * special-rule choices, branch, item and queue operation selections, selection counts and
 * delete/update permissions. All 21 values are set once through the full constructor. The mask
 * constructor and the no-argument constructor both feed into it after substituting defaults.
 * Getters just return the public final fields. equals, hashCode and toString all cover the same 21
 * fields, so two instances with equal contents compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * BpTaxViewModel reads instances in two places. validateAndSave and submitTax read the name,
 * description, rate and the three operation selections. onTaxLoaded publishes a fetched instance
 * and copies its two rule indices into the current selections.
 */
public final class BpTaxData {

    public final String taxId;
    public final String taxName;
    public final String taxDescription;
    /**
     * The rate is kept as text; submitTax parses it to a double and reports a rate error when the
     * text is not a number.
     */
    public final String taxRate;
    /**
     * Used as a TaxRuleType ordinal: onTaxLoaded copies it into the selected rule type, which
     * taxRuleTypeOf later uses as an index into TaxRuleType.values().
     */
    public final int taxRuleIndex;
    public final String taxRuleType;
    /**
     * Used as a SpecialTaxRuleType ordinal in the same way. Its default is 2 rather than 0 when
     * the mask constructor replaces it.
     */
    public final int taxSpecialRuleIndex;
    public final String taxSpecialRuleType;

    /**
     * The branch selection is kept in its raw form and converted by mapToBpTax in buildTaxRequest.
     * The item and queue selections are already in the form buildTaxRequest passes through.
     */
    public final SelectOperationsDto branchOperations;
    public final SelectTaxOperationsDTO itemOperations;
    public final SelectTaxOperationsDTO queueOperations;

    public final int itemSelected;
    public final int itemLocations;
    public final int linesSelected;
    public final int lineLocations;
    /**
     * This count has no getter, so it is read only through the public field or through equals,
     * hashCode and toString.
     */
    public final int qtyTotalBranches;
    public final int qtySelectedBranches;

    public final SelectableOperations selectableOperations;
    public final String locationSelected;
    /**
     * Both flags are false in an instance built from defaults.
     */
    public final boolean canDelete;
    public final boolean canUpdate;

    /**
     * Parameter order differs from field order: taxRuleType comes before taxRuleIndex, and
     * taxSpecialRuleType before taxSpecialRuleIndex, so positional callers must follow this
     * signature. Nothing is copied, so the operation objects stay shared with the caller.
     */
    public BpTaxData(String taxId,
                     String taxName,
                     String taxDescription,
                     String taxRate,
                     String taxRuleType,
                     int taxRuleIndex,
                     String taxSpecialRuleType,
                     int taxSpecialRuleIndex,
                     SelectOperationsDto branchOperations,
                     SelectTaxOperationsDTO itemOperations,
                     SelectTaxOperationsDTO queueOperations,
                     int itemSelected,
                     int itemLocations,
                     int linesSelected,
                     int lineLocations,
                     int qtyTotalBranches,
                     int qtySelectedBranches,
                     SelectableOperations selectableOperations,
                     boolean canDelete,
                     boolean canUpdate,
                     String locationSelected) {
        this.taxId = taxId;
        this.taxName = taxName;
        this.taxDescription = taxDescription;
        this.taxRate = taxRate;
        this.taxRuleType = taxRuleType;
        this.taxRuleIndex = taxRuleIndex;
        this.taxSpecialRuleType = taxSpecialRuleType;
        this.taxSpecialRuleIndex = taxSpecialRuleIndex;
        this.branchOperations = branchOperations;
        this.itemOperations = itemOperations;
        this.queueOperations = queueOperations;
        this.itemSelected = itemSelected;
        this.itemLocations = itemLocations;
        this.linesSelected = linesSelected;
        this.lineLocations = lineLocations;
        this.qtyTotalBranches = qtyTotalBranches;
        this.qtySelectedBranches = qtySelectedBranches;
        this.selectableOperations = selectableOperations;
        this.canDelete = canDelete;
        this.canUpdate = canUpdate;
        this.locationSelected = locationSelected;
    }

    /**
     * Plain accessors over the public final fields; each call returns the same stored reference or
     * value.
     */
    public String getTaxName() {
        return taxName;
    }

    public String getTaxDescription() {
        return taxDescription;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public int getTaxRuleIndex() {
        return taxRuleIndex;
    }

    public int getTaxSpecialRuleIndex() {
        return taxSpecialRuleIndex;
    }

    public SelectOperationsDto getBranchOperations() {
        return branchOperations;
    }

    public SelectTaxOperationsDTO getItemOperations() {
        return itemOperations;
    }

    public SelectTaxOperationsDTO getQueueOperations() {
        return queueOperations;
    }

    public int getItemSelected() {
        return itemSelected;
    }

    public int getItemLocations() {
        return itemLocations;
    }

    public int getLinesSelected() {
        return linesSelected;
    }

    public int getLineLocations() {
        return lineLocations;
    }

    public int getQtySelectedBranches() {
        return qtySelectedBranches;
    }

    public String getLocationSelected() {
        return locationSelected;
    }

    public boolean getCanDelete() {
        return canDelete;
    }

    public boolean getCanUpdate() {
        return canUpdate;
    }

    /**
     * Builds an all-defaults instance: taxId, the three operation selections and
     * selectableOperations are null, strings are empty, counts are zero, flags are false and
     * taxSpecialRuleIndex is 2.
     */
    public BpTaxData() {
        // 0x1fffff has its low 21 bits set, one per field, so the mask constructor discards every
        // argument passed here and substitutes its defaults. The trailing null only fills the
        // marker parameter.
        this(null, "", "", "", "", 0, "", 2, null, null, null, 0, 0, 0, 0, 0, 0, null, false, false, "", 0x1fffff, null);
    }

    /**
     * Lists all 21 fields in constructor parameter order, with taxRuleType before taxRuleIndex.
     */
    @Override
    public String toString() {
        return "BPTaxFromVM(taxId=" + taxId + ", taxName=" + taxName + ", taxDescription=" + taxDescription + ", taxRate=" + taxRate + ", taxRuleType=" + taxRuleType + ", taxRuleIndex=" + taxRuleIndex + ", taxSpecialRuleType=" + taxSpecialRuleType + ", taxSpecialRuleIndex=" + taxSpecialRuleIndex + ", branchOperations=" + branchOperations + ", itemOperations=" + itemOperations + ", queueOperations=" + queueOperations + ", itemSelected=" + itemSelected + ", itemLocations=" + itemLocations + ", linesSelected=" + linesSelected + ", lineLocations=" + lineLocations + ", qtyTotalBranches=" + qtyTotalBranches + ", qtySelectedBranches=" + qtySelectedBranches + ", selectableOperations=" + selectableOperations + ", canDelete=" + canDelete + ", canUpdate=" + canUpdate + ", locationSelected=" + locationSelected + ')' ;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public BpTaxData(
            String taxId,
            String taxName, String taxDescription, String taxRate,
            String taxRuleType, int taxRuleIndex, String taxSpecialRuleType,
            int taxSpecialRuleIndex, SelectOperationsDto branchOperations, SelectTaxOperationsDTO itemOperations,
            SelectTaxOperationsDTO queueOperations, int itemSelected, int itemLocations, int linesSelected,
            int lineLocations, int qtyTotalBranches, int qtySelectedBranches, SelectableOperations selectableOperations,
            boolean canDelete, boolean canUpdate, String locationSelected, int mask, DefaultConstructorMarker marker
    ) {
        // Bit n stands for the n-th parameter, from taxId as bit 0 (0x1) to locationSelected as
        // bit 20 (0x100000). For example, mask 0x88 sets bits 3 and 7, so taxRate becomes "" and
        // taxSpecialRuleIndex becomes 2, while every other argument is kept. The last test uses ==
        // 0 with its branches swapped, which behaves like the others.
        this((mask & 1) != 0 ? null : taxId,
                (mask & 2) != 0 ? "" : taxName,
                (mask & 4) != 0 ? "" : taxDescription,
                (mask & 8) != 0 ? "" : taxRate,
                (mask & 0x10) != 0 ? "" : taxRuleType,
                (mask & 0x20) != 0 ? 0 : taxRuleIndex,
                (mask & 0x40) != 0 ? "" : taxSpecialRuleType,
                (mask & 0x80) != 0 ? 2 : taxSpecialRuleIndex,
                (mask & 0x100) != 0 ? null : branchOperations,
                (mask & 0x200) != 0 ? null : itemOperations,
                (mask & 0x400) != 0 ? null : queueOperations,
                (mask & 0x800) != 0 ? 0 : itemSelected,
                (mask & 0x1000) != 0 ? 0 : itemLocations,
                (mask & 0x2000) != 0 ? 0 : linesSelected,
                (mask & 0x4000) != 0 ? 0 : lineLocations,
                (mask & 0x8000) != 0 ? 0 : qtyTotalBranches,
                (mask & 0x10000) != 0 ? 0 : qtySelectedBranches,
                (mask & 0x20000) != 0 ? null : selectableOperations,
                (mask & 0x40000) != 0 ? false : canDelete,
                (mask & 0x80000) != 0 ? false : canUpdate,
                (mask & 0x100000) == 0 ? locationSelected : "");
    }

    @Override
    public int hashCode() {
        // Combines the fields by multiplying by 31 at each step, in the same order as equals. A
        // null taxId, operation selection or selectableOperations adds 0, booleans add 1 or 0, and
        // ints are added directly.
        int result = taxId == null ? 0 : taxId.hashCode();
        // The string fields other than taxId are hashed with direct calls, which throw
        // NullPointerException if that field is null. Those six fields must therefore be non-null
        // whenever the object is hashed, for example as a map key.
        result = result * 31 + taxName.hashCode();
        result = result * 31 + taxDescription.hashCode();
        result = result * 31 + taxRate.hashCode();
        result = result * 31 + taxRuleType.hashCode();
        result = result * 31 + taxRuleIndex;
        result = result * 31 + taxSpecialRuleType.hashCode();
        result = result * 31 + taxSpecialRuleIndex;
        result = result * 31 + (branchOperations == null ? 0 : branchOperations.hashCode());
        result = result * 31 + (itemOperations == null ? 0 : itemOperations.hashCode());
        result = result * 31 + (queueOperations == null ? 0 : queueOperations.hashCode());
        result = result * 31 + itemSelected;
        result = result * 31 + itemLocations;
        result = result * 31 + linesSelected;
        result = result * 31 + lineLocations;
        result = result * 31 + qtyTotalBranches;
        result = result * 31 + qtySelectedBranches;
        result = result * 31 + (selectableOperations == null ? 0 : selectableOperations.hashCode());
        result = result * 31 + (canDelete ? 1 : 0);
        result = result * 31 + (canUpdate ? 1 : 0);
        return result * 31 + locationSelected.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The reference check comes first, then the type check, where instanceof also rejects
        // null. Fields are then compared in turn, returning false at the first difference.
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof BpTaxData)) {
                return false;
            } else {
                BpTaxData that = (BpTaxData) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals,
                // so any reference field may be null during comparison.
                if (!Intrinsics.areEqual(this.taxId, that.taxId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.taxName, that.taxName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.taxDescription, that.taxDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.taxRate, that.taxRate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.taxRuleType, that.taxRuleType)) {
                    return false;
                } else if (this.taxRuleIndex != that.taxRuleIndex) {
                    return false;
                } else if (!Intrinsics.areEqual(this.taxSpecialRuleType, that.taxSpecialRuleType)) {
                    return false;
                } else if (this.taxSpecialRuleIndex != that.taxSpecialRuleIndex) {
                    return false;
                } else if (!Intrinsics.areEqual(this.branchOperations, that.branchOperations)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.itemOperations, that.itemOperations)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.queueOperations, that.queueOperations)) {
                    return false;
                } else if (this.itemSelected != that.itemSelected) {
                    return false;
                } else if (this.itemLocations != that.itemLocations) {
                    return false;
                } else if (this.linesSelected != that.linesSelected) {
                    return false;
                } else if (this.lineLocations != that.lineLocations) {
                    return false;
                } else if (this.qtyTotalBranches != that.qtyTotalBranches) {
                    return false;
                } else if (this.qtySelectedBranches != that.qtySelectedBranches) {
                    return false;
                } else if (!Intrinsics.areEqual(this.selectableOperations, that.selectableOperations)) {
                    return false;
                } else if (this.canDelete != that.canDelete) {
                    return false;
                } else if (this.canUpdate != that.canUpdate) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.locationSelected, that.locationSelected);
                }
            }
        }
    }
}
