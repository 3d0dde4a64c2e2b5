package unnamed;

/**
 * Tree node whose measure takes a ShapePath and returns a ShapePath.
 */
public interface PathShapeContent extends TreeNode {
    ShapePath measure(ShapePath path);
}
