/*
 * Models an ASN.1 sequence holding an optional minimum and maximum certificate, each under its own
 * explicit context tag. The sequence constructor parses input and checks its size and tags.
 * toASN1Primitive encodes back to DER with only the bounds that are set.
 */
package unnamed;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.Certificate;

public class BoundsSequence extends ASN1Object {
  public Certificate minimum;

  public Certificate maximum;

  public static BoundsSequence getInstance(Object obj) {
    // null passes through as null, and an existing instance is returned as is.
    if (obj == null || obj instanceof BoundsSequence)
      return (BoundsSequence)obj;
    if (obj instanceof ASN1Sequence)
      return new BoundsSequence((ASN1Sequence)obj);
    throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
  }

  public BoundsSequence(ASN1Sequence seq) {
    // One or two elements are allowed, so parsing rejects an empty sequence and anything with
    // three or more.
    if (seq.size() != 1 && seq.size() != 2)
      throw new IllegalArgumentException("Bad sequence size: " + seq.size());
    Enumeration e = seq.getObjects();
    while (e.hasMoreElements()) {
      ASN1TaggedObject o = ASN1TaggedObject.getInstance(e.nextElement());
      // Tag 0 is the minimum and tag 1 the maximum; continue skips the throw below, so any other
      // tag aborts parsing.
      switch (o.getTagNo()) {
        case 0:
          // true reads the tagged content as explicitly tagged.
          this.minimum = Certificate.getInstance(o, true);
          continue;
        case 1:
          this.maximum = Certificate.getInstance(o, true);
          continue;
      }
      throw new IllegalArgumentException("Bad tag number: " + o.getTagNo());
    }
  }

  public BoundsSequence(Certificate minimum, Certificate maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public Certificate getMinimum() {
    return this.minimum;
  }

  public Certificate getMaximum() {
    return this.maximum;
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    // A capacity of 2 matches the most elements this encoding can hold.
    ASN1EncodableVector v = new ASN1EncodableVector(2);
    // Null bounds are omitted; with both null the result is an empty sequence.
    if (this.minimum != null)
      v.add(new DERTaggedObject(0, this.minimum));
    if (this.maximum != null)
      v.add(new DERTaggedObject(1, this.maximum));
    return new DERSequence(v);
  }
}
