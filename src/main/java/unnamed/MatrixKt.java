/*
 * Static helpers for 4x4 float matrices held row by row in 16-element arrays, plus
 * layout-direction mapping and a replaceable factory for text input services. invert and
 * multiplyInPlace only forward to computeInverse and multiplyMatrix, and multiplyMatrix builds
 * each cell with dotProductRow. toLayoutDirection and getLayoutDirection both go through
 * layoutDirectionFromInt. The only shared state is the static wrapperFactory, which
 * getWrapperFactory reads back.
 */
package unnamed;

import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.text.input.TextInputService;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;

public final class MatrixKt {
    /**
     * Starts as MatrixWrapper.INSTANCE but is public and non-final, so any code can swap it;
     * getWrapperFactory returns the current value through an unchecked cast.
     */
    public static UnaryFunction<? super PlatformTextInputService, ? extends TextInputService> wrapperFactory = MatrixWrapper.INSTANCE;

    public static final void invert(float[] mat4x4, float[] result) {
        computeInverse(mat4x4, result);
    }

    public static final LayoutDirection toLayoutDirection(int i) {
        return layoutDirectionFromInt(i);
    }

    public static final void multiplyInPlace(float[] mat1, float[] mat2) {
        multiplyMatrix(mat1, mat2);
    }

    // Dot product of the given row of a 4x4 matrix with the given column of another.
    public static final float dotProductRow(float[] mat, int row, float[] vec, int col) {
        // The element at row r, column c sits at index r*4+c. For example, with row 1 and col 2
        // this sums mat[4]*vec[2] + mat[5]*vec[6] + mat[6]*vec[10] + mat[7]*vec[14].
        return (mat[(row * 4) + 0] * vec[0 + col]) + (mat[(row * 4) + 1] * vec[4 + col]) + (mat[(row * 4) + 2] * vec[8 + col]) + (mat[(row * 4) + 3] * vec[12 + col]);
    }

    public static final LayoutDirection getLayoutDirection(Configuration configuration) {
        // A null configuration fails here with a NullPointerException before anything is read.
        Intrinsics.checkNotNullParameter(configuration, "<this>");
        return layoutDirectionFromInt(configuration.getLayoutDirection());
    }

    public static final UnaryFunction<PlatformTextInputService, TextInputService> getWrapperFactory() {
        return (UnaryFunction<PlatformTextInputService, TextInputService>) wrapperFactory;
    }

    // Writes the inverse of a 4x4 matrix into out; out is left untouched when the matrix is singular.
    public static final void computeInverse(float[] mat, float[] out) {
        // All sixteen inputs are copied into locals first, so out may be the same array as mat
        // without corrupting later terms.
        float m00 = mat[0];
        float m01 = mat[1];
        float m02 = mat[2];
        float m03 = mat[3];
        float m10 = mat[4];
        float m11 = mat[5];
        float m12 = mat[6];
        float m13 = mat[7];
        float m20 = mat[8];
        float m21 = mat[9];
        float m22 = mat[10];
        float m23 = mat[11];
        float m30 = mat[12];
        float m31 = mat[13];
        float m32 = mat[14];
        float m33 = mat[15];
        // The a terms are the 2x2 minors of rows 0 and 1, and the b terms are the minors of rows 2
        // and 3; each is reused in both the determinant and the cofactors below.
        float a0 = (m00 * m11) - (m01 * m10);
        float a1 = (m00 * m12) - (m02 * m10);
        float a2 = (m00 * m13) - (m03 * m10);
        float a3 = (m01 * m12) - (m02 * m11);
        float a4 = (m01 * m13) - (m03 * m11);
        float a5 = (m02 * m13) - (m03 * m12);
        float b0 = (m20 * m31) - (m21 * m30);
        float b1 = (m20 * m32) - (m22 * m30);
        float b2 = (m20 * m33) - (m23 * m30);
        float b3 = (m21 * m32) - (m22 * m31);
        float b4 = (m21 * m33) - (m23 * m31);
        float b5 = (m22 * m33) - (m23 * m32);
        // Laplace expansion over the paired minors. For the identity matrix a0 = b5 = 1 and every
        // other product is 0, so det = 1.
        float det = (a0 * b5) - (a1 * b4) + (a2 * b3) + (a3 * b2) - (a4 * b1) + (a5 * b0);
        // Only an exactly zero determinant is caught here; a very small nonzero one still goes on
        // to the division.
        if (det == 0.0f) {
            return;
        }
        float invDet = 1.0f / det;
        // Each entry is a cofactor scaled by 1/det and written transposed (the adjugate); for the
        // identity every diagonal entry comes out as 1 and the rest as 0.
        out[0] = ((m11 * b5) - (m12 * b4) + (m13 * b3)) * invDet;
        out[1] = (((-m01) * b5) + (m02 * b4) + ((-m03) * b3)) * invDet;
        out[2] = ((m31 * a5) - (m32 * a4) + (m33 * a3)) * invDet;
        out[3] = (((-m21) * a5) + (m22 * a4) + ((-m23) * a3)) * invDet;
        out[4] = (((-m10) * b5) + (m12 * b2) + ((-m13) * b1)) * invDet;
        out[5] = ((b5 * m00) + ((-m02) * b2) + (m03 * b1)) * invDet;
        out[6] = (((-m30) * a5) + (m32 * a2) + ((-m33) * a1)) * invDet;
        out[7] = ((a5 * m20) + ((-m22) * a2) + (m23 * a1)) * invDet;
        out[8] = ((m10 * b4) + ((-m11) * b2) + (m13 * b0)) * invDet;
        out[9] = (((-m00) * b4) + (m01 * b2) + ((-m03) * b0)) * invDet;
        out[10] = ((m30 * a4) - (m31 * a2) + (m33 * a0)) * invDet;
        out[11] = (((-m20) * a4) + (m21 * a2) + ((-m23) * a0)) * invDet;
        out[12] = (((-m10) * b3) + (m11 * b1) + ((-m12) * b0)) * invDet;
        out[13] = ((m00 * b3) + ((-m01) * b1) + (m02 * b0)) * invDet;
        out[14] = (((-m30) * a3) + (m31 * a1) + ((-m32) * a0)) * invDet;
        out[15] = ((m20 * a3) - (m21 * a1) + (m22 * a0)) * invDet;
    }

    public static final LayoutDirection layoutDirectionFromInt(int i) {
        if (i == 0) {
            return LayoutDirection.Ltr;
        }
        // 0 maps to Ltr, 1 maps to Rtl, and any other value, such as 5, falls back to Ltr.
        return i != 1 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
    }

    // Replaces mat1 with the product mat2 x mat1.
    public static final void multiplyMatrix(float[] mat1, float[] mat2) {
        // mat2 supplies the rows and mat1 the columns, so each cell is mat2 row i times mat1
        // column j.
        float r00 = dotProductRow(mat2, 0, mat1, 0);
        float r01 = dotProductRow(mat2, 0, mat1, 1);
        float r02 = dotProductRow(mat2, 0, mat1, 2);
        float r03 = dotProductRow(mat2, 0, mat1, 3);
        float r10 = dotProductRow(mat2, 1, mat1, 0);
        float r11 = dotProductRow(mat2, 1, mat1, 1);
        float r12 = dotProductRow(mat2, 1, mat1, 2);
        float r13 = dotProductRow(mat2, 1, mat1, 3);
        float r20 = dotProductRow(mat2, 2, mat1, 0);
        float r21 = dotProductRow(mat2, 2, mat1, 1);
        float r22 = dotProductRow(mat2, 2, mat1, 2);
        float r23 = dotProductRow(mat2, 2, mat1, 3);
        float r30 = dotProductRow(mat2, 3, mat1, 0);
        float r31 = dotProductRow(mat2, 3, mat1, 1);
        float r32 = dotProductRow(mat2, 3, mat1, 2);
        float r33 = dotProductRow(mat2, 3, mat1, 3);
        // Nothing is written until all sixteen products are computed, because each product still
        // reads the old mat1; this also keeps the result correct when mat1 and mat2 are the same
        // array.
        mat1[0] = r00;
        mat1[1] = r01;
        mat1[2] = r02;
        mat1[3] = r03;
        mat1[4] = r10;
        mat1[5] = r11;
        mat1[6] = r12;
        mat1[7] = r13;
        mat1[8] = r20;
        mat1[9] = r21;
        mat1[10] = r22;
        mat1[11] = r23;
        mat1[12] = r30;
        mat1[13] = r31;
        mat1[14] = r32;
        mat1[15] = r33;
    }
}
