/*
 * Predicate over layout nodes that is true when the node has a first leaf; PositionInfo.getParent
 * falls back to it, through the shared INSTANCE, when no merging ancestor is found.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OuterWrapperFilter extends Lambda implements UnaryFunction {
   public static final OuterWrapperFilter INSTANCE = new OuterWrapperFilter();

   public final boolean hasOuterWrapper(LayoutTreeNode it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return TreeUtilsKt.findFirstLeaf(it) != null;
   }

   @Override
   public Object invoke(Object value) {
      return Boolean.valueOf(this.hasOuterWrapper((LayoutTreeNode)value));
   }

   public OuterWrapperFilter() {
      super(1);
   }
}
