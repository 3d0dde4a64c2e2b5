/*
 * Parcelable, checkable category item with an id, a display value and a nullable checked flag.
 * Companion helpers convert server CategoryDTO lists into items and back. writeToParcel and
 * CREATOR share one field order, and checked is written as a presence int followed by a value int.
 * mergeCategories rebuilds the items from fresh categories, keeps each id's previous checked state
 * and sorts checked items to the front. toCategories drops the flag when mapping back.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ItemCategoryVM extends ContentItem2 implements Identifiable, Parcelable {
   public static final Creator<ItemCategoryVM> CREATOR = new Creator<ItemCategoryVM>() {

      @Override
      public final ItemCategoryVM createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads in writeToParcel's order: id, value, then a presence int. A presence of 0 means
         // checked is null; otherwise a second int gives true when it is nonzero. The ternary's
         // two reads run in sequence, so their order matters.
         return new ItemCategoryVM(
                 parcel.readString(),
                 parcel.readString(),
                 parcel.readInt() == 0 ? null : parcel.readInt() != 0);
      }

      @Override
      public final ItemCategoryVM[] newArray(int size) {
         return new ItemCategoryVM[size];
      }
   };
   public static final ItemCategoryVM.Companion Companion = new ItemCategoryVM.Companion(null);
   public Boolean checked;
   public final String id;
   public final String value;

   /**
    * Default-argument constructor: when mask has the 4 bit set, checked was omitted and becomes
    * FALSE. Example: mask 4 gives FALSE whatever is passed, and mask 0 keeps the passed value.
    */
   public ItemCategoryVM(String id, String value, Boolean checked, int mask, DefaultConstructorMarker marker) {
      this(id, value, (mask & 4) != 0 ? Boolean.FALSE : checked);
   }

   public ItemCategoryVM(String id, String value, Boolean checked) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(value, "value");
      this.id = id;
      this.value = value;
      this.checked = checked;
   }

   public final Boolean getChecked() {
      return this.checked;
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final String getValue() {
      return this.value;
   }

   public final void setChecked(Boolean checked) {
      this.checked = checked;
   }

   /**
    * Each mask bit keeps the item's current value for one argument: 1 for id, 2 for value, 4 for
    * checked. Example: mask 6 keeps value and checked and takes the given id.
    */
   public static ItemCategoryVM copy$default(ItemCategoryVM item, String id, String value, Boolean checked, int mask, Object marker) {
      return item.copy((mask & 1) != 0 ? item.getId() : id, (mask & 2) != 0 ? item.value : value, (mask & 4) != 0 ? item.checked : checked);
   }

   public final ItemCategoryVM copy(String id, String value, Boolean checked) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(value, "value");
      return new ItemCategoryVM(id, value, checked);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Equal when it is the same instance, or when id, value and checked all match. Two null flags
    * compare equal, but null and FALSE do not.
    */
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ItemCategoryVM)) {
            return false;
         }

         ItemCategoryVM item = (ItemCategoryVM)other;
         if(!Intrinsics.areEqual(this.getId(), item.getId())) {
            return false;
         }

         if(!Intrinsics.areEqual(this.value, item.value)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.checked, item.checked)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      int idHash = this.getId().hashCode();
      int valueHash = this.value.hashCode();
      Boolean checked = this.checked;
      int checkedHash;
      if(checked == null) {
         checkedHash = 0;
      } else {
         checkedHash = checked.hashCode();
      }

      // Combines the id, value and checked hashes with the multiplier 31, counting a null checked
      // as 0, which keeps it consistent with equals.
      return (idHash * 31 + valueHash) * 31 + checkedHash;
   }

   public String toString() {
      return "ItemCategoryVM(id=" + this.getId() + ", value=" + this.value + ", isChecked=" + this.checked + ")";
   }

   /**
    * Field order must match createFromParcel. A leading int lets a null checked survive the round
    * trip: null writes 0, TRUE writes 1 then 1, and FALSE writes 1 then 0.
    */
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeString(this.value);
      Boolean checked = this.checked;
      if(checked == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(checked.booleanValue() ? 1 : 0);
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Every category becomes a checked (TRUE) item, in input order. A null id or name throws
       * from the expression checks.
       */
      public final List<ItemCategoryVM> fromCategoriesChecked(List<? extends CategoryDTO> categories) {
         Intrinsics.checkNotNullParameter(categories, "categories");
         ArrayList<ItemCategoryVM> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));

         for (CategoryDTO category : categories) {
            String id = category.getId();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            String name = category.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            Boolean checked = Boolean.TRUE;
            items.add(new ItemCategoryVM(id, name, checked));
         }

         return items;
      }

      /**
       * For each category, copies the checked flag of the first item in currentItems with the same
       * id. If there is no match, or currentItems is null, the flag is null. Names come from the
       * new categories, not from the old items.
       */
      public final List<ItemCategoryVM> mergeCategories(List<? extends CategoryDTO> categories, List<ItemCategoryVM> currentItems) {
         Intrinsics.checkNotNullParameter(categories, "categories");
         ArrayList<ItemCategoryVM> merged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));

         for (CategoryDTO category : categories) {
            String id = category.getId();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            String name = category.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            Boolean checked = null;
            if(currentItems != null) {
               ItemCategoryVM match = null;
               for (ItemCategoryVM item : currentItems) {
                  if(Intrinsics.areEqual(item.getId(), category.getId())) {
                     match = item;
                     break;
                  }
               }

               if(match != null) {
                  checked = match.getChecked();
               }
            }

            merged.add(new ItemCategoryVM(id, name, checked));
         }

         // sortedWith is stable, so category order is kept within the checked group and within the
         // unchecked group.
         return CollectionsKt.sortedWith(merged, new ItemCategoryVM.Companion.CheckedFirstComparator<>());
      }

      public final ItemCategoryVM fromCategory(CategoryDTO category) {
         Intrinsics.checkNotNullParameter(category, "category");
         String id = category.getId();
         Intrinsics.checkNotNullExpressionValue(id, "category.id");
         String name = category.getName();
         Intrinsics.checkNotNullExpressionValue(name, "category.name");
         // Mask 4 selects the default, so the new item starts with checked FALSE.
         return new ItemCategoryVM(id, name, null, 4, null);
      }

      /**
       * Only id and value are carried over; the checked flag is dropped.
       */
      public final List<CategoryDTO> toCategories(List<ItemCategoryVM> categoriesVM) {
         Intrinsics.checkNotNullParameter(categoriesVM, "categoriesVM");
         ArrayList<CategoryDTO> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoriesVM, 10));

         for (ItemCategoryVM item : categoriesVM) {
            CategoryDTO category = new CategoryDTO();
            category.setId(item.getId());
            category.setName(item.getValue());
            categories.add(category);
         }

         return categories;
      }

      // Sorts checked categories before unchecked ones.
      public static final class CheckedFirstComparator<T> implements Comparator {
         /**
          * Compares second's checked-is-TRUE against first's, which reverses the usual
          * false-before-true order so TRUE items come first. Null and FALSE both count as
          * unchecked and tie. Example: first TRUE and second null gives compareValues(false,
          * true), a negative result, so first sorts ahead.
          */
         public final int compare(Object first, Object second) {
            Boolean secondChecked = ((ItemCategoryVM)second).getChecked();
            Boolean checked = Boolean.TRUE;
            return ComparisonsKt.compareValues(Intrinsics.areEqual(secondChecked, checked), Intrinsics.areEqual(((ItemCategoryVM)first).getChecked(), checked));
         }
      }
   }
}
