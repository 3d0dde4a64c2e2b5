package unnamed;

import java.util.Enumeration;

/**
 * One or two context-tagged bounds: tag 0 holds the minimum and tag 1 the maximum; either may be
 * absent.
 */
public class BoundsSequence extends Asn1Encodable {
  public BoundValue minimum;

  public BoundValue maximum;

  public static BoundsSequence getInstance(Object obj) {
    // Null passes through as null, so callers must handle a null result.
    if (obj == null || obj instanceof BoundsSequence)
      return (BoundsSequence)obj;
    if (obj instanceof AsnSequence)
      return new BoundsSequence((AsnSequence)obj);
    throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
  }

  public BoundsSequence(AsnSequence seq) {
    // An empty sequence or one longer than two entries is rejected up front.
    if (seq.size() != 1 && seq.size() != 2)
      throw new IllegalArgumentException("Bad sequence size: " + seq.size());
    Enumeration e = seq.getObjects();
    while (e.hasMoreElements()) {
      TaggedObject o = TaggedObject.getInstance(e.nextElement());
      switch (o.getTagNumber()) {
        case 0:
          this.minimum = BoundValue.getInstanceTagged(o, true);
          continue;
        case 1:
          this.maximum = BoundValue.getInstanceTagged(o, true);
          continue;
      }
      // Any tag other than 0 or 1 is an error rather than being skipped.
      throw new IllegalArgumentException("Bad tag number: " + o.getTagNumber());
    }
  }

  public BoundsSequence(BoundValue minimum, BoundValue maximum) {
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public BoundValue getMinimum() {
    return this.minimum;
  }

  public BoundValue getMaximum() {
    return this.maximum;
  }

  @Override
  public AsnPrimitive toAsn1Primitive() {
    Vector2 v = new Vector2(2);
    // Absent bounds are left out rather than encoded as empty, so the output mirrors the parsed
    // form.
    if (this.minimum != null)
      v.add(new TaggedValue(0, this.minimum));
    if (this.maximum != null)
      v.add(new TaggedValue(1, this.maximum));
    return new Record(v);
  }
}
