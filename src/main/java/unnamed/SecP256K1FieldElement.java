/*
 * Represents one element of the prime field used by the secp256k1 curve, for Bouncy Castle's
 * elliptic-curve arithmetic, stored as eight 32-bit limbs. Each arithmetic method allocates a
 * fresh limb array, lets SecP256K1Field compute into it, and wraps that array in a new element, so
 * results never land in an operand's limbs. Operands are cast to this class, so mixing in an
 * element of another field throws ClassCastException. sqrt computes a candidate by a fixed chain
 * of squarings and multiplications and keeps it only if its square gives back the input.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256K1Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class SecP256K1FieldElement extends ECFieldElement.AbstractFp {
    /**
     * Field modulus, parsed from hex as a non-negative value (signum 1). The BigInteger
     * constructor checks inputs against it, and getFieldSize reports its bit length.
     */
    public static final BigInteger prime = new BigInteger(1,
            Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));

    /**
     * Limbs in Nat256's little-endian layout. Limb 0 holds the lowest bits, which testBitZero
     * reads. The array is public and shared with whoever built the element.
     */
    public int[] limbs;

    public SecP256K1FieldElement() {
        this.limbs = Nat256.create();
    }

    public SecP256K1FieldElement(BigInteger x) {
        // Accepts only 0 <= x < prime. Null, negative values and values at or above the modulus
        // throw, so prime itself is rejected and prime minus one is accepted.
        if (x == null || x.signum() < 0 || x.compareTo(prime) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256K1FieldElement");
        }

        this.limbs = SecP256K1Field.fromBigInteger(x);
    }

    /**
     * Wraps the given array with no copy and no range check. The arithmetic methods pass their
     * freshly filled result arrays here.
     */
    public SecP256K1FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(limbs);
    }

    @Override
    public boolean testBitZero() {
        return Nat256.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(limbs);
    }

    @Override
    public String getFieldName() {
        return "SecP256K1Field";
    }

    @Override
    public int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] z = Nat256.create();
        SecP256K1Field.add(limbs, ((SecP256K1FieldElement) b).limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement addOne() {
        int[] z = Nat256.create();
        SecP256K1Field.addOne(limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] z = Nat256.create();
        SecP256K1Field.subtract(limbs, ((SecP256K1FieldElement) b).limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] z = Nat256.create();
        SecP256K1Field.multiply(limbs, ((SecP256K1FieldElement) b).limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        int[] z = Nat256.create();
        SecP256K1Field.inv(((SecP256K1FieldElement) b).limbs, z);
        SecP256K1Field.multiply(z, limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement negate() {
        int[] z = Nat256.create();
        SecP256K1Field.negate(limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement square() {
        int[] z = Nat256.create();
        SecP256K1Field.square(limbs, z);
        return new SecP256K1FieldElement(z);
    }

    @Override
    public ECFieldElement invert() {
        int[] z = Nat256.create();
        SecP256K1Field.inv(limbs, z);
        return new SecP256K1FieldElement(z);
    }

    /**
     * return a sqrt root - the routine verifies that the calculation
     * returns the right value - if none exists it returns null.
     */
    @Override
    public ECFieldElement sqrt() {
        // Zero and one are their own square roots, so they return this without running the chain.
        int[] x1 = this.limbs;
        if (Nat256.isZero(x1) || Nat256.isOne(x1)) {
            return this;
        }

        // Builds successive powers of x in t1 to t6, where squareN squares n times in a row.
        // Arrays are reused across later stages, and t3 ends up holding the candidate root.
        int[] t1 = Nat256.create();
        SecP256K1Field.square(x1, t1);
        SecP256K1Field.multiply(t1, x1, t1);

        int[] t2 = Nat256.create();
        SecP256K1Field.square(t1, t2);
        SecP256K1Field.multiply(t2, x1, t2);

        int[] t3 = Nat256.create();
        SecP256K1Field.squareN(t2, 3, t3);
        SecP256K1Field.multiply(t3, t2, t3);
        SecP256K1Field.squareN(t3, 3, t3);
        SecP256K1Field.multiply(t3, t2, t3);
        SecP256K1Field.squareN(t3, 2, t3);
        SecP256K1Field.multiply(t3, t1, t3);

        int[] t4 = Nat256.create();
        SecP256K1Field.squareN(t3, 11, t4);
        SecP256K1Field.multiply(t4, t3, t4);
        SecP256K1Field.squareN(t4, 22, t3);
        SecP256K1Field.multiply(t3, t4, t3);

        int[] t5 = Nat256.create();
        SecP256K1Field.squareN(t3, 44, t5);
        SecP256K1Field.multiply(t5, t3, t5);

        int[] t6 = Nat256.create();
        SecP256K1Field.squareN(t5, 88, t6);
        SecP256K1Field.multiply(t6, t5, t6);

        SecP256K1Field.squareN(t6, 44, t5);
        SecP256K1Field.multiply(t5, t3, t5);

        SecP256K1Field.squareN(t5, 3, t3);
        SecP256K1Field.multiply(t3, t2, t3);

        SecP256K1Field.squareN(t3, 23, t3);
        SecP256K1Field.multiply(t3, t4, t3);

        SecP256K1Field.squareN(t3, 6, t3);
        SecP256K1Field.multiply(t3, t1, t3);

        SecP256K1Field.squareN(t3, 2, t3);

        // Check the candidate root by squaring it back.
        SecP256K1Field.square(t3, t1);
        // A match returns a new element wrapping t3. A value with no root gives null rather than
        // throwing, so callers must check for null.
        if (Nat256.eq(x1, t1)) {
            return new SecP256K1FieldElement(t3);
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof SecP256K1FieldElement)) {
            return false;
        }

        SecP256K1FieldElement o = (SecP256K1FieldElement) other;
        // Equality is by limb value, so two separate objects holding the same number are equal.
        return Nat256.eq(limbs, o.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight limbs that equals compares, mixed with the modulus hash, so equal
        // elements hash equally.
        return prime.hashCode() ^ Arrays.hashCode(limbs, 0, 8);
    }
}
