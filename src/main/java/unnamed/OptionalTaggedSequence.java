package unnamed;

import java.util.Enumeration;

/**
 * ASN.1 sequence of a version, a sender, an algorithm, two optional
 * implicitly tagged values ([0] and [1]) and a payload.
 */
public class OptionalTaggedSequence extends Asn1Encodable implements AsnObjectIdentifiers {
	public IntegerValue version;
	public AsnOctetString sender;
	public AsnElement algorithm;
	public AsnOctetString optionalFirst;
	public AsnOctetString optionalSecond;
	public AsnOctetString payload;

	/**
	 * Returns the object itself if already this type, null for null, else parses it as a sequence.
	 */
	public static OptionalTaggedSequence getInstance(Object obj) {
		if (obj instanceof OptionalTaggedSequence) {
			return (OptionalTaggedSequence) obj;
		} else {
			return obj != null ? new OptionalTaggedSequence(AsnSequence.fromObject(obj)) : null;
		}
	}

	public OptionalTaggedSequence(
			IntegerValue version,
			AsnOctetString sender,
			AsnElement algorithm,
			AsnOctetString optionalFirst,
			AsnOctetString optionalSecond,
			AsnOctetString payload) {
		this.version = version;
		this.sender = sender;
		this.algorithm = algorithm;
		this.optionalFirst = optionalFirst;
		this.optionalSecond = optionalSecond;
		this.payload = payload;
	}

	/**
	 * The first three elements are required in order; missing ones throw from nextElement.
	 */
	public OptionalTaggedSequence(AsnSequence sequence) {
		Enumeration<?> elements = sequence.getObjects();
		this.version = (IntegerValue) elements.nextElement();
		this.sender = (AsnOctetString) elements.nextElement();
		this.algorithm = AsnElement.fromObject(elements.nextElement());
		// Tags 0 and 1 fill the optional fields in any order; any other tag throws, and an
		// untagged element becomes the payload.
		while (elements.hasMoreElements()) {
			AsnPrimitive element = (AsnPrimitive) elements.nextElement();
			if (element instanceof TaggedObject) {
				TaggedObject tagged = (TaggedObject) element;
				switch (tagged.getTagNo()) {
				case 0:
					// False means implicit tagging, matching the encoding in toAsnPrimitive.
					this.optionalFirst = AsnOctetString.fromTagged(tagged, false);
					break;
				case 1:
					this.optionalSecond = AsnOctetString.fromTagged(tagged, false);
					break;
				default:
					throw new IllegalArgumentException("unknown tag value " + tagged.getTagNo());
				}
			} else {
				this.payload = (AsnOctetString) element;
			}
		}
	}

	@Override
	public AsnPrimitive toAsnPrimitive() {
		// Encodes version, sender, algorithm, present optional tags, then payload; absent
		// optionals are left out rather than written empty.
		Vector2 v = new Vector2(6);
		v.add(this.version);
		v.add(this.sender);
		v.add(this.algorithm);
		if (this.optionalFirst != null) {
			v.add(new TaggedValue(false, 0, this.optionalFirst));
		}
		if (this.optionalSecond != null) {
			v.add(new TaggedValue(false, 1, this.optionalSecond));
		}
		v.add(this.payload);
		return new DerSequence(v);
	}

	public AsnOctetString getOptionalSecond() {
		return this.optionalSecond;
	}

	public AsnOctetString getOptionalFirst() {
		return this.optionalFirst;
	}
}
