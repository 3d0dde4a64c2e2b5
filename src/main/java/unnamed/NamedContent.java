/*
 * A window state carrying one name, which the constructor requires to be non-null and which cannot
 * change afterwards.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class NamedContent extends AbstractWindowState {
   public final String name;

   public NamedContent(String name) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }
}
