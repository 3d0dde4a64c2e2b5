package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * An EC private key stored as an ASN.1 SEQUENCE. It holds a version, then the key octets, then an
 * optional explicit [0] parameters and an optional [1] public key.
 */
public class EcPrivateKey extends Asn1Encodable {
    public AsnSequence sequence;

    public EcPrivateKey(int keySize, BigInteger key, AlgorithmParameters parameters) {
        this(keySize, key, null, parameters);
    }

    public EcPrivateKey(int keySize, final BigInteger key, final Base publicKey, final AlgorithmParameters parameters) {
        // The key is left-padded to whole bytes for the curve size. For example, keySize 521 gives
        // (521 + 7) / 8 = 66 bytes.
        byte[] bytes = BigIntegers.toFixedBytes((keySize +
                7) / 8, key);
        final EncodableVector v = new EncodableVector(4);
        v.add(new IntegerValue(1L));
        v.add(new DerOctetString(bytes));
        if (parameters != null) {
            v.add(new TaggedValue(true, 0, parameters));
        }
        if (publicKey != null) {
            v.add(new TaggedValue(true, 1, publicKey));
        }
        this.sequence = new DerSequence2(v);
    }

    public EcPrivateKey(final AsnSequence sequence) {
        this.sequence = sequence;
    }

    /**
     * An existing instance is returned unchanged and null gives null. Anything else is parsed as a
     * sequence.
     */
    public static EcPrivateKey getInstance(final Object o) {
        if (o instanceof EcPrivateKey) {
            return (EcPrivateKey)o;
        }
        if (o != null) {
            return new EcPrivateKey(AsnSequence.getInstance(o));
        }
        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.sequence;
    }

    public BigInteger getPrivateKey() {
        // The key octets sit at index 1, after the version. They are read as an unsigned
        // magnitude, so a leading high bit never makes the value negative.
        final Asn1OctetString asn1OctetString = (Asn1OctetString)this.sequence.getObjectAt(1);
        return new BigInteger(1, asn1OctetString.getOctets());
    }

    /**
     * Returns the first element whose tag matches n, or null when none does.
     */
    public final AsnPrimitive getTaggedObject(final int n) {
        final Enumeration objects = this.sequence.getObjects();
        while (objects.hasMoreElements()) {
            final AlgorithmParameters nextElement = (AlgorithmParameters)objects.nextElement();
            if (nextElement instanceof ASN1TaggedObject) {
                final ASN1TaggedObject asn1TaggedObject = (ASN1TaggedObject)nextElement;
                if (asn1TaggedObject.getTagNo() == n) {
                    return asn1TaggedObject.getObject().toASN1Primitive();
                }
            }
        }
        return null;
    }

    public AsnPrimitive getParameters() {
        return this.getTaggedObject(0);
    }

    public Base getPublicKey() {
        return (Base)this.getTaggedObject(1);
    }
}
