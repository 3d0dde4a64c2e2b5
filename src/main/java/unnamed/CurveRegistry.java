/*
 * Looks up elliptic-curve parameters, OIDs and names across the Bouncy Castle named-curve tables.
 * Each lookup tries the tables in a fixed order and returns the first non-null hit, or null when
 * none matches. The methods differ in which tables they include. getNames concatenates the name
 * lists of the same seven tables that getByName searches.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.anssi.ANSSINamedCurves;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.internal.asn1.cryptlib.CryptlibObjectIdentifiers;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Utility class for looking up {@link X9ECParameters} objects by their names/Oids, and for
 * listing the supported curve names.
 */
public class CurveRegistry {
   /**
    * Copies the enumeration into names in the order it yields them, keeping duplicates; extra is
    * exhausted afterwards.
    */
   public static void addAllElements(Vector names, Enumeration extra) {
      while(extra.hasMoreElements()) {
         names.addElement(extra.nextElement());
      }

   }

   /**
    * Earlier tables win: a name known to both X962NamedCurves and SECNamedCurves returns the X9.62
    * entry, and the NIST table is reached only after SEC misses.
    */
   public static X9ECParameters getByName(String name) {
      X9ECParameters curve = X962NamedCurves.getByName(name);
      if (curve == null) {
         curve = SECNamedCurves.getByName(name);
      }

      if (curve == null) {
         curve = NISTNamedCurves.getByName(name);
      }

      if (curve == null) {
         curve = TeleTrusTNamedCurves.getByName(name);
      }

      if (curve == null) {
         curve = ANSSINamedCurves.getByName(name);
      }

      if (curve == null) {
         // The GOST table is queried through its X9 variant, so the result has the same
         // X9ECParameters type as the other tables' results.
         curve = ECGOST3410NamedCurves.getByNameX9(name);
      }

      if (curve == null) {
         curve = GMNamedCurves.getByName(name);
      }

      return curve;
   }

   /**
    * Same order as getByName but without NISTNamedCurves, so NISTNamedCurves is consulted only for name lookups.
    */
   public static X9ECParameters getByOid(ASN1ObjectIdentifier oid) {
      X9ECParameters curve = X962NamedCurves.getByOID(oid);
      if (curve == null) {
         curve = SECNamedCurves.getByOID(oid);
      }

      if (curve == null) {
         curve = TeleTrusTNamedCurves.getByOID(oid);
      }

      if (curve == null) {
         curve = ANSSINamedCurves.getByOID(oid);
      }

      if (curve == null) {
         curve = ECGOST3410NamedCurves.getByOIDX9(oid);
      }

      if (curve == null) {
         curve = GMNamedCurves.getByOID(oid);
      }

      return curve;
   }

   /**
    * Also falls back to CustomNamedCurves, which no other lookup here consults.
    */
   public static String getNameByOid(ASN1ObjectIdentifier oid) {
      // Uses the same first-match order as getOidByName, so an OID named in several tables reports
      // the name from the earliest table.
      String name = X962NamedCurves.getName(oid);
      if (name == null) {
         name = SECNamedCurves.getName(oid);
      }

      if (name == null) {
         name = NISTNamedCurves.getName(oid);
      }

      if (name == null) {
         name = TeleTrusTNamedCurves.getName(oid);
      }

      if (name == null) {
         name = ANSSINamedCurves.getName(oid);
      }

      if (name == null) {
         name = ECGOST3410NamedCurves.getName(oid);
      }

      if (name == null) {
         name = GMNamedCurves.getName(oid);
      }

      if (name == null) {
         name = CustomNamedCurves.getName(oid);
      }

      return name;
   }

   public static Enumeration getNames() {
      // A Vector keeps insertion order, so names come out grouped by table in lookup order, and a
      // name present in two tables appears twice.
      Vector names = new Vector();
      addAllElements(names, X962NamedCurves.getNames());
      addAllElements(names, SECNamedCurves.getNames());
      addAllElements(names, NISTNamedCurves.getNames());
      addAllElements(names, TeleTrusTNamedCurves.getNames());
      addAllElements(names, ANSSINamedCurves.getNames());
      addAllElements(names, ECGOST3410NamedCurves.getNames());
      addAllElements(names, GMNamedCurves.getNames());
      return names.elements();
   }

   public static ASN1ObjectIdentifier getOidByName(String oidName) {
      ASN1ObjectIdentifier oid = X962NamedCurves.getOID(oidName);
      if (oid == null) {
         oid = SECNamedCurves.getOID(oidName);
      }

      if (oid == null) {
         oid = NISTNamedCurves.getOID(oidName);
      }

      if (oid == null) {
         oid = TeleTrusTNamedCurves.getOID(oidName);
      }

      if (oid == null) {
         oid = ANSSINamedCurves.getOID(oidName);
      }

      if (oid == null) {
         oid = ECGOST3410NamedCurves.getOID(oidName);
      }

      if (oid == null) {
         oid = GMNamedCurves.getOID(oidName);
      }

      // Only the exact, case-sensitive name curve25519 maps to the Cryptlib OID, and only after
      // every table has missed.
      if (oid == null && oidName.equals("curve25519")) {
         oid = CryptlibObjectIdentifiers.curvey25519;
      }

      return oid;
   }
}
