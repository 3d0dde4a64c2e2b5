/*
 * Holds Goppa code data built with Bouncy Castle's legacy linear-algebra classes: a GF(2^m) field,
 * a polynomial over it, two permutations, a matrix and two sizes. The constructor also derives two
 * more values from the field and the polynomial.
 */
package unnamed;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.GoppaCode;
import org.bouncycastle.pqc.legacy.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2m;

public class Layout extends ConfigurableDialogBase {
    public int width;
    public int height;
    public GF2mField shape;
    public PolynomialGF2mSmallM fill;
    public GF2Matrix stroke;
    public GF2Matrix derivedStroke;
    public Permutation start;
    public Permutation end;
    public PolynomialGF2mSmallM[] segments;

    /**
     * Parameters arrive height first, then width.
     */
    public Layout(int height, int width, GF2mField shape, PolynomialGF2mSmallM fill,  Permutation pt1, Permutation pt2, GF2Matrix stroke) {
        super(true,null);
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.fill = fill;
        this.stroke = stroke;
        this.start = pt1;
        this.end = pt2;
        // This is the canonical check matrix of the Goppa code defined by the field and the
        // polynomial. It is computed from them, not taken from stroke.
        this.derivedStroke = GoppaCode.createCanonicalCheckMatrix(shape, fill);
        PolynomialRingGF2m deriver = new PolynomialRingGF2m(shape, fill);

        // Square-root matrix of the ring of polynomials over the field reduced modulo fill, built
        // once here.
        segments = deriver.getSquareRootMatrix();
    }

    public GF2mField getShape() {
        return shape;
    }

    public PolynomialGF2mSmallM getFill() {
        return fill;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Permutation getStart() {
        return start;
    }

    public Permutation getEnd() {
        return end;
    }

    public GF2Matrix getStroke() {
        return stroke;
    }
}
