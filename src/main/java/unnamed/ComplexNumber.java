/*
 * Mutable holder for a complex number as two doubles, with equality and hashing based on both
 * parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComplexNumber {
    public double imaginary;
    public double real;

    public ComplexNumber(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplexNumber)) {
            return false;
        }
        ComplexNumber complexNumber = (ComplexNumber) obj;
        // Compares boxed Doubles, so equality follows Double.equals rather than ==: NaN equals
        // NaN, and 0.0 does not equal -0.0.
        return Intrinsics.areEqual(Double.valueOf(this.real), Double.valueOf(complexNumber.real)) && Intrinsics.areEqual(Double.valueOf(this.imaginary), Double.valueOf(complexNumber.imaginary));
    }

    public final double getImaginary() {
        return this.imaginary;
    }

    public final double getReal() {
        return this.real;
    }

    @Override
    public int hashCode() {
        // Combines both parts with the usual 31 multiplier, and stays consistent with equals
        // because Double.hashCode agrees with Double.equals.
        return (Double.hashCode(this.real) * 31) + Double.hashCode(this.imaginary);
    }

    @Override
    public String toString() {
        return "ComplexDouble(_real=" + this.real + ", _imaginary=" + this.imaginary + ")";
    }
}
