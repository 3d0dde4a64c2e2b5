/*
 * Parses the to-be-signed part of an X.509 certificate from an ASN.1 sequence into fields, keeping
 * the original sequence for re-encoding. Parsing copes with an absent version tag by shifting
 * every later position down by one. It reads the optional unique ids and extensions from tagged
 * trailing elements. toASN1Primitive returns the stored sequence, so changes to the fields do not
 * show in the encoding.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

public class TbsCertificate extends ASN1Object implements X509ObjectIdentifiers, PKCSObjectIdentifiers {
  public ASN1Sequence sequence;

  public ASN1Integer version;

  public ASN1Integer serialNumber;

  public AlgorithmIdentifier signature;

  public X500Name issuer;

  public Time notBefore;

  public Time notAfter;

  public X500Name subject;

  public AlgorithmAndValue subjectPublicKeyInfo;

  public ASN1BitString issuerUniqueId;

  public ASN1BitString subjectUniqueId;

  public Extensions extensions;

  public static TbsCertificate getInstance(Object obj) {
    // An existing instance is returned as is, null gives null, and anything else is parsed as a
    // sequence.
    if (obj instanceof TbsCertificate)
      return (TbsCertificate)obj;
    if (obj != null)
      return new TbsCertificate(ASN1Sequence.getInstance(obj));
    return null;
  }

  public TbsCertificate(ASN1Sequence seq) {
    int seqStart;
    this.sequence = seq;
    // The version is present only as an explicitly tagged first element; otherwise it defaults to
    // 0, the X.509 encoding for version 1.
    if (seq.getObjectAt(0) instanceof ASN1TaggedObject) {
      this.version = ASN1Integer.getInstance((ASN1TaggedObject)seq.getObjectAt(0), true);
      seqStart = 0;
    } else {
      // seqStart is the index just before serialNumber: with a version element, serialNumber is at
      // index 1; without one, seqStart is -1 and serialNumber is at index 0.
      seqStart = -1;
      this.version = new ASN1Integer(0L);
    }
    this.serialNumber = ASN1Integer.getInstance(seq.getObjectAt(seqStart + 1));
    this.signature = AlgorithmIdentifier.getInstance(seq.getObjectAt(seqStart + 2));
    this.issuer = X500Name.getInstance(seq.getObjectAt(seqStart + 3));
    // The validity element is a sequence of two times, not-before then not-after.
    ASN1Sequence dates = (ASN1Sequence)seq.getObjectAt(seqStart + 4);
    this.notBefore = Time.getInstance(dates.getObjectAt(0));
    this.notAfter = Time.getInstance(dates.getObjectAt(1));
    this.subject = X500Name.getInstance(seq.getObjectAt(seqStart + 5));
    // After this step seqStart indexes the subject public key info: 6 with a version element, 5
    // without.
    seqStart += 6;
    this.subjectPublicKeyInfo = AlgorithmAndValue.getInstance(seq.getObjectAt(seqStart));
    // extras counts the elements after the key info; for example, a 10-element sequence with a
    // version gives 10 - 6 - 1 = 3, read from index 9 down to 7.
    int extras = seq.size() - seqStart - 1;
    while (extras > 0) {
      ASN1TaggedObject extra = ASN1TaggedObject.getInstance(seq.getObjectAt(seqStart + extras));
      // Tags 1 and 2 are implicitly tagged bit strings and tag 3 explicitly tagged extensions; any
      // other tag leaves every field unchanged.
      switch (extra.getTagNo()) {
        case 1:
          this.issuerUniqueId = ASN1BitString.getInstance(extra, false);
          break;
        case 2:
          this.subjectUniqueId = ASN1BitString.getInstance(extra, false);
          break;
        case 3:
          this.extensions = Extensions.getInstance(extra, true);
          break;
      }
      extras--;
    }
  }

  public X500Name getIssuer() {
    return this.issuer;
  }

  public X500Name getSubject() {
    return this.subject;
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    // Returns the sequence given to the constructor.
    return this.sequence;
  }
}
