/*
 * Tree node contract: measure takes one ShapeData and returns a ShapeData.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeData;

public interface PathShapeContent extends TreeNode {
    ShapeData measure(ShapeData path);
}
