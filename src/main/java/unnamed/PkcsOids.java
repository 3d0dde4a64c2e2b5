package unnamed;

/**
 * Interface fields are implicitly public, static and final, and they initialise in declaration
 * order. A field may only branch from one declared above it.
 */
public interface PkcsOids {
   /**
    * Every pkcs1 arc below extends this value by one component. For example, branch("1") gives
    * "1.2.840.113549.1.1.1".
    */
   AlgorithmOid pkcs1 = new AlgorithmOid("1.2.840.113549.1.1");
   AlgorithmOid pkcs1Arc1 = pkcs1.branch("1");
   AlgorithmOid pkcs1Arc2 = pkcs1.branch("2");
   AlgorithmOid pkcs1Arc3 = pkcs1.branch("3");
   AlgorithmOid pkcs1Arc4 = pkcs1.branch("4");
   AlgorithmOid pkcs1Arc5 = pkcs1.branch("5");
   AlgorithmOid pkcs1Arc6 = pkcs1.branch("6");
   AlgorithmOid pkcs1Arc7 = pkcs1.branch("7");
   AlgorithmOid pkcs1Arc8 = pkcs1.branch("8");
   AlgorithmOid pkcs1Arc9 = pkcs1.branch("9");
   AlgorithmOid pkcs1Arc10 = pkcs1.branch("10");
   AlgorithmOid pkcs1Arc11 = pkcs1.branch("11");
   AlgorithmOid pkcs1Arc12 = pkcs1.branch("12");
   AlgorithmOid pkcs1Arc13 = pkcs1.branch("13");
   AlgorithmOid pkcs1Arc14 = pkcs1.branch("14");
   AlgorithmOid pkcs1Arc15 = pkcs1.branch("15");
   AlgorithmOid pkcs1Arc16 = pkcs1.branch("16");
   AlgorithmOid pkcs3 = new AlgorithmOid("1.2.840.113549.1.3");
   AlgorithmOid pkcs3Arc1 = pkcs3.branch("1");
   AlgorithmOid pkcs5 = new AlgorithmOid("1.2.840.113549.1.5");
   AlgorithmOid pkcs5Arc1 = pkcs5.branch("1");
   AlgorithmOid pkcs5Arc4 = pkcs5.branch("4");
   AlgorithmOid pkcs5Arc3 = pkcs5.branch("3");
   AlgorithmOid pkcs5Arc6 = pkcs5.branch("6");
   AlgorithmOid pkcs5Arc10 = pkcs5.branch("10");
   AlgorithmOid pkcs5Arc11 = pkcs5.branch("11");
   AlgorithmOid pkcs5Arc13 = pkcs5.branch("13");
   AlgorithmOid pkcs5Arc12 = pkcs5.branch("12");
   AlgorithmOid encryptionAlgs = new AlgorithmOid("1.2.840.113549.3");
   AlgorithmOid encryptionAlgsArc7 = encryptionAlgs.branch("7");
   AlgorithmOid encryptionAlgsArc2 = encryptionAlgs.branch("2");
   AlgorithmOid encryptionAlgsArc4 = encryptionAlgs.branch("4");
   AlgorithmOid digestAlgs = new AlgorithmOid("1.2.840.113549.2");
   AlgorithmOid digestAlgsArc2 = digestAlgs.branch("2");
   AlgorithmOid digestAlgsArc4 = digestAlgs.branch("4");
   AlgorithmOid digestAlgsArc5 = digestAlgs.branch("5");
   /**
    * From here on, many constants go through intern() and others do not. A new constant should
    * follow whatever its neighbours do.
    */
   AlgorithmOid digestAlgsArc7 = digestAlgs.branch("7").intern();
   AlgorithmOid digestAlgsArc8 = digestAlgs.branch("8").intern();
   AlgorithmOid digestAlgsArc9 = digestAlgs.branch("9").intern();
   AlgorithmOid digestAlgsArc10 = digestAlgs.branch("10").intern();
   AlgorithmOid digestAlgsArc11 = digestAlgs.branch("11").intern();
   AlgorithmOid digestAlgsArc12 = digestAlgs.branch("12").intern();
   AlgorithmOid digestAlgsArc13 = digestAlgs.branch("13").intern();
   /**
    * These are built from full literal strings rather than branch(), so a change to pkcs7 does not
    * carry over to its arcs.
    */
   AlgorithmOid pkcs7 = new AlgorithmOid("1.2.840.113549.1.7").intern();
   AlgorithmOid pkcs7Arc1 = new AlgorithmOid("1.2.840.113549.1.7.1").intern();
   AlgorithmOid pkcs7Arc2 = new AlgorithmOid("1.2.840.113549.1.7.2").intern();
   AlgorithmOid pkcs7Arc3 = new AlgorithmOid("1.2.840.113549.1.7.3").intern();
   AlgorithmOid pkcs7Arc4 = new AlgorithmOid("1.2.840.113549.1.7.4").intern();
   AlgorithmOid pkcs7Arc5 = new AlgorithmOid("1.2.840.113549.1.7.5").intern();
   AlgorithmOid pkcs7Arc6 = new AlgorithmOid("1.2.840.113549.1.7.6").intern();
   AlgorithmOid pkcs9 = new AlgorithmOid("1.2.840.113549.1.9");
   AlgorithmOid pkcs9Arc1 = pkcs9.branch("1").intern();
   AlgorithmOid pkcs9Arc2 = pkcs9.branch("2").intern();
   AlgorithmOid pkcs9Arc3 = pkcs9.branch("3").intern();
   AlgorithmOid pkcs9Arc4 = pkcs9.branch("4").intern();
   AlgorithmOid pkcs9Arc5 = pkcs9.branch("5").intern();
   AlgorithmOid pkcs9Arc6 = pkcs9.branch("6").intern();
   AlgorithmOid pkcs9Arc7 = pkcs9.branch("7").intern();
   AlgorithmOid pkcs9Arc8 = pkcs9.branch("8").intern();
   AlgorithmOid pkcs9Arc9 = pkcs9.branch("9").intern();
   AlgorithmOid pkcs9Arc13 = pkcs9.branch("13").intern();
   AlgorithmOid pkcs9Arc14 = pkcs9.branch("14").intern();
   AlgorithmOid pkcs9Arc15 = pkcs9.branch("15").intern();
   AlgorithmOid pkcs9Arc16 = pkcs9.branch("16").intern();
   /**
    * A branch may add several components at once: "16.2.46" gives "1.2.840.113549.1.9.16.2.46".
    */
   AlgorithmOid pkcs9Arc16Dot46 = pkcs9.branch("16.2.46").intern();
   AlgorithmOid pkcs9Arc20 = pkcs9.branch("20").intern();
   AlgorithmOid pkcs9Arc21 = pkcs9.branch("21").intern();
   /**
    * This has the same text as pkcs9Arc22Arc1 below, but it is built separately and not interned.
    */
   AlgorithmOid pkcs9Arc22Dot1 = pkcs9.branch("22.1");
   AlgorithmOid pkcs9Arc22 = pkcs9.branch("22");
   /**
    * This needs pkcs9Arc22 declared on the line above; reversing the order would not compile.
    */
   AlgorithmOid pkcs9Arc22Arc1 = pkcs9Arc22.branch("1").intern();
   AlgorithmOid pkcs9Arc22Arc2 = pkcs9Arc22.branch("2").intern();
   AlgorithmOid pkcs9Arc23 = pkcs9.branch("23");
   AlgorithmOid pkcs9Arc23Arc1 = pkcs9Arc23.branch("1").intern();
   AlgorithmOid pkcs9Arc52 = pkcs9.branch("52").intern();
   /**
    * These branch from pkcs9 with two components, rather than from pkcs9Arc15, and are not
    * interned.
    */
   AlgorithmOid pkcs9Arc15Arc1 = pkcs9.branch("15.1");
   AlgorithmOid pkcs9Arc15Arc2 = pkcs9.branch("15.2");
   AlgorithmOid pkcs9Arc15Arc3 = pkcs9.branch("15.3");
   /**
    * This is the literal for pkcs9Arc16 with ".1" appended, but it is built independently of that
    * field.
    */
   AlgorithmOid smime = new AlgorithmOid("1.2.840.113549.1.9.16.1");
   AlgorithmOid smimeArc2 = smime.branch("2");
   AlgorithmOid smimeArc4 = smime.branch("4");
   AlgorithmOid smimeArc9 = smime.branch("9");
   AlgorithmOid smimeArc23 = smime.branch("23");
   AlgorithmOid smimeArc31 = smime.branch("31");
   /**
    * Gives "1.2.840.113549.1.9.16.3", the prefix that the smimeAlg literals at the end also spell
    * out by hand.
    */
   AlgorithmOid smimeCertArc3 = pkcs9Arc16.branch("3");
   AlgorithmOid smimeCertArc3Arc9 = smimeCertArc3.branch("9");
   AlgorithmOid smimeCertArc3Arc14 = smimeCertArc3.branch("14");
   AlgorithmOid smimeCertArc3Arc17 = smimeCertArc3.branch("17");
   AlgorithmOid smimeCertArc3Arc18 = smimeCertArc3.branch("18");
   AlgorithmOid smimeCertArc3Arc28 = smimeCertArc3.branch("28");
   AlgorithmOid smimeCertArc3Arc29 = smimeCertArc3.branch("29");
   AlgorithmOid smimeCertArc3Arc30 = smimeCertArc3.branch("30");
   AlgorithmOid smimeAlgs = new AlgorithmOid("1.2.840.113549.1.9.16.6");
   AlgorithmOid smimeAlgsArc1 = smimeAlgs.branch("1");
   AlgorithmOid smimeAlgsArc2 = smimeAlgs.branch("2");
   AlgorithmOid smimeAlgsArc3 = smimeAlgs.branch("3");
   AlgorithmOid smimeAlgsArc4 = smimeAlgs.branch("4");
   AlgorithmOid smimeAlgsArc5 = smimeAlgs.branch("5");
   AlgorithmOid smimeAlgsArc6 = smimeAlgs.branch("6");
   AlgorithmOid smimeCt = new AlgorithmOid("1.2.840.113549.1.9.16.2");
   AlgorithmOid smimeCtArc1 = smimeCt.branch("1");
   AlgorithmOid smimeCtArc4 = smimeCt.branch("4");
   AlgorithmOid smimeCtArc5 = smimeCt.branch("5");
   AlgorithmOid smimeCtArc10 = smimeCt.branch("10");
   AlgorithmOid smimeCtArc11 = smimeCt.branch("11");
   AlgorithmOid smimeCtArc12 = smimeCt.branch("12");
   AlgorithmOid smimeCtArc47 = smimeCt.branch("47");
   AlgorithmOid smimeCtArc7 = smimeCt.branch("7");
   AlgorithmOid smimeCtArc14 = smimeCt.branch("14");
   AlgorithmOid smimeCtArc15 = smimeCt.branch("15");
   AlgorithmOid smimeCtArc16 = smimeCt.branch("16");
   AlgorithmOid smimeCtArc17 = smimeCt.branch("17");
   AlgorithmOid smimeCtArc18 = smimeCt.branch("18");
   AlgorithmOid smimeCtArc19 = smimeCt.branch("19");
   AlgorithmOid smimeCtArc20 = smimeCt.branch("20");
   AlgorithmOid smimeCtArc21 = smimeCt.branch("21");
   AlgorithmOid smimeCtArc22 = smimeCt.branch("22");
   AlgorithmOid smimeCtArc23 = smimeCt.branch("23");
   AlgorithmOid smimeCtArc24 = smimeCt.branch("24");
   AlgorithmOid smimeCtArc25 = smimeCt.branch("25");
   AlgorithmOid smimeCtArc26 = smimeCt.branch("26");
   AlgorithmOid smimeCtArc27 = smimeCt.branch("27");
   AlgorithmOid smimeCtArc37 = smimeCt.branch("37");
   AlgorithmOid smimeCtArc38 = smimeCt.branch("38");
   AlgorithmOid smimeCtArc54 = smimeCt.branch("54");
   AlgorithmOid smimeCtArc43 = smimeCt.branch("43");
   AlgorithmOid smimeCtArc40 = smimeCt.branch("40");
   /**
    * Each alias refers to the same object as its target, not to a copy.
    */
   AlgorithmOid smimeCtArc15Alias = smimeCtArc15;
   AlgorithmOid smimeCtArc16Alias = smimeCtArc16;
   AlgorithmOid smimeCtArc17Alias = smimeCtArc17;
   AlgorithmOid smimeCtArc19Alias = smimeCtArc19;
   AlgorithmOid smimeAux1 = new AlgorithmOid("1.2.840.113549.1.9.16.5.1");
   AlgorithmOid smimeAux2 = new AlgorithmOid("1.2.840.113549.1.9.16.5.2");
   AlgorithmOid pkcs12 = new AlgorithmOid("1.2.840.113549.1.12");
   /**
    * Gives "1.2.840.113549.1.12.10.1", and the six arcs below each add one more component to it.
    */
   AlgorithmOid pkcs12Arc10Dot1 = pkcs12.branch("10.1");
   AlgorithmOid pkcs12Arc10Dot1Arc1 = pkcs12Arc10Dot1.branch("1");
   AlgorithmOid pkcs12Arc10Dot1Arc2 = pkcs12Arc10Dot1.branch("2");
   AlgorithmOid pkcs12Arc10Dot1Arc3 = pkcs12Arc10Dot1.branch("3");
   AlgorithmOid pkcs12Arc10Dot1Arc4 = pkcs12Arc10Dot1.branch("4");
   AlgorithmOid pkcs12Arc10Dot1Arc5 = pkcs12Arc10Dot1.branch("5");
   AlgorithmOid pkcs12Arc10Dot1Arc6 = pkcs12Arc10Dot1.branch("6");
   AlgorithmOid pkcs12Arc1 = pkcs12.branch("1");
   AlgorithmOid pkcs12Arc1Arc1 = pkcs12Arc1.branch("1");
   AlgorithmOid pkcs12Arc1Arc2 = pkcs12Arc1.branch("2");
   AlgorithmOid pkcs12Arc1Arc3 = pkcs12Arc1.branch("3");
   AlgorithmOid pkcs12Arc1Arc4 = pkcs12Arc1.branch("4");
   AlgorithmOid pkcs12Arc1Arc5 = pkcs12Arc1.branch("5");
   AlgorithmOid pkcs12Arc1Arc6 = pkcs12Arc1.branch("6");
   /**
    * This is a second branch call rather than a reference to pkcs12Arc1Arc6, so whether the two
    * are the same object depends on branch().
    */
   AlgorithmOid pkcs12Arc1Arc6Alias = pkcs12Arc1.branch("6");
   /**
    * These are full literals, not branches of smimeCertArc3, even though they share its prefix.
    */
   AlgorithmOid smimeAlg6 = new AlgorithmOid("1.2.840.113549.1.9.16.3.6");
   AlgorithmOid smimeAlg7 = new AlgorithmOid("1.2.840.113549.1.9.16.3.7");
   AlgorithmOid smimeAlg5 = new AlgorithmOid("1.2.840.113549.1.9.16.3.5");
   AlgorithmOid smimeAlg10 = new AlgorithmOid("1.2.840.113549.1.9.16.3.10");
}
