package unnamed;

import java.io.IOException;

/**
 * Byte-level reading over a Buffer2 source.
 */
public interface BitStream {
	Decoder3 getDelegate();

	int readFrom(Buffer2 source) throws IOException;

	/**
	 * Deprecated; kept only for callers that still use it.
	 */
	@Deprecated
	boolean ensureBytes(int count) throws IOException;

	int read() throws IOException;

	int read(byte[] buffer, int offset, int length) throws IOException;
}
