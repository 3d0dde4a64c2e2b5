/*
 * Value holder pairing selectable location operations with a business profile and an optional tax
 * id. Equality and hashing use all three values. Only taxId may be null, and the constructor
 * checks the other two values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BpTaxFilterVM {
   public final SelectableOperations selectableOperationsLocation;
   public final BusinessProfile bpDTO;
   public final String taxId;

   public final SelectableOperations getSelectableOperationsLocation() {
      return this.selectableOperationsLocation;
   }

   public final BusinessProfile getBpDTO() {
      return this.bpDTO;
   }

   public final String getTaxId() {
      return this.taxId;
   }

   public String toString() {
      return "BPTaxFilterVM(selectableOperationsLocation=" + this.selectableOperationsLocation + ", bpDTO=" + this.bpDTO + ", taxId=" + this.taxId + ")";
   }

   public int hashCode() {
      // Folds the fields as (locationHash * 31 + profileHash) * 31 + taxIdHash, with a null taxId
      // counted as 0, so it never throws for a missing tax id.
      int result = this.selectableOperationsLocation.hashCode() * 31 + this.bpDTO.hashCode();
      String taxId = this.taxId;
      int taxIdHash = 0;
      if(taxId != null) {
         taxIdHash = taxId.hashCode();
      }

      return result * 31 + taxIdHash;
   }

   /**
    * Checks identity first, then type, then all three fields; areEqual treats two null tax ids as
    * equal.
    */
   public boolean equals(Object obj) {
      if(this != obj) {
         if(obj instanceof BpTaxFilterVM) {
            BpTaxFilterVM that = (BpTaxFilterVM)obj;
            if(Intrinsics.areEqual(this.selectableOperationsLocation, that.selectableOperationsLocation) && Intrinsics.areEqual(this.bpDTO, that.bpDTO) && Intrinsics.areEqual(this.taxId, that.taxId)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public BpTaxFilterVM(SelectableOperations selectableOperationsLocation, BusinessProfile bpDTO, String taxId) {
      Intrinsics.checkNotNullParameter(selectableOperationsLocation, "selectableOperationsLocation");
      Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
      this.selectableOperationsLocation = selectableOperationsLocation;
      this.bpDTO = bpDTO;
      this.taxId = taxId;
   }
}
