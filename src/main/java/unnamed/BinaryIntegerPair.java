/*
 * ASN.1 structure holding an octet string followed by an integer, DER-encoded as a two-element
 * SEQUENCE. Instances are built either from raw bytes and an int, or by parsing an existing
 * sequence.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class BinaryIntegerPair extends ASN1Object
{
   public ASN1OctetString octets;
   public ASN1Integer number;

   /**
    * Returns the argument itself if it is already this type. Any other non-null value is parsed as
    * a sequence, and null gives null.
    */
   public static BinaryIntegerPair getInstance(Object o)
   {
      if (o instanceof BinaryIntegerPair)
      {
         return (BinaryIntegerPair)o;
      }
      if (o != null)
      {
         return new BinaryIntegerPair(ASN1Sequence.getInstance(o));
      }
      return null;
   }

   /**
    * Element 0 is cast directly, so it must already be an octet string. Element 1 goes through
    * ASN1Integer.getInstance. Elements past the second are ignored.
    */
   public BinaryIntegerPair(ASN1Sequence seq)
   {
      octets = (ASN1OctetString)seq.getObjectAt(0);
      number = ASN1Integer.getInstance(seq.getObjectAt(1));
   }

   @Override
   public ASN1Primitive toASN1Primitive()
   {
      ASN1EncodableVector v = new ASN1EncodableVector(2);
      v.add(octets);
      v.add(number);
      return new DERSequence(v);
   }

   public BinaryIntegerPair(byte[] octets, int number)
   {
      this.octets = new DEROctetString(octets);
      this.number = new ASN1Integer(number);
   }

   public byte[] getOctets()
   {
      return octets.getOctets();
   }

   /**
    * Returned as BigInteger because parsed input may hold values wider than the int the second
    * constructor takes.
    */
   public BigInteger getValue()
   {
      return number.getValue();
   }
}
