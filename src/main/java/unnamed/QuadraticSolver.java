/*
 * Solves a·x² + b·x + c = 0 with the quadratic formula and returns both roots as complex numbers,
 * so a negative discriminant still yields two roots.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class QuadraticSolver {
    public static final Pair<ComplexNumber, ComplexNumber> solve(double a, double b, double c) {
        double negB = -b;
        double d = b * b - 4 * a * c;
        ComplexNumber sqrtD = sqrtComplex(d);
        sqrtD.real = sqrtD.getReal() + negB;
        sqrtD.real = sqrtD.getReal() / (2 * a);
        sqrtD.imaginary = sqrtD.getImaginary() / (2 * a);
        ComplexNumber z1 = sqrtD;
        // A fresh root is needed because z1 kept and changed the first one. This one is negated
        // before the same −b and 2a steps, giving the minus-sign root.
        sqrtD = sqrtComplex(d);
        sqrtD.real = sqrtD.getReal() * -1;
        sqrtD.imaginary = sqrtD.getImaginary() * -1;
        sqrtD.real = sqrtD.getReal() + negB;
        sqrtD.real = sqrtD.getReal() / (2 * a);
        sqrtD.imaginary = sqrtD.getImaginary() / (2 * a);
        ComplexNumber z2 = sqrtD;
        return TuplesKt.to(z1, z2);
    }

    public static final ComplexNumber sqrtComplex(double d) {
        // For negative d, √|d| goes in the second constructor slot and zero in the first;
        // otherwise √d goes first.
        double y = d < (double) 0 ? 0.0D : Math.sqrt(d);
        double x = d < (double) 0 ? Math.sqrt(Math.abs(d)) : 0.0D;
        return new ComplexNumber(y, x);
    }
}
