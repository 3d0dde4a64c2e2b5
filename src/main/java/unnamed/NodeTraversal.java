package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Collects nodes and visits each still-marked one together with its subtree,
 * in the order given by the comparator below.
 */
public final class NodeTraversal {

  public final MutableVector<LayoutNode> nodes = new MutableVector<>(new LayoutNode[16], 0);

  /**
   * Nodes are sorted first and then walked from the last index down to 0. Only nodes whose getNeedsOnPositionedDispatch$ui_release() is
   * still true are visited. The list is emptied afterwards, even if nothing was visited.
   */
  public final void flush() {
    nodes.sortWith(Companion.NodeOrderComparator.INSTANCE);
    MutableVector<LayoutNode> list = nodes;
    int size = list.getSize();

    if (size > 0) {
      int index = size - 1;
      Object[] content = list.getContent();

      do {
        LayoutNode node = (LayoutNode) content[index];
        if (node.getNeedsOnPositionedDispatch$ui_release()) {
          visit(node);
        }
      } while (--index >= 0);
    }
    nodes.clear();
  }

  /**
   * dispatchOnPositionedCallbacks$ui_release and setNeedsOnPositionedDispatch$ui_release(false) run on the node before its children. All children are then visited whether or
   * not they were added. The recursion depth equals the subtree depth.
   */
  public final void visit(LayoutNode node) {
    node.dispatchOnPositionedCallbacks$ui_release();
    node.setNeedsOnPositionedDispatch$ui_release(false);

    MutableVector<LayoutNode> children = node.get_children$ui_release();
    int size = children.getSize();
    if (size > 0) {
      Object[] content = children.getContent();
      int index = 0;
      do {
        visit((LayoutNode) content[index]);
      } while (++index < size);
    }
  }

  public final void add(final LayoutNode node) {
    Intrinsics.checkNotNullParameter(node, "node");
    nodes.add(node);
    node.setNeedsOnPositionedDispatch$ui_release(true);
  }

  public final void setRoot(final LayoutNode rootNode) {
    Intrinsics.checkNotNullParameter(rootNode, "rootNode");
    // The list is cleared first, so the root is the only entry.
    nodes.clear();
    nodes.add(rootNode);
    rootNode.setNeedsOnPositionedDispatch$ui_release(true);
  }

  public static final NodeTraversal.Companion COMPANION = new NodeTraversal.Companion((DefaultConstructorMarker) null);

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final static class NodeOrderComparator implements Comparator<LayoutNode> {

      @Override
      public int compare(LayoutNode a, LayoutNode b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        int result;
        // getDepth$ui_release() of b is passed first and a second. The hashCode comparison is used only when that
        // result is 0.
        return (result = Intrinsics.compare(b.getDepth$ui_release(), a.getDepth$ui_release())) != 0 ? result : Intrinsics.compare(a.hashCode(), b.hashCode());
      }
      public final static NodeTraversal.Companion.NodeOrderComparator INSTANCE = new NodeTraversal.Companion.NodeOrderComparator();
    }
  }
}
