package unnamed;

import java.util.ArrayList;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class ContainerNode extends ConstraintWidget {
    // List of children
    public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

    // Adds a node to the 'children' array, detaching it from its previous parent
    public void addChild(ConstraintWidget node) {
        // The node is detached from its old parent before it is appended; re-adding it to the
        // same parent only moves it to the end of the list, then sets the parent.
        if (node.getParent() == this) {
            children.remove(node);
        } else if (node.getParent() != null) {
            // Assumes every parent is a ContainerNode; any other parent type throws
            // ClassCastException.
            ContainerNode parent = (ContainerNode)node.getParent();
            parent.removeChild(node);
        }

        children.add(node);
        node.setParent(this);
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return children;
    }

    // Recursively applies to all nested containers
    public void updateAllChildren() {
        // Only recurses; it changes no state itself.
        if (children == null) return;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget node = children.get(i);
            if (node instanceof ContainerNode) {
                ((ContainerNode)node).updateAllChildren();
            }
        }
    }

    // Removes a node from the 'children' array and resets it
    public void removeChild(ConstraintWidget node) {
        children.remove(node);
        // Resetting a container child also clears its own children.
        node.reset();
    }

    public void removeAllChildren() {
        children.clear();
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    // Passes the solver to this node and to every child
    @Override
    public void addToSolver(LinearSystem solver) {
        // The node itself is added before its children, recursively down the tree.
        super.addToSolver(solver);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget node = children.get(i);
            node.addToSolver(solver);
        }
    }
}
