/*
 * Wraps an ASN.1 SEQUENCE for an elliptic-curve private key. The sequence holds version 1, the key
 * as a fixed-length unsigned octet string, then an optional explicit [0] parameters element and an
 * optional [1] public key element. An instance is built either by encoding a number into that
 * sequence or by adopting an already parsed sequence. The getters read the key back by position 1
 * and the optional parts by tag number.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.util.Enumeration;

public class EcPrivateKey extends ASN1Object {
    public ASN1Sequence sequence;

    public EcPrivateKey(int keySize, BigInteger key, ASN1Encodable parameters) {
        this(keySize, key, null, parameters);
    }

    public EcPrivateKey(int keySize, final BigInteger key, final DERBitString publicKey, final ASN1Encodable parameters) {
        // Key length in whole bytes, rounded up: a 521-bit size gives (521 + 7) / 8 = 66, and
        // shorter values are left-padded with zeros to that width.
        byte[] bytes = BigIntegers.asUnsignedByteArray((keySize +
                7) / 8, key);
        final ASN1EncodableVector v = new ASN1EncodableVector(4);
        v.add(new ASN1Integer(1L));
        v.add(new DEROctetString(bytes));
        if (parameters != null) {
            v.add(new DERTaggedObject(true, 0, parameters));
        }
        if (publicKey != null) {
            v.add(new DERTaggedObject(true, 1, publicKey));
        }
        this.sequence = new DERSequence(v);
    }

    /**
     * Takes the sequence as is without checking its layout; getPrivateKey later assumes element 1
     * is an octet string.
     */
    public EcPrivateKey(final ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the same object if it is already wrapped, parses anything else as a sequence, and
     * maps null to null.
     */
    public static EcPrivateKey getInstance(final Object o) {
        if (o instanceof EcPrivateKey) {
            return (EcPrivateKey)o;
        }
        if (o != null) {
            return new EcPrivateKey(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.sequence;
    }

    public BigInteger getPrivateKey() {
        final ASN1OctetString asn1OctetString = (ASN1OctetString)this.sequence.getObjectAt(1);
        // Sign 1 keeps a leading byte of 0x80 or more from making the key negative.
        return new BigInteger(1, asn1OctetString.getOctets());
    }

    /**
     * Scans the elements in order and returns the content of the first explicitly tagged one with
     * tag n, or null when none matches.
     */
    public final ASN1Primitive getTaggedObject(final int n) {
        final Enumeration objects = this.sequence.getObjects();
        while (objects.hasMoreElements()) {
            final ASN1Encodable nextElement = (ASN1Encodable)objects.nextElement();
            if (nextElement instanceof ASN1TaggedObject) {
                final ASN1TaggedObject asn1TaggedObject = (ASN1TaggedObject)nextElement;
                if (asn1TaggedObject.getTagNo() == n) {
                    return asn1TaggedObject.getExplicitBaseObject().toASN1Primitive();
                }
            }
        }
        return null;
    }

    public ASN1Primitive getParameters() {
        return this.getTaggedObject(0);
    }

    public DERBitString getPublicKey() {
        return (DERBitString)this.getTaggedObject(1);
    }
}
