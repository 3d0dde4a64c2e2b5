/*
 * Models an element of the SM2 prime field for Bouncy Castle's ECFieldElement API, keeping the
 * value in a Nat256 array of eight 32-bit limbs. Each arithmetic method allocates a new limb
 * array, fills it through Secp256Field (or SM2P256V1Field for addOne) and wraps it in a new
 * element, so a result never shares an operand's array. Values enter through the BigInteger
 * constructor, which range-checks against modulus, or the int[] constructor, which stores the
 * given array as is without a copy or check.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.gm.SM2P256V1Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class Sm2P256FieldElement extends ECFieldElement.AbstractFp {
    /**
     * The field prime; it bounds the BigInteger constructor and feeds getFieldSize and hashCode.
     */
    public static final BigInteger modulus = new BigInteger(1, Hex.decode("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF"));
    /**
     * When built from int[], this is the caller's own array, so later writes to it change the
     * element.
     */
    public int[] limbs;

    public Sm2P256FieldElement() {
        this.limbs = Nat256.create();
    }

    public Sm2P256FieldElement(BigInteger integer) {
        // Accepts 0 through modulus−1 only: null, negative values and modulus itself all throw.
        if (integer != null && integer.signum() >= 0 && integer.compareTo(modulus) < 0) {
            this.limbs = Secp256Field.fromBigInteger(integer);
            return;
        }
        throw new IllegalArgumentException("x value invalid for SM2P256V1FieldElement");
    }

    public Sm2P256FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] result = Nat256.create();
        // Because of this cast, other must also be an Sm2P256FieldElement, and any other ECFieldElement
        // throws ClassCastException. The same holds for every two-operand method here.
        Secp256Field.add(this.limbs, ((Sm2P256FieldElement)other).limbs, result);
        return new Sm2P256FieldElement(result);
    }

    @Override
    public ECFieldElement addOne() {
        int[] result = Nat256.create();
        SM2P256V1Field.addOne(this.limbs, result);
        // addOne alone calls Bouncy Castle's SM2P256V1Field directly; the other operations go
        // through Secp256Field.
        return new Sm2P256FieldElement(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] result = Nat256.create();
        // Computes this·other⁻¹: the inverse is written into result, which then serves as both
        // input and output of the multiply.
        Secp256Field.invert(((Sm2P256FieldElement)other).limbs, result);
        Secp256Field.multiply(result, this.limbs, result);
        return new Sm2P256FieldElement(result);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Sm2P256FieldElement)) {
            return false;
        }
        // Equality looks only at the limbs, so elements with equal limbs are equal however they
        // were built.
        Sm2P256FieldElement other = (Sm2P256FieldElement)object;
        return Nat256.eq(this.limbs, other.limbs);
    }

    @Override
    public String getFieldName() {
        return "SM2P256V1Field";
    }

    @Override
    public int getFieldSize() {
        // The bit length of modulus, not a separately stored constant.
        return modulus.bitLength();
    }

    @Override
    public ECFieldElement invert() {
        int[] result = Nat256.create();
        Secp256Field.invert(this.limbs, result);
        return new Sm2P256FieldElement(result);
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(this.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eight limbs that Nat256.eq compares, so equal elements hash equally.
        return modulus.hashCode() ^ Arrays.hashCode(this.limbs, 0, 8);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(this.limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] result = Nat256.create();
        Secp256Field.multiply(this.limbs, ((Sm2P256FieldElement)other).limbs, result);
        return new Sm2P256FieldElement(result);
    }

    @Override
    public ECFieldElement negate() {
        int[] result = Nat256.create();
        Secp256Field.negate(this.limbs, result);
        return new Sm2P256FieldElement(result);
    }

    // Returns null when this element has no square root in the field.
    @Override
    public ECFieldElement sqrt() {
        int[] x1 = this.limbs;
        // One and zero are their own square roots and are returned as this, with no allocation.
        if (!Nat256.isOne(x1)) {
            if (Nat256.isZero(x1)) {
                return this;
            }
            // Fixed addition chain of squarings and multiplies: t1 becomes x^3, t2 x^15, t3 x^63,
            // then t1 x^(2^12−1).
            int[] t1 = Nat256.create();
            Secp256Field.squareReduced(x1, t1);
            Secp256Field.multiply(t1, x1, t1);
            int[] t2 = Nat256.create();
            Secp256Field.squareN(t1, 2, t2);
            Secp256Field.multiply(t2, t1, t2);
            int[] t3 = Nat256.create();
            Secp256Field.squareN(t2, 2, t3);
            Secp256Field.multiply(t3, t1, t3);
            Secp256Field.squareN(t3, 6, t1);
            Secp256Field.multiply(t1, t3, t1);
            int[] t4 = Nat256.create();
            // Continuing the chain, t4 becomes x^(2^24−1), t1 x^(2^30−1), and t3 x^(2^31−1) after
            // one more square and multiply by x.
            Secp256Field.squareN(t1, 12, t4);
            Secp256Field.multiply(t4, t1, t4);
            Secp256Field.squareN(t4, 6, t1);
            Secp256Field.multiply(t1, t3, t1);
            Secp256Field.squareReduced(t1, t3);
            Secp256Field.multiply(t3, x1, t3);
            // t1 becomes x^(2^62−1); the remaining steps raise t4 to the final candidate power.
            Secp256Field.squareN(t3, 31, t4);
            Secp256Field.multiply(t4, t3, t1);
            Secp256Field.squareN(t4, 32, t4);
            Secp256Field.multiply(t4, t1, t4);
            Secp256Field.squareN(t4, 62, t4);
            Secp256Field.multiply(t4, t1, t4);
            Secp256Field.squareN(t4, 4, t4);
            Secp256Field.multiply(t4, t2, t4);
            Secp256Field.squareN(t4, 32, t4);
            Secp256Field.multiply(t4, x1, t4);
            Secp256Field.squareN(t4, 62, t4);
            // Squares the candidate and compares it with x; a match proves t4 is a root, any other
            // result means no root exists.
            Secp256Field.squareReduced(t4, t2);
            return Nat256.eq(x1, t2) ? new Sm2P256FieldElement(t4) : null;
        }
        return this;
    }

    @Override
    public ECFieldElement square() {
        int[] result = Nat256.create();
        Secp256Field.squareReduced(this.limbs, result);
        return new Sm2P256FieldElement(result);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] result = Nat256.create();
        Secp256Field.subtract(this.limbs, ((Sm2P256FieldElement)other).limbs, result);
        return new Sm2P256FieldElement(result);
    }

    @Override
    public boolean testBitZero() {
        // Bit 0 of the stored integer, i.e. whether it is odd.
        return Nat256.getBit(this.limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(this.limbs);
    }
}
