package unnamed;

import java.math.BigInteger;

public class CrlNumber extends Asn1Encodable {
    public BigInteger crlNumber;

    /**
     * Create a Number object with the given BigInteger value.
     *
     * @param number the CRL Number number.
     */
    public CrlNumber(BigInteger number) {
        // Rejects negative values. Zero is accepted despite the message text.
        if (BigIntegerConstants.ZERO.compareTo(number) > 0) {
            throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
        }
        this.crlNumber = number;
    }

    @Override
    public AsnPrimitive toAsn1Object() {
        return new IntegerValue(crlNumber);
    }

    public BigInteger getCrlNumber() {
        return crlNumber;
    }

    @Override
    public String toString() {
        return "CRLNumber: " + getCrlNumber();
    }
}
