package unnamed;

import java.io.ByteArrayOutputStream;


/**
 * Utility class for converting binary data to textual Base64 data (and back
 * again).
 */
public class Base64 {
	public static final Base64Encoder2 CODEC = new DefaultBase64Encoder();

	/**
	 * decode the base 64 encoded String data.
	 * 
	 */
	public static byte[] decode(String a) {
		// Each 4 input characters decode to at most 3 bytes, so this is only a starting capacity;
		// 8 characters give 6.
		int len = a.length() / 4 * 3;
		ByteArrayOutputStream out = new ByteArrayOutputStream(len);

		try {
			CODEC.decode(a, out);
		} catch (Exception e) {
			// Any codec failure, including a null or malformed input, is rethrown as an unchecked
			// DecoderException carrying the cause.
			throw new DecoderException("unable to decode base64 string: "
					+ e.getMessage(), e);
		}

		return out.toByteArray();
	}

	/**
	 * encode the input data producing a Base 64 encoded byte array.
	 * 
	 */
	public static byte[] encode(byte[] data) {
		return encode(data, 0, data.length);
	}

	/**
	 * encode the input data producing a Base 64 encoded byte array.
	 * 
	 */
	public static byte[] encode(byte[] dataArr, int offset, int length) {
		// Sizes the buffer up front so the encoder writes without regrowing it.
		int len =CODEC.getEncodedLength(length);
		ByteArrayOutputStream out = new ByteArrayOutputStream(len);

		try {
			CODEC.encode(dataArr, offset, length, out);
		} catch (Exception e) {
			throw new EncoderException("exception encoding base64 string: "
					+ e.getMessage(), e);
		}

		return out.toByteArray();
	}

}
