/*
 * Declares object identifiers under the 1.2.840.113549 arc as shared constants, grouped by root
 * arcs. Each group builds its root from a dotted string and derives children with branch, which
 * appends one or more arcs; for example, pkcs1Arc5 holds 1.2.840.113549.1.1.5. A root must be
 * declared above the children built from it, because interface fields initialize in textual order
 * on first use. Some entries call intern, which returns the library's canonical instance for that
 * value, so interned equal values share one object. The others are separate objects and must be
 * compared with equals.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Fields in an interface are implicitly public, static and final, so every constant is shared and
 * cannot be reassigned.
 */
public interface PkcsOids {
   /**
    * Root of the first group. The sixteen fields below each append one arc, giving ...1.1.1
    * through ...1.1.16.
    */
   ASN1ObjectIdentifier pkcs1 = new ASN1ObjectIdentifier("1.2.840.113549.1.1");
   ASN1ObjectIdentifier pkcs1Arc1 = pkcs1.branch("1");
   ASN1ObjectIdentifier pkcs1Arc2 = pkcs1.branch("2");
   ASN1ObjectIdentifier pkcs1Arc3 = pkcs1.branch("3");
   ASN1ObjectIdentifier pkcs1Arc4 = pkcs1.branch("4");
   ASN1ObjectIdentifier pkcs1Arc5 = pkcs1.branch("5");
   ASN1ObjectIdentifier pkcs1Arc6 = pkcs1.branch("6");
   ASN1ObjectIdentifier pkcs1Arc7 = pkcs1.branch("7");
   ASN1ObjectIdentifier pkcs1Arc8 = pkcs1.branch("8");
   ASN1ObjectIdentifier pkcs1Arc9 = pkcs1.branch("9");
   ASN1ObjectIdentifier pkcs1Arc10 = pkcs1.branch("10");
   ASN1ObjectIdentifier pkcs1Arc11 = pkcs1.branch("11");
   ASN1ObjectIdentifier pkcs1Arc12 = pkcs1.branch("12");
   ASN1ObjectIdentifier pkcs1Arc13 = pkcs1.branch("13");
   ASN1ObjectIdentifier pkcs1Arc14 = pkcs1.branch("14");
   ASN1ObjectIdentifier pkcs1Arc15 = pkcs1.branch("15");
   ASN1ObjectIdentifier pkcs1Arc16 = pkcs1.branch("16");
   /**
    * This group has only one child: pkcs3Arc1 is 1.2.840.113549.1.3.1.
    */
   ASN1ObjectIdentifier pkcs3 = new ASN1ObjectIdentifier("1.2.840.113549.1.3");
   ASN1ObjectIdentifier pkcs3Arc1 = pkcs3.branch("1");
   /**
    * The children here are not consecutive and are declared out of numeric order (4 before 3, 13
    * before 12), so find them by the arc in the field name, not by position.
    */
   ASN1ObjectIdentifier pkcs5 = new ASN1ObjectIdentifier("1.2.840.113549.1.5");
   ASN1ObjectIdentifier pkcs5Arc1 = pkcs5.branch("1");
   ASN1ObjectIdentifier pkcs5Arc4 = pkcs5.branch("4");
   ASN1ObjectIdentifier pkcs5Arc3 = pkcs5.branch("3");
   ASN1ObjectIdentifier pkcs5Arc6 = pkcs5.branch("6");
   ASN1ObjectIdentifier pkcs5Arc10 = pkcs5.branch("10");
   ASN1ObjectIdentifier pkcs5Arc11 = pkcs5.branch("11");
   ASN1ObjectIdentifier pkcs5Arc13 = pkcs5.branch("13");
   ASN1ObjectIdentifier pkcs5Arc12 = pkcs5.branch("12");
   /**
    * A separate arc under ...113549.3 rather than ...113549.1; its children are 7, 2 and 4.
    */
   ASN1ObjectIdentifier encryptionAlgs = new ASN1ObjectIdentifier("1.2.840.113549.3");
   ASN1ObjectIdentifier encryptionAlgsArc7 = encryptionAlgs.branch("7");
   ASN1ObjectIdentifier encryptionAlgsArc2 = encryptionAlgs.branch("2");
   ASN1ObjectIdentifier encryptionAlgsArc4 = encryptionAlgs.branch("4");
   /**
    * The first three children are plain objects, while arcs 7 to 13 are interned.
    */
   ASN1ObjectIdentifier digestAlgs = new ASN1ObjectIdentifier("1.2.840.113549.2");
   ASN1ObjectIdentifier digestAlgsArc2 = digestAlgs.branch("2");
   ASN1ObjectIdentifier digestAlgsArc4 = digestAlgs.branch("4");
   ASN1ObjectIdentifier digestAlgsArc5 = digestAlgs.branch("5");
   ASN1ObjectIdentifier digestAlgsArc7 = digestAlgs.branch("7").intern();
   ASN1ObjectIdentifier digestAlgsArc8 = digestAlgs.branch("8").intern();
   ASN1ObjectIdentifier digestAlgsArc9 = digestAlgs.branch("9").intern();
   ASN1ObjectIdentifier digestAlgsArc10 = digestAlgs.branch("10").intern();
   ASN1ObjectIdentifier digestAlgsArc11 = digestAlgs.branch("11").intern();
   ASN1ObjectIdentifier digestAlgsArc12 = digestAlgs.branch("12").intern();
   ASN1ObjectIdentifier digestAlgsArc13 = digestAlgs.branch("13").intern();
   /**
    * Every member of this group is built from its full dotted string instead of with branch, and
    * all are interned. pkcs7Arc1 equals pkcs7.branch("1") by value.
    */
   ASN1ObjectIdentifier pkcs7 = new ASN1ObjectIdentifier("1.2.840.113549.1.7").intern();
   ASN1ObjectIdentifier pkcs7Arc1 = new ASN1ObjectIdentifier("1.2.840.113549.1.7.1").intern();
   ASN1ObjectIdentifier pkcs7Arc2 = new ASN1ObjectIdentifier("1.2.840.113549.1.7.2").intern();
   ASN1ObjectIdentifier pkcs7Arc3 = new ASN1ObjectIdentifier("1.2.840.113549.1.7.3").intern();
   ASN1ObjectIdentifier pkcs7Arc4 = new ASN1ObjectIdentifier("1.2.840.113549.1.7.4").intern();
   ASN1ObjectIdentifier pkcs7Arc5 = new ASN1ObjectIdentifier("1.2.840.113549.1.7.5").intern();
   ASN1ObjectIdentifier pkcs7Arc6 = new ASN1ObjectIdentifier("1.2.840.113549.1.7.6").intern();
   /**
    * The root itself is not interned, but most of its children are.
    */
   ASN1ObjectIdentifier pkcs9 = new ASN1ObjectIdentifier("1.2.840.113549.1.9");
   ASN1ObjectIdentifier pkcs9Arc1 = pkcs9.branch("1").intern();
   ASN1ObjectIdentifier pkcs9Arc2 = pkcs9.branch("2").intern();
   ASN1ObjectIdentifier pkcs9Arc3 = pkcs9.branch("3").intern();
   ASN1ObjectIdentifier pkcs9Arc4 = pkcs9.branch("4").intern();
   ASN1ObjectIdentifier pkcs9Arc5 = pkcs9.branch("5").intern();
   ASN1ObjectIdentifier pkcs9Arc6 = pkcs9.branch("6").intern();
   ASN1ObjectIdentifier pkcs9Arc7 = pkcs9.branch("7").intern();
   ASN1ObjectIdentifier pkcs9Arc8 = pkcs9.branch("8").intern();
   ASN1ObjectIdentifier pkcs9Arc9 = pkcs9.branch("9").intern();
   /**
    * Arcs 10 to 12 are skipped; numbering resumes at 13.
    */
   ASN1ObjectIdentifier pkcs9Arc13 = pkcs9.branch("13").intern();
   ASN1ObjectIdentifier pkcs9Arc14 = pkcs9.branch("14").intern();
   ASN1ObjectIdentifier pkcs9Arc15 = pkcs9.branch("15").intern();
   ASN1ObjectIdentifier pkcs9Arc16 = pkcs9.branch("16").intern();
   /**
    * branch accepts a multi-arc suffix, so this yields 1.2.840.113549.1.9.16.2.46, three arcs
    * below pkcs9 rather than a direct child.
    */
   ASN1ObjectIdentifier pkcs9Arc16Dot46 = pkcs9.branch("16.2.46").intern();
   ASN1ObjectIdentifier pkcs9Arc20 = pkcs9.branch("20").intern();
   ASN1ObjectIdentifier pkcs9Arc21 = pkcs9.branch("21").intern();
   /**
    * Holds 1.2.840.113549.1.9.22.1, the same value as pkcs9Arc22Arc1 below, but as a separate
    * object that is not interned; equals treats the two alike.
    */
   ASN1ObjectIdentifier pkcs9Arc22Dot1 = pkcs9.branch("22.1");
   /**
    * Must stay above pkcs9Arc22Arc1 and pkcs9Arc22Arc2, which branch from it.
    */
   ASN1ObjectIdentifier pkcs9Arc22 = pkcs9.branch("22");
   ASN1ObjectIdentifier pkcs9Arc22Arc1 = pkcs9Arc22.branch("1").intern();
   ASN1ObjectIdentifier pkcs9Arc22Arc2 = pkcs9Arc22.branch("2").intern();
   /**
    * Base for pkcs9Arc23Arc1, so it is declared first.
    */
   ASN1ObjectIdentifier pkcs9Arc23 = pkcs9.branch("23");
   ASN1ObjectIdentifier pkcs9Arc23Arc1 = pkcs9Arc23.branch("1").intern();
   ASN1ObjectIdentifier pkcs9Arc52 = pkcs9.branch("52").intern();
   /**
    * Multi-arc branches under arc 15 of pkcs9, giving ...1.9.15.1 to ...1.9.15.3. They are built
    * from pkcs9 directly, not from pkcs9Arc15.
    */
   ASN1ObjectIdentifier pkcs9Arc15Arc1 = pkcs9.branch("15.1");
   ASN1ObjectIdentifier pkcs9Arc15Arc2 = pkcs9.branch("15.2");
   ASN1ObjectIdentifier pkcs9Arc15Arc3 = pkcs9.branch("15.3");
   /**
    * Built from its full string, this is arc 1 under ...1.9.16, which is the value held by
    * pkcs9Arc16. Its children are ...16.1.2, ...16.1.4 and so on.
    */
   ASN1ObjectIdentifier smime = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.1");
   ASN1ObjectIdentifier smimeArc2 = smime.branch("2");
   ASN1ObjectIdentifier smimeArc4 = smime.branch("4");
   ASN1ObjectIdentifier smimeArc9 = smime.branch("9");
   ASN1ObjectIdentifier smimeArc23 = smime.branch("23");
   ASN1ObjectIdentifier smimeArc31 = smime.branch("31");
   /**
    * Branches from pkcs9Arc16, so its value is ...1.9.16.3, and pkcs9Arc16 must be initialized
    * first. Its seven children append arcs 9, 14, 17, 18, 28, 29 and 30.
    */
   ASN1ObjectIdentifier smimeCertArc3 = pkcs9Arc16.branch("3");
   ASN1ObjectIdentifier smimeCertArc3Arc9 = smimeCertArc3.branch("9");
   ASN1ObjectIdentifier smimeCertArc3Arc14 = smimeCertArc3.branch("14");
   ASN1ObjectIdentifier smimeCertArc3Arc17 = smimeCertArc3.branch("17");
   ASN1ObjectIdentifier smimeCertArc3Arc18 = smimeCertArc3.branch("18");
   ASN1ObjectIdentifier smimeCertArc3Arc28 = smimeCertArc3.branch("28");
   ASN1ObjectIdentifier smimeCertArc3Arc29 = smimeCertArc3.branch("29");
   ASN1ObjectIdentifier smimeCertArc3Arc30 = smimeCertArc3.branch("30");
   /**
    * Root ...1.9.16.6, with six consecutive children for arcs 1 to 6.
    */
   ASN1ObjectIdentifier smimeAlgs = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.6");
   ASN1ObjectIdentifier smimeAlgsArc1 = smimeAlgs.branch("1");
   ASN1ObjectIdentifier smimeAlgsArc2 = smimeAlgs.branch("2");
   ASN1ObjectIdentifier smimeAlgsArc3 = smimeAlgs.branch("3");
   ASN1ObjectIdentifier smimeAlgsArc4 = smimeAlgs.branch("4");
   ASN1ObjectIdentifier smimeAlgsArc5 = smimeAlgs.branch("5");
   ASN1ObjectIdentifier smimeAlgsArc6 = smimeAlgs.branch("6");
   /**
    * Root ...1.9.16.2. Its children are listed partly out of numeric order, so search by arc, not
    * by position.
    */
   ASN1ObjectIdentifier smimeCt = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.2");
   ASN1ObjectIdentifier smimeCtArc1 = smimeCt.branch("1");
   ASN1ObjectIdentifier smimeCtArc4 = smimeCt.branch("4");
   ASN1ObjectIdentifier smimeCtArc5 = smimeCt.branch("5");
   ASN1ObjectIdentifier smimeCtArc10 = smimeCt.branch("10");
   ASN1ObjectIdentifier smimeCtArc11 = smimeCt.branch("11");
   ASN1ObjectIdentifier smimeCtArc12 = smimeCt.branch("12");
   ASN1ObjectIdentifier smimeCtArc47 = smimeCt.branch("47");
   ASN1ObjectIdentifier smimeCtArc7 = smimeCt.branch("7");
   ASN1ObjectIdentifier smimeCtArc14 = smimeCt.branch("14");
   ASN1ObjectIdentifier smimeCtArc15 = smimeCt.branch("15");
   ASN1ObjectIdentifier smimeCtArc16 = smimeCt.branch("16");
   ASN1ObjectIdentifier smimeCtArc17 = smimeCt.branch("17");
   ASN1ObjectIdentifier smimeCtArc18 = smimeCt.branch("18");
   ASN1ObjectIdentifier smimeCtArc19 = smimeCt.branch("19");
   ASN1ObjectIdentifier smimeCtArc20 = smimeCt.branch("20");
   ASN1ObjectIdentifier smimeCtArc21 = smimeCt.branch("21");
   ASN1ObjectIdentifier smimeCtArc22 = smimeCt.branch("22");
   ASN1ObjectIdentifier smimeCtArc23 = smimeCt.branch("23");
   ASN1ObjectIdentifier smimeCtArc24 = smimeCt.branch("24");
   ASN1ObjectIdentifier smimeCtArc25 = smimeCt.branch("25");
   ASN1ObjectIdentifier smimeCtArc26 = smimeCt.branch("26");
   ASN1ObjectIdentifier smimeCtArc27 = smimeCt.branch("27");
   ASN1ObjectIdentifier smimeCtArc37 = smimeCt.branch("37");
   ASN1ObjectIdentifier smimeCtArc38 = smimeCt.branch("38");
   ASN1ObjectIdentifier smimeCtArc54 = smimeCt.branch("54");
   ASN1ObjectIdentifier smimeCtArc43 = smimeCt.branch("43");
   ASN1ObjectIdentifier smimeCtArc40 = smimeCt.branch("40");
   /**
    * These four only reference the objects already held by smimeCtArc15, 16, 17 and 19, so each
    * pair is identical by reference as well as by value.
    */
   ASN1ObjectIdentifier smimeCtArc15Alias = smimeCtArc15;
   ASN1ObjectIdentifier smimeCtArc16Alias = smimeCtArc16;
   ASN1ObjectIdentifier smimeCtArc17Alias = smimeCtArc17;
   ASN1ObjectIdentifier smimeCtArc19Alias = smimeCtArc19;
   /**
    * Built directly from strings under ...1.9.16.5; no root field is declared for that arc.
    */
   ASN1ObjectIdentifier smimeAux1 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.5.1");
   ASN1ObjectIdentifier smimeAux2 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.5.2");
   /**
    * Root of the arc-12 group, with one subtree at 10.1 and another at 1, each holding six
    * children.
    */
   ASN1ObjectIdentifier pkcs12 = new ASN1ObjectIdentifier("1.2.840.113549.1.12");
   ASN1ObjectIdentifier pkcs12Arc10Dot1 = pkcs12.branch("10.1");
   ASN1ObjectIdentifier pkcs12Arc10Dot1Arc1 = pkcs12Arc10Dot1.branch("1");
   ASN1ObjectIdentifier pkcs12Arc10Dot1Arc2 = pkcs12Arc10Dot1.branch("2");
   ASN1ObjectIdentifier pkcs12Arc10Dot1Arc3 = pkcs12Arc10Dot1.branch("3");
   ASN1ObjectIdentifier pkcs12Arc10Dot1Arc4 = pkcs12Arc10Dot1.branch("4");
   ASN1ObjectIdentifier pkcs12Arc10Dot1Arc5 = pkcs12Arc10Dot1.branch("5");
   ASN1ObjectIdentifier pkcs12Arc10Dot1Arc6 = pkcs12Arc10Dot1.branch("6");
   ASN1ObjectIdentifier pkcs12Arc1 = pkcs12.branch("1");
   ASN1ObjectIdentifier pkcs12Arc1Arc1 = pkcs12Arc1.branch("1");
   ASN1ObjectIdentifier pkcs12Arc1Arc2 = pkcs12Arc1.branch("2");
   ASN1ObjectIdentifier pkcs12Arc1Arc3 = pkcs12Arc1.branch("3");
   ASN1ObjectIdentifier pkcs12Arc1Arc4 = pkcs12Arc1.branch("4");
   ASN1ObjectIdentifier pkcs12Arc1Arc5 = pkcs12Arc1.branch("5");
   ASN1ObjectIdentifier pkcs12Arc1Arc6 = pkcs12Arc1.branch("6");
   /**
    * Same value as pkcs12Arc1Arc6, but a distinct object from a second branch call, so compare the
    * two with equals.
    */
   ASN1ObjectIdentifier pkcs12Arc1Arc6Alias = pkcs12Arc1.branch("6");
   /**
    * These four sit under ...1.9.16.3, the same arc as smimeCertArc3, but are built from full
    * strings; smimeAlg6 equals smimeCertArc3.branch("6") by value.
    */
   ASN1ObjectIdentifier smimeAlg6 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.3.6");
   ASN1ObjectIdentifier smimeAlg7 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.3.7");
   ASN1ObjectIdentifier smimeAlg5 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.3.5");
   ASN1ObjectIdentifier smimeAlg10 = new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.3.10");
}
