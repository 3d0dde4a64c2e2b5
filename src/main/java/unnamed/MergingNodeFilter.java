/*
 * Predicate over layout nodes that is true only when the node's first leaf has a semantics
 * configuration that merges its descendants. PositionInfo.getParent uses the shared INSTANCE to
 * find the nearest merging ancestor.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class MergingNodeFilter extends Lambda implements UnaryFunction {
   public static final MergingNodeFilter INSTANCE = new MergingNodeFilter();

   public final boolean isMergingNode(LayoutTreeNode it) {
      Intrinsics.checkNotNullParameter(it, "it");
      LayoutLeaf leaf = TreeUtilsKt.findFirstLeaf(it);
      Boolean merging = null;
      if(leaf != null) {
         SemanticsConfig config = leaf.getSemanticsConfiguration();
         if(config != null) {
            merging = Boolean.valueOf(config.isMergingSemanticsOfDescendants());
         }
      }

      // With no leaf or no configuration, merging stays null, which is unequal to TRUE and so
      // counts as false.
      return Intrinsics.areEqual(merging, Boolean.TRUE);
   }

   @Override
   public Object invoke(Object value) {
      return Boolean.valueOf(this.isMergingNode((LayoutTreeNode)value));
   }

   public MergingNodeFilter() {
      super(1);
   }
}
