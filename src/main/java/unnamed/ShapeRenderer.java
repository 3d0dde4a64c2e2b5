/*
 * Tree node that can report its bounds under a matrix and draw itself with a parent matrix and
 * alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends TreeNode {
    public void mapBounds(RectF bounds, Matrix matrix, boolean applyParents);

    public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha);
}
