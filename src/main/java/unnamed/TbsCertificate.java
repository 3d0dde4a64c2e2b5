package unnamed;

public class TbsCertificate extends Asn1Encodable implements CertificateSpec, CertificateExtensions {
  public AsnSequence sequence;

  public IntegerValue version;

  public IntegerValue serialNumber;

  public SignatureAlgorithm signature;

  public Condition issuer;

  public Time notBefore;

  public Time notAfter;

  public Condition subject;

  public AlgorithmAndValue subjectPublicKeyInfo;

  public UniqueIdentifier issuerUniqueId;

  public UniqueIdentifier subjectUniqueId;

  public Extensions extensions;

  public static TbsCertificate getInstance(Object obj) {
    if (obj instanceof TbsCertificate)
      return (TbsCertificate)obj;
    if (obj != null)
      return new TbsCertificate(AsnSequence.getInstance(obj));
    return null;
  }

  /**
   * Reads fields by position; seqStart is -1 when the leading tagged version is absent, so later
   * indices move back by one.
   */
  public TbsCertificate(AsnSequence seq) {
    int seqStart;
    this.sequence = seq;
    if (seq.getObjectAt(0) instanceof TaggedObject) {
      this.version = IntegerValue.getInstance((TaggedObject)seq.getObjectAt(0), true);
      seqStart = 0;
    } else {
      seqStart = -1;
      // A missing version field defaults to 0.
      this.version = new IntegerValue(0L);
    }
    this.serialNumber = IntegerValue.getInstance(seq.getObjectAt(seqStart + 1));
    this.signature = SignatureAlgorithm.getInstance(seq.getObjectAt(seqStart + 2));
    this.issuer = Condition.getInstance(seq.getObjectAt(seqStart + 3));
    // The validity entry is a nested sequence holding notBefore first and notAfter second.
    AsnSequence dates = (AsnSequence)seq.getObjectAt(seqStart + 4);
    this.notBefore = Time.getInstance(dates.getObjectAt(0));
    this.notAfter = Time.getInstance(dates.getObjectAt(1));
    this.subject = Condition.getInstance(seq.getObjectAt(seqStart + 5));
    seqStart += 6;
    this.subjectPublicKeyInfo = AlgorithmAndValue.getInstance(seq.getObjectAt(seqStart));
    // Counts the optional trailing entries after the public key info; they are read from last to
    // first.
    int extras = seq.size() - seqStart - 1;
    while (extras > 0) {
      TaggedObject extra = TaggedObject.getInstance(seq.getObjectAt(seqStart + extras));
      switch (extra.getTagNumber()) {
        case 1:
          this.issuerUniqueId = UniqueIdentifier.getInstance(extra, false);
          break;
        case 2:
          this.subjectUniqueId = UniqueIdentifier.getInstance(extra, false);
          break;
        case 3:
          this.extensions = Extensions.getInstance(extra);
          break;
      }
      extras--;
    }
  }

  public Condition getIssuer() {
    return this.issuer;
  }

  public Condition getSubject() {
    return this.subject;
  }

  @Override
  public AsnPrimitive toAsn1Primitive() {
    // Returns the parsed sequence as it came in, so the encoding never changes.
    return this.sequence;
  }
}
