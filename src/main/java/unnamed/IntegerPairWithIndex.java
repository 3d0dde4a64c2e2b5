/*
 * Holds two BigIntegers and an int index as a Bouncy Castle CipherParameters value with
 * value-based equality and hashing.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

import java.math.BigInteger;

public class IntegerPairWithIndex
        implements CipherParameters {
    public BigInteger secondValue, firstValue;
    public int index;

    public IntegerPairWithIndex(BigInteger first, BigInteger second) {
        this(first, second, 0);
    }

    public IntegerPairWithIndex(BigInteger first, BigInteger second, int index) {
        this.secondValue = second;
        this.firstValue = first;
        this.index = index;
    }

    public BigInteger getSecondValue() {
        return secondValue;
    }

    public int getIndex() {
        return index;
    }

    public BigInteger getFirstValue() {
        return firstValue;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the other object's values by calling equals on them, so both objects must hold
        // non-null values.
        if (!(other instanceof IntegerPairWithIndex))
            return false;

        IntegerPairWithIndex otherKP = (IntegerPairWithIndex)other;

        return otherKP.getFirstValue().equals(firstValue)
                && otherKP.getSecondValue().equals(secondValue)
                && otherKP.getIndex() == index;
    }

    @Override
    public int hashCode() {
        // XOR of the two value hashes, plus the index. Swapping first and second gives the same
        // hash, but equals still tells the two apart because it compares by position.
        return (this.getFirstValue().hashCode() ^ this.getSecondValue().hashCode()) + index;
    }
}
