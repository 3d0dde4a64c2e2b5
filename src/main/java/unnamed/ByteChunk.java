/*
 * Pairs a CipherParameters source with its own copy of a byte range, so both can be passed
 * wherever CipherParameters is expected.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class ByteChunk implements CipherParameters {
	public byte[]              bytes;
	public CipherParameters    source;

	public ByteChunk(CipherParameters source, byte[] bytes) {
		// Covers the whole array; a null array throws here on bytes.length.
		this(source, bytes, 0, bytes.length);
	}

	public ByteChunk(CipherParameters source, byte[] bytes, int off, int len) {
		this.bytes = new byte[len];
		this.source = source;

		// A later change to the caller's array does not reach this copy, and an off or len outside
		// the array makes arraycopy throw.
		System.arraycopy(bytes, off, this.bytes, 0, len);
	}

	public CipherParameters getSource() {
		return source;
	}

	public byte[] getBytes() {
		return bytes;
	}

}
