/*
 * Holds the data behind one admin entry: an id, a name, a description, an AdminDTO, a
 * delete-visibility code, and an image set on its own. Equality, hashing and toString use the
 * first five fields but not image, so two items that differ only in their image compare equal and
 * share a hash. The no-argument constructor gives a random id, empty strings, no DTO and a
 * visibility of 8.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BpAdminVm extends ContentItem2 {
   public Long id;
   public String name;
   public String description;
   public AdminDTO adminDTO;
   public int deleteVisibility;
   /** The admin's picture, as the presenter builds it. */
   public ImageRequest image;

   public final ImageRequest getImage() {
      return this.image;
   }

   public final void setImage(ImageRequest image) {
      this.image = image;
   }

   public final AdminDTO getAdminDTO() {
      return this.adminDTO;
   }

   public final int getDeleteVisibility() {
      return this.deleteVisibility;
   }

   public final String getName() {
      return this.name;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setAdminDTO(AdminDTO adminDTO) {
      this.adminDTO = adminDTO;
   }

   public final void setDeleteVisibility(int deleteVisibility) {
      this.deleteVisibility = deleteVisibility;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public BpAdminVm(Long id, String name, String description, AdminDTO adminDTO, int deleteVisibility) {
      super();
      this.id = id;
      this.name = name;
      this.description = description;
      this.adminDTO = adminDTO;
      this.deleteVisibility = deleteVisibility;
   }

   public BpAdminVm() {
      // The id comes from GarveNexUtils.randomLong, so two default-built items almost surely
      // differ even though their other fields match.
      this(Long.valueOf(GarveNexUtils.randomLong()), "", "", null, 8);
   }

   /**
    * Compares id, name, description and adminDTO null-safely with Intrinsics.areEqual, and
    * deleteVisibility with ==. It leaves out image, matching hashCode.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BpAdminVm)) {
         return false;
      } else {
         BpAdminVm that = (BpAdminVm) other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.adminDTO, that.adminDTO)) {
            return false;
         } else {
            return this.deleteVisibility == that.deleteVisibility;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds each field into a running total that is multiplied by 31, with a null field counting
      // as 0. For id hash 1, all other fields null and visibility 8: ((1·31·31)·31)·31 + 8 =
      // 923529.
      int idHash = (this.id == null ? 0 : this.id.hashCode()) * 31;
      int nameHash = (idHash + (this.name == null ? 0 : this.name.hashCode())) * 31;
      String description = this.description;
      int descriptionHash = (nameHash + (description == null ? 0 : description.hashCode())) * 31;
      AdminDTO adminDTO = this.adminDTO;
      return (descriptionHash + (adminDTO != null ? adminDTO.hashCode() : 0)) * 31 + this.deleteVisibility;
   }

   @Override
   public String toString() {
      return "BPAdminVM(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", adminDTO=" + this.adminDTO + ", deleteVisibility=" + this.deleteVisibility + ')';
   }
}
