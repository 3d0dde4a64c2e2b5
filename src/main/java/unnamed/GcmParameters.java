/*
 * Models parameters as an ASN.1 sequence of a nonce octet string and an optional integer tag
 * length. getInstance returns an existing instance as is, maps null to null, and otherwise parses
 * a sequence. toASN1Primitive writes the same shape back.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class GcmParameters extends ASN1Object {
   public byte[] nonce;
   public int tagLength;

   public GcmParameters(ASN1Sequence sequence) {
      this.nonce = ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets();
      // Any sequence size other than 2 keeps the tag length at 12. intValueExact throws if the
      // encoded integer does not fit in an int.
      if (sequence.size() == 2) {
         this.tagLength = ASN1Integer.getInstance(sequence.getObjectAt(1)).intValueExact();
      } else {
         this.tagLength = 12;
      }

   }

   public GcmParameters(byte[] nonce, int tagLength) {
      // The nonce is copied here and in getNonce, so later changes to a caller's array don't reach
      // the stored one.
      this.nonce = Arrays.clone(nonce);
      this.tagLength = tagLength;
   }

   public static GcmParameters getInstance(Object source) {
      if (source instanceof GcmParameters) {
         return (GcmParameters)source;
      } else {
         return source != null ? new GcmParameters(ASN1Sequence.getInstance(source)) : null;
      }
   }

   @Override
   public ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector vector = new ASN1EncodableVector(2);
      vector.add(new DEROctetString(this.nonce));
      // the default tag length of 12 is left out of the encoding
      if (this.tagLength != 12) {
         vector.add(new ASN1Integer(this.tagLength));
      }

      return new DERSequence(vector);
   }

   public int getTagLength() {
      return this.tagLength;
   }

   public byte[] getNonce() {
      return Arrays.clone(this.nonce);
   }
}
