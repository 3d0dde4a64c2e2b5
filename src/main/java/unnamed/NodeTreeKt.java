/*
 * Tree queries over UiNode. findNode searches depth-first; collectTargets walks attached nodes
 * and, for each child in priority order, records its first leaf or descends when it has none;
 * sortByPriority supplies that order, and findBounds picks a representative layout. The sort mode
 * lives on the shared NodeComparator companion and stays set after sortByPriority returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeTreeKt {
    // Depth-first search: returns the node itself or the first descendant matching the predicate.
    public static final UiNode findNode(UiNode layoutNode, UnaryFunction<? super UiNode, Boolean> unaryFunction) {
        if (unaryFunction.invoke(layoutNode).booleanValue()) {
            return layoutNode;
        }
        List<UiNode> list = layoutNode.getChildren();
        int next = 0;
        // An empty child list gives -1, which skips the loop; otherwise children are visited in
        // list order and the first non-null result wins.
        int list_size = list.size() - 1;
        if (list_size >= 0) {
            while (true) {
                int i = next;
                next++;
                UiNode findNode = findNode(list.get(i), unaryFunction);
                if (findNode != null) {
                    return findNode;
                }
                if (next > list_size) {
                    break;
                }
            }
        }
        return null;
    }

    public static final List<LayoutLeaf> collectTargets(UiNode node, List<LayoutLeaf> targets) {
        // A detached node contributes nothing, and detached children are skipped below, so whole
        // detached subtrees are left out.
        if (!node.isAttached()) {
            return targets;
        }

        // Step 1: sort attached children
        ArrayList<NodeComparator> arrayList = new ArrayList<>();

        List<UiNode> children = node.getChildren();
        int node_size = children.size() - 1;
        if (node_size >= 0) {
            int i = 0;
            while (true) {
                int index = i;
                i++;
                UiNode layoutNode = children.get(index);
                if (layoutNode.isAttached()) {
                    arrayList.add(new NodeComparator(node, layoutNode));
                }
                if (i > node_size) {
                    break;
                }
            }
        }

        List<NodeComparator> sorted = sortByPriority(arrayList);
        ArrayList<UiNode> nodeOrdered = new ArrayList<>(sorted.size());
        int sorted_size = sorted.size() - 1;
        if (sorted_size >= 0) {
            int i = 0;
            while (true) {
                int index = i;
                i++;
                nodeOrdered.add(sorted.get(index).getNode());
                if (i > sorted_size) {
                    break;
                }
            }
        }

        // Step 2: recur into children, adding leaves
        int nodeOrdered_size = nodeOrdered.size() - 1;
        if (nodeOrdered_size >= 0) {
            int i = 0;
            while (true) {
                int index = i;
                i++;
                UiNode child = nodeOrdered.get(index);
                // A child with a first leaf is not descended into: for children A with a leaf and
                // B without, targets gets A's leaf, then whatever B's subtree adds.
                LayoutLeaf layoutLeaf = LeafFinder.findFirstLeaf(child);
                if (layoutLeaf != null) {
                    targets.add(layoutLeaf);
                } else {
                    collectTargets(child, targets);
                }
                if (i > nodeOrdered_size) {
                    break;
                }
            }
        }
        // The list passed in is filled and returned, so results append to any entries it already
        // held.
        return targets;
    }

    public static List collectTargetsDefault(UiNode layoutNode, List list, int mask, Object marker) {
        // Bit 0 of mask means the caller supplied no list, so a new one replaces it.
        if ((mask & 1) != 0) {
            list = new ArrayList();
        }
        return collectTargets(layoutNode, list);
    }

    // Falls back to location ordering when stripe ordering is rejected by the sort.
    public final static List<NodeComparator> sortByPriority(List<NodeComparator> list) {
        List<NodeComparator> result;
        try {
            // Stripe ordering is tried first; after a fallback the companion keeps Location mode
            // until the next call sets Stripe again.
            NodeComparator.companion.setSortMode(NodeComparator.SortMode.Stripe);
            result = ListUtils.toMutableList(list);
            Sorting.sort(result);

        } catch (IllegalArgumentException unused) {
            NodeComparator.companion.setSortMode(NodeComparator.SortMode.Location);
            result = ListUtils.toMutableList(list);
            Sorting.sort(result);
        }
        return result;
    }

    public static final Layout2 findBounds(UiNode node) {
        // Preference order: first enabled leaf, then first leaf, then the node's own layout.
        Layout2 findEnabledLeaf = LeafFinder.findEnabledLeaf(node);
        if (findEnabledLeaf == null) {
            findEnabledLeaf = LeafFinder.findFirstLeaf(node);
            if (findEnabledLeaf == null) {
                findEnabledLeaf = node.getLayout();
            }
        }
        return findEnabledLeaf;
    }

}
