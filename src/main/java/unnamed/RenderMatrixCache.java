/*
 * Caches two matrices taken from a LayerRenderNode, one from fillTransform and one from
 * fillInverseTransform, as float arrays that are recomputed only after invalidate marks them
 * stale. Each compute method fills a reusable Matrix from the node. It copies values into the
 * returned array only when they differ from the matrix kept from last time, then keeps a copy. The
 * same array instance is returned on every call, so holders see updates in place.
 */
package unnamed;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class RenderMatrixCache {
    public Matrix cachedTransform;
    public Matrix cachedInverseMatrix;
    /**
     * Array returned by computeInverse; inverseValues is the one returned by computeTransform.
     */
    public float[] transformValues;
    public Matrix lastTransform;
    public Matrix scratchTransform;
    public float[] inverseValues;
    /**
     * Both flags start true, so the first call of each method reads the node.
     */
    public boolean inverseStale = true;
    public boolean transformStale = true;

    public final float[] computeTransform(LayerRenderNode renderNode) {
        Intrinsics.checkNotNullParameter(renderNode, "renderNode");
        float[] fList = this.inverseValues;
        if (fList == null) {
            fList = FloatArrays.createIdentity(null, 1, null);
            this.inverseValues = fList;
        }
        if (!this.transformStale) {
            return fList;
        }
        Matrix matrix = this.scratchTransform;
        if (matrix == null) {
            matrix = new Matrix();
            this.scratchTransform = matrix;
        }
        renderNode.fillTransform(matrix);
        // Matrix.equals compares values, and while lastTransform is still null the test fails and
        // the values are copied.
        if (!Intrinsics.areEqual(this.lastTransform, matrix)) {
            MatrixValues.copyTo(fList, matrix);
            Matrix matrix2 = this.lastTransform;
            if (matrix2 == null) {
                // Keeps a separate copy because the scratch matrix is refilled on every recompute
                // and would always compare equal to itself.
                this.lastTransform = new Matrix(matrix);
            } else {
                Intrinsics.checkNotNull(matrix2);
                matrix2.set(matrix);
            }
        }
        this.transformStale = false;
        return fList;
    }

    public final float[] computeInverse(LayerRenderNode renderNode) {
        Intrinsics.checkNotNullParameter(renderNode, "renderNode");
        float[] fList = this.transformValues;
        if (fList == null) {
            fList = FloatArrays.createIdentity(null, 1, null);
            this.transformValues = fList;
        }
        if (!this.inverseStale) {
            return fList;
        }
        Matrix matrix = this.cachedInverseMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.cachedInverseMatrix = matrix;
        }
        renderNode.fillInverseTransform(matrix);
        if (!Intrinsics.areEqual(this.cachedTransform, matrix)) {
            MatrixValues.copyTo(fList, matrix);
            Matrix matrix2 = this.cachedTransform;
            if (matrix2 == null) {
                this.cachedTransform = new Matrix(matrix);
            } else {
                Intrinsics.checkNotNull(matrix2);
                matrix2.set(matrix);
            }
        }
        this.inverseStale = false;
        return fList;
    }

    public final void invalidate() {
        this.inverseStale = true;
        this.transformStale = true;
    }
}
