/*
 * A named node that can gather nodes into two caller-supplied lists, parents and selected.
 */
package unnamed;

import java.util.List;

public interface TreeNode {
  String getName();

  void collectNodes(List<TreeNode> parents, List<TreeNode> selected);
}
