/*
 * Models an RSA private key as the ASN.1 sequence in the class comment, converting both ways
 * between a parsed sequence and its fields. One constructor reads the fields from a sequence in
 * order; the other takes them as numbers and fixes the version at 0. getInstance chooses between
 * reuse and parsing, and toASN1Primitive writes the fields back in the same order as a DER
 * sequence. The field order in the parsing constructor and in toASN1Primitive must stay in step,
 * or an encoded key will not parse back into the same fields.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * RsaPrivateKeyStructure ::= Sequence {
 * version Version,
 * modulus Integer,
 * publicExponent Integer,
 * privateExponent Integer,
 * prime1 Integer,
 * prime2 Integer,
 * exponent1 Integer,
 * exponent2 Integer,
 * coefficient Integer
 * otherPrimeInfos OtherPrimeInfos OPTIONAL
 * }
 */
public class RsaPrivateKeyStructure
        extends ASN1Object {
    public BigInteger modulus;
    public BigInteger publicExponent;
    public BigInteger privateExponent;
    public BigInteger prime1, prime2;
    public BigInteger exponent1, exponent2;
    public BigInteger coefficient;
    public BigInteger version;
    //
    // a holding object for the otherPrimeInfos if it is present.
    public ASN1Sequence otherPrimeInfos = null;

    public RsaPrivateKeyStructure(
            ASN1Sequence sequence) {
        // Elements are consumed strictly in sequence order: a missing element makes nextElement
        // fail, and an element of the wrong type fails its cast.
        Enumeration e = sequence.getObjects();

        ASN1Integer opos = (ASN1Integer) e.nextElement();
        // intValueExact throws if the version does not fit in an int, before the range check runs.
        int versionValue = opos.intValueExact();
        // Only versions 0 and 1 pass; a version of 2, for example, is rejected here with
        // IllegalArgumentException.
        if ((versionValue < 0) || (versionValue > 1)) {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }
        version = opos.getValue();
        modulus = ((ASN1Integer) e.nextElement()).getValue();
        publicExponent = ((ASN1Integer) e.nextElement()).getValue();
        privateExponent = ((ASN1Integer) e.nextElement()).getValue();
        prime1 = ((ASN1Integer) e.nextElement()).getValue();
        prime2 = ((ASN1Integer) e.nextElement()).getValue();
        exponent1 = ((ASN1Integer) e.nextElement()).getValue();
        exponent2 = ((ASN1Integer) e.nextElement()).getValue();
        coefficient = ((ASN1Integer) e.nextElement()).getValue();
        // At most one further element is taken, and it must be a sequence or the cast fails;
        // anything after it is ignored.
        if (e.hasMoreElements()) {
            this.otherPrimeInfos = (ASN1Sequence) e.nextElement();
        }
    }

    /**
     * Returns an existing instance as it is, parses any other non-null object through
     * ASN1Sequence.getInstance, and returns null for null.
     */
    public static RsaPrivateKeyStructure getInstance(
            Object o) {
        if (o instanceof RsaPrivateKeyStructure) {
            return (RsaPrivateKeyStructure) o;
        }

        if (o != null) {
            return new RsaPrivateKeyStructure(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public RsaPrivateKeyStructure(
            BigInteger modulus,
            BigInteger publicExponent,
            BigInteger privateExponent,
            BigInteger prime1,
            BigInteger prime2,
            BigInteger exponent1,
            BigInteger exponent2,
            BigInteger coefficient) {
        // Keys built from numbers always get version 0 and no otherPrimeInfos.
        this.version = BigInteger.valueOf(0);
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return privateExponent;
    }

    public BigInteger getPrime1() {
        return prime1;
    }

    public BigInteger getPrime2() {
        return prime2;
    }

    public BigInteger getExponent1() {
        return exponent1;
    }

    public BigInteger getExponent2() {
        return exponent2;
    }

    public BigInteger getCoefficient() {
        return coefficient;
    }

    /**
     * Encodes the key as a sequence in the order shown above; otherPrimeInfos is
     * appended only when present.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 10 covers the nine integers plus the optional otherPrimeInfos.
        ASN1EncodableVector v = new ASN1EncodableVector(10);

        v.add(new ASN1Integer(version));
        v.add(new ASN1Integer(getModulus()));
        v.add(new ASN1Integer(getPublicExponent()));
        v.add(new ASN1Integer(getPrivateExponent()));
        v.add(new ASN1Integer(getPrime1()));
        v.add(new ASN1Integer(getPrime2()));
        v.add(new ASN1Integer(getExponent1()));
        v.add(new ASN1Integer(getExponent2()));
        v.add(new ASN1Integer(getCoefficient()));

        if (this.otherPrimeInfos != null) {
            v.add(this.otherPrimeInfos);
        }

        return new DERSequence(v);
    }
}
