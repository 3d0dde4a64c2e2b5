package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the tag of an element by qualifying its name with the current parent name.
 */
public abstract class NestedNameFormatter extends b9e<String> {
   @Override
   public final String S(b6e descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "<this>");
      return this.qualifyName(this.lookupName(descriptor, index));
   }

   public final String qualifyName(String nestedName) {
      Intrinsics.checkNotNullParameter(nestedName, "nestedName");
      String parentName = this.R();
      // With no parent name, an empty string is used so joinNames never receives null.
      if (parentName == null) {
         parentName = "";
      }

      return this.joinNames(parentName, nestedName);
   }

   public abstract String joinNames(String parentName, String nestedName);

   public abstract String lookupName(b6e descriptor, int index);
}
