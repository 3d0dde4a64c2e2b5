/*
 * Collects ASN.1 object identifiers as shared constants, each built by appending one or more arcs
 * with ASN1ObjectIdentifier.branch to a literal root or to an earlier constant, so most values
 * form trees under six literal roots. Interface fields are implicitly public, static and final and
 * are initialized in textual order. A constant must therefore stay below the one it branches from,
 * because a simple-name forward reference in an initializer does not compile. The dotted strings,
 * not the field names, are what each value carries.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface AlgorithmOids2 {
    /**
     * Root of the largest tree: every constant from here down to x962SpecifiedEcdsa descends from
     * it, e.g. x962PrimeField resolves to 1.2.840.10045.1.1.
     */
    public static final ASN1ObjectIdentifier x962Oid = new ASN1ObjectIdentifier("1.2.840.10045");
    public static final ASN1ObjectIdentifier x962FieldType = x962Oid.branch("1");
    public static final ASN1ObjectIdentifier x962PrimeField = x962FieldType.branch("1");
    public static final ASN1ObjectIdentifier x962Characteristic2Field = x962FieldType.branch("2");
    /**
     * branch accepts several arcs at once: "3.1" appended to 1.2.840.10045.1.2 gives
     * 1.2.840.10045.1.2.3.1.
     */
    public static final ASN1ObjectIdentifier x962C2Basis1 = x962Characteristic2Field.branch("3.1");
    public static final ASN1ObjectIdentifier x962C2Basis2 = x962Characteristic2Field.branch("3.2");
    public static final ASN1ObjectIdentifier x962C2Basis3 = x962Characteristic2Field.branch("3.3");
    public static final ASN1ObjectIdentifier x962PublicKeyType = x962Oid.branch("4");
    public static final ASN1ObjectIdentifier x962EcPublicKey = x962PublicKeyType.branch("1");
    public static final ASN1ObjectIdentifier x962Signature = x962Oid.branch("2");
    public static final ASN1ObjectIdentifier x962EcdsaSignatureType = x962Signature.branch("1");
    /**
     * Hangs from x962PublicKeyType, not from the root, so it resolves to 1.2.840.10045.4.3, and
     * its four children end in .1 to .4 under it.
     */
    public static final ASN1ObjectIdentifier x962Curves = x962PublicKeyType.branch("3");
    public static final ASN1ObjectIdentifier x962PrimeCurves = x962Curves.branch("1");
    public static final ASN1ObjectIdentifier x962C2CurvesA = x962Curves.branch("2");
    public static final ASN1ObjectIdentifier x962C2CurvesB = x962Curves.branch("3");
    public static final ASN1ObjectIdentifier x962C2CurvesC = x962Curves.branch("4");
    /**
     * Resolves to 1.2.840.10045.3; x962SpecifiedCurves takes arc 0 and x962EcdsaAlgorithms takes
     * arc 1 below it.
     */
    public static final ASN1ObjectIdentifier x962Signatures = x962Oid.branch("3");
    public static final ASN1ObjectIdentifier x962SpecifiedCurves = x962Signatures.branch("0");
    /**
     * The twenty numbered constants take arcs 1 to 20 under 1.2.840.10045.3.0, so x962Curve20 is
     * 1.2.840.10045.3.0.20.
     */
    public static final ASN1ObjectIdentifier x962Curve1 = x962SpecifiedCurves.branch("1");
    public static final ASN1ObjectIdentifier x962Curve2 = x962SpecifiedCurves.branch("2");
    public static final ASN1ObjectIdentifier x962Curve3 = x962SpecifiedCurves.branch("3");
    public static final ASN1ObjectIdentifier x962Curve4 = x962SpecifiedCurves.branch("4");
    public static final ASN1ObjectIdentifier x962Curve5 = x962SpecifiedCurves.branch("5");
    public static final ASN1ObjectIdentifier x962Curve6 = x962SpecifiedCurves.branch("6");
    public static final ASN1ObjectIdentifier x962Curve7 = x962SpecifiedCurves.branch("7");
    public static final ASN1ObjectIdentifier x962Curve8 = x962SpecifiedCurves.branch("8");
    public static final ASN1ObjectIdentifier x962Curve9 = x962SpecifiedCurves.branch("9");
    public static final ASN1ObjectIdentifier x962Curve10 = x962SpecifiedCurves.branch("10");
    public static final ASN1ObjectIdentifier x962Curve11 = x962SpecifiedCurves.branch("11");
    public static final ASN1ObjectIdentifier x962Curve12 = x962SpecifiedCurves.branch("12");
    public static final ASN1ObjectIdentifier x962Curve13 = x962SpecifiedCurves.branch("13");
    public static final ASN1ObjectIdentifier x962Curve14 = x962SpecifiedCurves.branch("14");
    public static final ASN1ObjectIdentifier x962Curve15 = x962SpecifiedCurves.branch("15");
    public static final ASN1ObjectIdentifier x962Curve16 = x962SpecifiedCurves.branch("16");
    public static final ASN1ObjectIdentifier x962Curve17 = x962SpecifiedCurves.branch("17");
    public static final ASN1ObjectIdentifier x962Curve18 = x962SpecifiedCurves.branch("18");
    public static final ASN1ObjectIdentifier x962Curve19 = x962SpecifiedCurves.branch("19");
    public static final ASN1ObjectIdentifier x962Curve20 = x962SpecifiedCurves.branch("20");
    public static final ASN1ObjectIdentifier x962EcdsaAlgorithms = x962Signatures.branch("1");
    /**
     * Arcs 1 to 7 under 1.2.840.10045.3.1; x962Sha256Ecdsa, for example, is 1.2.840.10045.3.1.3.
     */
    public static final ASN1ObjectIdentifier x962Sha1Ecdsa = x962EcdsaAlgorithms.branch("1");
    public static final ASN1ObjectIdentifier x962Sha224Ecdsa = x962EcdsaAlgorithms.branch("2");
    public static final ASN1ObjectIdentifier x962Sha256Ecdsa = x962EcdsaAlgorithms.branch("3");
    public static final ASN1ObjectIdentifier x962Sha384Ecdsa = x962EcdsaAlgorithms.branch("4");
    public static final ASN1ObjectIdentifier x962Sha512Ecdsa = x962EcdsaAlgorithms.branch("5");
    public static final ASN1ObjectIdentifier x962RecommendedEcdsa = x962EcdsaAlgorithms.branch("6");
    public static final ASN1ObjectIdentifier x962SpecifiedEcdsa = x962EcdsaAlgorithms.branch("7");
    /**
     * Full identifiers given literally, with no constant branching from them.
     */
    public static final ASN1ObjectIdentifier dsaKeyAlgorithm = new ASN1ObjectIdentifier("1.2.840.10040.4.1");
    public static final ASN1ObjectIdentifier dsaSignatureAlgorithm = new ASN1ObjectIdentifier("1.2.840.10040.4.3");
    /**
     * A separate root; its three children append single arcs, e.g. ecStandardCurves16 is
     * 1.3.133.16.840.63.0.16.
     */
    public static final ASN1ObjectIdentifier ecStandardCurves = new ASN1ObjectIdentifier("1.3.133.16.840.63.0");
    public static final ASN1ObjectIdentifier ecStandardCurves2 = ecStandardCurves.branch("2");
    public static final ASN1ObjectIdentifier ecStandardCurves3 = ecStandardCurves.branch("3");
    public static final ASN1ObjectIdentifier ecStandardCurves16 = ecStandardCurves.branch("16");
    public static final ASN1ObjectIdentifier dhPublicKey = new ASN1ObjectIdentifier("1.2.840.10046");
    /**
     * Two arcs at once: 1.2.840.10046 plus "2.1" gives 1.2.840.10046.2.1, while the eight numbered
     * constants below sit under dhAlgorithm at 1.2.840.10046.3.1 through 1.2.840.10046.3.8.
     */
    public static final ASN1ObjectIdentifier dhKeyType = dhPublicKey.branch("2.1");
    public static final ASN1ObjectIdentifier dhAlgorithm = dhPublicKey.branch("3");
    public static final ASN1ObjectIdentifier dhKeyAgreement1 = dhAlgorithm.branch("1");
    public static final ASN1ObjectIdentifier dhKeyAgreement2 = dhAlgorithm.branch("2");
    public static final ASN1ObjectIdentifier dhKeyAgreement3 = dhAlgorithm.branch("3");
    public static final ASN1ObjectIdentifier dhKeyAgreement4 = dhAlgorithm.branch("4");
    public static final ASN1ObjectIdentifier dhKeyAgreement5 = dhAlgorithm.branch("5");
    public static final ASN1ObjectIdentifier dhKeyAgreement6 = dhAlgorithm.branch("6");
    public static final ASN1ObjectIdentifier dhKeyAgreement7 = dhAlgorithm.branch("7");
    public static final ASN1ObjectIdentifier dhKeyAgreement8 = dhAlgorithm.branch("8");
    public static final ASN1ObjectIdentifier ecdhStandard = new ASN1ObjectIdentifier("1.3.133.16.840.9.44");
    public static final ASN1ObjectIdentifier ecdhStandard1 = ecdhStandard.branch("1");
    /**
     * Two levels below ecdhStandard: ecdhStandard11 is 1.3.133.16.840.9.44.1.1 and ecdhStandard12
     * ends in .1.2.
     */
    public static final ASN1ObjectIdentifier ecdhStandard11 = ecdhStandard1.branch("1");
    public static final ASN1ObjectIdentifier ecdhStandard12 = ecdhStandard1.branch("2");
}
