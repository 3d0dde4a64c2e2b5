/*
 * Declares a byte-input contract over an HTTP transport: single-byte and bulk reads, reading from
 * a char buffer, and exposing transport metrics.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.io.HttpTransportMetrics;
import org.apache.http.util.CharArrayBuffer;

public interface BitStream {
	HttpTransportMetrics getDelegate();

	int readFrom(CharArrayBuffer source) throws IOException;

	@Deprecated
	boolean ensureBytes(int count) throws IOException;

	int read() throws IOException;

	int read(byte[] buffer, int offset, int length) throws IOException;
}
