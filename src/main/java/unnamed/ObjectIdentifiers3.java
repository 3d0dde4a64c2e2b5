package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers3
{
    /**
     * Root for the single-arc constants that follow; for example, secg1 becomes 1.3.132.0.1.
     */
    public static final ASN1ObjectIdentifier secgRoot = new ASN1ObjectIdentifier("1.3.132.0");
    public static final ASN1ObjectIdentifier secg1 = secgRoot.branch("1");
    public static final ASN1ObjectIdentifier secg2 = secgRoot.branch("2");
    public static final ASN1ObjectIdentifier secg3 = secgRoot.branch("3");
    public static final ASN1ObjectIdentifier secg4 = secgRoot.branch("4");
    public static final ASN1ObjectIdentifier secg5 = secgRoot.branch("5");
    public static final ASN1ObjectIdentifier secg6 = secgRoot.branch("6");
    public static final ASN1ObjectIdentifier secg7 = secgRoot.branch("7");
    public static final ASN1ObjectIdentifier secg8 = secgRoot.branch("8");
    public static final ASN1ObjectIdentifier secg9 = secgRoot.branch("9");
    public static final ASN1ObjectIdentifier secg10 = secgRoot.branch("10");

    public static final ASN1ObjectIdentifier secg15 = secgRoot.branch("15");

    public static final ASN1ObjectIdentifier secg16 = secgRoot.branch("16");
    public static final ASN1ObjectIdentifier secg17 = secgRoot.branch("17");
    public static final ASN1ObjectIdentifier secg22 = secgRoot.branch("22");
    public static final ASN1ObjectIdentifier secg23 = secgRoot.branch("23");
    public static final ASN1ObjectIdentifier secg24 = secgRoot.branch("24");
    public static final ASN1ObjectIdentifier secg25 = secgRoot.branch("25");
    public static final ASN1ObjectIdentifier secg26 = secgRoot.branch("26");
    public static final ASN1ObjectIdentifier secg27 = secgRoot.branch("27");
    public static final ASN1ObjectIdentifier secg28 = secgRoot.branch("28");
    public static final ASN1ObjectIdentifier secg29 = secgRoot.branch("29");
    public static final ASN1ObjectIdentifier secg30 = secgRoot.branch("30");
    public static final ASN1ObjectIdentifier secg31 = secgRoot.branch("31");
    public static final ASN1ObjectIdentifier secg32 = secgRoot.branch("32");
    public static final ASN1ObjectIdentifier secg33 = secgRoot.branch("33");
    public static final ASN1ObjectIdentifier secg34 = secgRoot.branch("34");
    public static final ASN1ObjectIdentifier secg35 = secgRoot.branch("35");
    public static final ASN1ObjectIdentifier secg36 = secgRoot.branch("36");
    public static final ASN1ObjectIdentifier secg37 = secgRoot.branch("37");
    public static final ASN1ObjectIdentifier secg38 = secgRoot.branch("38");
    public static final ASN1ObjectIdentifier secg39 = secgRoot.branch("39");

    /**
     * These two alias constants held by AlgorithmOids2 rather than deriving from the roots here,
     * so reading them initializes that class and they equal whatever it holds.
     */
    public static final ASN1ObjectIdentifier x962Sha1Ecdsa = AlgorithmOids2.x962Sha1Ecdsa;
    public static final ASN1ObjectIdentifier x962SpecifiedEcdsa = AlgorithmOids2.x962SpecifiedEcdsa;

    /**
     * Second root, a sibling of secgRoot that differs only in its last arc.
     */
    public static final ASN1ObjectIdentifier secgArc1 = new ASN1ObjectIdentifier("1.3.132.1");
    /**
     * A branch string may hold several arcs: this yields 1.3.132.1.11.0, and the constant name
     * joins the two arc numbers without the dot.
     */
    public static final ASN1ObjectIdentifier secg110 = secgArc1.branch("11.0");
    public static final ASN1ObjectIdentifier secg111 = secgArc1.branch("11.1");
    public static final ASN1ObjectIdentifier secg112 = secgArc1.branch("11.2");
    public static final ASN1ObjectIdentifier secg113 = secgArc1.branch("11.3");
    public static final ASN1ObjectIdentifier secg140 = secgArc1.branch("14.0");
    public static final ASN1ObjectIdentifier secg141 = secgArc1.branch("14.1");
    public static final ASN1ObjectIdentifier secg142 = secgArc1.branch("14.2");
    public static final ASN1ObjectIdentifier secg143 = secgArc1.branch("14.3");
    /**
     * secg150 here is 1.3.132.1.15.0, while secg15 under the first root is 1.3.132.0.15, so the
     * similar names refer to different identifiers.
     */
    public static final ASN1ObjectIdentifier secg150 = secgArc1.branch("15.0");
    public static final ASN1ObjectIdentifier secg151 = secgArc1.branch("15.1");
    public static final ASN1ObjectIdentifier secg152 = secgArc1.branch("15.2");
    public static final ASN1ObjectIdentifier secg153 = secgArc1.branch("15.3");
    public static final ASN1ObjectIdentifier secg160 = secgArc1.branch("16.0");
    public static final ASN1ObjectIdentifier secg161 = secgArc1.branch("16.1");
    public static final ASN1ObjectIdentifier secg162 = secgArc1.branch("16.2");
    public static final ASN1ObjectIdentifier secg163 = secgArc1.branch("16.3");
}
