package unnamed;

import java.math.BigInteger;

public class BinaryIntegerPair extends Asn1Encodable
{
   public Asn1OctetString octets;
   public IntegerValue number;

   /**
    * Returns null for null input. Anything else is parsed as a sequence.
    */
   public static BinaryIntegerPair getInstance(Object o)
   {
      if (o instanceof BinaryIntegerPair)
      {
         return (BinaryIntegerPair)o;
      }
      if (o != null)
      {
         return new BinaryIntegerPair(AsnSequence.getInstance(o));
      }
      return null;
   }

   /**
    * Element 0 must already be an octet string, or the cast throws ClassCastException. Element 1
    * must be convertible to an integer.
    */
   public BinaryIntegerPair(AsnSequence seq)
   {
      octets = (Asn1OctetString)seq.getObjectAt(0);
      number = IntegerValue.getInstance(seq.getObjectAt(1));
   }

   @Override
   public AsnPrimitive toPrimitive()
   {
      // Encodes octets then number, the same order the sequence constructor reads them back.
      EncodableVector v = new EncodableVector(2);
      v.add(octets);
      v.add(number);
      return new DerSequence2(v);
   }

   public BinaryIntegerPair(byte[] octets, int number)
   {
      this.octets = new DerOctetString(octets);
      this.number = new IntegerValue(number);
   }

   public byte[] getOctets()
   {
      return octets.getOctets();
   }

   public BigInteger getValue()
   {
      return number.getValue();
   }
}
