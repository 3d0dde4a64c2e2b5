/*
 * Represents an ASN.1 SEQUENCE made of an optional explicit [0] version integer followed by an
 * algorithm, a serial number, public-key octets, a key version and proof octets, and converts it
 * to and from DER. getInstance and the constructor parse it. toASN1Primitive re-encodes it and
 * leaves out the version when it is zero, so a sequence parsed without a version encodes the same
 * way.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.util.Arrays;

public class CryptoSequence extends ASN1Object {

	/**
	 * Defaults to 0 when the sequence has no tagged version.
	 */
	public BigInteger version = BigInteger.valueOf(0L);
	public IntegerSequence2 algorithm;
	public ASN1Integer serialNumber;
	public ASN1OctetString publicKey;
	public ASN1Integer keyVersion;
	public ASN1OctetString proof;

	public static CryptoSequence getInstance(Object object) {
		if (object instanceof CryptoSequence) {
			return (CryptoSequence) object;
		}
		// An existing instance is returned as is, null gives null, and anything else is parsed as
		// a sequence.
		if (object != null) {
			return new CryptoSequence(ASN1Sequence.getInstance(object));
		}
		return null;
	}

	public CryptoSequence(ASN1Sequence mainSequence) {
		int index = 0;
		// Six elements starting with [0] holding 1 give version 1 and fields read from index 1;
		// five untagged elements keep version 0 and are read from index 0.
		if (mainSequence.getObjectAt(index) instanceof ASN1TaggedObject) {
			ASN1TaggedObject taggedObject = (ASN1TaggedObject) mainSequence.getObjectAt(index);
			if (taggedObject.isExplicit() && taggedObject.getTagNo() == 0) {
				version = ASN1Integer.getInstance(taggedObject.getExplicitBaseObject()).getValue();
				index++;
			} else {
				throw new IllegalArgumentException("object parse error");
			}
		}
		algorithm = IntegerSequence2.getInstance(mainSequence.getObjectAt(index++));
		serialNumber = ASN1Integer.getInstance(mainSequence.getObjectAt(index++));
		publicKey = ASN1OctetString.getInstance(mainSequence.getObjectAt(index++));
		keyVersion = ASN1Integer.getInstance(mainSequence.getObjectAt(index++));
		// Elements after the proof are ignored; too few elements make getObjectAt fail.
		proof = ASN1OctetString.getInstance(mainSequence.getObjectAt(index));
	}

	@Override
	public ASN1Primitive toASN1Primitive() {
		ASN1EncodableVector sequenceList = new ASN1EncodableVector(6);
		// Zero is omitted, matching the parse side, where a missing tag means 0.
		if (version.compareTo(BigInteger.valueOf(0L)) != 0) {
			sequenceList.add(new DERTaggedObject(true, 0, new ASN1Integer(version)));
		}
		sequenceList.add(algorithm);
		sequenceList.add(serialNumber);
		sequenceList.add(publicKey);
		sequenceList.add(keyVersion);
		sequenceList.add(proof);
		return new DERSequence(sequenceList);
	}

	public BigInteger getSerialNumber() {
		return serialNumber.getValue();
	}

	public byte[] getPublicKey() {
		// A clone is returned so callers cannot change the stored octets.
		return Arrays.clone(publicKey.getOctets());
	}

	public IntegerSequence2 getAlgorithm() {
		return algorithm;
	}

	public byte[] getProof() {
		return Arrays.clone(proof.getOctets());
	}

	public BigInteger getKeyVersion() {
		return keyVersion.getValue();
	}
}
