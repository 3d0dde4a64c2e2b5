/*
 * ASN.1 structure holding a salt octet string and an iteration count integer, encoded as a DER
 * sequence in that order. Instances are built either from an existing sequence or from a raw salt
 * and count. getInstance reuses an existing object or parses other input.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class Pbkdf2Params
        extends ASN1Object {
    public ASN1OctetString salt;
    public ASN1Integer iterationCount;

    public Pbkdf2Params(ASN1Sequence seq) {
        // Expects the salt at index 0 and the count at index 1; other types there throw
        // ClassCastException, and any further elements are ignored.
        this.salt = (ASN1OctetString) seq.getObjectAt(0);
        this.iterationCount = (ASN1Integer) seq.getObjectAt(1);
    }

    public Pbkdf2Params(byte[] salt, int iterationCount)
    {
        // Only this constructor requires an 8-byte salt; the sequence constructor applies no
        // length check.
        if (salt.length != 8)
        {
            throw new IllegalArgumentException("salt length must be 8");
        }
        this.salt = new DEROctetString(salt);
        this.iterationCount = new ASN1Integer(iterationCount);
    }

    public static Pbkdf2Params getInstance(Object obj)
    {
        // An existing instance is returned as is, other non-null input is parsed as a sequence,
        // and null yields null.
        if (obj instanceof Pbkdf2Params)
        {
            return (Pbkdf2Params)obj;
        }
        else if (obj != null)
        {
            return new Pbkdf2Params(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The element order must match the indexes the sequence constructor reads.
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(salt);
        v.add(iterationCount);

        return new DERSequence(v);
    }

    public BigInteger getIterationCount()
    {
        return iterationCount.getValue();
    }

    public byte[] getSalt()
    {
        return this.salt.getOctets();
    }
}
