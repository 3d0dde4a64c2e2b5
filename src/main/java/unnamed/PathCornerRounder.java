/*
 * Rounds the sharp corners of a Lottie shape path as a shape modifier, using a radius animated by
 * the layer. Each modifyShape call first sizes an output path with obtainPath. It then walks the
 * input curves, copying smooth corners and open-path ends as one vertex and replacing each sharp
 * corner with two vertices joined by a cubic curve. The output ShapeData is kept in cachedPath and
 * reused while the vertex count stays the same, so each call overwrites the path returned by the
 * previous one.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class PathCornerRounder implements ShapeModifierContent, BaseKeyframeAnimation.AnimationListener, PathShapeContent {

    public final LottieDrawable drawable;
    public final String name;
    public final BaseKeyframeAnimation<Float, Float> radius;
    /**
     * Output path shared between calls and replaced only when the needed vertex count changes, so
     * callers must not keep a returned path across calls.
     */
    public ShapeData cachedPath;

    public PathCornerRounder(LottieDrawable drawable, BaseLayer layerContext, ShapeContent wrapped) {
        this.drawable = drawable;
        this.name = wrapped.getName();
        this.radius = wrapped.getAnimation().getValueCallback();
        // The layer drives the radius animation, and this listener's onValueChanged() invalidates the drawable,
        // so radius changes redraw the shape.
        layerContext.addAnimation(this.radius);
        this.radius.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Registers listeners on the radius animation itself, so they fire whenever the radius value
     * changes.
     */
    @Override
    public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        radius.addUpdateListener(listener);
    }

    @Override
    public void setContents(List<Content> nodes, List<Content> animations) {
    }

    /** The TreeNode form of setContents (ShapeContent's content tree); likewise nothing to collect. */
    @Override
    public void collectNodes(List<TreeNode> nodes, List<TreeNode> animations) {
    }

    /** The PathShapeContent form of modifyShape. */
    @Override
    public ShapeData measure(ShapeData shape) {
        return modifyShape(shape);
    }

    @Override
    public ShapeData modifyShape(ShapeData shape) {
        List<CubicCurveData> vertices = shape.getCurves();
        // Shapes of two or fewer curves, and a zero radius, return the input object itself instead
        // of the cached path.
        if (vertices.size() <= 2) {
            return shape;
        }
        float value = this.radius.getValue().floatValue();
        if (value == 0.0f) {
            return shape;
        }
        // obtainPath must run first, because it sizes the output to exactly the number of vertices
        // this loop writes. The initial point copied here is moved later if the first corner is
        // rounded.
        ShapeData path = this.obtainPath(shape);
        path.setInitialPoint(shape.getInitialPoint().x, shape.getInitialPoint().y);
        List<CubicCurveData> rgVertices = path.getCurves();
        boolean closed = shape.isClosed();
        // Write index into the output curves. It advances by one for a copied vertex and by two
        // for a rounded corner, and ends equal to the output size.
        int rgI = 0;
        for (int i = 0; i < vertices.size(); i++) {
            int i1;
            CubicCurveData cc = vertices.get(i);
            // floorMod wraps negative indices: with 4 curves, i = 0 reads the previous curve at
            // index 3 and the one before that at index 2. For i = 0 on an open path, the initial
            // point stands in for the previous vertex.
            CubicCurveData cp = vertices.get(floorMod(i - 1, vertices.size()));
            CubicCurveData pp = vertices.get(floorMod(i - 2, vertices.size()));
            PointF cpVertex = i == 0 && !closed ? shape.getInitialPoint() : cp.getVertex();
            PointF cpIn = i == 0 && !closed ? cpVertex : cp.getControlPoint2();
            PointF cc0 = cc.getControlPoint1();
            PointF cpVertexPrev = pp.getVertex();
            PointF ccVertex = cc.getVertex();
            // The first and last vertices of an open path are never rounded.
            boolean isFiller = !shape.isClosed() && (i == 0 || i == vertices.size() - 1);
            // A corner is sharp only when the incoming curve's second control point and the
            // outgoing curve's first control point both sit on the vertex. Otherwise the vertex is
            // copied: the previous output curve, which is the last one when rgI is 0, takes cp's
            // end point and control, and the current output curve takes cc's first control.
            if (!cpIn.equals(cpVertex) || !cc0.equals(cpVertex) || isFiller) {
                i1 = rgI + 1;
                CubicCurveData rgCcCp = rgVertices.get(floorMod(rgI - 1, rgVertices.size()));
                CubicCurveData rgCc = rgVertices.get(rgI);
                rgCcCp.setControlPoint2(cp.getControlPoint2().x , cp.getControlPoint2().y );
                rgCcCp.setVertex(cp.getVertex().x , cp.getVertex().y );
                rgCc.setControlPoint1(cc.getControlPoint1().x , cc.getControlPoint1().y );
                rgI = i1;
                continue;
            }
            // Sharp corner: replace it by two vertices joined by a curve.
            float cpCcX = cpVertex.x - cpVertexPrev.x;
            float cpCcY = cpVertex.y - cpVertexPrev.y;
            float ccCcX = ccVertex.x - cpVertex.x;
            float ccCcY = ccVertex.y - cpVertex.y;
            float cpLength = (float) Math.hypot(cpCcX, cpCcY);
            float ccLength = (float) Math.hypot(ccCcX, ccCcY);
            float cpRoundedLength = Math.min(value / cpLength, 0.5f);
            float ccRoundedLength = Math.min(value / ccLength, 0.5f);
            cpCcX = (cpVertexPrev.x-cpVertex.x)*cpRoundedLength +cpVertex.x ;
            cpCcY = (cpVertexPrev.y-cpVertex.y)*cpRoundedLength +cpVertex.y ;
            ccCcX = (ccVertex.x-cpVertex.x)*ccRoundedLength +cpVertex.x;
            ccCcY = (ccVertex.y-cpVertex.y)*ccRoundedLength +cpVertex.y;
            // Each control point sits 0.5519 of the way from its new vertex toward the corner.
            // With radius 4 in the example above, they are (1.7924,0) and (0,1.7924).
            float cpCpX = cpCcX - (cpCcX - cpVertex.x) * 0.5519f;
            float cpCpY = cpCcY - (cpCcY - cpVertex.y) * 0.5519f;
            float ccCpX = ccCcX - (ccCcX - cpVertex.x) * 0.5519f;
            float ccCpY = ccCcY - (ccCcY - cpVertex.y) * 0.5519f;
            // The previous output curve now ends straight at the first new vertex. The current
            // curve becomes the corner curve ending at the second new vertex, and the next curve
            // starts from that vertex. For i = 0 the path's initial point moves to the first new
            // vertex.
            CubicCurveData cpR = rgVertices.get(floorMod(rgI - 1, rgVertices.size()));
            CubicCurveData ccR = rgVertices.get(rgI);
            cpR.setControlPoint2(cpCcX, cpCcY);
            cpR.setVertex(cpCcX, cpCcY);
            if (i == 0) {
                path.setInitialPoint(cpCcX, cpCcY);
            }
            ccR.setControlPoint1(cpCpX, cpCpY);
            rgI++;
            CubicCurveData newCcr = rgVertices.get(rgI);
            ccR.setControlPoint2(ccCpX, ccCpY);
            ccR.setVertex(ccCcX, ccCcY);
            newCcr.setControlPoint1(ccCcX, ccCcY);
            rgI++;

        }
        return path;
    }

    // Floor modulus: the result has the sign of the divisor.
    public static int floorMod(int x, int y) {
        // Example: floorMod(-1, 4) = -1 - (-1 * 4) = 3, while -1 % 4 gives -1. y must not be 0.
        int r = x - floorDiv(x, y) * y;
        return r;
    }

    public static int floorDiv(int x, int y) {
        int r = x / y;
        // Division truncates toward zero. When the signs differ and there is a remainder, r steps
        // down by one to round toward negative infinity, so -1 / 4 gives 0, corrected to -1.
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    public BaseKeyframeAnimation<Float, Float> getRadius() {
        return radius;
    }

    /**
     * Returns an output path with one curve per copied vertex and two per rounded corner. Only the
     * closed flag is set here; the curves and initial point are left for modifyShape to write.
     */
    public final ShapeData obtainPath(ShapeData shape) {
        List<CubicCurveData> shapeVertices = shape.getCurves();
        boolean closed = shape.isClosed();

        // Count the vertices needed: two for each rounded corner, one otherwise.
        int vertexCount = 0;
        // Uses the same sharp-corner test as modifyShape, so the vertex count always matches what modifyShape
        // writes.
        for (int i = shapeVertices.size() - 1; i >= 0; i--) {
            CubicCurveData cc = shapeVertices.get(i);
            CubicCurveData cp = shapeVertices.get(floorMod(i - 1, shapeVertices.size()));
            PointF cpVertex = i == 0 && !closed ? shape.getInitialPoint() : cp.getVertex();
            PointF cpOut = i == 0 && !closed ? cpVertex : cp.getControlPoint2();
            PointF ccIn = cc.getControlPoint1();

            boolean isFiller = !shape.isClosed() && (i == 0 || i == shapeVertices.size() - 1);
            if (!cpOut.equals(cpVertex) || !ccIn.equals(cpVertex) || isFiller) {
                vertexCount += 1;
            } else {
                vertexCount += 2;
            }
        }

        // A new list of blank curves is built only when there is no cached path or the count
        // differs. For example, a closed square with four sharp corners needs 8 curves, and
        // animating the radius keeps that count, so the same object is reused.
        if (cachedPath == null || cachedPath.getCurves().size() != vertexCount) {
            // Initialize the path to all 0s.
            List<CubicCurveData> vertices = new ArrayList<>(vertexCount);
            for (int i = 0; i < vertexCount; i++) {
                vertices.add(new CubicCurveData());
            }
            cachedPath = new ShapeData(new PointF(0, 0), false, vertices);
        }

        cachedPath.setClosed(closed);
        return cachedPath;
    }

}
