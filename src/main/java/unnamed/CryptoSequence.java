package unnamed;

import java.math.BigInteger;

/**
 * Field order on the wire: optional [0] version, then algorithm, serial number, public key, key
 * version and proof.
 */
public class CryptoSequence extends Asn1Encodable {

	/**
	 * Defaults to 0 when the optional tagged version is absent.
	 */
	public BigInteger version = BigInteger.valueOf(0L);
	public IntegerSequence2 algorithm;
	public IntegerValue serialNumber;
	public Asn1OctetString publicKey;
	public IntegerValue keyVersion;
	public Asn1OctetString proof;

	/**
	 * An existing instance is returned as is, null gives null, and anything else is parsed as a
	 * sequence.
	 */
	public static CryptoSequence getInstance(Object object) {
		if (object instanceof CryptoSequence) {
			return (CryptoSequence) object;
		}
		if (object != null) {
			return new CryptoSequence(AsnSequence.getInstance(object));
		}
		return null;
	}

	public CryptoSequence(AsnSequence mainSequence) {
		int index = 0;
		if (mainSequence.getObjectAt(index) instanceof AsnTaggedObject) {
			AsnTaggedObject taggedObject = (AsnTaggedObject) mainSequence.getObjectAt(index);
			// Only an explicit tag 0 is accepted in the first position. Any other tagged object
			// fails the parse.
			if (taggedObject.isExplicit() && taggedObject.getTagNo() == 0) {
				version = IntegerValue.getInstance(taggedObject.getObject()).getValue();
				index++;
			} else {
				throw new IllegalArgumentException("object parse error");
			}
		}
		algorithm = IntegerSequence2.getInstance(mainSequence.getObjectAt(index++));
		serialNumber = IntegerValue.getInstance(mainSequence.getObjectAt(index++));
		publicKey = Asn1OctetString.getInstance(mainSequence.getObjectAt(index++));
		keyVersion = IntegerValue.getInstance(mainSequence.getObjectAt(index++));
		proof = Asn1OctetString.getInstance(mainSequence.getObjectAt(index));
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		AsnVector sequenceList = new AsnVector(6);
		// A version of 0 is left out, matching the parser's default, so decoding and re-encoding
		// give the same structure.
		if (version.compareTo(BigInteger.valueOf(0L)) != 0) {
			sequenceList.add(new TaggedValue(true, 0, new IntegerValue(version)));
		}
		sequenceList.add(algorithm);
		sequenceList.add(serialNumber);
		sequenceList.add(publicKey);
		sequenceList.add(keyVersion);
		sequenceList.add(proof);
		return new DerSequence2(sequenceList);
	}

	public BigInteger getSerialNumber() {
		return serialNumber.getValue();
	}

	public byte[] getPublicKey() {
		// Returns a copy, so callers can't change the stored octets.
		return ByteUtils.copy(publicKey.getOctets());
	}

	public IntegerSequence2 getAlgorithm() {
		return algorithm;
	}

	public byte[] getProof() {
		return ByteUtils.copy(proof.getOctets());
	}

	public BigInteger getKeyVersion() {
		return keyVersion.getValue();
	}
}
