/*
 * Parcelable value with final fields that carries four nested parcelable objects, three strings
 * and a selected location count between Android components. writeToParcel and CREATOR share one
 * field order: each nested object writes and reads itself in place, strings go as strings, and the
 * int goes last. equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaxActivityExtra implements Parcelable {
    /**
     * Set in the static block; Android finds this field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<TaxActivityExtra> CREATOR;
    public final BusinessProfile bpDTO;
    public final String type;
    public final SelectOperationsDto selectOperationsDTO;
    public final String id;
    public final SelectableOperationTax selectableOperations;
    public final String specialRuleType;
    public final TaxAddRemoveOperationsDTO taxAddRemoveOperationsDTO;
    public final int selectedLocationCount;

    static {
        final class ExtraCreator implements Parcelable.Creator<TaxActivityExtra> {
            @Override
            public final TaxActivityExtra createFromParcel(Parcel parcel) {
                // Reads happen in the constructor's argument order, which must match writeToParcel
                // step for step. Each nested CREATOR consumes its own fields from the current
                // parcel position.
                return new TaxActivityExtra(BusinessProfile.CREATOR.createFromParcel(parcel), parcel.readString(),
                        SelectOperationsDto.CREATOR.createFromParcel(parcel), parcel.readString(),
                        SelectableOperationTax.CREATOR.createFromParcel(parcel), parcel.readString(),
                        TaxAddRemoveOperationsDTO.CREATOR.createFromParcel(parcel), parcel.readInt());
            }

            @Override
            public final TaxActivityExtra[] newArray(int size) {
                // Only allocates the array; its slots stay null.
                return new TaxActivityExtra[size];
            }
        }
        CREATOR = new ExtraCreator();
    }

    public final BusinessProfile getBpDTO() {
        return this.bpDTO;
    }

    public final SelectOperationsDto getSelectOperationsDTO() {
        return this.selectOperationsDTO;
    }

    public final SelectableOperationTax getSelectableOperations() {
        return this.selectableOperations;
    }

    public final int getSelectedLocationCount() {
        return this.selectedLocationCount;
    }

    public final String getSpecialRuleType() {
        return this.specialRuleType;
    }

    public final String getType() {
        return this.type;
    }

    public final String getId() {
        return this.id;
    }

    public TaxActivityExtra(BusinessProfile bpDTO, String type, SelectOperationsDto selectOperationsDTO, String id, SelectableOperationTax selectableOperations, String specialRuleType, TaxAddRemoveOperationsDTO taxAddRemoveOperationsDTO, int selectedLocationCount) {
        this.bpDTO = bpDTO;
        this.type = type;
        this.selectOperationsDTO = selectOperationsDTO;
        this.id = id;
        this.selectableOperations = selectableOperations;
        this.specialRuleType = specialRuleType;
        this.taxAddRemoveOperationsDTO = taxAddRemoveOperationsDTO;
        this.selectedLocationCount = selectedLocationCount;
    }

    @Override
    public String toString() {
        return "ItemOrQueueForTaxActivityExtra(bpDTO=" + this.bpDTO + ", type=" + this.type + ", selectOperationsDTO=" + this.selectOperationsDTO + ", id=" + this.id + ", selectableOperations=" + this.selectableOperations + ", specialRuleType=" + this.specialRuleType + ", taxAddRemoveOperationsDTO=" + this.taxAddRemoveOperationsDTO + ", selectedLocationCount=" + this.selectedLocationCount + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain in field order. Only id is checked for null, hashing
        // as the empty string, while every other reference field is dereferenced directly.
        int result = this.bpDTO.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.selectOperationsDTO.hashCode();
        String idValue = this.id;
        if (idValue == null) {
            idValue = "";
        }

        // Two steps folded into one expression: id's hash, then that of selectableOperations.
        result = (result * 31 + idValue.hashCode()) * 31 + this.selectableOperations.hashCode();
        result = result * 31 + this.specialRuleType.hashCode();
        result = result * 31 + this.taxAddRemoveOperationsDTO.hashCode();
        // Integer.hashCode is the int value itself, so a count of 3 contributes 3.
        result = result * 31 + Integer.hashCode(this.selectedLocationCount);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a TaxActivityExtra
        // whose eight fields all match, with Intrinsics.areEqual counting two nulls as equal.
        if (this != other) {
            if (other instanceof TaxActivityExtra) {
                TaxActivityExtra that = (TaxActivityExtra)other;
                if (Intrinsics.areEqual(this.bpDTO, that.bpDTO) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.selectOperationsDTO, that.selectOperationsDTO) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.selectableOperations, that.selectableOperations) && Intrinsics.areEqual(this.specialRuleType, that.specialRuleType) && Intrinsics.areEqual(this.taxAddRemoveOperationsDTO, that.taxAddRemoveOperationsDTO) && this.selectedLocationCount == that.selectedLocationCount) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nested objects write inline with the same flags, so they must be non-null. Strings may
        // be null, since writeString and readString carry null through.
        this.bpDTO.writeToParcel(out, flags);
        out.writeString(this.type);
        this.selectOperationsDTO.writeToParcel(out, flags);
        out.writeString(this.id);
        this.selectableOperations.writeToParcel(out, flags);
        out.writeString(this.specialRuleType);
        this.taxAddRemoveOperationsDTO.writeToParcel(out, flags);
        // Last write, matching the final readInt in createFromParcel.
        out.writeInt(this.selectedLocationCount);
    }
}
