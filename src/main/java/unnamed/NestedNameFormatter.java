/*
 * Builds the decoder tag for each element by taking its name from lookupName and joining it to the
 * enclosing tag with joinNames, both supplied by subclasses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.TaggedDecoder;

/**
 * Builds the tag of an element by qualifying its name with the current parent name.
 */
public abstract class NestedNameFormatter extends TaggedDecoder<String> {
   @Override
   public final String getTag(SerialDescriptor descriptor, int index) {
      Intrinsics.checkNotNullParameter(descriptor, "<this>");
      return this.qualifyName(this.lookupName(descriptor, index));
   }

   public final String qualifyName(String nestedName) {
      Intrinsics.checkNotNullParameter(nestedName, "nestedName");
      // At the top level there is no current tag, so the empty string is used as the parent and
      // joinNames never receives null.
      String parentName = this.getCurrentTagOrNull();
      if (parentName == null) {
         parentName = "";
      }

      return this.joinNames(parentName, nestedName);
   }

   public abstract String joinNames(String parentName, String nestedName);

   public abstract String lookupName(SerialDescriptor descriptor, int index);
}
