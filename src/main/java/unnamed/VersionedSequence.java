/*
 * ASN.1 structure of a version integer, an int number and an AlgorithmIdentifier, encoded as a DER
 * SEQUENCE. New instances always get version 0, while parsed ones keep whatever version they hold.
 * fromObject accepts an existing instance, anything ASN1Sequence.getInstance accepts, or null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class VersionedSequence extends ASN1Object {
   public final ASN1Integer version;
   public final int number;
   public final AlgorithmIdentifier payload;

   public VersionedSequence(int number, AlgorithmIdentifier payload) {
      this.version = new ASN1Integer(0L);
      this.number = number;
      this.payload = payload;
   }

   /**
    * Elements are read by position: 0 is the version, 1 the number, 2 the payload. toASN1Primitive() writes them
    * back in this same order.
    */
   public VersionedSequence(ASN1Sequence sequence) {
      this.version = ASN1Integer.getInstance(sequence.getObjectAt(0));
      // intValueExact throws when the encoded number does not fit an int.
      this.number = ASN1Integer.getInstance(sequence.getObjectAt(1)).intValueExact();
      this.payload = AlgorithmIdentifier.getInstance(sequence.getObjectAt(2));
   }

   public static VersionedSequence fromObject(Object object) {
      if (object instanceof VersionedSequence) {
         return (VersionedSequence)object;
      } else {
         // A null input returns null rather than throwing.
         return object != null ? new VersionedSequence(ASN1Sequence.getInstance(object)) : null;
      }
   }

   @Override
   public ASN1Primitive toASN1Primitive() {
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(this.version);
      // The number is rewrapped as a new ASN1Integer on each call, while the version object is
      // reused as it is.
      v.add(new ASN1Integer(this.number));
      v.add(this.payload);
      return new DERSequence(v);
   }

   public int getNumber() {
      return this.number;
   }

   public AlgorithmIdentifier getPayload() {
      return this.payload;
   }
}
