/*
 * Models an ASN.1 SEQUENCE of exactly two INTEGERs with Bouncy Castle and converts it both ways.
 * The sequence constructor and getInstance parse it, and toASN1Primitive re-encodes it in DER with
 * first before second, so a round trip keeps the order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import java.math.BigInteger;
import java.util.Enumeration;

public class IntegerPairSequence
extends ASN1Object {
    public BigInteger first;
    public BigInteger second;

    public IntegerPairSequence(BigInteger first, BigInteger second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Rejects any size other than two, then reads the elements in order; ASN1Integer.getInstance
     * throws if an element is not an integer.
     */
    public IntegerPairSequence(ASN1Sequence sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        Enumeration enumeration = sequence.getObjects();
        this.first = ASN1Integer.getInstance(enumeration.nextElement()).getValue();
        this.second = ASN1Integer.getInstance(enumeration.nextElement()).getValue();
    }

    /**
     * Returns an existing instance as it is, returns null for null, and otherwise parses the
     * object as a sequence.
     */
    public static IntegerPairSequence getInstance(Object object) {
        if (object instanceof IntegerPairSequence) {
            return (IntegerPairSequence)object;
        }
        if (object != null) {
            return new IntegerPairSequence(ASN1Sequence.getInstance(object));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(new ASN1Integer(this.getFirst()));
        vector.add(new ASN1Integer(this.getSecond()));
        return new DERSequence(vector);
    }

    public BigInteger getFirst() {
        return this.first;
    }

    public BigInteger getSecond() {
        return this.second;
    }
}
