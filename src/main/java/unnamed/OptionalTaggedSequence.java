/*
 * Converts between this object and an ASN.1 SEQUENCE. getInstance accepts an existing instance or
 * anything ASN1Sequence.getInstance can read. The sequence constructor parses, and toASN1Primitive
 * encodes in DER. Encoding puts the tagged fields before the payload and leaves them out when
 * null.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.util.Enumeration;

/**
 * ASN.1 sequence of a version, a sender, an algorithm, two optional
 * implicitly tagged values ([0] and [1]) and a payload.
 */
public class OptionalTaggedSequence extends ASN1Object implements AsnObjectIdentifiers {
	public ASN1Integer version;
	public ASN1OctetString sender;
	public AlgorithmIdentifier algorithm;
	public ASN1OctetString optionalFirst;
	public ASN1OctetString optionalSecond;
	public ASN1OctetString payload;

	/**
	 * Returns the same object when it already has this type and null for null input. Otherwise it
	 * parses the input as a sequence and throws if it is not one.
	 */
	public static OptionalTaggedSequence getInstance(Object obj) {
		if (obj instanceof OptionalTaggedSequence) {
			return (OptionalTaggedSequence) obj;
		} else {
			return obj != null ? new OptionalTaggedSequence(ASN1Sequence.getInstance(obj)) : null;
		}
	}

	public OptionalTaggedSequence(
			ASN1Integer version,
			ASN1OctetString sender,
			AlgorithmIdentifier algorithm,
			ASN1OctetString optionalFirst,
			ASN1OctetString optionalSecond,
			ASN1OctetString payload) {
		this.version = version;
		this.sender = sender;
		this.algorithm = algorithm;
		this.optionalFirst = optionalFirst;
		this.optionalSecond = optionalSecond;
		this.payload = payload;
	}

	/**
	 * The first three elements must come in this order with the cast types, or a
	 * ClassCastException follows. A sequence with fewer than three elements throws from
	 * nextElement.
	 */
	public OptionalTaggedSequence(ASN1Sequence sequence) {
		Enumeration<?> elements = sequence.getObjects();
		this.version = (ASN1Integer) elements.nextElement();
		this.sender = (ASN1OctetString) elements.nextElement();
		this.algorithm = AlgorithmIdentifier.getInstance(elements.nextElement());
		// The remaining elements may come in any order. A repeated tag, or several untagged
		// elements, keeps the last one seen; fields never seen stay null.
		while (elements.hasMoreElements()) {
			ASN1Primitive element = (ASN1Primitive) elements.nextElement();
			if (element instanceof ASN1TaggedObject) {
				ASN1TaggedObject tagged = (ASN1TaggedObject) element;
				switch (tagged.getTagNo()) {
				case 0:
					// false means implicit tagging: the [0] tag replaces the octet string's own
					// tag.
					this.optionalFirst = ASN1OctetString.getInstance(tagged, false);
					break;
				case 1:
					this.optionalSecond = ASN1OctetString.getInstance(tagged, false);
					break;
				default:
					// Any tag other than 0 or 1, for example [2], rejects the whole sequence.
					throw new IllegalArgumentException("unknown tag value " + tagged.getTagNo());
				}
			} else {
				// Any untagged element is taken as the payload and must be an octet string.
				this.payload = (ASN1OctetString) element;
			}
		}
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		// A capacity of 6 covers the largest case, with both optional fields present.
		ASN1EncodableVector v = new ASN1EncodableVector(6);
		v.add(this.version);
		v.add(this.sender);
		v.add(this.algorithm);
		// Null optional fields are left out, so decoding the output leaves them null again.
		if (this.optionalFirst != null) {
			v.add(new DERTaggedObject(false, 0, this.optionalFirst));
		}
		if (this.optionalSecond != null) {
			v.add(new DERTaggedObject(false, 1, this.optionalSecond));
		}
		v.add(this.payload);
		return new DERSequence(v);
	}

	public ASN1OctetString getOptionalSecond() {
		return this.optionalSecond;
	}

	public ASN1OctetString getOptionalFirst() {
		return this.optionalFirst;
	}
}
