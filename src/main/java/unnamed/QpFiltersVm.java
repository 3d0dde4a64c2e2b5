/*
 * Wraps a non-null list of carousel view models as one content item with value equality. Two
 * instances are equal exactly when their lists are equal, and the hash code and string form follow
 * the list, so two wrappers of equal lists are interchangeable as keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QpFiltersVm extends ContentItem2 {
   public final List<QueuesCarouselVM> filters;

   public QpFiltersVm(List<QueuesCarouselVM> filters) {
      Intrinsics.checkNotNullParameter(filters, "filters");
      this.filters = filters;
   }

   public final List<QueuesCarouselVM> getFilters() {
      return this.filters;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof QpFiltersVm)) {
         return false;
      }
      QpFiltersVm that = (QpFiltersVm) other;
      if (!Intrinsics.areEqual(this.filters, that.filters)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return this.filters.hashCode();
   }

   @Override
   public String toString() {
      return "QPFiltersVM(filters=" + this.filters + ")";
   }
}
