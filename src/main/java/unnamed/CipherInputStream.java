/*
 * Passes the wrapped stream through a Cipher on demand. Input is read in chunks of up to 512
 * bytes, fed to cipher.update, and the output is served from outBuffer between outOffset and
 * outLimit. fillOutput refills that window whenever it runs empty. At end of input it calls finish
 * once, so doFinal's last bytes are served too. Mark and reset are unsupported.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class CipherInputStream extends FilterInputStream {
	public final Cipher cipher;
	public final byte[] inBuffer = new byte[512]; // input buffer
	public byte[] outBuffer; // temporary output buffer
	public int outOffset;  // position in outBuffer
	public int outLimit;   // last available position in outBuffer
	public boolean finished = false;

	public CipherInputStream(InputStream inputStream, Cipher cipher) {
		super(inputStream);
		this.cipher = cipher;
	}

	@Override
	public int available() throws IOException {
		return outLimit - outOffset;
	}

	@Override
	public void close() throws IOException {
		// The cipher is finalised even if closing the underlying stream throws. doFinal's output
		// is discarded here, and clearing the window drops any bytes not yet read.
		try {
			in.close();
		} finally {
			if (!finished) {
				finish();
			}
		}

		outOffset = 0;
		outLimit = 0;
	}

	/**
	 * Runs doFinal at most once; later calls return null. A GeneralSecurityException, such as a
	 * bad padding, is rethrown as InvalidCipherTextIOException.
	 */
	public final byte[] finish() throws InvalidCipherTextIOException {
		try {
			if (!finished) {
				finished = true;

				return cipher.doFinal();
			}
			return null;
		} catch (GeneralSecurityException e) {
			throw new InvalidCipherTextIOException("Error finalising cipher", e);
		}
	}

	public final int fillOutput() throws IOException {
		if (finished) {
			return -1;
		}

		outOffset = 0;
		outLimit = 0;

		// A block cipher can return null or an empty array until a whole block has arrived, so
		// reading continues until some output exists or the input ends.
		for (;;) {
			if (outLimit != 0) {
				return outLimit;
			}

			int readIn = in.read(inBuffer);
			if (readIn == -1) {
				outBuffer = finish();
				if (outBuffer == null || outBuffer.length == 0) {
					return -1;
				}
				return outLimit = outBuffer.length;
			}

			outBuffer = cipher.update(inBuffer, 0, readIn);
			if (outBuffer != null) {
				outLimit = outBuffer.length;
			}
		}
	}

	@Override
	public void mark(int readLimit) {
		// Do nothing
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public int read() throws IOException {
		if (outOffset >= outLimit) {
			if (fillOutput() < 0) {
				return -1;
			}
		}

		return outBuffer[outOffset++] & 0xff;
	}

	@Override
	public int read(byte[] buffer, int offset, int maxLen) throws IOException {
		if (outOffset >= outLimit) {
			if (fillOutput() < 0) {
				return -1;
			}
		}

		// Copies only bytes already decoded, so it can return fewer than maxLen bytes before the
		// end of the stream.
		int toCopy = Math.min(maxLen, available());
		System.arraycopy(outBuffer, outOffset, buffer, offset, toCopy);
		outOffset += toCopy;
		return toCopy;
	}

	@Override
	public void reset() throws IOException {
		// Do nothing
	}

	@Override
	public long skip(long n) throws IOException {
		if (n <= 0) {
			return 0;
		}

		// Skips only buffered output and never reads ahead; with nothing buffered it returns 0.
		int skip = (int) Math.min(n, available());
		outOffset += skip;
		return skip;
	}
}
