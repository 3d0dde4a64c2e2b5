package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Utility class for looking up {@link k8f} objects by their names/Oids, and for
 * listing the supported curve names.
 */
public class CurveRegistry {
   /**
    * Appends every remaining element of extra to names, in enumeration order.
    */
   public static void addAllElements(Vector names, Enumeration extra) {
      while(extra.hasMoreElements()) {
         names.addElement(extra.nextElement());
      }

   }

   /**
    * Tries each registry in a fixed order and returns the first non-null match. A name known to
    * several registries resolves to the earliest one; returns null if none matches.
    */
   public static k8f getByName(String name) {
      k8f curve = h8f.h(name);
      if (curve == null) {
         curve = h5f.j(name);
      }

      if (curve == null) {
         curve = m3f.b(name);
      }

      if (curve == null) {
         curve = j5f.h(name);
      }

      if (curve == null) {
         curve = c2f.h(name);
      }

      if (curve == null) {
         curve = s2f.d(name);
      }

      if (curve == null) {
         curve = y2f.h(name);
      }

      return curve;
   }

   /**
    * Same order as getByName but without m3f, so m3f is consulted only for name lookups.
    */
   public static k8f getByOid(ASN1ObjectIdentifier oid) {
      k8f curve = h8f.i(oid);
      if (curve == null) {
         curve = h5f.k(oid);
      }

      if (curve == null) {
         curve = j5f.i(oid);
      }

      if (curve == null) {
         curve = c2f.i(oid);
      }

      if (curve == null) {
         curve = s2f.f(oid);
      }

      if (curve == null) {
         curve = y2f.i(oid);
      }

      return curve;
   }

   /**
    * Also falls back to rbf, which no other lookup here consults.
    */
   public static String getNameByOid(ASN1ObjectIdentifier oid) {
      String name = h8f.j(oid);
      if (name == null) {
         name = h5f.l(oid);
      }

      if (name == null) {
         name = m3f.d(oid);
      }

      if (name == null) {
         name = j5f.j(oid);
      }

      if (name == null) {
         name = c2f.j(oid);
      }

      if (name == null) {
         name = s2f.g(oid);
      }

      if (name == null) {
         name = y2f.j(oid);
      }

      if (name == null) {
         name = rbf.k(oid);
      }

      return name;
   }

   /**
    * Concatenates every registry's names in lookup order; names present in several registries
    * appear more than once.
    */
   public static Enumeration getNames() {
      Vector names = new Vector();
      addAllElements(names, h8f.k());
      addAllElements(names, h5f.m());
      addAllElements(names, m3f.e());
      addAllElements(names, j5f.k());
      addAllElements(names, c2f.k());
      addAllElements(names, s2f.h());
      addAllElements(names, y2f.k());
      return names.elements();
   }

   public static ASN1ObjectIdentifier getOidByName(String oidName) {
      ASN1ObjectIdentifier oid = h8f.l(oidName);
      if (oid == null) {
         oid = h5f.n(oidName);
      }

      if (oid == null) {
         oid = m3f.f(oidName);
      }

      if (oid == null) {
         oid = j5f.l(oidName);
      }

      if (oid == null) {
         oid = c2f.l(oidName);
      }

      if (oid == null) {
         oid = s2f.i(oidName);
      }

      if (oid == null) {
         oid = y2f.l(oidName);
      }

      // "curve25519" is mapped only after every registry fails. equals is called on oidName, so a
      // null name throws here if it gets this far.
      if (oid == null && oidName.equals("curve25519")) {
         oid = q2f.c;
      }

      return oid;
   }
}
