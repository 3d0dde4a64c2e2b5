/*
 * Computes the root of one subtree of height treeHeight one leaf at a time, keeping its progress
 * in fields and its pending lower nodes on a stack the caller owns. initialize(startIndex) must
 * run before addLeaf; each addLeaf derives addresses for leafIndex, builds a leaf from a one-time
 * key, merges it with equal-height nodes from the stack and then with the tail node, and marks the
 * state finished once the tail reaches treeHeight. getNodeHeight reports Integer.MAX_VALUE when
 * idle or finished, which ranks such instances after every active one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.Stack;

/**
 * Holds the state variables of a tree hash instance.
 **/
public class TreeHashState implements Serializable, Cloneable {

    
    private static final long serialVersionUID = 1L;

    /**
     * Height at which the tail node becomes the root and work stops.
     */
    public final int treeHeight;
    /**
     * Tail node: the highest node built so far, null until the first leaf.
     */
    public TreeNode2 node;
    public int nodeHeight;
    public int leafIndex;
    public boolean initialized;
    public boolean finished;

    public TreeHashState(int treeHeight) {
        super();
        this.treeHeight = treeHeight;
        this.initialized = false;
        this.finished = false;
    }

    @Override
    public TreeHashState clone() {
        // Fields are copied one by one; the clone shares the same node object.
        TreeHashState clone = new TreeHashState(this.treeHeight);
        clone.node = this.node;
        clone.nodeHeight = this.nodeHeight;
        clone.leafIndex = this.leafIndex;
        clone.initialized = this.initialized;
        clone.finished = this.finished;
        return clone;
    }

    public int getNodeHeight() {
        if (initialized && !finished) {
            return nodeHeight;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public int getLeafIndex() {
        return leafIndex;
    }

    public TreeNode2 getNode() {
        return node;
    }

    /**
     * Resets all progress; nodeHeight holds treeHeight until the first leaf lowers it, and calling
     * it again restarts from the new index.
     */
    public void initialize(int startIndex) {
        node = null;
        nodeHeight = treeHeight;
        leafIndex = startIndex;
        initialized = true;
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * node must be non-null; reaching treeHeight sets finished, and a lower node never clears it.
     */
    public void setNode(final TreeNode2 node) {
        this.node = node;
        nodeHeight = this.node.getHeight();
        if (nodeHeight == treeHeight) {
            finished = true;
        }
    }

    public void addLeaf(final Stack<TreeNode2> stack, final HashContext hashContext, final byte[] publicSeed,
                             final byte[] secretSeed, final PacketHeader treeHashAddress) {
        Objects.requireNonNull(treeHashAddress, "otsHashAddress == null");

        if (finished || !initialized) {
            throw new IllegalStateException("finished or not initialized");
        }
        // 1) Calculate OTS, Leaf Node
        // 1.1) Set addresses
        final PacketHeader otsHashAddress = (PacketHeader) new PacketHeader.Builder()
                .withLayerAddress(treeHashAddress.getLayerAddress())
                .withTreeAddress(treeHashAddress.getTreeAddress())
                .withLeafIndex(leafIndex)
                .withHeight(treeHashAddress.getHeight())
                .withDepth(treeHashAddress.getDepth())
                .withKeyAndMask(treeHashAddress.getKeyAndMask()).build();

        // The ltree and node addresses copy layer and tree from the OTS address and use leafIndex,
        // so all three refer to the same leaf.
        final FixedHeaderRecord ltreeHashAddress = (FixedHeaderRecord) new FixedHeaderRecord.Builder().withLayerAddress(otsHashAddress.getLayerAddress())
                .withTreeAddress(otsHashAddress.getTreeAddress())
                .withLeafIndex(leafIndex)
                .build();

        TreeHashAddress nodeAddress = (TreeHashAddress) new TreeHashAddress.Builder().withLayerAddress(otsHashAddress.getLayerAddress())
                .withTreeAddress(otsHashAddress.getTreeAddress())
                .withTreeIndex(leafIndex)
                .create();

        // 1.2) Calculate

        final byte[] otsSeed = hashContext.getSecretKey(secretSeed, otsHashAddress);

        // The seed derived for this leaf's OTS address is imported together with the public seed
        // before the public key is read below.
        hashContext.importKeys(otsSeed, publicSeed);

        // 2) Calculate Leaf Node
        // 2.1) Calculate LTree

        TreeNode2 newNode = TreeNodes.buildLeaf(hashContext,
                hashContext.getPublicKey(otsHashAddress), ltreeHashAddress);

        // 2.1.1) Compress LTree stack to one node
        while (!stack.isEmpty() && stack.peek().getHeight() == newNode.getHeight() && stack.peek().getHeight() != treeHeight) {

            // Each merge moves the address to the parent index (i - 1) / 2 at the current height,
            // so 5 becomes 2, combines the popped stack node as left child with the new node as
            // right child, then raises the address height by one. Merging stops at a height
            // mismatch, an empty stack or treeHeight.
            nodeAddress = (TreeHashAddress) new TreeHashAddress.Builder().withLayerAddress(nodeAddress.getLayerAddress())
                    .withTreeAddress(nodeAddress.getTreeAddress())
                    .withTreeHeight(nodeAddress.getTreeHeight())
                    .withTreeIndex((nodeAddress.getTreeIndex() - 1) / 2)
                    .withKeyAndMask(nodeAddress.getKeyAndMask()).create();
            newNode = TreeNodes.combine(hashContext, stack.pop(), newNode, nodeAddress);
            // The combined node is rebuilt with its height one above the height combine returned.
            newNode = new TreeNode2(newNode.getHeight() + 1, newNode.getValue());

            nodeAddress = (TreeHashAddress) new TreeHashAddress.Builder().withLayerAddress(nodeAddress.getLayerAddress())
                    .withTreeAddress(nodeAddress.getTreeAddress())
                    .withTreeHeight(nodeAddress.getTreeHeight() + 1)
                    .withTreeIndex(nodeAddress.getTreeIndex()).withKeyAndMask(nodeAddress.getKeyAndMask())
                    .create();
        }

        // The first leaf becomes the tail; a new node of the tail's height is merged into it as
        // the right child; any other node waits on the stack for a later leaf.
        if (node == null) {
            // 2.1.2) If first leaf (LTree), store it as tailNode
            node = newNode;
        } else if (node.getHeight() == newNode.getHeight()) {
            // 2.1.3) If leaf and node are at same level, build parent
            nodeAddress = (TreeHashAddress) new TreeHashAddress.Builder().withLayerAddress(nodeAddress.getLayerAddress())
                    .withTreeAddress(nodeAddress.getTreeAddress())
                    .withTreeHeight(nodeAddress.getTreeHeight())
                    .withTreeIndex((nodeAddress.getTreeIndex() - 1) / 2)
                    .withKeyAndMask(nodeAddress.getKeyAndMask())
                    .create();
            final TreeNode2 node_ = TreeNodes.combine(hashContext, node, newNode, nodeAddress);
            newNode = new TreeNode2(node.getHeight() + 1, node_.getValue());
            node = newNode;

            nodeAddress = (TreeHashAddress) new TreeHashAddress.Builder().withLayerAddress(nodeAddress.getLayerAddress())
                    .withTreeAddress(nodeAddress.getTreeAddress())
                    .withTreeHeight(nodeAddress.getTreeHeight() + 1)
                    .withTreeIndex(nodeAddress.getTreeIndex()).withKeyAndMask(nodeAddress.getKeyAndMask())
                    .create();
        } else {
            stack.push(newNode);
        }

        // Once finished, leafIndex and nodeHeight keep their last values; otherwise nodeHeight
        // records the newest node's height and the next call handles the following leaf.
        if (node.getHeight() == treeHeight) {
            // 3) If root-node is reached, finish treeHash init
            finished = true;
        } else {
            nodeHeight = newNode.getHeight();
            leafIndex += 1;
        }
    }

}
