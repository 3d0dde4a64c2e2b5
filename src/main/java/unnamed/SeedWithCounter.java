/*
 * ASN.1 structure holding a seed bit string and an integer counter, encoded as a DER SEQUENCE in
 * that order. It is built from raw seed bytes and an int, or parsed from a two-element sequence.
 * getInstance accepts an existing instance or anything ASN1Sequence.getInstance can read.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public class SeedWithCounter
        extends ASN1Object {
    public DERBitString seed;
    public ASN1Integer counter;

    public SeedWithCounter(byte[] bArray, int n) {
        // Only the seed is checked here; the counter is a primitive int and cannot be null.
        if (bArray == null) {
            throw new IllegalArgumentException("'seed' cannot be null");
        }
        this.seed = new DERBitString(bArray);
        this.counter = new ASN1Integer(n);
    }

    public SeedWithCounter(ASN1Sequence asnSequence) {
        // Exactly two elements are required. The first must be a bit string and the second an
        // integer, or the Bouncy Castle getInstance calls throw.
        if (asnSequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + asnSequence.size());
        }
        this.seed = DERBitString.convert(DERBitString.getInstance(asnSequence.getObjectAt(0)));
        this.counter = ASN1Integer.getInstance(asnSequence.getObjectAt(1));
    }

    public static SeedWithCounter getInstance(Object object) {
        if (object instanceof SeedWithCounter) {
            return (SeedWithCounter) object;
        }
        // Null input returns null instead of throwing.
        if (object != null) {
            return new SeedWithCounter(ASN1Sequence.getInstance(object));
        }
        return null;
    }

    public BigInteger getCounter() {
        return this.counter.getValue();
    }

    public byte[] getSeed() {
        return this.seed.getBytes();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Seed first and counter second, the same order the sequence constructor reads them.
        ASN1EncodableVector aSN1EncodableVector = new ASN1EncodableVector(2);
        aSN1EncodableVector.add(this.seed);
        aSN1EncodableVector.add(this.counter);
        return new DERSequence(aSN1EncodableVector);
    }
}
