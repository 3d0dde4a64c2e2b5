package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

/**
 * An ASN.1 primitive that holds raw octets. Equality and hashing go by the content of the array,
 * not by its identity.
 */
public class OctetStringValue extends AsnPrimitive implements ASN1String
{

	//region CONSTRUCTOR
	/**
	 * Public constructor with injected octets.
	 *
	 * @param mOctets the initial octets of the string.
	 */
	public OctetStringValue(byte[] mOctets)
	{
		octets = mOctets;
	}
	//endregion

	//region INNER STATE
	public final byte[] octets;
	//endregion

	//region ENCODING
	/**
	 * Encode the encodable as string
	 */
	@Override
	public String getString()
	{
		// toString also uses this hex form.
		return Hex.toHexString(octets);
	}

	/**
	 * The hash code of the instance of OctetStringValue
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(octets);
	}

	@Override
	public void encode(Asn1OutputStream out, boolean explicitTag) throws IOException
	{
		// 27 is the universal tag number written for this value
		out.writeTaggedBytes(
			explicitTag,
			27,
			octets
		);
	}

	@Override
	public int encodedLength()
	{
		// One byte for the tag, then the length prefix, then the octets. For example, 3 octets
		// give 1 + 1 + 3 = 5, assuming varIntSize(3) is 1.
		return 1 + ByteSizes.varIntSize(octets.length) + octets.length;
	}

	@Override
	public boolean asn1Equals(AsnPrimitive other)
	{
		// Any other type is unequal, even if it holds the same bytes.
		if (!(other instanceof OctetStringValue))
			return false;

		OctetStringValue that = (OctetStringValue) other;
		return Arrays.areEqual(octets, that.octets);
	}

	@Override
	public boolean isConstructed()
	{
		return false;
	}
	//endregion

	//region POJO OVERRIDES
	/**
	 * The string representation of the instance of OctetStringValue
	 */
	@Override
	public String toString()
	{
		return getString();
	}
	//endregion
}
