package unnamed;

public class GcmParameters extends Asn1Encodable {
   public byte[] nonce;
   public int tagLength;

   /**
    * Element 0 is the nonce. An optional second element gives the tag length; otherwise 12.
    */
   public GcmParameters(AsnSequence sequence) {
      this.nonce = Asn1OctetString.getInstance(sequence.getObjectAt(0)).getOctets();
      if (sequence.size() == 2) {
         this.tagLength = IntegerValue.getInstance(sequence.getObjectAt(1)).intValueExact();
      } else {
         this.tagLength = 12;
      }

   }

   public GcmParameters(byte[] nonce, int tagLength) {
      this.nonce = ByteUtils.cloneArray(nonce);
      this.tagLength = tagLength;
   }

   /**
    * Returns the same instance if already parsed, parses anything else, and maps null to null.
    */
   public static GcmParameters getInstance(Object source) {
      if (source instanceof GcmParameters) {
         return (GcmParameters)source;
      } else {
         return source != null ? new GcmParameters(AsnSequence.getInstance(source)) : null;
      }
   }

   @Override
   public AsnPrimitive toAsn1Primitive() {
      // Since 12 is left out when encoding and restored when decoding, both constructors
      // round-trip. A length of 16 encodes as two elements.
      Vector2 vector = new Vector2(2);
      vector.add(new DerOctetString(this.nonce));
      // the default tag length of 12 is left out of the encoding
      if (this.tagLength != 12) {
         vector.add(new IntegerValue(this.tagLength));
      }

      return new DerSequence2(vector);
   }

   public int getTagLength() {
      return this.tagLength;
   }

   public byte[] getNonce() {
      return ByteUtils.cloneArray(this.nonce);
   }
}
