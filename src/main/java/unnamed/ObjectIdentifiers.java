package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {

   /**
    * Interface fields are implicitly public static final, so each constant is built once, in
    * declaration order, when the interface is initialized.
    */
   ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("1.2.643.7");
   ASN1ObjectIdentifier BASE = ROOT.branch("1");
   /**
    * Example: BASE is 1.2.643.7.1, so BASE_2_2 is 1.2.643.7.1.1.2.2 and K_1 below is
    * 1.2.643.7.1.1.6.1.
    */
   ASN1ObjectIdentifier BASE_2_2 = BASE.branch("1.2.2");
   ASN1ObjectIdentifier BASE_2_3 = BASE.branch("1.2.3");
   ASN1ObjectIdentifier BASE_1_4_1 = BASE.branch("1.4.1");
   ASN1ObjectIdentifier BASE_1_4_2 = BASE.branch("1.4.2");
   ASN1ObjectIdentifier BASE_1_1_1 = BASE.branch("1.1.1");
   ASN1ObjectIdentifier BASE_1_1_2 = BASE.branch("1.1.2");
   ASN1ObjectIdentifier BASE_1_3_2 = BASE.branch("1.3.2");
   ASN1ObjectIdentifier BASE_1_3_3 = BASE.branch("1.3.3");
   ASN1ObjectIdentifier BASE_1_6 = BASE.branch("1.6");
   ASN1ObjectIdentifier K_1 = BASE_1_6.branch("1");
   ASN1ObjectIdentifier K_2 = BASE_1_6.branch("2");
   ASN1ObjectIdentifier BASE_2_1_1 = BASE.branch("2.1.1");
   ASN1ObjectIdentifier N_1 = BASE_2_1_1.branch("1");
   ASN1ObjectIdentifier BASE_2_1_2 = BASE.branch("2.1.2");
   ASN1ObjectIdentifier P_1 = BASE_2_1_2.branch("1");
   ASN1ObjectIdentifier P_2 = BASE_2_1_2.branch("2");
   ASN1ObjectIdentifier P_3 = BASE_2_1_2.branch("3");
   ASN1ObjectIdentifier BASE_2_5_1_1 = BASE.branch("2.5.1.1");
}
