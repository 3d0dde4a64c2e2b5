package unnamed;

import java.util.ListIterator;

/**
 * Action that receives an iterator over a list of nodes.
 */
public interface IteratorAction {

    /**
     * Receives a ListIterator, so the action may modify the list while it walks it.
     */
    void invoke(ListIterator<TreeNode> iterator);
}
