/*
 * Holds a CRL number that must not be negative and encodes it as an ASN.1 INTEGER, so it can stand
 * wherever Bouncy Castle expects an ASN1Object.
 */
package unnamed;

import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Object;
import java.math.BigInteger;

public class CrlNumber extends ASN1Object {
    public BigInteger crlNumber;

    /**
     * Create a Number object with the given BigInteger value.
     *
     * @param number the CRL Number number.
     */
    public CrlNumber(BigInteger number) {
        // Only negatives fail: 0 gives compareTo 0 and passes, -1 gives 1 and throws; a null
        // number throws NullPointerException from compareTo instead.
        if (BigIntegers.ZERO.compareTo(number) > 0) {
            throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
        }
        this.crlNumber = number;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(crlNumber);
    }

    public BigInteger getCrlNumber() {
        return crlNumber;
    }

    @Override
    public String toString() {
        return "CRLNumber: " + getCrlNumber();
    }
}
