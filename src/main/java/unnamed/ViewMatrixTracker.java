/*
 * Keeps two float arrays derived from a view's matrix: the matrix values themselves, and a second
 * set passed through MatrixValues.invert. Each getter re-reads the view's matrix only while its
 * dirty flag is set. It converts again only if that matrix differs from the copy saved last time,
 * and then clears the flag. markDirty sets both flags so the next calls re-check. The arrays are
 * allocated on first use and reused, so callers get the same array on every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;
import android.view.View;

/**
 * Caches the values derived from a view's matrix until they are marked dirty.
 */
public final class ViewMatrixTracker {
    public Matrix valuesMatrix;
    public float[] pointsArray;
    /**
     * The tracker's own copy of the matrix last converted into pointsArray, compared with the
     * view's matrix to skip a needless conversion.
     */
    public Matrix pointsMatrix;
    public float[] valuesArray;
    public boolean valuesDirty;
    public boolean pointsDirty;


    public ViewMatrixTracker() {
        this.valuesDirty = true;
        this.pointsDirty = true;
    }


    public final float[] getPoints(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        float[] points;

        points = this.pointsArray;
        if (points == null) {
            points = MatrixValues.create(null, 1, null);
            this.pointsArray = points;
        }

        if (!this.pointsDirty) {
            return points;
        }

        Matrix newValues = view.getMatrix();
        // A matrix equal to the saved copy means pointsArray is already current, so the conversion
        // and invert are skipped and only the flag is cleared.
        if (!Intrinsics.areEqual(this.pointsMatrix, newValues)) {
            Intrinsics.checkNotNullExpressionValue(newValues, "new");
            MatrixConversions.setFrom(points, newValues);
            MatrixValues.invert(points);
            Matrix previous = this.pointsMatrix;
            if (previous == null) {
                // Stored as a new Matrix the first time and updated with set afterwards, so the
                // tracker owns its copy instead of holding the view's object.
                this.pointsMatrix = new Matrix(newValues);
            } else {
                Intrinsics.checkNotNull(previous);
                previous.set(newValues);
            }
        }

        this.pointsDirty = false;
        return points;
    }

    public final float[] getValues(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        float[] values;

        values = this.valuesArray;
        if (values == null) {
            values = MatrixValues.create(null, 1, null);
            this.valuesArray = values;
        }

        if (!this.valuesDirty) {
            return values;
        }

        Matrix newValues = view.getMatrix();
        if (!Intrinsics.areEqual(this.valuesMatrix, newValues)) {
            Intrinsics.checkNotNullExpressionValue(newValues, "new");
            MatrixConversions.setFrom(values, newValues);
            Matrix previous = this.valuesMatrix;
            if (previous == null) {
                this.valuesMatrix = new Matrix(newValues);
            } else {
                Intrinsics.checkNotNull(previous);
                previous.set(newValues);
            }
        }

        this.valuesDirty = false;
        return values;
    }

    /**
     * Must be called whenever the view's transform may have changed; otherwise both getters keep
     * returning the arrays from the last read.
     */
    public final void markDirty() {
        this.valuesDirty = true;
        this.pointsDirty = true;
    }
}
