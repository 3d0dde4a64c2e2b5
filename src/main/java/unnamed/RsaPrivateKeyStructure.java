package unnamed;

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
        extends Asn1Encodable {
    public BigInteger modulus;
    public BigInteger publicExponent;
    public BigInteger privateExponent;
    public BigInteger prime1, prime2;
    public BigInteger exponent1, exponent2;
    public BigInteger coefficient;
    public BigInteger version;
    //
    // a holding object for the otherPrimeInfos if it is present.
    public AsnSequence otherPrimeInfos = null;

    /**
     * Reads fields strictly in the sequence order above; a missing element makes nextElement
     * throw, and a wrong type makes the cast fail.
     */
    public RsaPrivateKeyStructure(
            AsnSequence sequence) {
        Enumeration e = sequence.getObjects();

        IntegerValue opos = (IntegerValue) e.nextElement();
        int versionValue = opos.intValue();
        // Only versions 0 and 1 are accepted; the optional otherPrimeInfos is read whenever more
        // elements remain.
        if ((versionValue < 0) || (versionValue > 1)) {
            throw new IllegalArgumentException("wrong version for RSA private key");
        }
        version = opos.getValue();
        modulus = ((IntegerValue) e.nextElement()).getValue();
        publicExponent = ((IntegerValue) e.nextElement()).getValue();
        privateExponent = ((IntegerValue) e.nextElement()).getValue();
        prime1 = ((IntegerValue) e.nextElement()).getValue();
        prime2 = ((IntegerValue) e.nextElement()).getValue();
        exponent1 = ((IntegerValue) e.nextElement()).getValue();
        exponent2 = ((IntegerValue) e.nextElement()).getValue();
        coefficient = ((IntegerValue) e.nextElement()).getValue();
        if (e.hasMoreElements()) {
            this.otherPrimeInfos = (AsnSequence) e.nextElement();
        }
    }

    /**
     * Returns an existing instance as is, parses anything else non-null as a sequence, and maps
     * null to null.
     */
    public static RsaPrivateKeyStructure getInstance(
            Object o) {
        if (o instanceof RsaPrivateKeyStructure) {
            return (RsaPrivateKeyStructure) o;
        }

        if (o != null) {
            return new RsaPrivateKeyStructure(AsnSequence.getInstance(o));
        }

        return null;
    }

    /**
     * Builds a two-prime key, so version is 0 and otherPrimeInfos stays null.
     */
    public RsaPrivateKeyStructure(
            BigInteger modulus,
            BigInteger publicExponent,
            BigInteger privateExponent,
            BigInteger prime1,
            BigInteger prime2,
            BigInteger exponent1,
            BigInteger exponent2,
            BigInteger coefficient) {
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
    public AsnPrimitive toASN1Primitive() {
        // Ten slots: nine required integers plus the optional otherPrimeInfos.
        Vector2 v = new Vector2(10);

        v.add(new IntegerValue(version));
        v.add(new IntegerValue(getModulus()));
        v.add(new IntegerValue(getPublicExponent()));
        v.add(new IntegerValue(getPrivateExponent()));
        v.add(new IntegerValue(getPrime1()));
        v.add(new IntegerValue(getPrime2()));
        v.add(new IntegerValue(getExponent1()));
        v.add(new IntegerValue(getExponent2()));
        v.add(new IntegerValue(getCoefficient()));

        if (this.otherPrimeInfos != null) {
            v.add(this.otherPrimeInfos);
        }

        return new Record(v);
    }
}
