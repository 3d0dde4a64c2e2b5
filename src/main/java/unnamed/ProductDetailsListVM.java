package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductDetailsListVM extends ContentItem2 implements Identifiable {
   public final String id;
   public final List<ProductOptionVM> options;
   public final ModifierGroupVM modifier;

   /**
    * Only id is checked for null; options and modifier may be null.
    */
   public ProductDetailsListVM(String id, List<ProductOptionVM> options, ModifierGroupVM modifier) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.options = options;
      this.modifier = modifier;
   }

   public final ModifierGroupVM getModifier() {
      return this.modifier;
   }

   public final List<ProductOptionVM> getOptions() {
      return this.options;
   }

   @Override
   public String getId() {
      return this.id;
   }

   /**
    * Equal only when id, options and modifier all match. A null options or modifier equals only
    * another null.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductDetailsListVM)) {
         return false;
      } else {
         ProductDetailsListVM that = (ProductDetailsListVM)other;
         if (!Intrinsics.areEqual(this.getId(), that.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.options, that.options)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.modifier, that.modifier);
         }
      }
   }

   /**
    * Mirrors equals: ((id hash) * 31 + options hash) * 31 + modifier hash, with null counting as
    * 0. E.g. hashes 2, 3 and 5 give (2*31+3)*31+5 = 2020.
    */
   @Override
   public int hashCode() {
      int idHash = this.getId().hashCode();
      int result = idHash * 31;
      Object field = this.options;
      int modifierHash = 0;
      int combined = (result + (field == null ? 0 : field.hashCode())) * 31;
      field = this.modifier;
      if (field != null) {
         modifierHash = field.hashCode();
      }

      return combined + modifierHash;
   }

   @Override
   public String toString() {
      String id = this.getId();
      return "ProductDetailsListVM(id=" + id + ", options=" + this.options + ", modifier=" + this.modifier + ")";
   }
}
