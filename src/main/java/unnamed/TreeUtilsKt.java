/*
 * Helpers over a layout node tree: ancestor search by predicate, collecting the first leaf from
 * each subtree, finding the first or first enabled leaf along a node's layout chain, and values
 * derived from a PositionInfo. The get-prefixed methods only forward to their compute or build
 * counterparts.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TreeUtilsKt {

  /**
   * Walks up the tree starting at `node`'s parent and finds the first node that matches
   * `predicate`.
   */
  public static final LayoutNode findFirstMatching(LayoutNode node, Function1<? super LayoutNode, Boolean> predicate) {
   // Starts at the parent, so node itself is never tested; a root node yields null without calling
   // predicate.
   node = node.getParentNode();

   while(node != null) {
      if (predicate.invoke(node).booleanValue()) {
         return node;
      }

      node = node.getParentNode();
   }

   return null;
}

  /**
   * Walks up the tree starting at the node's parent and finds the first node that matches
   * `predicate`.
   */
  public static final LayoutNode findAncestorMatching(LayoutNode findAncestorMatching, Function1 predicate) {
   return findFirstMatching(findAncestorMatching, predicate);
}

  public static final int getHighBase(PositionInfo getHighBase) {
  return computeHighBase(getHighBase);
}

  public static final int getLowBase(PositionInfo getLowBase) {
  return computeLowBase(getLowBase);
}

  public static final Descriptor getDescriptor(PositionInfo info) {
  return buildDescriptor(info);
}


  public static final int computeLowBase(PositionInfo info) {
   // Adds a fixed offset to the index, e.g. index 5 gives 1000000005; the int sum wraps negative
   // once the index passes 1147483647.
   return info.getIndex() + 1000000000;
}

  public static final int computeHighBase(PositionInfo info) {
  // Index 5 gives 2000000005; the sum wraps negative for any index above 147483647.
  return info.getIndex() + 2000000000;
}

  /**
   * A child with a leaf in its own layout chain contributes only that first leaf and is not
   * descended into; a child without one is searched recursively, so its deeper leaves are added in
   * child order. Results are appended to leaves, which is also the returned list.
   */
  public static final List<LayoutLeaf> collectLeaves(LayoutNode node, List<LayoutLeaf> leaves) {
   NodeList<LayoutNode> children = node.getChildren();
   int size = children.getSize();
   if (size > 0) {
      int index = 0;
      // Only the first size slots of the backing array are read.
      Object[] content = children.getContent();
      do {
         LayoutNode child = (LayoutNode) content[index];
         LayoutLeaf leaf = findFirstLeaf(child);
         if (leaf != null) {
            leaves.add(leaf);
         } else {
            collectLeaves(child, leaves);
         }
      } while (++index < size);
   }

   return leaves;
}

  // Bit 0 of mask replaces the given list with a new one.
  public static List collectLeaves$default(LayoutNode node, List leaves, int mask, Object unused) {
   // For example mask 1 ignores leaves and starts from an empty ArrayList, while mask 0 appends to
   // the list given.
   return collectLeaves(node, (mask & 1) != 0 ? new ArrayList<>() : leaves);
}

  public static final LayoutLeaf findEnabledLeaf(LayoutNode findEnabledLeaf) {
   Intrinsics.checkNotNullParameter(findEnabledLeaf, "<this>");
   Layout2 layout = findEnabledLeaf.getFirstLayout();

   while(layout != null) {
      if (layout instanceof LayoutLeaf) {
         LayoutLeaf leaf = (LayoutLeaf)layout;
         // A leaf whose flags are not enabled is skipped and the walk continues down the chain
         // rather than stopping.
         if (leaf.getLayoutInfo().getFlags().isEnabled()) {
            return leaf;
         }
      }

      layout = layout.getNextLayout();
   }

   return null;
}

  public static final LayoutLeaf findFirstLeaf(LayoutNode findFirstLeaf) {
   Intrinsics.checkNotNullParameter(findFirstLeaf, "<this>");
   Layout2 layout = findFirstLeaf.getFirstLayout();

   while(layout != null) {
      if (layout instanceof LayoutLeaf) {
         // Returns the first leaf whatever its enabled flag; non-leaf entries are passed over.
         return (LayoutLeaf)layout;
      }

      layout = layout.getNextLayout();
   }

   return null;
}

  public static final Descriptor buildDescriptor(PositionInfo buildDescriptor) {
  // Looks up the entry for rootKey's current value in the info's source, returning whatever
  // ContextKt.getOrNull gives.
  return ContextKt.getOrNull(buildDescriptor.getSource(), DescriptorConstants.rootKey.get());
}
}
