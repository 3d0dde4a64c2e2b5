package unnamed;

import java.io.IOException;

public class TaggedBytesObject extends BaseTaggedBytes{

	/**
	 * The data array is passed on as given; whether it is copied depends on the base class.
	 */
	public TaggedBytesObject(boolean isConstructed, int tagNo, byte[] data) {
		super(isConstructed, tagNo, data);
	}

	/**
	 * The tag class is always private; only the constructed bit varies with isConstructed.
	 */
	@Override
	public void encode(Asn1OutputStream out, boolean withTags) throws IOException
    {
        // 0xC0 is the private tag class, 0x20 adds the constructed bit
        out.writeClassTaggedBytes(withTags, isConstructed ? 224 : 192, tag, octets);
    }


}
